/*
 * Tests the lines that signal configuration objects write: types, lights, aspects, light table and
 * texture entries, shape names and sub objects. crDef(k, false) gives the text of line k, or null
 * where that line is left out; in the tested calls with true it gives a message about a missing or
 * unresolved part.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TSSignalCfgTest extends TSTest {

  @Test
  public void signalTypeWritesItsHeaderLines() {
    TSSigTyp t = new TSSigTyp("Main");
    // chkTyp turns the lower-case name into the type number, which the line writes back as
    // Distance.
    t.chgTyp(TSSigTyp.chkTyp("distance"));
    t.chgSInf(30.0);
    t.chgNCA(4);
    t.chgLTx(new TSSigLTx(0, "Hp", "hp.ace"));
    assertEquals("\t\tSignalFnType ( Distance ) ", t.crDef(0, false));
    assertEquals("\t\tSignalLightTex ( \"Hp\" ) ", t.crDef(1, false));
    assertEquals("\t\tSemaphoreInfo ( 30 ) ", t.crDef(2, false));
    // The flags line stays null until setMsk sets a flag.
    assertNull(t.crDef(3, false));
    t.setMsk(18);
    assertEquals("\t\tSignalFlags ( SEMAPHORE ) ", t.crDef(3, false));
    assertNull(t.crDef(4, false));
    assertEquals("\t\tSignalNumClearAhead ( 4 ) ", t.crDef(9, false));
    // A type without chgTyp writes -1.
    assertEquals("\t\tSignalFnType ( -1 ) ", new TSSigTyp("Home").crDef(0, false));
  }

  @Test
  public void signalLightWritesItsBlock() {
    TSSigSgL l = new TSSigSgL(5000, new TSSigLiT(0, "Red"));
    l.setLPos(0.5, 2, 8.4);
    l.setLRad(0.06);
    assertEquals("\t\t\tSignalLight ( 5000 \"Red\" ", l.crDef(0, false));
    assertEquals("\t\t\t\tPosition ( 0.5 2 8.4 ) ", l.crDef(1, false));
    assertEquals("\t\t\t\tRadius ( 0.06 ) ", l.crDef(2, false));
    assertNull(l.crDef(3, false));
    l.setOpt(2);
    // setOpt(2) brings in the flags line with SEMAPHORE_CHANGE.
    assertEquals("\t\t\t\tSignalFlags ( SEMAPHORE_CHANGE ) ", l.crDef(3, false));
    assertEquals("\t\t\t) ", l.crDef(4, false));
    assertEquals("Signal light has no light table entry", new TSSigSgL(1, null).crDef(0, true));
  }

  @Test
  public void aspectWritesItsBlockOrOneLine() {
    TSSigDrSt ds = new TSSigDrSt(0, "Green");
    TSSigAsp a = new TSSigAsp(0, TSSigAsp.chkTyp("clear_1"), ds);
    a.setOpt(2);
    a.chgSpd(80);
    assertEquals("\t\t\tSignalAspect ( CLEAR_1\t\t\"Green\"", a.crDef(0, false));
    assertEquals("\t\t\t\tSpeedKPH ( 80 ) ", a.crDef(1, false));
    assertEquals("\t\t\t) ", a.crDef(2, false));
    TSSigAsp one = new TSSigAsp(1, 0, ds);
    assertTrue(one.sumOpt());
    assertEquals("\t\t\tSignalAspect ( STOP\t\t\"Green\"\t) ", one.crDef(0, false));
    assertNull(one.crDef(1, false));
    assertEquals("Signal aspect has no draw state", new TSSigAsp(2, 0, null).crDef(0, true));
    // A default aspect writes -1 as type and a single space as name.
    assertEquals("\t\t\tSignalAspect ( -1\t\t\t\" \"", new TSSigAsp().crDef(0, false));
  }

  @Test
  public void tablesAndSheetWriteTheirLines() {
    TSSigLiT lt = new TSSigLiT(0, "Red");
    // Without colour the entry gives a message; after setCol the four values follow the name.
    assertEquals("Light table entry has no colour", lt.crDef(true));
    lt.setCol(255, 255, 0, 0);
    assertEquals("\tLightsTabEntry ( \"Red\"\t\tcolour ( 255 255 0 0 )\t) ", lt.crDef(true));
    TSSigLTx tx = new TSSigLTx(0, "Hp", "hp.ace");
    assertEquals("Light texture has no position", tx.crDef(true));
    tx.setPos(0.0, 0, 0.5, 1);
    assertEquals("\tLightTex ( \"Hp\"\t\"hp.ace\"\t0 0 0.5 1 ) ", tx.crDef(true));
    TSSigSh sh = new TSSigSh("sh.xml", "Sheet");
    assertEquals("\t\t\"sh.xml\"", sh.crDef(0, true));
    assertEquals("\t\t\"Sheet\"", sh.crDef(1, true));
    assertEquals("Signal shape has no file name", new TSSigSh().crDef(0, true));
  }

  @Test
  public void subObjectWritesItsBlock() {
    TSSigSObj o = new TSSigSObj(0, "HEAD1", "Head");
    o.chgTyp(TSSigSObj.chkTyp("signal_head"));
    o.setOpt(3);
    o.chgSigT(new TSSigTyp("Main"));
    o.set$SgJN(2);
    o.chgJN(0, 3);
    o.chgSigJN(1, new TSSigSObj(2, "HEAD2", "Other"));
    assertEquals("\t\t\tSignalSubObj ( 0 \"HEAD1\" ", o.crDef(0, false));
    assertEquals("\t\t\t\t\"Head\" ", o.crDef(1, false));
    assertEquals("\t\t\t\tSigSubType ( SIGNAL_HEAD ) ", o.crDef(2, false));
    // Link line: count 2 from set$SgJN, then 3 set by chgJN, then 2, the number of the linked sub
    // object.
    assertEquals("\t\t\t\tSigSubJnLinkIf ( 2 3 2 ) ", o.crDef(3, false));
    assertEquals("\t\t\t\tSignalFlags ( DEFAULT ) ", o.crDef(4, false));
    assertEquals("\t\t\t\tSigSubSType ( \"Main\" ) ", o.crDef(8, false));
    assertEquals("\t\t\t) ", o.crDef(9, false));
    // With true the same line reports that the links are not resolved.
    assertEquals("Signal sub object link is not resolved", o.crDef(3, true));
    assertEquals("Signal sub object type -1 is not set", new TSSigSObj(1, "X", "Y").crDef(2, true));
  }
}
