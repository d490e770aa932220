/*
 * Tests the track database classes: items writing their data lines, an item linked to its quad,
 * node records with item slots and pins, nodes writing position, direction and connection, nodes
 * checked against the route's section and shape tables, section and path lines, and matching a
 * local shape with its global twin.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.TreeSet;

import org.junit.Test;

public class TSTrackDBTest extends TSTest {

  @Test
  public void itemsWriteTheirDataLines() {
    TSIDB sp = new TSIDB(4, 1);
    sp.chgDta(1, " 80 0 ");
    // The data text is inserted as it is, its own spaces giving the gaps.
    assertEquals("\t\tSpeedpostTrItemData ( 80 0 )", sp.crLine(false));
    TSIDB pk = new TSIDB(8, 2);
    pk.chgDta(1, " 1 ");
    // With true the line gets one more tab.
    assertEquals("\t\t\tPickupTrItemData ( 1 )", pk.crLine(true));
    // An item without data writes ??? for both name and data.
    assertEquals("\t\t??? ( ??? )", new TSIDB(6, 3).crLine(false));
    // chkTyp is true only when the mask includes bit 4, the item's type.
    assertTrue(sp.chkTyp(1 << 4 | 1 << 8));
    assertFalse(sp.chkTyp(1 << 8));

    TSItem01 sg = new TSItem01(1, 3);
    sg.setSigT(0x10, 1, 12.5, "Main Signal");
    // Flags are written as eight hex digits and the name in quotes; once chgSigT links a type its
    // name is written bare, here with one more tab.
    assertEquals("\t\tTrSignalType ( 00000010 1 12.5 \"Main Signal\" )", sg.getSigT(false));
    sg.chgSigT(new TSSigTyp("Home"));
    assertEquals("\t\t\tTrSignalType ( 00000010 1 12.5 Home )", sg.getSigT(true));

    TSItem02 pl = new TSItem02(2, 4);
    pl.chgINr(5, 1);
    assertEquals("\t\tPlatformTrItemData ( 00000001 5 )", pl.crLine(false));
    pl.chgIRef(new TSIDB(2, 9));
    // Once chgIRef links an item, its number 9 replaces the 5 set by chgINr.
    assertEquals("\t\tPlatformTrItemData ( 00000001 9 )", pl.crLine(false));
    TSItem03 sd = new TSItem03(3, 5);
    sd.chgINr(6, 0);
    assertEquals("\t\tSidingTrItemData ( 00000000 6 )", sd.crLine(false));
    TSItem09 sr = new TSItem09(9, 6);
    sr.chgSR1Dta(2);
    sr.chgSR2Dta(0.5);
    assertEquals("\t\tTrItemSRData ( 0 2 0.5 )", sr.crLine(false));
    sr.chgTRef(new TStType(7, "Rail", "a", "b"));
    // Likewise the linked track type's number 7 replaces the 2.
    assertEquals("\t\tTrItemSRData ( 0 7 0.5 )", sr.crLine(false));
    TSItem10 cr = new TSItem10(10, 7);
    cr.chgINr(4, 0);
    cr.chgSh(6);
    assertEquals("\t\tCrossoverTrItemData ( 4 6 )", cr.crLine(false));
  }

  @Test
  public void itemIsLinkedToItsQuad() {
    TreeSet<TSQuad> qs = new TreeSet<>();
    TSQuad q = new TSQuad(-5215, 14884, "w", null, null);
    qs.add(new TSQuad(-5215, 14885, "w", null, null));
    qs.add(q);
    TSIDB it = new TSIDB(4, 1);
    assertNull(it.fndWrld(qs, 0));
    assertNull(it.setQNr(0, -5215, 14884));
    // Quad slot 0 is filled only once; the second call is refused.
    assertEquals("Track item quad z 0 was already set", it.setQNr(0, -5215, 14884));
    // With slot 0 set, fndWrld picks the quad at -5215 14884 out of the set.
    assertSame(q, it.fndWrld(qs, 0));
    q.shft(1, 0);
    // getId follows the linked quad, so its shift shows in the item.
    assertEquals("-5214 14884", it.getId(0));
    assertEquals("Track item quad index is not 0 or 1", it.setQNr(2, 0, 0));
    assertEquals("Track item has no quad slots", new TSIDB().setQNr(0, 0, 0));
  }

  @Test
  public void nodeRecordKeepsItemSlotsAndPins() {
    TSNDB n = new TSNDB(3, 7, 2);
    assertEquals(-3, n.getItR(0));
    assertEquals(0, n.setItR(-1, 4));
    assertEquals(-1, n.setItR(-1, 4));
    assertEquals(-2, n.setItR(0, 12));
    assertEquals(-5, n.setItR(1, -3));
    assertEquals(-4, n.setItR(4, 1));
    assertEquals(1, n.getItR(-1));
    assertEquals(4, n.getItR(-2));
    assertEquals(12, n.getItR(0));
    // Clearing slot 0 returns its old 12, and getItR(-1) drops from 1 to 0.
    assertEquals(12, n.setItR(0, -1));
    assertEquals(0, n.getItR(-1));
    assertEquals("\t\t\tTrPins ( 1 2", n.getPin());
    assertNull(n.setTyp(3, 2));
    assertEquals("\t\t\tTrPins ( 2 1", n.getPin());
    assertNull(n.setTyp(5, 1));
    assertEquals("\t\t\tTrPins ( 1 4", n.getPin());
    // Type 5 cannot go down to 4; type numbers run from 4 to 31.
    assertEquals("Node type 5 can't shrink to 4", n.setTyp(4, 1));
    assertEquals("Node type 40 is outside 4 to 31", n.setTyp(40, 1));
    assertTrue(n.toStr().contains("]-2[<>,<>]-"));
  }

  @Test
  public void nodeWritesPositionDirectionConnection() {
    TSNode nd = new TSNode(2, 1);
    nd.setPos(0, 1.5, 0, -2);
    nd.setDir(0, 3.14, 0);
    nd.setConn(1, 2, 3);
    assertEquals(" 1.5 0 -2", nd.getPos());
    assertEquals(" 0 3.14 0", nd.getDir());
    // The full connection writes the third value as two digits; with true only the first value.
    assertEquals(" 1 2 03", nd.getConn(false));
    assertEquals(" 1", nd.getConn(true));
    // x 1.5 + 1024 = 1025.5 passes the edge at 1024, so the position stays as it was.
    assertEquals("Node x 1025.5 is above 1024", nd.adjPos(1024, 0, 0));
    assertEquals(" 1.5 0 -2", nd.getPos());
  }

  @Test
  public void nodeChecksSectionAndShapeAgainstTheRoute() {
    TSSect sec = new TSSect(1, 1, 0, new double[] {5}, new double[] {0});
    TSSect[] sects = {null, sec};
    TSRoute rte = new TSRoute("r", null, null, null, null);
    // The route table has size 2 starting at 2, so it holds 2 and 3 and its bound is 4.
    rte.setScT(2, 2);
    TSScL scl = new TSScL(3, 5, 0);
    rte.chgScT(3, scl);
    assertNull(new TSNode(0, 1).chkSc(sects, rte));
    TSNode n3 = new TSNode(0, 3);
    assertNull(n3.chkSc(sects, rte));
    // setCntS(0) reads 1 after chkSc on node 3 and 0 after clrS.
    assertEquals(1, scl.setCntS(0));
    assertEquals(3, n3.getSc(true));
    n3.clrS(0, rte);
    assertEquals(0, scl.setCntS(0));
    assertEquals("Node section 0 is not defined", new TSNode(0, 0).chkSc(sects, rte));
    // 2 is inside the route's range but its slot is empty.
    assertEquals("Node section 2 is not in the route's table", new TSNode(0, 2).chkSc(sects, rte));
    assertEquals("Node section 5 is not below the route's 4", new TSNode(0, 5).chkSc(sects, rte));
    assertEquals("No section table given", new TSNode(0, 1).chkSc(null, rte));

    TSShape[] shapes = {new TSShape(0, 1, 0, new TSScIdx[0], null, 0, "a.s")};
    // Shape table of size 1 starting at 1, so its bound is 2.
    rte.setShT(1, 1);
    TSShL shl = new TSShL(1, new TSScL[0]);
    rte.chgShT(1, shl);
    // Shape 1 is checked against the route entry, whose count reads 1 afterwards.
    assertNull(new TSNode(0, 1).chkSh(shapes, rte));
    assertNull(new TSNode(1, 1).chkSh(shapes, rte));
    assertEquals(1, shl.setCntS(0));
    assertEquals("Node shape -1 is negative", new TSNode(-1, 1).chkSh(shapes, rte));
    assertEquals("Node shape 2 is not below the route's 2", new TSNode(2, 1).chkSh(shapes, rte));
  }

  @Test
  public void sectionsAndPathsWriteTheirLines() {
    TSScL a = new TSScL(3, 100, 0);
    TSScL b = new TSScL(4, 200, 0.5);
    // Curve value 0 writes flag 0 and 0.5 flag 1, ahead of the number and the values.
    assertEquals("\t\tSectionCurve ( 0 ) 3 100 0", a.crDef(2));
    assertEquals("\t\tSectionCurve ( 1 ) 4 200 0.5", b.crDef(2));
    TSShL p = new TSShL(8, new TSScL[] {a, b});
    b.setNr(9);
    // Path line: number 8, count 2, then the section numbers, including b's new number 9.
    assertEquals("\t\tTrackPath ( 8 2 3 9 )", p.crDef(2));
    // 100.004 is accepted as equal to 100, while 100.01 is not.
    assertNull(a.chkDef(3, 100.004, 0));
    assertEquals("Section first value 100.0 differs from 100.01", a.chkDef(3, 100.01, 0));
    assertEquals("Section 4 (4) differs in curve flag 1", b.chkDef(4, 200, 0));
  }

  @Test
  public void localShapeMatchesItsGlobalTwin() {
    TSSect loc = new TSSect(0, 1, 0, new double[] {5}, new double[] {2.5});
    TSSect glb = new TSSect(40, 1, 0, new double[] {5}, new double[] {2.5});
    TSSect mir = new TSSect(41, 1, 0, new double[] {5}, new double[] {-2.5});
    // cmpDef gives false for equal values; against the mirrored -2.5 it gives true with the flag
    // true and false with it false.
    assertFalse(loc.cmpDef(glb, true));
    assertTrue(loc.cmpDef(mir, true));
    assertFalse(loc.cmpDef(mir, false));
    TSScC col = new TSScC(loc);
    assertTrue(col.check(glb));
    assertFalse(col.check(mir));
    TSScIdx li = new TSScIdx(1, 0, 0, 0, 0);
    li.chgScR(0, loc);
    TSScIdx gi = new TSScIdx(1, 0, 0, 0, 0);
    gi.chgScR(0, glb);
    TSShape ls = new TSShape(1, 1, 0, new TSScIdx[] {li}, null, 0, "a.s");
    TSShape gs = new TSShape(2, 17, 0, new TSScIdx[] {gi}, null, 0, "A.S");
    // The global shape's file name differs only in case and it matches; getNr then gives its
    // number 2.
    assertTrue(ls.check(gs, new TSScC[] {col}));
    assertEquals(2, ls.getNr(false));
    assertFalse(ls.check(new TSShape(3, 3, 0, new TSScIdx[] {gi}, null, 0, "a.s"), new TSScC[] {col}));
    // Same name but another second value fails, and getNr then reads -4.
    assertEquals(-4, ls.getNr(false));
    assertFalse(ls.check(new TSShape(4, 1, 0, new TSScIdx[] {gi}, null, 0, "b.s"), new TSScC[] {col}));
    // A local shape without a file name does not match.
    assertFalse(new TSShape(5, 1, 0, new TSScIdx[] {li}, null, 0, null).check(gs, new TSScC[] {col}));
    assertEquals("ScIdx{0.0,0.0,0.0,0.0,2('null','null')}", new TSScIdx(2, 0, 0, 0, 0).toStr());
  }
}
