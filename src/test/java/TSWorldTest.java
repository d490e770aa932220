/*
 * Builds world objects of several kinds directly, sets their fields through their mutators, and
 * compares the text lines crDef returns with exact expected strings, tabs included. Most tests
 * also check the messages returned when crDef runs with its first flag set, or when a setter
 * rejects input. The lines helper gathers a multi-line block by asking crDef for rising indices
 * until it gets null. Each test creates its own objects.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TSWorldTest extends TSTest {

  // The lines crDef gives for key k, index 0 up to the first null.
  private static String[] lines(TSUiD o, int k, boolean rpt, boolean chk) {
    List<String> l = new ArrayList<>();
    // The index passed is the count gathered so far, so each call asks for the next line; a crDef
    // that never returned null would loop forever.
    for (String s; (s = o.crDef(k, l.size(), rpt, chk)) != null; ) l.add(s);
    return l.toArray(new String[0]);
  }

  @Test
  public void platformWritesItsItemsAndData() {
    TSPlatform p = new TSPlatform(1, 0);
    // On a platform, the first two adds to list 0 return 0, the third returns 3, and an add to
    // list 1 returns -2.
    assertEquals(0, p.addTrI(0, 7));
    assertEquals(0, p.addTrI(0, 9));
    assertEquals(3, p.addTrI(0, 11));
    assertEquals(-2, p.addTrI(1, 11));
    // Item 1, added as 9, is rewritten through the reference, so it is written as 12; the spaces
    // around the data string are dropped from the PlatformData line.
    p.chgIRef(0, 1, new TSIDB(2, 12));
    p.chgDta(0, " 00020000 ");
    assertArrayEquals(new String[] {"\t\tTrItemId ( 0 7 )", "\t\tTrItemId ( 0 12 )"},
                      lines(p, 16, false, false));
    // With only the last flag set, the item is written as -1. With the first flag set, crDef
    // returns a message instead of a line.
    assertEquals("\t\tTrItemId ( 0 -1 )", p.crDef(16, 0, false, true));
    assertEquals("Platform 1 has no track item", p.crDef(16, 0, true, true));
    assertEquals("Platform 1 has an unresolved track item", p.crDef(16, 0, true, false));
    assertEquals("\t\tPlatformData ( 00020000 )", p.crDef(1, 0, false, false));
    // The lookup still finds 9 at index 1 after the reference changed its written value to 12.
    assertEquals(1, p.fndTrI(0, 9));
  }

  @Test
  public void speedpostWritesTextureSizeAndItems() {
    TSSpeed s = new TSSpeed(4, 0);
    s.chgTNme("speed digits.ace");
    s.addTrI(0, 5);
    s.setDef(3, 4);
    assertEquals("\t\tSpeed_Digit_Tex ( \"speed digits.ace\" )", s.crDef(1, 0, false, false));
    assertEquals("\t\tSpeed_Text_Size ( 0.1 0 0 )", s.crDef(3, 0, false, false));
    assertEquals("\t\tTrItemId ( 0 5 )", s.crDef(16, 0, false, false));
    s.chgIRef(0, 0, new TSIDB(4, 21));
    // Once the item has a reference, both flags set still give the line and no message.
    assertArrayEquals(new String[] {"\t\tTrItemId ( 0 21 )"}, lines(s, 16, true, true));
    assertEquals("Speedpost 0 has no digit texture", new TSSpeed(0, 0).crDef(1, 0, true, false));
  }

  @Test
  public void dyntrackWritesItsSectionsBlock() {
    TSDynTrk d = new TSDynTrk(2, 0);
    d.chgScR(0, false, new TSScL(3, 10, 0));
    d.chgScR(1, true, new TSScL(8, 50, 0.2));
    assertNull(d.chgScR(2, true, new TSScL(9, 1, 0)));
    String[] l = lines(d, 1, false, false);
    // 17 lines = the TrackSections open and close lines plus five sections of three lines each.
    // Section 1's curve is therefore l[5].
    assertEquals(17, l.length);
    assertEquals("\t\tTrackSections (", l[0]);
    assertEquals("\t\t\tTrackSection (", l[1]);
    assertEquals("\t\t\t\tSectionCurve ( 0 ) 3 10 0", l[2]);
    assertEquals("\t\t\t)", l[3]);
    // Section 1 was given 8 50 0.2 with the true flag, yet its curve line does not show those
    // values.
    assertEquals("\t\t\t\tSectionCurve ( 1 ) 4294967295 0 0", l[5]);
    assertEquals("\t\t)", l[16]);
    assertEquals("\t\tSectionIdx ( -5 )", d.crDef(2, 0, false, false));
    assertEquals("Dyntrack 2 has no shape", d.crDef(2, 0, true, false));
    assertTrue(d.toStr().endsWith(":<>,[3,<>,<>,<>,<>,8,<>]}"));
  }

  @Test
  public void levelCrossingWritesDataAndItemsOfBothTracks() {
    TSLevelCr c = new TSLevelCr(3, 0);
    c.setDtaOpt(3);
    c.chgItS(2);
    c.addTrI(0, 4);
    c.addTrI(1, 6);
    c.addTrI(1, 8);
    // The option is written as eight hex digits, followed by the value from chgItS.
    assertEquals("\t\tLevelCrData ( 00000003 2 )", c.crDef(3, 0, false, false));
    assertArrayEquals(new String[] {"\t\tTrItemId ( 0 4 )", "\t\tTrItemId ( 1 6 )", "\t\tTrItemId ( 1 8 )"},
                      lines(c, 16, false, false));
    assertEquals(-1, c.chkItS(1));
    assertEquals(1, c.chkItS(0));
  }

  @Test
  public void signalWritesSubObjectsAndUnits() {
    TSSignal g = new TSSignal(5, 0);
    g.chgMsk(0xf4);
    assertNull(g.setSU(2));
    // In the expected lines, the false-flag value becomes the number after SignalUnit, and the
    // true-flag value becomes that unit's track item. chgIRef(0, 1, …) then turns unit 1's 266
    // into 300.
    g.setTrI(0, 1, false);
    g.setTrI(0, 265, true);
    g.setTrI(1, 2, false);
    g.setTrI(1, 266, true);
    g.chgIRef(0, 1, new TSIDB(1, 300));
    assertEquals("\t\tSignalSubObj ( 000000f4 )", g.crDef(27, 0, false, false));
    assertNull(g.crDef(27, 1, false, false));
    assertArrayEquals(new String[] {"\t\tSignalUnits ( 2", "\t\t\tSignalUnit ( 1", "\t\t\t\tTrItemId ( 0 265 )",
                                    "\t\t\t)", "\t\t\tSignalUnit ( 2", "\t\t\t\tTrItemId ( 0 300 )", "\t\t\t)", "\t\t)"},
                      lines(g, 28, false, false));
    // Index 2 is the item line of the first unit, which has no reference.
    assertEquals("Signal 5 unit 0 has an unresolved track item", g.crDef(28, 2, true, false));
    assertEquals("Signal units already allocated", g.setSU(3));
    assertEquals("Signal unit count 33 is outside 1 to 32", new TSSignal(6, 0).setSU(33));
  }

  @Test
  public void soundCopiesWriteTheirLines() {
    TSSSrc src = new TSSSrc();
    src.chgNme("bell.sms");
    src.setPos(0, 1, 2, 3);
    // The copy keeps the source's position and file name and takes uid 17.
    TSSSrc s = new TSSSrc(src, 17, 0);
    assertEquals("\t\tUiD ( 17 )", s.crDef(29, 0, false, 0));
    assertEquals("\t\tPosition ( 1 2 3 )", s.crDef(15, 0, false, 0));
    assertEquals("\t\tFileName ( bell.sms )", s.crDef(19, 0, false, 0));
    TSSRgn rg = new TSSRgn();
    rg.addTrI(0, 44);
    TSSRgn r = new TSSRgn(rg, 18, 0);
    assertEquals("\t\tUiD ( 18 )", r.crDef(17, 0, false, 0));
    assertEquals("\t\tTrItemId ( 0 44 )", r.crDef(16, 0, false, 0));
    assertNull(r.crDef(16, 1, false, 0));
    assertEquals("Sound region 18 has an unresolved track item", r.crDef(16, 0, true, 0));
    // The copy's x is 1, so adding 1029 gives 1030, which the check rejects.
    assertEquals("Sound x 1030.0 is above 1024", s.adjPos(true, 1029, 0, 0));
    for (int i = 0; i < 24; i++) rg.addTrI(0, i);
    assertTrue(rg.toStr().startsWith("TSSnd{-2(-2,-2)-'null'-"));
    // The region now holds 25 items, but toStr lists only 24 of them: 44, then 0 to 22.
    assertTrue(rg.toStr().endsWith(":25[44,0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22]}"));
  }

  @Test
  public void viewTreeWritesLinesAndFindsSubViews() {
    TSView root = new TSView(5, 1);
    TSView leaf = new TSView(9, 0);
    leaf.setPos(1, 2.5, -3);
    assertNull(leaf.setRad(2.5));
    assertNull(root.addVS(leaf));
    assertSame(leaf, root.fndView(9));
    assertNull(root.fndView(4));
    assertEquals("\t\tVDbId ( 5 )", root.crDef(2, 0));
    // Depth 1 gives three leading tabs where depth 0 gave two.
    assertEquals("\t\t\tPosition ( 1 2.5 -3 )", leaf.crDef(3, 1));
    assertEquals("Radius ( 2.5 )", leaf.crDef(0, 2));
    // The second constructor argument is the number of sub views the view can take. The
    // no-argument view can take none, and it cannot take a radius.
    assertEquals("View is full with 1 sub views", root.addVS(new TSView(10, 0)));
    assertEquals("View has no place for sub views", new TSView().addVS(leaf));
    assertEquals("View without id takes no radius", new TSView().setRad(1));
    TSView group = new TSView(6, 1);
    group.addVS(new TSView());
    assertEquals("TSView{6,0,(0.0,0.0,0.0),0.0-1[TSView{-1,0,(0.0,0.0,0.0),0.0-0[]}]}", group.toStr());
  }
}
