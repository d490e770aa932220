/**
*  The <i>TSItem02</i>-class is used to represent the oriented reference
* to a platform track item.
*/
class TSItem02 extends TSIDB {

  private int      IOt = 0;
  private int      INr = -1;
  private TSIDB    IRf = null;
/** Constructs a new 'TSItem02' - object. */
  protected TSItem02() { }
/** Constructs a new 'TSItem02' - object of given id and nr, IOt = 0. */
  protected TSItem02(int id, int nr) { super(id, nr); }
/** Changes track item number and orientation. */
  protected int chgINr(int nr, int ot) {
    int inr = INr;
    // A negative nr leaves both number and orientation unchanged; the previous number is returned
    // either way.
    if (nr >= 0) { INr = nr; IOt = ot; }
    return inr;
  }
/** Changes reference to track item object. */
  protected TSIDB chgIRef(TSIDB ir) {
    TSIDB ro = IRf;
    // A null argument keeps the current reference, so a resolved reference is never cleared here.
    if (ir != null) IRf = ir;
    return ro;
  }
/** Creates definition line of this object. */
  protected String crLine(boolean indent) {
    String lv = indent ? "\t\t\t" : "\t\t";
    lv += "PlatformTrItemData ( "+TSUtil.toHex(IOt,8)+" ";
    // Once a reference is resolved, its number is written instead of the stored INr.
    lv += IRf == null ? INr : IRf.getNr(false);
    lv += " )";
    return lv;
  }
/** Converts 'TSItem02' to readable string. */
  protected String toStr() {
    String str = toStr(false);
    str += "[";
    if (IRf == null) str += "<null>";
    else             str += IRf.getNr(true)+"("+IRf.getNr(false) + ")";
    str += "]}";
    return str;
  }
}
