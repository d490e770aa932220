/** 
  * Descriptive Class for Siding.
  */
class TSSiding extends TSUiD { 

    /**
     * reqNme lists the four required token names, in the order below.
     */
    protected final static int  reqMsk = 0x610001;
    protected static int addMsk=0;
    protected static String reqNme[] = null;

 
//-----------------------------------------------------------------------------
    static  {
      addMsk = 0x2000000;  // forbidden flags

      reqNme = new String [4];
      reqNme[ 0] = "UiD";
      reqNme[ 1] = "TrItemId";
      reqNme[ 2] = "Position";
      reqNme[ 3] = "QDirection";
    };
//-----------------------------------------------------------------------------

  private int ItCnt = 0;
  private int ItNr[] = null;
  private TSIDB ItRef[] = null;

//-----------------------------------------------------------------------------
  protected TSSiding () {
    super ();
    ItNr  = null;
    ItRef = null;
  }
//-----------------------------------------------------------------------------
  protected TSSiding (int nr, int k) {
    // Both item slots start at -1 with no reference. The default constructor leaves the arrays
    // null, so item calls then return -3, -2 or null.
    super (nr, 6, k);
    ItNr = new int [2];
    ItNr [1] = ItNr [0] = -1;
    ItRef = new TSIDB [2];
    ItRef [1] = ItRef [0] = null;
  }
//-----------------------------------------------------------------------------
  protected int addTrI (int k, int nr) {

  // get/check part type 
    if (k != 0) return -2;
    if (ItNr == null) return -3;

  // reserved 2 elements 
    k = ItCnt ++;
    // ItCnt is counted up before this check, so a third call returns 3 and a fourth returns 4
    // without storing anything. This is why readers cap the count with Math.min (ItCnt, 2).
    if (ItCnt > 2) return ItCnt;

    ItNr [k] = nr;
    return 0;
  }
//-----------------------------------------------------------------------------
  protected TSIDB chgIRef (int part, int nr, TSIDB id) {

  // check ref array 
    if (ItRef == null) return null;

  // get part type
    if (part != 0) return null;
    if ((nr < 0)||(nr >= 2)) return null;
    // The previous reference is returned. A null id leaves the slot as it is, so the call also
    // serves as a plain read.
    TSIDB tmp = ItRef [nr];

  // change
    if (id != null) ItRef [nr] = id;

    return tmp;
  }
//-----------------------------------------------------------------------------
  protected boolean chkRfT (int typ) {
    // Only reference type 3 is refused; every other type is accepted.
    if (typ == 3) return false;
    return true;
  }
//--------------------------------------------------------------------------
  protected String crDef(int tkn, int pl, boolean w, boolean n) {

    int nr = -1;
  // check token type
    switch (tkn) {

    // SidingData
      case 1:
        if (pl > 0) return null;
        return "\t\tSidingData ("+ chgDta(0,null) +")";

    // TrItemId
      case 16:
        // A pl past the stored items, at most 2, gives null.
        if (pl >= Math.min (ItCnt,2)) return null;
        nr = ItNr [pl];
        // With no resolved reference and w set, a message is returned instead of the line. Without
        // w, n writes -1 and no n writes the stored number.
        if (ItRef [pl] == null) {
          if (n) {
            if (w) return TSLogg.getMsg("TSUidD71", getUiD (0));
            nr = -1;
          } else
            if (w) return TSLogg.getMsg("TSUidD72", getUiD (0));
        } else
          nr = ItRef [pl].getNr (false);
        return "\t\tTrItemId ( 0 "+ nr +" )";
    }

  // expand
    return super.crDef (tkn, pl, w, n);
  }
//-----------------------------------------------------------------------------
  protected int fndTrI (int k, int nr) {

  // check array 
    if (ItNr == null) return -2;

  // check type 
    if (k != 0) return -4;

  // find
    for (int i = 0; i < Math.min(ItCnt, 2); i++)
      if (ItNr [i] == nr) {
        return i;
      }
    return -3;
  }
//-----------------------------------------------------------------------------
  protected String getName () {
    return "Siding";
  }
//-----------------------------------------------------------------------------
  protected int getTrINr (int part, int nr) {

  // check ref array 
    if (ItNr == null) return -2;

  // get part type
    if (part != 0) return -4;
  // check number of parts
    if (nr < 0) return Math.min (ItCnt, 2);
    if (nr >= 2) return -3;

    // A negative nr above returned the item count, capped at 2. A filled slot gives its number and
    // an unused one gives -1.
    return ItNr [nr];
  }
//-----------------------------------------------------------------------------
  protected String setDef(int tkn, int cmd) {

  // check token type
    switch (tkn)
    {
    // VDbId
      case 25:
        chgVKng (15);
        return "Siding("+ cmd +")-VDbId";

    // StaticDetailLevel
      case 26:
        return "Siding("+ cmd +")-StaticDetailLevel";
    }
    return null;
  }
//-----------------------------------------------------------------------------
  protected String toStr () {
    String erg = super.toStr (false);

    erg += ":"+ ItCnt;
    if (ItNr == null)
      erg += "[-1,-1]}";
    else
      erg += "["+ ItNr [0] +","+ ItNr[1] +"]}";
    return erg;
  }
}
