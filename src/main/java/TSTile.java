/*
 * Describes one terrain tile by its base quadrant coordinates, an edge length in quadrants and a
 * low-resolution flag, plus a shifted coordinate pair that shft moves within fixed bounds. getTNme
 * turns the shifted coordinates into a hex name by narrowing the cell one level at a time, and
 * getNme builds file names from either the stored base name or that code. crQuad checks the
 * covered quadrants against the QDef chain and adds a TSQuad for the first one that is missing.
 * compareTo orders tiles by the absolute size of their base coordinates.
 */
import java.io.Serializable;

/**
 *  Tile with quadrant coordinates.
 */
class TSTile implements Serializable, Comparable {

    /**
     * Digit tables for getTNme, indexed by the quarter of the current cell that a coordinate falls
     * in; K_lZf gives the final digit from two half indexes.
     */
    private static final int[] K_xZf = { 15,14, 11,10 };
    private static final int[] K_zZf = {  0, 3, 12,15 };
    private static final int[][] K_lZf = { {12,0}, {8,4} };

    /**
     * Start equal to Qx/Qz and change only through shft; Qx/Qz stay fixed and are what compareTo,
     * equals and crQuad use.
     */
    private int     nQx,nQz;    //  Quadrant path
    private int     Qx, Qz;     //  Basis coordinates
    private int     Ql;         //  Length
    private String  tNme;       //  World file name
    private TSQuad  QDef;       //  next quad
    private boolean loT;        //  isLoRes?
    /**
     * -9 until chgMde receives a non-negative mode.
     */
    private int     Mde;        //  building mode
    private int     Cnt;        //  sequence number


    protected TSTile() {
        Cnt=nQx=nQz=Qx=Qz=Ql=0; QDef=null; tNme=null; loT=false; Mde=-9;
    }

    protected TSTile(int qx, int qz,  int l, boolean lo, String nme, TSQuad def) {
        this();
        nQx=Qx=qx;
        nQz=Qz=qz;
        Ql=l;
        tNme=nme;
        QDef=def;
        loT=lo;
    }

    /**
     * A negative mode only reads the current value.
     */
    protected int chgMde(int mode) {
        int old=Mde;  if (mode >= 0) Mde = mode;
        return old;
    }

    protected TSQuad  chgQDf(TSQuad qd) {
        TSQuad old=QDef;  if (qd != null) QDef = qd;
        return old;
    }

    //  Vergleich
    public int compareTo(Object o) {
        // A non-tile argument compares as equal.
        if (!(o instanceof TSTile)) return 0;
        TSTile that = (TSTile) o;
    // Orders by |Qx|, then |Qz|, then signed Qx and Qz: (2,5) comes before (-3,1) because 2 < 3,
    // and (-2,0) comes before (2,0) on the signed step.
    int res=(Math.abs(this.Qx)-Math.abs(that.Qx));
        if      (res < 0)   return -1;
        else if (res > 0)   return  1;
        res = Math.abs(this.Qz)-Math.abs(that.Qz);
        if      (res < 0)   return -1;
        else if (res > 0)   return  1;
        if      (this.Qx < that.Qx) return -1;
        else if (this.Qx > that.Qx) return  1;
        else if (this.Qz < that.Qz) return -1;
        else if (this.Qz > that.Qz) return  1;
        else return 0;
    }
    //  Vergleich

    protected TSTileC crTleC() {
        // Built from the shifted coordinates, not the base ones.
        return new TSTileC(nQx, nQz, Ql,this);
    }

    protected TSQuad crQuad() {
        // Low-resolution tiles never get quads.
        if (loT)                                                return null;
        for (int dx=0; dx<Ql; dx++) {
            for (int dz=0; dz<Ql; dz++) {
// Scans the Ql×Ql quadrants starting at the base corner.
int qx=Qx+dx, qz=Qz+dz;
TSQuad q=QDef;
                while (q != null) {
                    if (q.isWrld(qx, qz))                       break;
                    // Steps q to the quad that chgQDf(null) returns.
                    q = q.chgQDf(null);
                }
                if (q == null) {
String fn="world/w" + TSUtil.prFN(qx, qz, 6) + ".w";
                //  new TSQuad --> Anker von Tile
                    QDef = new TSQuad(qx, qz, fn, null, QDef);
                    return QDef;
                }
            }
        }
        return null;
    }

    /**
     * An overload, not Object.equals: compares base coordinates, length and flag, but ignores
     * shifted coordinates and name.
     */
    protected boolean equals(TSTile that) {
        if (this.Qx != that.Qx)  return false;
        if (this.Qz != that.Qz)  return false;
        if (this.Ql != that.Ql)  return false;
        if (this.loT != that.loT)return false;
        return true;
    }

    /**
     * True selects the base coordinates, false the shifted ones.
     */
    protected String getId(boolean qflg) {
        if (qflg)   return ""+Qx+" "+Qz;
        else        return ""+nQx+" "+nQz;
    }

    /**
     * Both choices return shifted coordinates: true gives x and false gives z.
     */
    protected int getK(boolean qflg) {
        if (qflg)    return nQx;
        else         return nQz;
    }

    protected int getLen(int req) {
        return Math.max(req, Ql);
    }

    /**
     * Even kinds 4-12 append a suffix to the stored base name; odd kinds 5-13 prefix the Tiles/ or
     * Lo_Tiles/ folder to the encoded name. Kind -1 gives the bare code, and any other kind gives
     * null. A null base name gives null for every kind.
     */
    protected String getNme(int kind) {
        if (tNme == null) return null;
String dir="";
        if (loT) dir = "Lo_Tiles/";
        else     dir =    "Tiles/";
        switch (kind) {
        case -1:
                return getTNme(nQx, nQz, Ql);
        case 4:
                return (tNme + ".t");
        case 5:
                return (dir + getTNme(nQx, nQz, Ql) + ".t");
        case 6:
                return (tNme + "_y.raw");
        case 7:
                return (dir + getTNme(nQx, nQz, Ql) + "_y.raw");
        case 8:
                return (tNme + "_f.raw");
        case 9:
                return (dir + getTNme(nQx, nQz, Ql) + "_f.raw");
        case 10:
                return (tNme + "_e.raw");
        case 11:
                return (dir + getTNme(nQx, nQz, Ql) + "_e.raw");
        case 12:
                return (tNme + "_n.raw");
        case 13:
                return (dir + getTNme(nQx, nQz, Ql) + "_n.raw");
        }
        return null;
    }

    protected static String getTNme(int kx, int kz, int len) {
        // Out-of-range input yields a fixed negative-number string instead of a code.
        if (kx < -16384)    return "-99999991";
        if (kx >  16383)    return "-99999993";
        if (kz <      0)    return "-99999995";
        if (kz >  16383)    return "-99999997";
        if (len <     1)    return "-99999999";
        //  shift coordinates to origin 0, one hex digit per quadrant level
int px=kx+(16*1024),    pz=kz+(16*1024);
int code=0,             siz=(8*1024),     level=0;
int ix;
int half = len/2;
        // Each level adds one hex digit: the x table value is shifted in, the z table value is
        // XORed into that digit, and the cell shrinks by four. For len=4 (half 2), six levels run
        // and the loop stops at siz 2; for len=1 or 2 it runs seven levels and ends at siz 0.
        while (siz > half) {
            ix = code*16 + K_xZf[px/siz];  px = px % siz;
            code = ix ^ K_zZf[pz/siz];
            pz = pz % siz;
            level++;
            siz = siz/4;
        }
        //  wenn !(siz > len) --> Endziffer
        if (siz < half) {        //  systematische Ziffer
            return "_"+ TSUtil.toHex(code, level);
        }   //  systematische Ziffer
        //  code = code + Endziffer
        code = (code*16);
        // The end digit depends on which len-sized half of the last cell px and pz fall in; for
        // len=4 this is px%8/4.
        ix = px/len;            pz = pz/len;
        code = code + K_lZf[ix][pz];
        level++;
        return "-"+ TSUtil.toHex(code, level);
    }

    /**
     * Uses the same bounds as getTNme; an out-of-range shift returns a message and changes neither
     * coordinate, and success returns null.
     */
    protected String shft(int dx, int dz) {
int nx=(nQx+dx);
        if      (nx < -16384)  return TSLogg.getMsg("TSTleS01", nx);
        else if (nx >  16383)  return TSLogg.getMsg("TSTleS02", nx);
int nz=(nQz+dz);
        if      (nz <      0)  return TSLogg.getMsg("TSTleS03", nz);
        else if (nz >  16383)  return TSLogg.getMsg("TSTleS04", nz);
        nQx = nQx + dx;
        nQz = nz;
        return null;
    }

    protected String toStr() {
// <Y> or <N> shows whether a quad chain exists.
String str="Tile{["+Qx+","+Qz+"],"+Ql+",["+nQx+","+nQz+"]-";
        if (QDef == null) str=str+"<N>";
        else              str=str+"<Y>";
        str=str+"-"+loT+"-("+Mde+")-"+Cnt+"}";
        return str;
    }

} //  class TSTile
