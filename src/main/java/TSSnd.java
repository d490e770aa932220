/**
 * Models a sound object, either a region or a source as chosen by the type code OT, holding a
 * name, a position, a quaternion rotation, a detail level and a three-slot id. A template built
 * from a type code is copied by the three-argument constructor into a numbered instance, which
 * chainUiD can append to a singly linked list through nxt. crDef turns the stored fields into
 * tab-indented text lines chosen by a numeric key, and toStr gives a one-line debug form.
 */
class TSSnd extends TSCmn {

    /**
     * Stays null in templates, so getUiD returns -2 there; the copy constructor fills all three
     * slots with the same id.
     */
    private int[] Uid = null;
    /**
     * -1 until a type is given; setOT maps the lower-case names to 0 or 1 and getName maps them
     * back.
     */
    private int OT = -1;
    private int Sl = -1;
    private double Px, Py, Pz;
    private double Rx, Ry, Rz, Rw;
    private TSSnd nxt = null;
    private String Nme = null;

    protected TSSnd() {
        super(4);
        Pz=Py=Px=Rw=Rz=Ry=Rx=0.0;
    }

    protected TSSnd(int ot) {
        this();
        OT = ot;
    }

    protected TSSnd(TSSnd src, int uid, int sl) {
        super(src);
        Uid = new int[3];
        Uid[2] = Uid[1] = Uid[0] = uid;
        Sl = sl;
        OT = src.OT;

        Nme = src.Nme;
        Px  = src.Px;  Py  = src.Py;  Pz  = src.Pz;
        Rx  = src.Rx;  Ry  = src.Ry;  Rz  = src.Rz;  Rw = src.Rw;

        // Resetting the link means a copy of a chained template starts outside any list.
        nxt = null;
    }

    /**
     * Returns null on success or a message on failure. Only x and z are bounded, and only when chk
     * is set: with Px=1000 and dx=30, nx=1030 is above 1024, so TSSndP02 is returned.
     */
    protected String adjPos(boolean chk, double dx, double dy, double dz) {
double nx=(dx+Px),  nz=(dz+Pz);
        if (chk) {  //  check first and then set
            if      (nx < -1024.0)  return TSLogg.getMsg("TSSndP01", null, nx);
            else if (nx >  1024.0)  return TSLogg.getMsg("TSSndP02", null, nx);
            else if (nz < -1024.0)  return TSLogg.getMsg("TSSndP03", null, nz);
            else if (nz >  1024.0)  return TSLogg.getMsg("TSSndP04", null, nz);
        }  //  check first and then set
        // Nothing is assigned until every check passes, so a rejected shift leaves the position
        // unchanged; with chk false the values may pass ±1024.
        Px=nx;  Py+=dy;  Pz=nz;
        return null;
    }

    /**
     * Returns true and links nothing when the list head is null or this object already has a
     * successor; otherwise it walks to the last node, attaches this and returns false.
     */
    protected boolean chainUiD (TSSnd cur) {
        if (cur == null)  return true;
        if (nxt != null)  return true;
        while (cur.nxt != null)  { cur = cur.nxt; }
        cur.nxt = this;
        return false;
    }

    protected String chgNme(String name) {
        String old = Nme;  if (name != null) Nme = name;
        return old;
    }

    protected String crDef(int key, int idx, boolean report) {
        // Each key yields at most one line, so any index above 0 gives null.
        if (idx > 0) return null;
        switch (key) {
        case 19: {   //  FileName
            // Passing null reads the name without changing it.
            String fn = chgNme(null);
            if (fn == null) {
                // A missing name is an error when reporting; otherwise an empty name is written.
                if (report) return TSLogg.getMsg("TSSndD01", getUiD(0));
                else        fn = "";
            }
            // Names containing a space are quoted so they stay one token.
            if (fn.indexOf(' ') >= 0)  fn = "\"" + fn + "\"";
            return "\t\tFileName ( "+fn+" )";
        }
        case 20: //  StaticFlags (a)
            return "\t\tStaticFlags ("+chgDta(2,  null)+")";
        case 21: //  Position (px, py, pz)
            return "\t\tPosition ("+TSUtil.putFV(Px)+TSUtil.putFV(Py)+TSUtil.putFV(Pz)+" )";
        case 22: //  QDirection (x, y, z, w)
            return "\t\tQDirection ("+TSUtil.putFV(Rx)+TSUtil.putFV(Ry)+TSUtil.putFV(Rz)+TSUtil.putFV(Rw)+" )";
        case 25: //  VDbId (a)
            return "\t\tVDbId ("+chgDta(3, null)+")";
        case 26: //  StaticDetailLevel (l)
            return "\t\tStaticDetailLevel ( "+Sl+" )";
        default:
        }
        // An unhandled key gives a message naming the type when reporting; otherwise it gives a
        // bare indent.
        if (report)  return TSLogg.getMsg("TSSndD09", getName(OT), key, 0);
        else         return "\t\t";
    }

    /**
     * The extra argument is ignored.
     */
    protected String crDef(int key, int idx, boolean report, int extra) {
        return crDef(key, idx, report);
    }

    protected String getName() {
        return getName(OT);
    }

    protected static String getName(int typ) {
        switch (typ) {
        case 0: return "Soundregion";
        case 1: return "Soundsource";
        default: return "<unknown>";
        }
    }

    protected String getPos() {
String str=TSUtil.putFV(Px) + TSUtil.putFV(Py) + TSUtil.putFV(Pz);
        // Drops the first character of the joined output.
        return str.substring(1);
    }

    protected int getTyp() {
        return OT;
    }

    protected int getUiD(int idx) {
        if (Uid == null) return -2;
        // Any index outside 0..2 gives -3.
        if (idx < 0  ||  idx > 2)  return -3;
        return Uid[idx];
    }

    protected static int setOT(String name) {
        // Null gives -2 and an unknown name gives -1; matching is case-sensitive.
        if (name == null) return -2;
        if      (name.equals("soundregion")) return 0;
        else if (name.equals("soundsource")) return 1;
        else return -1;
    }

    /**
     * Unlike adjPos, this assigns without any range check and always returns null.
     */
    protected String setPos(int flgs, double px, double py, double pz) {
        Px = px;
        Py = py;
        Pz = pz;
        return null;
    }

    protected boolean setQDir(double rx, double ry, double rz, double rw) {
        Rx = rx;
        Ry = ry;
        Rz = rz;
        Rw = rw;
        return false;
    }

    protected String toStr() {
        return toStr(true);
    }

    protected String toStr(boolean close) {
// With close false, the closing brace is left off so a caller can append more fields.
String str="TSSnd{" + getUiD(0) + "(" + getUiD(1) + "," + getUiD(2) + ")-'" + Nme + "'-(";
        str=str+ Px + "," + Py + "," + Pz + ")-(";
        str=str+ Rx + "," + Ry + "," + Rz + "," + Rw + ")-";
        str=str+ super.toStr() + "-"+Sl+"-"+OT;
        if (close) return str+"}";
        return str;
    }

}
