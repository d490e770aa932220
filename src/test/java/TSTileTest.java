/*
 * Tests quad creation per tile cell and tile file names, the TdFile line of a tile tree entry,
 * walking, numbering and shifting a quad's objects, and turning a position into latitude and
 * longitude.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TSTileTest extends TSTest {

  @Test
  public void tileMakesOneQuadPerCellAndNamesItsFile() {
    TSTile t = new TSTile(0, 0, 2, false, "t", null);
    Set<String> cells = new HashSet<>();
    // A tile of size 2 hands out four quads, one per cell, and then null.
    for (int i = 0; i < 4; i++) cells.add(t.crQuad().getId(true));
    assertNull(t.crQuad());
    assertEquals(Set.of("0 0", "0 1", "1 0", "1 1"), cells);
    assertEquals("Tiles/_7ffffff.t", t.getNme(5));
    assertEquals("Lo_Tiles/_7ffffff_y.raw", new TSTile(0, 0, 2, true, "t", null).getNme(7));
    // The tile built with true hands out no quad.
    assertNull(new TSTile(0, 0, 2, true, "t", null).crQuad());
    assertEquals("Tile z -1 is below 0", t.shft(5, -1));
    assertEquals("0 0", t.getId(false));
  }

  @Test
  public void tileTreeWritesTdFileLineAndName() {
    TSTileC c = new TSTileC(1536, -1024, 1);
    assertEquals("\t\tTdFile  (3 -2 )", c.getId(-2));
    assertEquals("+00003-00002", c.getId(0));
  }

  @Test
  public void quadWalksObjectsCountsIdsAndShifts() {
    TSQuad q = new TSQuad(-5215, 14884, "w", "s", null);
    TSUiD a = new TSForest(3, 0);
    TSUiD b = new TSForest(7, 0);
    q.setWTab(3, 7, new TSUiD[] {a, null, b});
    // getUid(1) steps through the table skipping the null slot, then gives null; -1 starts again
    // from the first.
    assertSame(a, q.getUid(1));
    assertSame(b, q.getUid(1));
    assertNull(q.getUid(1));
    assertSame(a, q.getUid(-1));
    // nxtUid gives 8, and b.nxtUiD then takes the following 9 as its own id.
    assertEquals(8, q.nxtUid());
    assertEquals(9, b.nxtUiD(q));
    assertEquals(9, b.getUiD(2));
    // Shifting by 2 and -1 moves the quad from -5215 14884 to -5213 14883, as the name and
    // getId(false) show, while getId(true) keeps the first position.
    assertNull(q.shft(2, -1));
    assertEquals("world/w-005213+014883.ws", q.getNme(3));
    // A shift that puts z below 0 is refused and leaves the quad where it was.
    assertEquals("Quad z -1 is below 0", q.shft(0, -14884));
    assertEquals("-5213 14883", q.getId(false));
    assertEquals("-5215 14884", q.getId(true));
  }

  @Test
  public void positionTurnsIntoLatitudeAndLongitude() {
    TSPos p = new TSPos(-6610, 12149, 0, 100, 0);
    assertEquals(0.0, p.getLat(), 1e-12);
    assertEquals(0.0, p.getLon(), 1e-12);
    TSPos q = new TSPos(-6610, 12149, 0, 0, 0.5 * 6370997);
    assertEquals(0.5, q.getLat(), 1e-12);
    assertEquals("xxx1", new TSPos().toLatLon());
    TSPos far = new TSPos(0, 30000, 0, 0, 0);
    assertTrue(Double.isNaN(far.getLat()));
    assertTrue(far.getErr().startsWith("xxx2("));
  }
}
