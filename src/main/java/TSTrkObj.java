/*
 * Extends TSUiD for track objects with a shape reference, a name, quad coordinates, a cached world
 * quad and a second local position used for junction-node output. setQNr stores the quad
 * coordinates, and fndWrld later resolves them against a set of TSQuad objects and keeps the match
 * in QDef. crDef then builds the SectionIdx, Elevation and JNodePosn lines, and the K_Dta-based
 * lines for classes 17, 18, 23 and 24, from the shape number, the quad id and the local position.
 * Every other class falls through to TSUiD.crDef.
 */
import java.util.Iterator;
import java.util.TreeSet;

// ------------------------------------------------------------- 
// TrkObj- implements TSUiD - -2144862203/100663304 "TrackObj"
// -------------------------------------------------------------
class TSTrkObj extends TSUiD {
  protected final static int reqMsk = 0x80280005;
  protected static int addMsk = 0x6000008;
  protected static String[] reqNme = {
          "UiD", "SectionIdx", "FileName", "Position", "QDirection/Matrix3x3"
  };
  private TSShape Sh = null;
  private String Nme = null;
  /**
   * 32000 marks the quad coordinates as unset; fndWrld and setQNr compare against 30000.
   */
  private int Qx = 32000;
  private int Qz = 32000;
  /**
   * Kept apart from TSUiD's private position: mode 1 of adjPos, setPos and getPos uses these, and
   * mode 0 uses the inherited ones.
   */
  private double Px;
  private double Py;
  private double Pz;
  private TSQuad QDef;

  // ----------------------------------------------------------------
  protected TSTrkObj() { 
    super();
    QDef = null;
  }
  protected TSTrkObj(int uid, int ty) { 
    super(uid, 0, ty);
    QDef = null;
  }

  // ----------------------------------------------------------------
  protected String adjPos(int md, double dx, double dy, double dz) {
    switch (md) {
    case 0: return super.adjPos(0, dx, dy, dz);
    case 1: 
      dx += Px;
      // Example: Px=1000 and dx=30 give 1030, which is above 1024, so the message is returned and
      // no coordinate changes; y is never range-checked.
      if (dx < -1024) return TSLogg.getMsg("TSUidP01", null, dx);
      if (dx > 1024) return TSLogg.getMsg("TSUidP02", null, dx);
      dz += Pz;
      if (dz < -1024) return TSLogg.getMsg("TSUidP03", null, dz);
      if (dz > 1024) return TSLogg.getMsg("TSUidP04", null, dz);
      Px = dx;
      Py += dy;
      Pz = dz;
      break;
    default: 
      return TSLogg.getMsg("TSUidP00",md);
    }
    return null;
  }

  // ----------------------------------------------------------------
  protected String chgNme(String n) {
    String o = Nme;
    if (n != null) 
      Nme = n;
    return o;
  }

  protected TSShape chgShR(TSShape sh) {
    TSShape o = Sh;
    if (sh != null) 
      Sh = sh;
    return o;
  }

  protected String crDef(int cl, int to, boolean cmd, boolean trk) {
    int sn;

    if (to > 0) return null;

    switch (cl) {
    case 2: 
      // A negative shape number or a missing shape returns a message in cmd mode; otherwise the
      // number is written, or -5 when there is no shape.
      if (Sh != null) { 
        sn = Sh.getNr(false);
        if (sn < 0) {
          if (cmd) return TSLogg.getMsg("TSUidD12", Nme, 0, sn);
        }
      } else {
        if (cmd) return TSLogg.getMsg("TSUidD11", Nme);
        sn = -5;
      }
      return "\t\tSectionIdx ( "+sn+" )";

    case 3: return "\t\tElevation ("+chgDta(0, null)+")";

    case 4: 
      // JNodePosn needs option 17; without it, cmd mode reports the UiD and otherwise a zeroed
      // line is written.
      if (!isOpt(17)) {
        if (cmd) return TSLogg.getMsg("TSUidD14", getUiD(0));
        return "\t\tJNodePosn ( 0 0 0.0 0.0 0.0 )";
      }

      String qt = getId();
      // With no resolved quad, trk mode writes "? ?", while the other mode keeps the raw Qx and Qz
      // that getId falls back to.
      if (QDef == null) {
        if (trk) {
          if (cmd) return TSLogg.getMsg("TSUidD15", getUiD(0));
          qt = "? ?";
        } else {
          if (cmd) return TSLogg.getMsg("TSUidD16", getUiD(0));
        }
      }
      return "\t\tJNodePosn ( "+qt+" "+getPos(1)+" )";

    // Classes 17, 18, 23 and 24 map to K_Dta entries 1 to 4; for example, 17 writes "CollideFlags
    // (" followed by data slot 1.
    case 17: return crDef(1, chgDta(1,null));
    case 18: return crDef(2, chgDta(2,null));
    case 23: return crDef(3, chgDta(3,null));
    case 24: return crDef(4, chgDta(4,null));

    default: 
      return super.crDef(cl, to, cmd, trk);
    }
  }

  /**
   * Returns the first quad, in set order, whose isWrld accepts the coordinates and caches it in
   * QDef for getId and JNodePosn; the raw set's elements are cast to TSQuad.
   */
  protected TSQuad fndWrld(TreeSet ts) {
    Iterator it;
    TSQuad q;

    if (Qx > 30000) return null;
    if (Qz > 30000) return null;

    for (it = ts.iterator(); it.hasNext();) {
      q = (TSQuad) it.next();
      if (q.isWrld(Qx, Qz)) {
        QDef = q;
        return q;
      }
    }
    return null;
  }

  protected String getId() {
    String s;

    if (QDef != null) {
      s = QDef.getId(false); 
    } else {
      s = "";
      s += Qx+" "+Qz;
    }
    return s;
  }

  protected String getName() {
    return "TrackObj";
  }

  protected String getPos(int md) {
    String s = "? ? ?";
    switch (md) {
    case 0: return super.getPos(0);
    case 1: 
      s = TSUtil.putFV(Px); s += TSUtil.putFV(Py); s += TSUtil.putFV(Pz); s = s.substring(1);
      break;
    }
    return s;
  }

  protected boolean isRoad() {
    if (!isOpt(2)) return false;
    return true;
  }

  protected boolean isTrack() {
    return true;
  }

  protected String setDef(int idx, int ln) {
		switch (idx) {
		case 3: 
			chgDta(0, TSLogg.getMsg("TSUidX03", Nme, ln, idx));
			return "TrackObj("+ln+")-Elevation";

		case 25: // VDbId
			chgVKng(0xE);
			return "TrackObj("+ln+")-VDbId";

		case 26: // StaticDetailLevel
			return "TrackObj("+ln+")-StaticDetailLevel";
		}
		return null;
  }

  protected String setPos(int md, double dx, double dy, double dz) {
    switch (md) {
    case 0: return super.setPos(0, dx, dy, dz);
    case 1: 
      Px = dx;
      Py = dy;
      Pz = dz;
      break;
    default: 
      return TSLogg.getMsg("TSUidP00",md);
    }
    return null;
  }

  protected boolean setQNr(int nx, int nz) {
    // True when either coordinate was already set before being overwritten here.
    boolean r = false;
    if (Qx < 30000) r = true;
    if (Qz < 30000) r = true;
    Qx = nx;
    Qz = nz;
    return r;
  }

  // --------------------------------------------------------------------------------
  protected String toStr() {
    String s = super.toStr(false)+":'"+Nme+"',"+((Sh == null) ? "<null>" : ""+Sh.getNr(true));
    s += ",(";
    // Both coordinates still unset print as "(,".
    if (Qx == 32000 && Qz == 32000) {
      s += "(,";
    } else {
      s += "("+Qx+","+Qz;
    }
    s += "),"+Px+","+Py+","+Pz+")}";
    return s;
  }

}
