/**
 * Holds the state that all placed world objects share: a three-slot unique id, a type code, a
 * detail level, static flags, a position, a rotation quaternion, an option product and a view
 * link. Subclasses override crDef, setDef, getName and isTrack to add their own definition lines.
 * crDef here covers FileName, StaticFlags, Position, QDirection, VDbId and StaticDetailLevel, and
 * for any other class returns a message in cmd mode or a bare class-number line otherwise. Objects
 * that share a UiD are linked through nxt by chainUiD and searched by chkId. The chg methods
 * return the old value and skip the change for null or negative input, or zero for chgStF.
 */
class TSUiD extends TSCmn {
  /**
   * Names that crDef(int,String) picks by index for its output lines.
   */
  private static String[] K_Dta = { "Direction", "CollideFlags", "CollideFunction",
                             "Matrix3x3", "MaxVisDistance", "NoDirLight"};
  // - UiD --------------------------------
  private int[] Uid = null;

  // - ALL --------------------------------------
  private int OT = -1; // ObjectType
  private int Sl = -1; // StaticDetailLevel
  private int StF = 0; // StaticFlags
  private double Px, Py, Pz;
  private double Rx, Ry, Rz, Rw;

  /**
   * Product of the factors added by setOpt; isOpt tests divisibility, so setOpt(2) followed by
   * setOpt(17) gives 34, and both tests are then true.
   */
  private int Opt = 1;
  private int WmL = -1;
  private int Cnt = 0;
  private int VNr = -1;
  private TSView VId = null;
  private TSUiD nxt = null;  // keep forward list of objects with identical UiD

  // ----------------------------------------------------------------
  protected TSUiD() {
    Pz = 0.0;
    Py = 0.0;
    Px = 0.0;
    Rw = 0.0;
    Rz = 0.0;
    Ry = 0.0;
    Rx = 0.0;
    WmL = -1;
    VId = null;
    nxt  = null;
  }
  protected TSUiD(int u, int t, int l) { 
    this();
    Uid = new int[3];
    Uid[0] = Uid[1] = Uid[2] = u;
    OT  = t;
    Sl = l;
  }

  // -- ADD/DEL -----------------------------------------------------------
  // - TrIN -----------------------------------
  protected int addTrI(int idx, int vlu) {
    return -9;
  }
  // - TrIS -----------------------------------
  protected int chgItS(int ityp) {
    return -9;
  }

  // -- INIT --------------------------------------------------------------
  protected String adjPos(int md, double dx, double dy, double dz) {
    switch (md) {
    case 1: break;
    case 0: 
      dx += Px;
      if (dx < -1024) return TSLogg.getMsg("TSUidP01", null, dx);
      if (dx > 1024) return TSLogg.getMsg("TSUidP02", null, dx);
      dz += Pz;
      if (dz < -1024) return TSLogg.getMsg("TSUidP03", null, dz);
      if (dz > 1024) return TSLogg.getMsg("TSUidP04", null, dz);
      Px = dx;
      Py += dy;
      Pz = dz;
      break;
    default: return TSLogg.getMsg("TSUidP00",md);
    }
    return null;
  }

  protected boolean chainUiD(TSUiD u) {
    if (u == null) return true;
    // Refuses with true when u is null or this already has a successor; otherwise it walks to the
    // end of u's chain, appends this and returns false.
    if (nxt != null) return true;
    while (u.nxt != null) u = u.nxt;
    u.nxt = this;
    return false;
  }


  protected String chgNme(String n) {
    return null;
  }

  protected int chgSDL(int ln) {
    int o = Sl;
    // Values above 10 are ignored and negative ones only read, so only 0 to 10 are stored.
    if (ln > 10) {
      return o;
    }
    if (ln >= 0) {
      Sl = ln;
    }
    return o;
  }

  /**
   * Dispatches on the runtime type, casting the shape to the subclass's own type; other objects
   * return null.
   */
  protected TSSh chgShR(TSSh sh) {
    if (this instanceof TSTrkObj) 
      return ((TSTrkObj)this).chgShR((TSShape)sh);
    if (this instanceof TSDynTrk) 
      return ((TSDynTrk)this).chgShR((TSShL)sh);
    return null;
  }

  // -- INFO --------------------------------------------------------------
  // - TrIN -----------------------------------
  protected int fndTrI(int idx, int vlu) {
    return -9;
  }

  // -- INIT --------------------------------------------------------------
  protected int chgStF(int sf) {
    int o = StF;
    if (sf != 0) 
      StF = sf;
    return o;
  }
  protected TSView chgView(TSView v) {
    TSView o = VId;
    if (v != null)
      VId = v;
    return o;
  }
  protected int chgVKng(int d) {
    int o = VNr;
    if (d >= 0)
      VNr = d;
    return o;
  }
  protected int chgWmL(int d) {
    int o = WmL;
    if (d >= 0)
      WmL = d;
    return o;
  }

  protected TSUiD chkId(int id, int sd, int rm) {
    TSUiD u = this;
    // Only the head's UiD is compared. rm above 1 returns this, rm 1 returns the first track
    // object in the chain, and rm 0 returns the first one with no factor 2 in Opt for sd 0, or
    // with that factor for sd 1.
    if (Uid[0] != id) return null;
    if (rm > 1) return this;
    while (u != null) {
      if (u.isTrack()) {
        if (rm > 0) return u; 
        if (u.Opt % 2 != 0) {
          if (sd == 0) return u;
        } else {
          if (sd == 1) return u;
        }
      }
      u = u.nxt;
    }
    return null;
  }

  protected boolean setQDir(double qx, double qy, double qz, double qw) {
    Rx = qx; Ry = qy;
    Rz = qz; Rw = qw;
    return false;
  }

  protected boolean setSc(int rf, int fo, int sn) {
    return true;
  }

  protected int setCnt(int d) {
    int o = Cnt;
    // Negative deltas are clamped so the count cannot drop below zero: Cnt=3 and d=-5 give d=-3
    // and Cnt=0.
    if (d < 0) d = Math.max(d, -Cnt);
    Cnt += d;
    return o;
  }
  // -- MOD ---------------------------------------------------------------
  protected int nxtUiD(TSQuad q) {
    if (q == null) return -1;
    if (Uid == null) return -2;
    // The current and the renumbered id both take the next id the quad hands out.
    Uid[1] = Uid[2] = q.nxtUid();
    return Uid[1];
  }
  protected int renUiD(int id) {
    if (id < 0) return id;
    if (Uid == null) return id; 
    // Stores id and returns id+1, so chained calls number objects one after another.
    Uid[2] = id++;
    return id;
  }
  protected boolean setOpt(int z) {
    if (z < 2) return true;
    // A factor that already divides Opt is not multiplied in again, and true reports that nothing
    // changed.
    if (Opt % z == 0) return true;
    Opt *= z;
    return false;
  }

  // -- INIT --------------------------------------------------------------
  protected String crDef(int cl, int to, boolean cmd, boolean trk) {
    String s = "";

    if (to > 0) return null;

    switch (cl) {
    case 19: 
      String nm = chgNme(null);
      if (nm == null) {
        if (cmd) return TSLogg.getMsg("TSUidD01", getUiD(0));
        nm = "";
      }
      // Names containing a space are wrapped in quotes.
      if (nm.indexOf(' ') >= 0) nm = "\""+nm+"\"";
      return "\t\tFileName ( "+nm+" )";
  
    case 20: return "\t\tStaticFlags ( "+TSUtil.toHex(StF,8)+" )"; 
  
    case 21: 
      s =  TSUtil.putFV(Px); s += TSUtil.putFV(Py); s += TSUtil.putFV(Pz);
      return "\t\tPosition ("+s+" )";
   
    case 22: 
      s = TSUtil.putFV(Rx); s += TSUtil.putFV(Ry); 
      s += TSUtil.putFV(Rz); s += TSUtil.putFV(Rw);
      return "\t\tQDirection ("+s+" )";
  
    case 25: // VDbId
      // A linked view wins; otherwise VNr is added to 0xFFFFFFF0, so VNr 0xE gives 4294967294, and
      // with neither set, cmd mode returns a message.
      long vi = 0xFFFFFFFFl;
      if (VId != null) {
        vi = VId.getId();
      } else if (VNr >= 0) {
        vi = 0xFFFFFFF0l + VNr;
      } else {
        if (cmd) return TSLogg.getKey("TSUidD02");
      }
      return "\t\tVDbId ( "+vi+" )";
    case 26: // StaticDetailLevel
      return "\t\tStaticDetailLevel ( "+Sl+" )";
    }
    if (cmd) 
      return TSLogg.getMsg("TSUidD09", getName(OT), cl, 0);
    return "\t\t"+cl;
  }
  protected String crDef(int nx, String tx) {
    return "\t\t"+K_Dta[nx]+" ("+tx+")";
  }

  protected String getName() {
    return getName(OT);
  }
  protected static String getName(int cl) {
    switch (cl) {
    case 0: return "TrackObj";
    case 1: return "Dyntrack";
    case 2: return "Signal";
    case 3: return "Static";
    case 4: return "Forest";
    case 5: return "Platform";
    case 6: return "Siding";
    case 7: return "Gantry";
    case 8: return "Speedpost";
    case 9: return "CarSpawner";
    case 10: return "LevelCr";
    case 11: return "Hazard";
    case 12: return "Transfer";
    case 13: return "CollideObject";
    case 14: return "Telepole";
    case 15: return "Pickup";
    }
    return "<unknown>";
  }
  protected String getPos(int md) {
    String s = "? ? ?";
    switch (md) {
    case 0: 
      s = TSUtil.putFV(Px); s += TSUtil.putFV(Py); s += TSUtil.putFV(Pz); 
      s = s.substring(1);
      break;
    }
    return s;
  }
  protected int getTyp() {
    return OT;
  }
  protected int getUiD(int nx) {
    if (Uid == null) return -2;
    // -2 means no UiD array and -3 an index outside 0 to 2.
    if (nx >= 0 && nx <= 2) return Uid[nx];
    return -3;
  }

  protected boolean isOpt(int z) {
    if (z < 2) return false;
    return (Opt % z == 0);
 }

  protected boolean isRoad() {
    return false;
  }

  protected boolean isTrack() {
    return false;
  }

  /**
   * Exact lowercase names map to the same codes that getName(int) turns back into names,
   * "tr_watermark" maps to 32, unknown text to -1 and null to -2.
   */
  protected static int setOT(String s) {
    if (s == null) return -2;
    if (s.equals("trackobj"))  return 0;
    if (s.equals("dyntrack"))  return 1;
    if (s.equals("signal"))    return 2;
    if (s.equals("static"))    return 3;
    if (s.equals("forest"))    return 4;
    if (s.equals("platform"))  return 5;
    if (s.equals("siding"))    return 6;
    if (s.equals("gantry"))    return 7;
    if (s.equals("speedpost")) return 8;
    if (s.equals("carspawner")) return 9;
    if (s.equals("levelcr"))   return 10;
    if (s.equals("hazard"))    return 11;
    if (s.equals("transfer"))  return 12;
    if (s.equals("collideobject")) return 13;
    if (s.equals("telepole"))  return 14;
    if (s.equals("pickup"))    return 15;

    if (s.equals("tr_watermark")) return 32;

    return -1;
  }

  protected String setPos(int md, double dx, double dy, double dz) {
    switch (md) {
    case 0: 
      Px = dx;
      Py = dy;
      Pz = dz;
      break;
    default: return TSLogg.getMsg("TSUidP00",md);
    }
    return null;
  }

  // --------------------------------------------------------------------------------
  protected String toStr() {
     return toStr(true);
  }
  /**
   * br false leaves the closing brace off so subclasses can append their own fields.
   */
  protected String toStr(boolean br) {
    String s;

    s = "TSUiD{"+getUiD(0)+"("+getUiD(1)+","+getUiD(2)+")-"+Sl+
        "-"+Opt+
        "-("+Px+","+Py+","+Pz+")-"+
        "("+Rx+","+Ry+","+Rz+","+Rw+")-(";

    if (VId != null) {
      s += "OK"; 
    } else {
      s += "<null>"; 
    }
    s += "/"+VNr+")-";
    s += super.toStr(); 
    s += "-"+Cnt+"-"+OT;
    if (br) s += "}";
    return s;
  }

}
