/*
 * Tests the route model: track type numbering and lookup, the file paths a route gives out and the
 * folders it creates, the section table with its first number and size, signal type and shape
 * lookup by name, and finding the quad at the route's world position.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TSRouteTest extends TSTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void trackTypesAreNumberedAndFoundAgain() {
    TStType tt = new TStType(-1, "Rail", "a.ace", "b.ace");
    assertEquals("TrackType ( \"Rail\" \"a.ace\" \"b.ace\" ) ", tt.crLine(0));
    // A non-zero width pads after the quoted name; width 0 leaves a single space.
    assertEquals("TrackType ( \"Rail\"       \"a.ace\" \"b.ace\" ) ", tt.crLine(25));
    TSRoute r = new TSRoute("r", null, null, null, null);
    // A new type gives a negative result: Rail returns -1, Road below returns -2.
    assertEquals(-1, r.addType(tt));
    assertEquals(0, tt.chgNr(-1));
    assertEquals(-2, r.addType(new TStType(-1, "Road", "c.ace", "b.ace")));
    // Texture names equal to Rail's apart from case return 0 rather than a new negative value,
    // although the type name differs.
    assertEquals(0, r.addType(new TStType(-1, "Other", "A.ACE", "B.ACE")));
  }

  @Test
  public void routeGivesItsFilesAndCreatesFolders() {
    File sys = tmp.getRoot();
    File rte = new File(sys, "rte");
    File dst = new File(sys, "dst");
    TSRoute r = new TSRoute("demo", sys, rte, dst, null);
    // getFile(4) lies in the route folder, -1 in the system global folder, 31 and 32 in the
    // destination folder.
    assertEquals(new File(rte, "tsection.dat"), r.getFile(4));
    assertEquals(new File(sys, "global/tsection.dat"), r.getFile(-1));
    assertEquals(new File(dst, "demo.trk"), r.getFile(31));
    assertEquals(new File(dst, "TD/td_idx.dat"), r.getFile(32));
    assertTrue(new File(dst, "TD").isDirectory());
    // getInfo(-3) returns null and has created the World folder in the destination.
    assertNull(r.getInfo(-3));
    assertTrue(new File(dst, "World").isDirectory());
    assertEquals(new File(rte, "world").getAbsolutePath(), r.getInfo(3));
    assertEquals("No folder for route info -3", new TSRoute("x", null, null, null, null).getInfo(-3));
    r.setVal("dmo", 1, 2, true, new int[3], new double[5], new String[] {"id", "", "", "", "", ""});
    // After setVal the .tdb name follows its first argument dmo, not the route name demo.
    assertEquals(new File(rte, "dmo.tdb"), r.getFile(5));
  }

  @Test
  public void sectionTableKeepsItsOffsetAndRange() {
    TSRoute r = new TSRoute("r", null, null, null, null);
    assertEquals("No section table", r.chkScT(1, true));
    // A table of size 10 starting at number 1; chgScT returns the entry that was there, null for
    // an empty slot.
    assertNull(r.setScT(10, 1));
    TSScL s = new TSScL(1, 5, 0);
    assertNull(r.chgScT(1, s));
    assertSame(s, r.chgScT(1, null));
    assertNull(r.chgScT(11, s));
    // get$Sc(true) gives 11, one past the last number of a size 10 table starting at 1.
    assertEquals(11, r.get$Sc(true));
    assertEquals("Section 0 is below the first number 1", r.chkScT(0, true));
    assertEquals("Section 11 is not below 11", r.chkScT(11, true));
    // With true an empty number in range passes; with false the slot must hold an entry.
    assertNull(r.chkScT(2, true));
    assertEquals("Section 2 is not defined", r.chkScT(2, false));
    assertNull(r.chkScT(1, 5, 0));
    // Section 1 was stored with curve value 0, so 0.5 differs in the curve flag.
    assertEquals("Section 1 (1) differs in curve flag 0", r.chkScT(1, 5, 0.5));
    assertEquals("Section table replaced", r.setScT(3, 1));
    assertEquals("Section table size -1 is negative", r.setScT(-1, 1));
  }

  @Test
  public void signalTablesAreSearchedByName() {
    TSRoute r = new TSRoute("r", null, null, null, null);
    assertNull(r.fndSigT("Main"));
    r.set$SgT(2);
    TSSigTyp t = new TSSigTyp("Main");
    r.chgSigT(1, t);
    // Type names match in any case; signal shapes below are found by file name, not by title.
    assertSame(t, r.fndSigT("MAIN"));
    assertNull(r.fndSigT("Home"));
    r.set$SgS(1);
    TSSigSh sh = new TSSigSh("sh.xml", "Sheet");
    r.chgSigS(0, sh);
    assertSame(sh, r.fndSigS("SH.XML"));
    assertNull(r.fndSigS("Sheet"));
  }

  @Test
  public void quadIsFoundByTheRoutesWorldPosition() {
    TSRoute r = new TSRoute("r", null, null, null, null);
    TreeSet<TSQuad> qs = new TreeSet<>();
    TSQuad q = new TSQuad(-5215, 14884, "w", null, null);
    qs.add(q);
    qs.add(new TSQuad(5215, 14884, "w", null, null));
    r.chgQDf(qs);
    assertNull(r.fndWrld());
    // Only once setVal gives the route the world position -5215 14884 does fndWrld find q.
    r.setVal("r", -5215, 14884, true, new int[3], new double[5], new String[6]);
    assertSame(q, r.fndWrld());
    assertNull(r.fndWrld(5215, 14885));
  }
}
