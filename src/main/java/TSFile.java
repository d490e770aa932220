import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;

/**
 * Base of the file kinds TSFileS, TSFileT, TSFileW and TSFileX: the file, its kind number and the
 * header that open writes or checks. After a successful open the stream stays here, just behind
 * the key.
 */
abstract class TSFile {

  /**
   * Each subclass builds its tokens in this field in its static block.
   */
  protected static TSFleTok tok;

  private static final String Head = "SIMISA@@@@@@@@@@";

  private File Fle = null;
  private int Knd = 0;
  protected InputStream In = null;
  protected OutputStream Out = null;

  protected TSFile() {
  }

  protected TSFile(File f, int kind) {
    Fle = f;
    Knd = kind;
  }

  /**
   * A null key gives the expected key, a match gives null, anything else a message.
   */
  protected abstract String chkFKng(String key, boolean binary);

  /**
   * Mode 0 is a UTF-16LE text file behind the mark FF FE, whose first 30 characters are the key.
   * Any other mode is binary: "SIMISA@@@@@@@@@@" and a 14-byte key, or, when reading, the
   * compressed form "SIMISA@F", 4 length bytes, "@@@@" and a zlib stream starting with the key.
   * Returns null when the file is open, else a message.
   */
  protected String open(boolean write, int mode) {
    if (Fle == null) return TSLogg.getKey("TSFle0F1");
    if (write) {
      try {
        Out = new BufferedOutputStream(new FileOutputStream(Fle));
        if (mode == 0) {
          Out.write(0xFF);
          Out.write(0xFE);
          Out.write((chkFKng(null, false) + TSUtil.CRLF).getBytes(StandardCharsets.UTF_16LE));
        } else {
          Out.write((Head + chkFKng(null, true)).getBytes(StandardCharsets.ISO_8859_1));
        }
        Out.flush();
      } catch (IOException e) {
        return TSLogg.getMsg("TSFle0F3", Fle.getPath());
      }
      return null;
    }
    try {
      In = new BufferedInputStream(new FileInputStream(Fle));
      if (mode == 0) {
        byte[] b = In.readNBytes(2);
        if (b.length < 2 || (b[0] & 0xFF) != 0xFF || (b[1] & 0xFF) != 0xFE)
          return TSLogg.getMsg("TSFle0F4", Fle.getPath());
        return chkFKng(new String(In.readNBytes(60), StandardCharsets.UTF_16LE), false);
      }
      String h = new String(In.readNBytes(16), StandardCharsets.ISO_8859_1);
      if (h.startsWith("SIMISA@F")) In = new InflaterInputStream(In);
      else if (!h.equals(Head)) return chkFKng(h, true);
      return chkFKng(new String(In.readNBytes(14), StandardCharsets.ISO_8859_1), true);
    } catch (IOException e) {
      return TSLogg.getMsg("TSFle0F2", Fle.getPath());
    }
  }

  protected String toStr() {
    return "TSFile{'" + Fle + "'," + Knd + "}";
  }
}
