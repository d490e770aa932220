/*
 * Tests the token tables of the shape, terrain and world file kinds, the acceptance of a second
 * track file key with its sub type, and the refusal of an absent file, of a missing file argument
 * and of a file without the UTF-16LE mark.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TSFileKindTest extends TSTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void tokensAreFoundByNameInAnyCaseAndByLow16Bits() {
    TSFileS s = new TSFileS();
    assertEquals(Integer.valueOf(8), s.getTok("UV_Point").getKey());
    // Lookup by number uses only the low 16 bits, so 0x10008 finds the same token as 8, and a name
    // matches in any case.
    assertSame(s.getTok("uv_point"), s.getTok(0x10008));
    assertNull(s.getTok("uvpoint"));
    assertNull(s.getTok(1));
    assertSame(s.getTok(209), s.getTok("uv_op_nonuniformscale"));
    TSFileT t = new TSFileT();
    // 0xffff0088 likewise reduces to 0x88 in its low 16 bits.
    assertEquals("terrain", t.getTok(0xffff0088).getName());
    assertEquals(Integer.valueOf(0x9a), t.getTok("TERRAIN_TEXSLOT").getKey());
    assertNull(t.getTok(0x0087));
    TSFileW w = new TSFileW();
    assertEquals("Position", w.getTok("position").getName());
    assertSame(w.getTok("QDirection"), w.getTok(0x70285));
    assertNull(w.getTok("Nowhere"));
  }

  @Test
  public void secondTrackKeyIsAcceptedAndReported() throws Exception {
    File f = tmp.newFile("r.trk");
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    b.write(new byte[] {(byte) 0xFF, (byte) 0xFE});
    // Written by hand: the FF FE mark, then the key in UTF-16LE, which the .trk kind accepts as
    // its sub type 1 key.
    b.write("SIMISA@@@@@@@@@@JINX0r1t______\r\n".getBytes(StandardCharsets.UTF_16LE));
    Files.write(f.toPath(), b.toByteArray());
    // The type is given in upper case and still opens as a .trk file.
    TSFileX x = new TSFileX("TRK", f);
    assertNull(x.open(false));
    assertEquals(1, x.getST());
    assertEquals("File key 'SIMISA@@@@@@@@@@JINX0r1t______' does not fit a .gts file",
                 new TSFileX("gts", f).open(false));
  }

  @Test
  public void missingOrNonUnicodeFilesAreRefused() throws Exception {
    assertEquals("No file given", new TSFileW().open(false, 0));
    File f = new File(tmp.getRoot(), "none.w");
    assertEquals("File " + f.getPath() + " can't be read", new TSFileW(f).open(false, 0));
    // UTF-8 bytes, so the first two bytes are not the FF FE mark.
    Files.write(f.toPath(), "SIMISA@@@@@@@@@@JINX0w0t______".getBytes(StandardCharsets.UTF_8));
    assertEquals("File " + f.getPath() + " is not a Unicode text file", new TSFileW(f).open(false, 0));
  }
}
