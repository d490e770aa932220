// TSHazard
// definition class for data in header SCdClPropertyHazard
// required fields: UiD TrItemId FileName Position QDirection

class TSHazard extends TSUiD {

  // alle Pflichtfelder: UID ITEM(TI) FILENAME POSITION QDIRECTION
  protected static final int reqMsk = 0x00690001;
  protected static int addMsk = 0x02000000;                 // Additional Fields

  protected static String reqNme[] = {"UiD","TrItemId","FileName","Position","QDirection"}; // required Items

  /**
   * ItCnt counts addTrI calls. Exactly one is expected.
   */
  private int ItCnt = 0;                                    // must be 1
  private int ItNr = -1;                                    // TI Nr
  private TSIDB ItRef = null;                               // Item (pro Hazard darf nur einer sein)
  private String Nme = null;                                // TreNam / ESName

// empty constructor
protected TSHazard () {
  super();
  return;
}

// constructor from uid and number
protected TSHazard (int uid, int nr) {
  super(uid,11,nr);
  ItCnt = 0;
  ItNr = -1;
  return;
}

// CU CD =============================================================================================================
// addTrI add TrItem number; returns count if more than one item was added
protected int addTrI (int ix, int nr) {
  // Only index 0 exists; other indices return -2.
  if (ix != 0) return -2;
  // The count rises even on a duplicate, so the first number is kept. The caller gets the new
  // count (2, 3, ...) as an error, and 0 on success.
  if (++ItCnt > 1) return ItCnt;
  ItNr = nr;
  return 0;
}

// chgIRef TI Reference set TrItem
protected TSIDB chgIRef (int ix, int typ, TSIDB oRef) {
  // Only index 0 and typ 0 are accepted. A null oRef returns the current reference unchanged.
  if (ix != 0) return null;
  if (typ != 0) return null;
  TSIDB old = ItRef;
  if (oRef != null) ItRef = oRef;
  return old;
}

// chgNme set Hazard name
protected String chgNme (String oNme) {
  String old = Nme;
  if (oNme != null) Nme = oNme;
  return old;
}

// chkRfT check Reference type is Hazzarditem
// return true falls nicht
protected boolean chkRfT (int typ) {
  // Note the inverted result: true means the type is not 7.
  return (typ != 7);                                        // typ !HAZZARDITEM
}

// crDef
// create Def Line
protected String crDef (int typ, int idx, boolean rpt, boolean chk) {
  String str = null;
  switch (typ) {
  case 16:                                                  // TrItemId
    // Math.min caps the lines at one. Index 0 yields a line only after an addTrI, and duplicates
    // add none.
    if (idx >= Math.min(ItCnt,1)) return str;
    int nr = ItNr;
    // Without a resolved reference, a report run returns TSUidDC1 in check mode or TSUidDC2
    // otherwise. A non-report run writes -1 in check mode and the stored ItNr otherwise.
    if (ItRef == null) {
      if (chk) {
        if (rpt) return TSLogg.getMsg("TSUidDC1",getUiD(0));
        nr= -1;
        }
      else
        if (rpt) return TSLogg.getMsg("TSUidDC2",getUiD(0));
    } else nr = ItRef.getNr(false);
    str = "\t\tTrItemId ( 0 " + nr  + " )";
    break;
  default:
    str = super.crDef(typ,idx,rpt,chk);
  }
  return str;
}

// For Item Interface
// fndTrI start search for tritem
protected int fndTrI (int ix, int nr) {
  // Returns -4 for a bad index, 0 on a match and -3 otherwise.
  int rc = -4;
  if (ix != 0) return rc;
  if (ItNr == nr) rc = 0;
  else rc = -3;
  return rc;
}

protected String getName () {
  return "Hazard";
}

protected int getTrINr (int ix, int rc) {
  // return total, next
  if (ix != 0) return -4;
  // A negative rc asks for the total (0 or 1), 0 for the single number. A positive rc asks for a
  // next one, which never exists.
  if (rc < 0) return Math.min(ItCnt,1);
  if (rc > 0) return -3;
  return ItNr;
}


protected String setDef (int typ, int nr) {
  // setze Defaults für fehlende Felder
  String str = null;
  switch (typ) {
  case 25:                                                  // VDBID
    chgVKng(15);
    str = "Hazard(" + nr + ")-VDbId";
    break;
  case 26:                                                  // STATICDETAILLEVEL
    str = "Hazard(" + nr + ")-StaticDetailLevel";
    break;
  }
  return str;
}

// Debug String (ItRef hat keine Debug)
protected String toStr () {
  return toStr(false) + ":'" + Nme + "'," + ItCnt + "[" + ItNr + "]}";
}

}
