/*
 * Checks that a track object writes its Position, QDirection and StaticFlags lines, that tile and
 * world file names come out as expected, that a world file header is written and read back, and
 * that a compressed binary terrain file opens. Each test builds its objects directly, and the file
 * tests write into a temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.DeflaterOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TSBuildTest {

  /**
   * The rule gives each test a fresh folder and deletes it afterwards, so a file from one test
   * never reaches another.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void trackObjectWritesPositionDirectionAndFlags() {
    TSTrkObj t = new TSTrkObj(1, 0);
    t.setPos(0, 1.5, -3.0, 0.0001);
    t.setQDir(0, 0.5, 0, -1);
    t.chgStF(0x100000);
    // The expected text shows the number format: -3.0 is written as -3, and 0.0001 in plain
    // decimal rather than as 1.0E-4.
    assertEquals("\t\tPosition ( 1.5 -3 0.0001 )", t.crDef(21, 0, false, false));
    assertEquals("\t\tQDirection ( 0 0.5 0 -1 )", t.crDef(22, 0, false, false));
    assertEquals("\t\tStaticFlags ( 00100000 )", t.crDef(20, 0, false, false));
    assertEquals("1.5 -3 0.0001", t.getPos(0));
  }

  @Test
  public void tileAndWorldFileNames() {
    assertEquals("-3ffffffc", TSTile.getTNme(-16384, 0, 1));
    assertEquals("_3ffffff", TSTile.getTNme(-16384, 0, 2));
    assertEquals("world/w-005215+014884.w", new TSQuad(-5215, 14884, "w", null, null).getNme(1));
  }

  @Test
  public void worldFileHeaderWrittenAndReadBack() throws Exception {
    File f = tmp.newFile("w.w");
    assertNull(new TSFileW(f).open(true, 0));
    byte[] b = Files.readAllBytes(f.toPath());
    // Bytes 0 and 1 are the FF FE mark checked below, so the UTF-16LE text is decoded from offset
    // 2.
    assertEquals("SIMISA@@@@@@@@@@JINX0w0t______\r\n",
                 new String(b, 2, b.length - 2, StandardCharsets.UTF_16LE));
    assertEquals(0xFF, b[0] & 0xFF);
    assertEquals(0xFE, b[1] & 0xFF);
    assertNull(new TSFileW(f).open(false, 0));
  }

  @Test
  public void compressedTerrainFileOpens() throws Exception {
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
      d.write("JINX0t6b______terrain data".getBytes(StandardCharsets.ISO_8859_1));
    }
    ByteArrayOutputStream all = new ByteArrayOutputStream();
    all.write("SIMISA@F".getBytes(StandardCharsets.ISO_8859_1));
    // The head is 16 bytes: SIMISA@F, four length bytes holding 26 low byte first, which is the
    // size of the data before compression, and @@@@.
    all.write(new byte[] {26, 0, 0, 0});
    all.write("@@@@".getBytes(StandardCharsets.ISO_8859_1));
    all.write(z.toByteArray());
    File f = tmp.newFile("t.t");
    Files.write(f.toPath(), all.toByteArray());
    assertNull(new TSFileT(f).open(false, true));
  }
}
