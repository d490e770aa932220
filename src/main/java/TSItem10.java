/**
*  The <i>TSItem10</i>-class is used to represent the part of information
* about a crossover containing the item which is crossed and its shape.
*/
class TSItem10 extends TSIDB {

  private int      INr = -1;
  private TSIDB    IRf = null;
  private int      Sh  = -1;
  private TSShape  ShR = null;
/** Constructs a new 'TSItem10' - object. */
  protected TSItem10() { }
/** Constructs a new 'TSItem10' - object of given id and nr. */
  protected TSItem10(int id, int nr) { super(id, nr); }
/** Changes item part number data. */
  protected int chgINr(int ipnr, int ip) {
    int ri = INr;
    // A negative ipnr keeps the stored number; the previous number is returned.
    if (ipnr >= 0) INr = ipnr;
    return ri;
  }
/** Changes reference to track item object. */
  protected TSIDB chgIRef(TSIDB ir) {
    TSIDB ro = IRf;
    if (ir != null) IRf = ir;
    return ro;
  }
/** Changes shape number. */
  protected int chgSh(int sh) {
    int ret = Sh;
    // A negative shape number keeps the current one.
    if (sh >= 0) Sh = sh;
    return ret;
  }
/** Changes reference to internal shape object. */
  protected TSShape chgShRef(TSShape shpr) {
    TSShape ro = ShR;
    // A null argument keeps the current shape reference; the old one is returned.
    if (shpr != null) ShR = shpr;
    return ro;
  }
/** Creates definition line of this object. */
  protected String crLine(boolean indent) {
    String lv = indent ? "\t\t\t" : "\t\t";
    lv += "CrossoverTrItemData ( ";
    // Each field prefers the resolved object's number and falls back to the raw number only while
    // the reference is null.
    lv += IRf==null ? INr : IRf.getNr(false);
         lv += " ";
    lv += ShR==null ? Sh : ShR.getNr(false);
    lv += " )";
    return lv;
  }
/** Converts 'TSItem10' to readable string. */
  protected String toStr() {
    String str = toStr(false);
    str += "["+INr+"(";
    if (IRf == null) str += "<null>),";
    else             str += IRf.getNr(true)+"("+IRf.getNr(false) + ")),";
    str += Sh+"(";
    if (ShR == null) str += "<null>)]}";
    else             str += ShR.getNr(true)+"("+ShR.getNr(false) + "))]}";
    return str;
  }
}
