/**
*  The <i>TSLevelCr</i>-class is used to represent the constitutive
* elements and other fields defining level crossing as a spatial object.
*/
class TSLevelCr extends TSUiD {

  protected static final int   reqMsk = 0x69000B;
  protected static int         addMsk = 0x2000014;
  protected static String[] reqNme =
   {"UiD","LevelCrParameters","LevelCrData",
    "TrItemId","FileName","Position","QDirection"};

  private int               ItCntS = 0;
  private int[]             ItCnt  = null;
  private int[][]           ItNr   = null;
  private TSIDB[][]         ItRef  = null;
  private String               Nme    = null;
  private int               DtaOpt = 0;

/** Constructs a new 'TSLevelCr' - object. */
  protected TSLevelCr() { }

/** Constructs a new 'TSLevelCr' - object of given id and UiD number. */
  protected TSLevelCr(int id, int uid) {
    super(id, 10, uid);
    // There are two constitutive tracks (index 0 and 1), each with six item slots. A slot holds
    // number -1 and a null reference until it is filled.
    ItCnt = new int[2];
    ItCnt[1] = ItCnt[0] = 0;
    ItNr  = new int[2][6];
    for (int i=0; i < 6; i++) ItNr[1][i] = ItNr[0][i] = -1;
    ItRef = new TSIDB[2][6];
    for (int i=0; i < 6; i++) ItRef[1][i] = ItRef[0][i] = null;
    Nme = null;
    DtaOpt = 0;
  }

/** Adds new track item number to the given constitutive track,
 *  returns the new count if more than 6 items were added.
 */
  protected int addTrI(int nc, int ti) {
    if (nc < 0 || nc > 1) return -2;
    if (ItCnt == null) return -3;
    // The count is incremented even when the track is full, so ItCnt can exceed 6. For example, a
    // seventh call makes the count 7, returns 7 and stores nothing. All readers clamp with
    // Math.min(...,6).
    int ni = ItCnt[nc]++;
    if (ItCnt[nc] > 6) return ItCnt[nc];
    ItNr[nc][ni] = ti;
    return 0;
  }
/** Changes reference of TrItem,
 *  returns the old TSIDB reference.
 */
  protected TSIDB chgIRef(int nc, int ti, TSIDB tr) {
    if (ItRef == null || nc < 0 || nc >= 2 ||
                                 ti < 0 || ti >= 6) return null;
    TSIDB  ro = ItRef[nc][ti];
    if (tr != null) ItRef[nc][ti] = tr;
    return ro;
  }
/** Changes number of equal constitutive tracks in each direction,
 *  returns its old value.
 */
  protected int chgItS(int itcs) {
    int ro = ItCntS;
    // Only positive counts are stored; zero or a negative value keeps the old count.
    if (itcs > 0) ItCntS = itcs;
    return ro;
  }
/** Checks number of track items of given track against the saved value:
 *  return values:
 *   ItCntS - for negative argument,
 *  -1      - number of items equals the saved value,
 *   count  - number of items, if not equal the saved value,
 *  -2      - wrong argument: neither 0 nor 1,
 *  -3      - attribute does not exist within current version.
 */
  protected int chkItS(int nc) {
    if (nc < 0) return ItCntS;
    if (nc >= 2) return -2;
    if (ItCnt == null) return -3;
    int ret = ItCnt[nc];
    // The unclamped count is compared, so an overflowed track, for example 7 against 6, reports 7.
    if (ret != ItCntS) return ret;
    return -1;
  }
/** Checks format of reference to track item; ti = 6 is not allowed. */
  protected boolean chkRfT(int ti) {
    return ti != 6;
  }
/** Changes Name of LevelCr. */
  protected String chgNme(String nme) {
    String ro = Nme;
    if (nme != null) Nme = nme;
    return ro;
  }
/** Creates SCF definition line for attribute of given opcode and index.
 *  For missing track item references an error message is returned
 *  if 'clear' is set.
 */
  protected String crDef(int ond, int aix, boolean clear, boolean def) {
    switch (ond) {
    case 1:
      if (aix > 0) return null;
      return "\t\tLevelCrParameters ("+chgDta(0,null)+")";
    case 2:
      if (aix > 0) return null;
      return "\t\tCrashProbability ("+chgDta(1,null)+")";
    case 3:
      if (aix > 0) return null;
      return "\t\tLevelCrData ( "+TSUtil.toHex(DtaOpt,8)+" "+ItCntS+" )";
    case 4:
      if (aix > 0) return null;
      return "\t\tLevelCrTiming ("+chgDta(3,null)+")";
    case 16: {
        int nc = 1;
        // aix is a flat index over both tracks. For counts 2 and 3, aix 1 maps to track 0 slot 1,
        // aix 3 to track 1 slot 1, and aix 5 returns null, which ends the list.
        int ni = aix - Math.min(ItCnt[0],6);
        if (ni >= Math.min(ItCnt[1],6)) return null;
        if (ni < 0) { ni = aix; nc = 0; }
        int iv = ItNr[nc][ni];
        // With an unresolved reference, clear returns an error message. def without clear writes
        // -1, and neither flag writes the raw number.
        if (ItRef[nc][ni] == null) {
          if (def) {
            if (clear) return TSLogg.getMsg("TSUidDB1",getUiD(0));
            iv = -1;
          }
          else if (clear) return TSLogg.getMsg("TSUidDB2",getUiD(0));
        } else iv = ItRef[nc][ni].getNr(false);
        return "\t\tTrItemId ( "+nc+" "+iv+" )";
      }
    default:
      return super.crDef(ond, aix, clear, def);
    }
  }
/** Finds track item within given track. */
  protected int fndTrI(int nc, int ti) {
    if (ItNr == null) return -2;
    if (nc < 0 || nc >= 2) return -4;
    // Scanning is clamped to six slots because the count may have overflowed.
    for (int i=0; i < Math.min(ItCnt[nc],6); i++)
       if (ItNr[nc][i] == ti) return i;
    return -3;
  }
/** Returns the object name LevelCr. */
  protected String getName() {
    return "LevelCr";
  }
/** Returns track item number of given side
 *  (0 or 1) or the number of its items (ti < 0).
 */
  protected int getTrINr(int nc, int ti) {
    if (ItNr == null) return -2;
    if (nc < 0 || nc >= 2) return -4;
    if (ti < 0) return Math.min(ItCnt[nc],6);
    // Slots at or above the count but below 6 return -1, the initial value.
    if (ti >= 6) return -3;
    return ItNr[nc][ti];
  }
/** Sets default VDb definition for attribute with given opcode
 *  and returns its string definition.
 */
  protected String setDef(int ond, int aix) {
    switch(ond) {
    case 2:
      // The defaults are stored in data slots 1 and 3, which crDef reads for opcodes 2 and 4.
      chgDta(1,TSLogg.getMsg("TSUidXA2",Nme,aix,ond));
      return "LevelCr("+aix+")-CrashProbability";
    case 4:
      chgDta(3,TSLogg.getMsg("TSUidXA4",Nme,aix,ond));
      return "LevelCr("+aix+")-LevelCrTiming";
    case 25:
      chgVKng(15);
      return "LevelCr("+aix+")-VDbId";
    case 26:
      return "LevelCr("+aix+")-StaticDetailLevel";
    }
    return null;
  }
/** Sets data option of LevelCr. */
  protected int setDtaOpt(int ip) {
    int st = DtaOpt;
    // Unlike the other setters, every value is accepted here, including negatives.
    DtaOpt = ip;
    return st;
  }
/** Converts class to readable string. */
  protected String toStr() {
    // ItCnt is null only after the no-argument constructor.
    if (ItCnt == null) return toStr(false)+":'"+Nme+"',-1[],-1[]}";
    // The raw count is printed before the clamped item list, for example "7[a,b,c,d,e,f]".
    String str = toStr(false)+":'"+Nme+"',"+ItCnt[0]+"[";
    for (int i=0; i<Math.min(ItCnt[0],6); i++) {
      if (i > 0) str += ",";
      str += ItNr[0][i];
    }
    str += "],"+ItCnt[1]+"[";
    for (int i=0; i<Math.min(ItCnt[1],6); i++) {
      if (i > 0) str += ",";
      str += ItNr[1][i];
    }
    str += "]}";
    return str;
  }
}
