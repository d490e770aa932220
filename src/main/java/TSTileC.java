// ---------------------------------------------------------------------------------- 
// TileC creates and keeps the definition of a single Tile in the world
//   QDefinition
// ----------------------------------------------------------------------------------
class TSTileC {
  /**
   * Tile coordinates: getId divides them by 512 or by a caller-given divisor, and isTile compares
   * them exactly.
   */
  private int Qx;
  private int Qz;
  /**
   * Level of this entry; the default constructor sets it to 1, and chkQl is true only while it is
   * greater than the level it is given.
   */
  private int Ql;
  /**
   * Next entry in a chain; clear hands it back so a caller can keep walking the chain while
   * dismantling it.
   */
  private TSTileC Nxt;
  /**
   * Four child slots, or null for entries made by the default constructor and after clear, in
   * which case chgChld only returns null.
   */
  private TSTileC[]  Chld;
  /**
   * A non-null tile is what makes isLeaf true.
   */
  private TSTile Tle;

  // ----------------------------------------------------------------------------------
  protected TSTileC() { Qz = 0; Qx = 0; Ql = 1; Nxt = null; Chld = null; Tle = null; }

  protected TSTileC(int nx, int nz, int ql) {
    Qx = nx; Qz = nz; Ql = ql;
    Nxt = null;
    Tle = null;
    Chld = new TSTileC[4];
    for (int idx = 0; idx < Chld.length; idx++) Chld[idx] = null;
  }

  protected TSTileC(int nx, int nz, int ql, TSTile t) {
    this(nx,nz,ql);
    Tle = t;
  }

  // ----------------------------------------------------------------------------------
  protected TSTileC chgChld(int idx, TSTileC c) {
    if (Chld == null) return null;
    if (idx < 0) return null;
    if (idx >= Chld.length) return null;
    TSTileC n = Chld[idx];
    if (c != null)
      Chld[idx] = c;
    return n;
  }

  protected TSTileC chgNxt(TSTileC c) {
    TSTileC n = Nxt;
    if (c != null)
      Nxt = c;
    return n;
  }

  // ----------------------------------------------------------------------------------
  protected boolean chkQl(int l) {
    if (Ql > l) return true;
    return false;
  }

  /**
   * Drops the successor, the tile and the children, then returns the former successor.
   */
  protected TSTileC clear() {
    TSTileC res = Nxt;
    Nxt = null;
    Tle = null;
    for (int idx = 0; Chld != null && idx < Chld.length; idx++) 
      Chld[idx] = null;
    Chld = null;
    return res;
  }

  protected String getId(int cl) {
		switch (cl) {
    // Example: Qx=1024 and Qz=-512 give "\t\tTdFile  (2 -1 )"; integer division truncates toward
    // zero, so -100/512 is 0.
    case -2: return "\t\tTdFile  ("+(Qx/512)+" "+(Qz/512)+" )";
    case -1: return "["+Qx+","+Qz+"]";
		case 0: return TSUtil.prFN(Qx/512, Qz/512, 5);
    // A divisor below 1 is raised to 1 so the division cannot fail; cl=3 with Qx=10 prints 3.
    default: if (cl < 1) cl = 1; return "( "+(Qx/cl)+" "+(Qz/cl)+" )";
    }
  }

  protected boolean isLeaf() {
    if (Tle != null) return true;
    return false;
  }

  protected boolean isTile(int qx, int qz) {
    if (Qx != qx) return false;
    if (Qz != qz) return false;
    return true;
  }

  protected String toStr() {
    String s = "TileC{["+Qx+","+Qz+"]-"+Ql+"-";
    if (Nxt == null) {
      s += "<null>";
    } else {
      s += Nxt.getId(-1);
    }

    s += "-(";
    for (int i = 0; i < 4; i++) {
      if (i > 0) s += ",";
      if (Chld == null || Chld[i] == null) {
        s += "<null>";
      } else {
        s += Chld[i].getId(-1);
      }
    }
    s += ")-";

    if (Tle == null) {
      s += "null";
    } else {
      s += Tle.toStr();
    }
    s += "}";
    return s;
  }

}
