/*
 * Tests that a section collector connects only when the partner's candidate count gives the
 * expected number, and that a required sub object writes its line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TSSlipTest extends TSTest {

  private static TSSect sect(int nr) {
    return new TSSect(nr, 1, 0, new double[] {5.0}, new double[] {0.0});
  }

  private static TSScC collector(int nr, int... cands) {
    TSScC c = new TSScC(sect(nr));
    for (int k : cands) c.check(sect(k));
    return c;
  }

  @Test
  public void connectionUsesThePartnersCandidateCount() {
    TSScC partner = collector(4, 10, 11, 12);
    assertFalse(partner.cmpNr(12));
    // expected number: 12 + 5 - 4
    assertTrue(collector(5, 13).doConn(partner));
    // 14 does not give that number, so no connection is made.
    assertFalse(collector(5, 14).doConn(partner));
  }

  @Test
  public void requiredSubObjectIsWritten() {
    TSSigSObj o = new TSSigSObj(1, "HEAD", "Head");
    assertEquals(null, o.crDef(5, false));
    o.chgSigRq(new TSSigSObj(2, "REQ", "Required"));
    assertEquals("\t\t\t\tSigSubRequires ( 2 ) ", o.crDef(5, false));
  }
}
