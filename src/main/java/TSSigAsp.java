/*
 * Holds one signal aspect: its number, an index into the aspect-name table, a speed, an option
 * value and the driving state whose name it prints. crDef writes the aspect as text in three token
 * steps: the header (0), the flags and speed (1) and the trailer (2). Options are a product of
 * primes: setOpt multiplies a factor in, isOpt tests divisibility, and sumOpt swaps in factor 29
 * when none of 2, 3 or 5 is set. With 29 present, the header closes itself and tokens 1 and 2
 * yield null.
 */
import java.io.Serializable;

/** 
  * Container Class for Signal-Aspects.
  */
class TSSigAsp implements Serializable { 

     /**
      * Id indexes this table, and chkTyp maps a name back to its index, ignoring case.
      */
     private static String Types[] = null;
     private static String TypesD[] = null;

//  static values
//-----------------------------------------------------------------------------
    static  {
      Types = new String[8];

      Types[ 0] = "STOP";
      Types[ 1] = "STOP_AND_PROCEED";
      Types[ 2] = "RESTRICTING";
      Types[ 3] = "APPROACH_1";
      Types[ 4] = "APPROACH_2";
      Types[ 5] = "APPROACH_3";
      Types[ 6] = "CLEAR_1";
      Types[ 7] = "CLEAR_2";

    // tab padding after each type name
      TypesD = new String[8];

      TypesD[ 0] = "\t\t";
      TypesD[ 1] = "\t";
      TypesD[ 2] = "\t";
      TypesD[ 3] = "\t";
      TypesD[ 4] = "\t";
      TypesD[ 5] = "\t";
      TypesD[ 6] = "\t\t";
      TypesD[ 7] = "\t\t";
    }
//-----------------------------------------------------------------------------

  private int Nr = -1;
  private int Id = -1;
  /**
   * 1 means no flags; each flag is a prime factor. Example: setOpt(2) then setOpt(5) gives Opt 10,
   * so isOpt(5) is true and isOpt(3) is false.
   */
  private int Opt = 1;
  private int Spd = 0;
  private TSSigDrSt DrSt = null;
 

//-----------------------------------------------------------------------------
  protected TSSigAsp () {
    super ();
  }
//-----------------------------------------------------------------------------
  protected TSSigAsp (int nr, int id, TSSigDrSt dst) {
    this ();
    Nr = nr;
    Id = id;
    DrSt = dst;
  }
//-----------------------------------------------------------------------------
  protected int chgSpd (int spd) {
    int erg = Spd;

    // A negative value only reads the current speed.
    if (spd >= 0) Spd = spd;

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

  // signal-aspect
      case 0:
        // An Id outside the table, the unset -1 included, is written as a number, padded with three
        // tabs.
        if (Id < 0 || Id >= Types.length) {
          nme = (""+ Id) +"\t\t\t";
        } else
          nme = Types[Id] +TypesD[Id];

        nme = "\t\t\tSignalAspect ( "+ nme +"\"";

        // With w set, a missing driving state returns a message key instead of text; otherwise an
        // empty quoted name is written.
        if (DrSt == null) {
          if (w) return TSLogg.getKey("TSSigTA1");
          nme += " \""; 
        } else
          nme += DrSt.chgNme (null) +"\""; 

        // The 29 flag from sumOpt means no flags or speed follow, so the header is closed on this
        // same line.
        if (isOpt (29)) nme += "\t) ";
        return nme;

  // Sp/Sp-flags
      case 1:
        if (isOpt (29)) return null;

        nme = "";
        if (isOpt (5)) nme += " ASAP";
        // ASAP is the only flag, and the SignalFlags wrapper is added only when it is set.
        if (nme.length() > 0) nme = "SignalFlags ("+ nme +" ) ";

        // Both speed flags may be set, and then both lines are written with the same Spd.
        if (isOpt (2)) nme += "SpeedKPH ( "+ Spd +" ) ";
        if (isOpt (3)) nme += "SpeedMPH ( "+ Spd +" ) ";

        // With no flags and no speed, only the indent tabs are returned.
        return "\t\t\t\t"+ nme;

  // trailer
      case 2:
        if (isOpt (29)) return null;
        return "\t\t\t) ";
    }
/////
    return null;
  }
//-----------------------------------------------------------------------------
  protected boolean isOpt (int k) {
    // Every value is divisible by 1, so factors below 2 would always test true.
    if (k < 2) return false;

    // A composite k tests several flags at once: isOpt(6) is true only when both 2 and 3 are set.
    return (Opt % k) == 0;
  }
//-----------------------------------------------------------------------------
  protected boolean sumOpt () {

  // delete TsX-flag
    if (Opt % 29 == 0) Opt /= 29;

  // check signal-flags
    if (Opt %  2 == 0) return false;
    // Example: Opt 1 becomes 29 and returns true; Opt 2 stays 2 and returns false. Dividing out 29
    // first keeps repeated calls from stacking the factor.
    if (Opt %  3 == 0) return false;
    if (Opt %  5 == 0) return false;

    Opt *= 29;
    return true;
  }
//-----------------------------------------------------------------------------
  protected boolean setOpt (int opt) {

  // check flag
    if (opt < 2) return true;

  // check is set
    if ((Opt % opt) == 0) return true;

  // increment flag
    Opt *= opt;
    // Returns true when the factor is already present or below 2, so repeating a call never
    // squares a factor.
    return false;
  }
//-----------------------------------------------------------------------------
  protected String toStr () {
    // The debug string holds the number, Id and raw option product, the state name or <null>, and
    // the speed.
    String erg = "TSSigAsp{"+ Nr +"-"+ Id+"-"+ Opt +",'";

    if (DrSt == null) erg += "<null>";
    else erg += DrSt.chgNme (null);

    erg += "'-"+ Spd +"}";
    return erg;
  }
}
