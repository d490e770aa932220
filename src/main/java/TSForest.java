// TSForest
// definition class for data in header SCdClPropertyForest
// required fields: UiD TreeTexture Position QDirection/Matrix3x3
// _Nme             string      Item Name
// _reqMsk          integer     Bitmap of required fields
// _addMsk          integer     Bitmap of additional fields
// _reqNme          stringarray Mandatory Fields
// toStr()          debug string

class TSForest extends TSUiD {

  protected static final int reqMsk = 0x80200003;           // Required Fields
  protected static int addMsk = 0x0200003C;                 // Additional Fields
  protected static String reqNme[] = {"UiD","TreeTexture","Position","QDirection/Matrix3x3"}; // Debug

  private String Nme;                                       // Name


// empty constructor
protected TSForest () {
  super();
  return;
}

// constructor from uid and number
protected TSForest (int uid, int nr) {
  super(uid,4,nr);
  Nme = null;
  return;
}

// chgNme set Forest name
protected String chgNme (String oNme) {
  String old = Nme;
  if (oNme != null) Nme = oNme;
  return old;
}

// crDef
// create Def Line
protected String crDef (int typ, int idx, boolean rpt, boolean chk) {
  // A Forest has one line per field type, so any index above 0 yields null and ends the caller's
  // loop.
  if (idx > 0) return null;
  String str;
  switch (typ) {
  case 1:                                                   // TreeTexture ( treetexture_filename )
    String nme = chgNme(null);
    // With no name set, a report run returns the TSUidD51 message instead of a line; otherwise an
    // empty texture name is written.
    if (nme == null) {
      if (rpt) return TSLogg.getMsg("TSUidD51", getUiD(0));
      nme = "";
      }
    // A name containing a space is quoted so it stays one token, e.g. my tree.ace becomes "my
    // tree.ace".
    int ix = nme.indexOf(' ');
    if (ix >= 0) nme = "\"" + nme + "\"";
    str = "\t\tTreeTexture ( " + nme + " )";
    break;
  case 2:                                                   // ScaleRange
    // The data slots read here (1, 2, 4, 5) are the same slots setDef fills for ScaleRange, Area,
    // Population and TreeSize.
    str = "\t\tScaleRange (" + chgDta(1,null) + ")";
    break;
  case 3:                                                   // Area
    str = "\t\tArea (" + chgDta(2,null) + ")";
    break;
  case 4:                                                   // Population
    str = "\t\tPopulation (" + chgDta(4,null) + ")";
    break;
  case 5:                                                   // TreeSize
    str = "\t\tTreeSize (" + chgDta(5,null) + ")";
    break;
  case 23:
    // Type 23 is written through the two-argument crDef with the data of slot 3, not through this
    // switch.
    str = crDef(3,chgDta(3,null));
    break;
  default:
    str = super.crDef(typ,idx,rpt,chk);
  }
  return str;
}

protected String getName () {
  return "Forest";
}

/**
 * Returns a label naming the defaulted field, or null when typ has no default. Type 26 gets a
 * label but no stored value.
 */
protected String setDef (int typ, int nr) {
  // setze Defaults für fehlende Felder
  String str;
  switch (typ) {
  case 2:                                                   // SCALERANGE
    // The default text is a TSLogg message built from name, number and typ.
    chgDta(1,TSLogg.getMsg("TSUidX42",Nme,nr,typ));
    str = "Forest(" + nr + ")-ScaleRange";
    break;
  case 3:                                                   // AREA
    chgDta(2,TSLogg.getMsg("TSUidX43",Nme,nr,typ));
    str = "Forest(" + nr + ")-Area";
    break;
  case 4:                                                   // POPULATION
    chgDta(4,TSLogg.getMsg("TSUidX44",Nme,nr,typ));
    str = "Forest(" + nr + ")-Population";
    break;
  case 5:                                                   // TREESIZE
    chgDta(5,TSLogg.getMsg("TSUidX45",Nme,nr,typ));
    str = "Forest(" + nr + ")-TreeSize";
    break;
  case 25:                                                  // VDbId(25) ( item_id )
    chgVKng(15);
    str = "Forest(" + nr + ")-VDbId";
    break;
  case 26:                                                  // STATICDETAILLEVEL(26) ( level )
    str = "Forest(" + nr + ")-StaticDetailLevel";
    break;
  default:
    str = null;
    }
  return str;
}

// toStr debug string
protected String toStr () {
  // toStr(false) leaves the string open; the name and the closing brace are appended here.
  return (toStr(false) + ":'" + Nme + "'}");
}

}
