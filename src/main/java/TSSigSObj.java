/*
 * Holds a signal sub-object: its number, two name strings, a type index into the sub-type table,
 * an option product of primes, a required number and required sub-object, a signal-type reference,
 * and junction links kept as numbers plus resolved references. crDef writes one piece per token
 * (0–5, 8 and 9), and a resolved reference's number is preferred over the stored link number.
 * set$SgJN allocates both link arrays together, once, and chgJN and chgSigJN then read or replace
 * single slots. The chg methods return the old value and change it only on a non-negative or
 * non-null argument.
 */
import java.io.Serializable;

/** 
  * Container Class for Signal-SubObject.
  */
class TSSigSObj implements Serializable { 

     /**
      * Typ indexes this table, and chkTyp maps a name back to its index, ignoring case.
      */
     private static String Types[] = null;

//  static values
//-----------------------------------------------------------------------------
    static  {
      Types = new String[8];
      Types[ 0] = "SIGNAL_HEAD";
      Types[ 1] = "USER1";
      Types[ 2] = "USER2";
      Types[ 3] = "USER3";
      Types[ 4] = "USER4";
      Types[ 5] = "DECOR";
      Types[ 6] = "NUMBER_PLATE";
      Types[ 7] = "GRADIENT_PLATE";
    }
//-----------------------------------------------------------------------------

  private int Nr, Typ, Opt, Req;
  private String SNme, Name;
  private TSSigTyp SRef = null;
  private TSSigSObj RqRef = null;
  /**
   * JNLnk and JNRef are parallel and created together, so they always have the same length.
   */
  private int JNLnk[] = null;
  private TSSigSObj JNRef[] = null;
 

//-----------------------------------------------------------------------------
  protected TSSigSObj () {
    super ();

    Nr = Typ = -1;
    Opt = 1;
    Req = -1;
    SRef = null;
    SNme = null;
    Name = null;
    JNLnk = null;
    JNRef = null;
    RqRef = null;
  }
//-----------------------------------------------------------------------------
  protected TSSigSObj (int nr, String stn, String name) {
    this ();

    Nr = nr;
    SNme = stn;
    Name = name;
  }
//-----------------------------------------------------------------------------
  protected int chgJN (int k, int lnk) {

    if (JNLnk == null) return -4;
    // Returns -4 without links and -2 for a bad index; a negative lnk only reads the slot.
    if ((k < 0)||(k >= JNLnk.length)) return -2;

    int erg = JNLnk [k];
    if (lnk >= 0) JNLnk [k] = lnk;
    return erg;
  }
//-----------------------------------------------------------------------------
  protected int chgRq (int rq) {
    int erg = Req;

    // A negative rq only reads the value.
    if (rq >= 0) Req = rq;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected TSSigSObj chgSigJN (int k, TSSigSObj ref) {

    if (JNRef == null) return null;
    if ((k < 0)||(k >= JNRef.length)) return null;

    TSSigSObj erg = JNRef [k];
    // A null ref only reads the slot.
    if (ref != null) JNRef [k] = ref;
    return erg;
  }
//-----------------------------------------------------------------------------
  protected TSSigSObj chgSigRq (TSSigSObj ref) {
    TSSigSObj erg = RqRef;

    if (ref != null) RqRef = ref;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected TSSigTyp chgSigT (TSSigTyp ref) {
    TSSigTyp erg = SRef;

    if (ref != null) SRef = ref;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected int chgTyp (int inpTyp) {
    int erg = Typ;

    if (inpTyp >= 0) Typ = inpTyp;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected static int chkTyp (String typ) {

  // check type
    for (int i = 0; i < Types.length; i ++)
      if (Types[i].equalsIgnoreCase (typ)) return i;

  // error
    return -1;
  }
//-----------------------------------------------------------------------------
  protected String crDef (int tkn, boolean w) {
    String nme = "";
/////
// check token type
    switch (tkn) {

  // signal-sub-object
      case 0:
        nme = SNme;
        if (nme == null) {
          if (w) return TSLogg.getKey("TSSigSO1");
          nme = "";
        } 
        return ("\t\t\tSignalSubObj ( "+ Nr +" \""+ nme +"\" ");

  //SubObjDesc
      case 1:
        nme = Name;
        if (nme == null) {
          if (w) return TSLogg.getKey("TSSigSO2");
          nme = " ";
        } 
        return ("\t\t\t\t\""+ nme +"\" ");

  //SigSubType
      case 2:
        // An unset Typ falls back to the first table name, unless w returns a message first.
        nme = Types [(Typ < 0)? 0: Typ];
        if (Typ < 0)
          if (w) return TSLogg.getMsg("TSSigSO3",Typ);

        return "\t\t\t\tSigSubType ( "+ nme +" ) ";
  //JnLink
      case 3:
        // The line gives the link count first, then one number per slot.
        if (JNRef == null) return null;
        String sJn = "\t\t\t\tSigSubJnLinkIf ( "+ JNRef.length;
        for (int i = 0; i < JNRef.length; i ++)
          if (JNRef[i] == null) {
            // Unresolved slots return a message key with w; otherwise the stored link number is
            // written.
            if (w) return TSLogg.getKey("TSSigSO4");
            sJn += " "+ JNLnk [i];
          } else
            sJn += " "+ JNRef[i].getNr ();
        return sJn +" ) ";

  //Optionen
      case 4:
        // The flags are written in the order 2, 3, 5, 7, and the line is skipped when none is set.
        nme = (isOpt (2))?" OPTIONAL":"";
        if (isOpt (3)) nme += " DEFAULT";
        if (isOpt (5)) nme += " BACK_FACING";
        if (isOpt (7)) nme += " JN_LINK";

        if (nme.length () == 0) return null;

        return "\t\t\t\tSignalFlags ("+ nme +" ) ";

  //Optionen Requires
      case 5:
        if (RqRef == null) return null;
        // The required object's own number is written, not Req.
        return "\t\t\t\tSigSubRequires ( "+ RqRef.getNr () +" ) ";

  //SubSType
      case 8:
        if (SRef == null) return null;
        nme = SRef.getNme ();
        if (nme == null) {
          if (w) return TSLogg.getKey("TSSigSO5");
          nme = "";
        } 

       return "\t\t\t\tSigSubSType ( \""+ nme +"\" ) ";

  //Trailer
      case 9:
        return "\t\t\t) ";
    }
/////
    return null;
  }
//-----------------------------------------------------------------------------
  protected int getNr () {
    return Nr;
  }
//-----------------------------------------------------------------------------
  protected boolean isOpt (int k) {
    if (k < 2) return false;

    return (Opt % k) == 0;
  }
//-----------------------------------------------------------------------------
  protected int set$SgJN (int Sz) {

  // init with null 
    if (Sz > 0) {
      // Both arrays are allocated once, with -1 and null in each slot; a second allocation returns
      // -4. A size of 0 or less only queries: -3 if none exist, otherwise the length.
      if (JNLnk != null) return -4;
      JNLnk = new int [Sz];
      JNRef = new TSSigSObj [Sz];
      for (int i = 0; i < Sz; i ++) {
        JNLnk [i] = -1;
        JNRef [i] = null;
      }
    }

  // check is set
    if (JNLnk == null) return -3;

  // return size
    return JNLnk.length;
  }
//-----------------------------------------------------------------------------
  protected boolean setOpt (int opt) {

  // check flag
    if (opt < 2) return true;

  // check is set
    if ((Opt % opt) == 0) return true;

  // increment flag
    Opt *= opt;
    // Returns false only when the factor is newly added, so repeated calls leave Opt unchanged.
    return false;
  }
//-----------------------------------------------------------------------------
  protected String toStr () {
    // chgTyp(-1) reads the type without changing it, for the required object and for each linked
    // object.
    String erg = "TSSigSObj{'"+ SNme +"','"+ Name +"'-"+ Opt +"-"+ Typ +":";

    if (SRef == null) 
      erg += "<null>";
    else
      erg += "'"+SRef.getNme()+"'";

    if (RqRef == null) 
      erg += "-(<null>";
    else
      erg += "-("+ RqRef.chgTyp(-1);
    erg +=  "/" +Req;

    if (JNLnk != null) {
      erg += ")-"+ JNLnk.length +"[";
      for (int i = 0; i < JNLnk.length; i ++) {
        if (i > 0) erg += ",";
        if (JNRef[i] == null) {
          erg += "("+ JNLnk[i] +",<null>)";
        } else
          erg += "("+ JNLnk[i] +","+ JNRef[i].chgTyp(-1) +")";
      }
    } else
      erg += ")-0[";

    return erg + "]}";
  }
}
