// TSGantry
// definition class for data in struct GantrySpan
// required fields: UID FileName Position QDirection
// _Nme             string         Item Name
// _reqMsk          integer        Required Fields
// _reqNme          stringarray    Mandatory Fields

class TSGantry extends TSUiD {

  // alle Pflichtfelder: UID FileName Position QDirection
  protected static final int reqMsk = 0x00680001;           // Required Fields
  protected static int addMsk = 0x02000000;                 // Additional Fields
  protected static String reqNme[] = {"UiD","FileName","Position","QDirection"}; // Felder

  /**
   * The constructors do not reset Nme, so it stays null until chgNme is given a name.
   */
  private String Nme = null;                                // Item Name

// empty constructor
protected TSGantry () {
  super();
  return;
}

// constructor from uid and number
protected TSGantry (int uid, int nr) {
  super(uid,7,nr);
  return;
}

// chgNme set subobjekt name
protected String chgNme (String oNme) {
  // A null argument leaves the name unchanged, which makes this a plain read.
  String old = Nme;
  if (oNme != null) Nme = oNme;
  return old;
}

protected String getName () {
  return "Gantry";
}

/**
 * Only VDbId and StaticDetailLevel have defaults; any other typ returns null.
 */
protected String setDef (int typ, int nr) {
  String str;
  switch (typ) {
  case 25:                                                  // VDBID
    chgVKng(15);
    str = "Gantry(" + nr + ")-VDbId";
    break;
  case 26:                                                  // STATICDETAILLEVEL
    str = "Gantry(" + nr + ")-StaticDetailLevel";
    break;
  default:
    str = null;
  }
  return str;
}

// toStr Debug
protected String toStr () {
  return (toStr(false) + ":'" + Nme + "'}");
}

}
