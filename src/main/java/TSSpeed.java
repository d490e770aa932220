/**
 *  Speedpost object.
 */
class TSSpeed extends TSUiD {

    protected static final int reqMsk = 0x00690003;
    protected static          int addMsk= 0x02000008;
    protected static String[] reqNme = {"UiD","Speed_Digit_Tex","TrItemId",
                                        "FileName","Position","QDirection"};

    /**
     * Counts every addTrI call with kind 0, including calls past capacity, so it can exceed 4;
     * readers clamp it with Math.min(ItCnt, 4).
     */
    private int        ItCnt =  0;
    private int[]      ItNr  = null;
    private TSIDB[]    ItRef = null;
    private String     Nme   = null;
    private String     TNme  = null;

    protected TSSpeed() {
        super();
    }

    /**
     * Four item slots start empty (-1, null); the no-argument constructor leaves both arrays null,
     * so the item methods return their error codes.
     */
    protected TSSpeed(int uid, int sl) {
        super(uid, 8, sl);
        ItNr = new int[4];              for (int k=0; k<4; k++)  ItNr[k]=-1;
        ItRef = new TSIDB[4];           for (int k=0; k<4; k++)  ItRef[k]=null;
        Nme=null;
    }

    protected int addTrI(int kind, int nr) {
        if (kind != 0)   return -2;
        if (ItNr == null)  return -3;
// The counter rises before the capacity check: a fifth call returns 5 and stores nothing, and each
// later call returns a larger number.
int n=ItCnt++;
        if (ItCnt > 4)     return ItCnt;
        ItNr[n]=nr;
        return 0;
    }

    /**
     * Returns the old reference at idx and replaces it only when pr is non-null, so passing null
     * just reads the slot.
     */
    protected TSIDB chgIRef(int kind, int idx, TSIDB pr) {
        if (ItRef == null)  return null;
        if (kind != 0)      return null;     //  no ItemId
        if (idx >= 0 && idx < 4) {
TSIDB old=ItRef[idx];
            if (pr != null) ItRef[idx] = pr;
            return old;
        }
        return null;                    //  can't create!
    }

    protected String chgNme(String name) {
        String old = Nme;  if (name != null) Nme = name;
        return old;
    }

    protected boolean chkRfT(int typ) {
        // Reference type 4 is the only one refused.
        if (typ == 4)  return false;
        return true;
    }

    protected String chgTNme(String name) {
        String old = TNme;  if (name != null) TNme = name;
        return old;
    }

    protected String crDef(int key, int idx, boolean report, boolean alt) {
        switch (key) {
        case  1: {  //  Speed_Digit_Tex (t)
            if (idx > 0) return null;
String txt=TNme;
            if (txt == null) {
                if (report) return TSLogg.getMsg("TSUidD93", getUiD(0));
                else        txt = "";
            }
            if (txt.indexOf(' ') >= 0)  txt = "\"" + txt + "\"";
            return "\t\tSpeed_Digit_Tex ( "+txt+" )";
        }
        case  2: //  Speed_Sign_Shape (s)
            if (idx > 0) return null;
            return "\t\tSpeed_Sign_Shape ("+chgDta(1, null)+")";
        case  3: //  Speed_Text_Size (t)
            if (idx > 0) return null;
            return "\t\tSpeed_Text_Size ("+chgDta(2, null)+")";
        case 16: { //  TrItemId (k,i)
            // Indexes past the stored items give null, which ends iteration over the TrItemId
            // lines.
            if (idx >= Math.min(ItCnt, 4))  return null;
int nr=ItNr[idx];
            // Unresolved slot: with alt, reporting gives TSUidD91, otherwise -1 is written;
            // without alt, reporting gives TSUidD92, otherwise the stored raw number is written.
            if (ItRef[idx] == null) {
                if (alt)  {
                    if (report) return TSLogg.getMsg("TSUidD91", getUiD(0));
                    else        nr = -1;
                }
                else if (report) return TSLogg.getMsg("TSUidD92", getUiD(0));
            }
            else nr=ItRef[idx].getNr(false);
            return "\t\tTrItemId ( 0 "+nr+" )";
        }   //  TrItemId (k,i)
        default:
            return super.crDef(key, idx, report, alt);
        }   //  switch key
    }

    /**
     * Returns the first slot holding nr, -3 when none does, -4 for another kind and -2 without
     * item arrays.
     */
    protected int fndTrI(int kind, int nr) {
        if (ItNr == null)    return -2;
        if (kind != 0)       return -4;
        for (int k=0; k<Math.min(ItCnt,4); k++) {
            if (ItNr[k] == nr)  return k;
        }
        return -3;
    }

    protected String getName() {
        return "Speedpost";
    }

    protected int getTrINr(int kind, int idx) {
        if (ItNr == null)  return -2;
        if (kind != 0)  return -4;
        // A negative index asks for the clamped item count; indexes 0..3 beyond that count return
        // the initial -1.
        if (idx  < 0)   return Math.min(ItCnt, 4);
        if (idx >= 4)   return -3;
        return ItNr[idx];
    }

    /**
     * Returns a label naming the defaulted field, or null for a key it does not handle; key 3
     * stores a message text in data slot 2, and key 25 sets kind 15.
     */
    protected String setDef(int key, int idx) {
        switch (key) {
        case  3: //  Speed_Text_Size (t)
            chgDta(2, TSLogg.getMsg("TSUidX83", Nme, idx, key));
            return "Speedpost("+idx+")-Speed_Text_Size";
        case 25: //  VDbId
            chgVKng(15);
            return "Speedpost("+idx+")-VDbId";
        case 26: //  StaticDetailLevel
            return "Speedpost("+idx+")-StaticDetailLevel";
        default:
            return null;
        }   //  switch key
    }

    protected String toStr() {
// Extends the parent's open string with the name, item count, item numbers and texture name, then
// closes it.
String res=toStr(false)+":'"+Nme+"',"+ItCnt+"[";
        if (ItNr != null) {
            for (int k=0; k<Math.min(ItCnt, 4); k++) {
                if (k>0) res = res + ",";
                res = res + ItNr[k];
            }
        }
        return res+"]-'"+TNme+"'}";
    }

} //  class TSSpeed
