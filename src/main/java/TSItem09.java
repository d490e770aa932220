/**
*  The <i>TSItem09</i>-class is used to represent the SR data
* (type and value) of a track item.
*/
class TSItem09 extends TSIDB {

  private int      Type    = -1;
  private double   SR2     = -1.0;
  private TStType  TRef    = null;
/** Constructs a new 'TSItem09' - object. */
  protected TSItem09() { }
/** Constructs a new 'TSItem09' - object of given id and nr. */
  protected TSItem09(int id, int nr) { super(id, nr); }
/** Changes SR1 value (type number). */
  protected int chgSR1Dta(int type) {
    int st = Type;
    // A negative type leaves the stored type unchanged; the old value is always returned.
    if (type >= 0) Type = type;
    return st;
  }
/** Changes SR2 value. */
  protected double chgSR2Dta(double sr2) {
    double st = SR2;
    // NaN is the "no change" marker, because any other double, negative ones included, is accepted
    // as a value.
    if (!Double.isNaN(sr2)) SR2 = sr2;
    return st;
  }
/** Changes reference to TStType-object. */
  protected TStType chgTRef(TStType tr) {
    TStType ro = TRef;
    if (tr != null) TRef = tr;
    return ro;
  }
/** Creates definition line of this object. */
  protected String crLine(boolean indent) {
    String lv = indent ? "\t\t\t" : "\t\t";
    lv += "TrItemSRData ( 0 ";
    // When a type object is linked, the value from chgNr(-1) is written in place of the raw Type.
    lv += TRef == null ? Type : TRef.chgNr(-1);
    lv += TSUtil.putFV(SR2) + " )";
    return lv;
  }
/** Converts 'TSItem09' to readable string. */
  protected String toStr() {
    String str = toStr(false);
    str += "["+Type+","+SR2+",";
    if (TRef == null) str += "<null>]}";
    else              str += "?]}";
    return str;
  }
}
