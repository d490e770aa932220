/*
 * Holds one signal driving state: a number, a name, an optional position, a usage counter, an
 * option product of primes, a 64-bit flag set and a fixed-size array of light slots. The light
 * array is sized once with set$SgLi and then filled slot by slot through chgLight. The chg methods
 * return the old value and change it only when given a non-null, non-NaN argument. sumOpt adds
 * factor 29 only when there are no lights and no position.
 */
import java.io.Serializable;

/** 
  * Container Class for Signal-DrivingSettings.
  */
class TSSigDrSt implements Serializable { 

  private int Nr;
  /**
   * Flags are prime factors; 1 means none is set.
   */
  private int Opt;
  private int Cnt;
  private String Name;
  /**
   * NaN marks an unset position.
   */
  private double SPos;
  /**
   * Holds one bit per flag index from 0 to 63.
   */
  private long LOpt;
  private TSSigSgL SLi[] = null;
 

//-----------------------------------------------------------------------------
  protected TSSigDrSt () {
    super ();
    Nr = -1;
    Cnt = 0;
    Opt = 1;
    LOpt = 0;
    SPos = Double.NaN;
    Name = null;
    SLi = null;
  }
//-----------------------------------------------------------------------------
  protected TSSigDrSt (int nr, String nme) {
    this ();
    Nr = nr;
    Name = nme;
  }
//-----------------------------------------------------------------------------
  protected TSSigSgL chgLight (int nr, TSSigSgL lit) {

  // check array
    if (SLi == null) return null;

  // get entry + change
    if ((nr < 0)||(nr >= SLi.length)) return null;
    // The previous slot content is returned; a null lit only reads.
    TSSigSgL erg = SLi [nr];
    if (lit != null) SLi [nr] = lit;
    return erg;
  }
//-----------------------------------------------------------------------------
  protected String chgNme (String nme) {
    // A state built without a name stays unnamed, since this returns null before any rename.
    if (Name == null) return null;

    String erg = Name;
    if (nme != null) Name = nme;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected double chgSPos (double pos) {
    double erg = SPos;

    if (!Double.isNaN (pos)) SPos = pos;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected boolean chkNme (String nme) {
    if (Name == null) return false;

    // Case is ignored; a null argument yields false.
    return Name.equalsIgnoreCase (nme); 
  }
//-----------------------------------------------------------------------------
  protected boolean isLOpt (int k) {
    // The range guard matters because Java uses only the low six bits of a long shift count, so k
    // 64 would otherwise test bit 0.
    if ((k < 0)||(k > 63)) return false;
    long mask = 1;
    mask <<= k;
    return (LOpt & mask) != 0;
  }
//-----------------------------------------------------------------------------
  protected boolean isOpt (int k) {
    if (k < 2) return false;

    return (Opt % k) == 0;
  }
//-----------------------------------------------------------------------------
  protected int set$SgLi (int Sz) {

  // init with null 
    if (Sz > 0) {
      // The array can be allocated only once; a size of 0 or less just queries it. Example:
      // set$SgLi(3) returns 3, a second set$SgLi(3) returns -4, and set$SgLi(0) returns 3.
      if (SLi != null) return -4;
      SLi = new TSSigSgL [Sz];
      for (int i = 0; i < Sz; i ++)
        SLi [i] = null;
    }

  // check is set
    if (SLi == null) return -3;

  // return size
    return SLi.length;
  }
//-----------------------------------------------------------------------------
  protected int setCnt (int cnt) {
    int erg = Cnt;

  // change counter
    if (cnt < 0) cnt = Math.max (cnt, -Cnt);
    Cnt += cnt;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected boolean setLOpt (int k) {
    // Returns true only for an out-of-range index; setting a bit that is already set still returns
    // false.
    if ((k < 0)||(k > 63)) return true;
    long mask = 1;
    mask <<= k;
    LOpt |= mask;
    return false;
  }
//-----------------------------------------------------------------------------
  protected boolean sumOpt () {

  // delete TsX-flag
    if (Opt % 29 == 0) Opt /= 29;

  // check common flags
    if ((SLi != null)&&(SLi.length > 0)) return false;
    if (!Double.isNaN (SPos)) return false;

    Opt *= 29;
    return true;
  }
//-----------------------------------------------------------------------------
  protected String toStr () {
    String erg = "TSSigDrSt{"+ Nr +",'"+ Name + "'-"+ Opt +"-("+ SPos +")-"+
                 TSUtil.toHex(LOpt, -16);

    if (SLi != null) {
      erg += "-"+ SLi.length +"[";
      for (int i = 0; i < SLi.length; i ++) {
        if (i > 0) erg += ",";
        if (SLi[i] == null) 
          erg += "<null>";
        else
          erg += SLi[i].getNr ();
      }
    } else
      erg += "-0[";

    // The debug string ends with the light numbers, or <null> for empty slots, and then the
    // counter.
    return erg +"]-"+ Cnt +"}";
  }
}
