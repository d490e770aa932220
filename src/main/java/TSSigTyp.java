/**
 * A signal type: its function, an optional light texture, semaphore info and clear-ahead number.
 * It also holds fixed slot arrays for its lights, driving states and aspects, each allocated once.
 */
class TSSigTyp extends TSCmn {
//-----------------------------------------------------------------------------------------------------------------
// *  Overview: TrackSide signal: function definition for a series of signal aspects.
// *
// *  Construction using Default constructor and 'setXXX' methods.
// *
// *******************************************************************************
// *  Direct Known Subclasses: (none)
// *
// *  See Also: -
// *
// ***********************************************************************************************************************

  static private  String[] Types = { "Normal", "Distance", "Repeater", "Shunting", "Info" };


  /**
   * Index into Types, -1 until chgTyp sets it. crDef writes an index outside Types, the unset -1
   * included, as a plain number.
   */
  private int Typ;                                  // Function
  /**
   * -1 means unset. crDef writes SignalNumClearAhead only when the value is 0 or more.
   */
  private int NCA;                                  // Number of Clear Ahead (output only if >= 0)
  private int Cnt;                                  // Count of signals (redundant)
  /**
   * NaN means unset; crDef then writes no SemaphoreInfo line.
   */
  private double SInf;                              // Semaphore info
  private String Name;                              // Type name
  private TSSigLTx LTxt;                            // Signal-Light-Texture Reference
  private TSSigSgL[] LRef;                          // Signal Lights
  private TSSigDrSt[] DRef;                         // Driving States
  private TSSigAsp[] ARef;                          // Aspects


//---------------------------------------------------------------------------------------------------------------------

  protected TSSigTyp() {
    super(2);
    Typ   = -1;
    NCA   = -1;
    Cnt   = 0;
    SInf  = Double.NaN;
    Name  = null;
    LTxt  = null;
    // The three slot arrays stay null until the matching set$SgL, set$SgD or set$SgA call. toStr
    // shows a null array as 0[].
    LRef  = null;
    DRef  = null;
    ARef  = null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigTyp(String sName) {
    this();
    Name = sName;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigAsp chgAsp(int nr, TSSigAsp ARef1) {
    // Null is returned before allocation and for an index outside the slots. A null argument only
    // reads the slot.
    if (ARef == null)
      return null;
    if (nr >= 0 && nr < ARef.length) {
      TSSigAsp h = ARef[nr];
      if (ARef1 != null)
        ARef[nr] = ARef1;
      return h;
    } else
      return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigLTx chgLTx(TSSigLTx LTx1) {
    TSSigLTx h = LTxt;
    // Unlike chgLRef in TSSigSgL, this sets the texture even when none was set before. A null
    // argument only reads it.
    if (LTx1 != null)
      LTxt = LTx1;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigDrSt chgDrSt(int nr, TSSigDrSt DRef1) {
    if (DRef == null)
      return null;
    if (nr >= 0 && nr < DRef.length) {
      TSSigDrSt h = DRef[nr];
      if (DRef1 != null)
        DRef[nr] = DRef1;
      return h;
    } else
      return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSgL chgSgL(int nr, TSSigSgL LRef1) {
    if (LRef == null)
      return null;
    if (nr >= 0 && nr < LRef.length) {
      TSSigSgL h = LRef[nr];
      if (LRef1 != null)
        LRef[nr] = LRef1;
      return h;
    } else
      return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int chgNCA(int nca) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change number of clear ahead.
    // *
    // *  Parameter:
    // *    - nca: number of clear ahead (>= 0).
    // *
    // *  Return: value that has been replaced.
    // *
    // ***************************************************************************
    // *  A valid nca is: [0 , Integer.MAX_VALUE]
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    int h = NCA;
    // A negative value only reads, so once NCA is set it cannot be reset to -1 here.
    if (nca >= 0)
      NCA = nca;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected double chgSInf(double sInf) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change the semaphore info.
    // *
    // *  Parameter:
    // *    - sInf: speed to display on/in the semaphore light.
    // *
    // *  Return: old value of SInf.
    // *
    // ***************************************************************************
    // *  A valid sInf is: Double.NEGATIVE_INFINITY, ... , Double.POSITIVE_INFINITY
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    double h = SInf;
    // NaN only reads, so once SInf is set it cannot be returned to unset here.
    if (!Double.isNaN(sInf))
      SInf = sInf;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int chgTyp(int typ) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change signal function type.
    // *
    // *  Parameter:
    // *    - typ: index in 'Types'.
    // *
    // *  Return: old value of 'Typ'.
    // *
    // ***************************************************************************
    // *  A valid typ is: [0 , Integer.MAX_VALUE]
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    int h = Typ;
    // A negative value only reads the current index. No upper bound is checked here; crDef writes
    // an index past the end of Types as a number.
    if (typ >= 0)
      Typ = typ;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean chkNme(String sNme) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Check name.
    // *
    // *  Return: true, if name fits.
    // ***************************************************************************
    // *  Name may be null, nothing will fit
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    if (Name == null)
      return false;
    // The comparison ignores case. A type without a name matches nothing.
    return Name.equalsIgnoreCase(sNme);
  }

//---------------------------------------------------- static ---------------------------------------------------------

  protected static int chkTyp(String sTyp) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Retrieve the static index of the function type ['Types'].
    // *
    // *  Name may be null, nothing will fit
    // *
    // *  Parameter:
    // *    - sTyp: type name.
    // *
    // *  Return: -1 if not found.
    // *          index if found.
    // *
    // ***************************************************************************
    // *  A valid sTyp is: { "Normal", "Distance", "Repeater", "Shunting", "Info" }
    // ***************************************************************************
    // *  Implementation:    (not synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    for (int t = 0; t < Types.length; t++)
      if (Types[t].equalsIgnoreCase(sTyp))
        return t;
    // Matching ignores case, so "normal" gives 0. A null or unknown name gives -1, which chgTyp
    // would ignore.
    return -1;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String crDef(int option, boolean full) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Create a description.
    //---------------------------------------------------------------------------------------------------------------

    String s;
    // Options 0 to 4 and 9 produce lines; 5 to 8 and all others yield null. Optional entries
    // return null when unset, so the caller can skip them.
    switch(option) {
      case 0:
        // ........................................................................
        // *  Create the function type.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//    SignalFnType ( Normal )             (mandatory)

        s = "";
        // Example: Typ = 1 writes SignalFnType ( Distance ). Typ = 7 lies past the five names and
        // writes SignalFnType ( 7 ), and an unset Typ writes SignalFnType ( -1 ).
        if (Typ < 0 || Typ >= Types.length)
          s = s + Typ;
        else
          s = Types[Typ];
        s = "\t\tSignalFnType ( " + s + " ) ";
        break;

      case 1:
        // ........................................................................
        // *  Create the semaphore light texture.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//    SignalLightTex ( "Hp-0/Hof-1" )           (optional)

        if (LTxt == null)
          return null;
        // The texture is written by its name, which chgNme(null) reads without changing it.
        s = LTxt.chgNme(null);
        s = "\t\tSignalLightTex ( \"" + s + "\" ) ";
        break;

      case 2:
        // ........................................................................
        // *  Create the textual speed in the semaphore light.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//    SemaphoreInfo ( 30 )         (optional)

        if (Double.isNaN(SInf))
          return null;
        s = "" + SInf;
        // A whole number drops the ".0" that Double's string form adds. Example: 30.0 gives
        // SemaphoreInfo ( 30 ), while 30.5 stays 30.5.
        if (s.endsWith(".0"))
          s = s.substring(0, s.length() - 2);
        s = "\t\tSemaphoreInfo ( " + s + " ) ";
        break;

      case 3:
        // ........................................................................
        // *  Create the signal flags.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  SignalFlags (  )
//  SignalFlags ( SEMAPHORE )

        s = "";
        // A flag word is written when chkMsk reports false for its bit. Both words share one
        // SignalFlags line.
        if (!chkMsk(18))                        // Bit.18
          s = s + " SEMAPHORE";
        if (!chkMsk(19))                        // Bit.19
          s = s + " NO_GANTRY";
        // Without any flag no line is written.
        if (s.length() == 0)
          return null;
        s = "\t\tSignalFlags (" + s + " ) ";
        break;

      case 4:
        // ........................................................................
        // *  Create the 'SigFlashDuration'.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  SigFlashDuration ( 99 )            (optional)

        if (chkMsk(5))                          // Bit.5
          return null;
        // Reached only when chkMsk(5) is false. The duration value comes from chgDta(0, null).
        s = "\t\tSigFlashDuration (" + chgDta(0, null) + ") ";
        break;

      case 9:
        // ........................................................................
        // *  Create the 'SignalNumClearAhead'.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  SignalNumClearAhead ( 4 )

        if (NCA < 0)
          return null;
        // Example: NCA = 4 gives SignalNumClearAhead ( 4 ).
        s = "\t\tSignalNumClearAhead ( " + NCA + " ) ";
        break;

      default:
        // ........................................................................
        // *  No description data given.
        // ........................................................................

        return null;
    }

    // ..........................................................................
    // *  Return the description.
    // ..........................................................................

    return s;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String getNme() {
    return Name;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int set$SgA(int nru) {
    // Allocate the aspect slots once; return their count or an error code.
    if (nru > 0) {
      // Aspect slots can be allocated only once. A second request returns -4 and keeps the
      // existing slots.
      if (ARef != null)
        return -4;

      ARef = new TSSigAsp[nru];
      for (int nr = 0; nr < nru; nr++)
        ARef[nr] = null;
    }

    // A count of 0 or less only queries: -3 before allocation, otherwise the number of slots.
    if (ARef == null)
      return -3;
    else
      return ARef.length;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int set$SgD(int nru) {
    // Allocate the driving state slots once; return their count or an error code.
    if (nru > 0) {
      // Driving state slots can be allocated only once; a second request returns -4.
      if (DRef != null)
        return -4;

      DRef = new TSSigDrSt[nru];
      for (int nr = 0; nr < nru; nr++)
        DRef[nr] = null;
    }

    if (DRef == null)
      return -3;
    else
      return DRef.length;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int set$SgL(int nru) {
    // Allocate the signal light slots once; return their count or an error code.
    if (nru > 0) {
      // Light slots can be allocated only once; a second request returns -4.
      if (LRef != null)
        return -4;

      LRef = new TSSigSgL[nru];
      for (int nr = 0; nr < nru; nr++)
        LRef[nr] = null;
    }

    if (LRef == null)
      return -3;
    else
      return LRef.length;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int setCnt(int amount) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Increase / decrease Count of signals by a given amount.
    // *
    // *  Parameter:
    // *    - amount: (positive or negative) value to be added to Cnt.
    // *
    // *  Return: old value of Cnt.
    // *
    // ***************************************************************************
    // *  A valid amount is: [-Cnt , Integer.MAX_VALUE]
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // *    - Cnt >= 0
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    int h = Cnt;
    // A decrease is limited to the current count, so Cnt never drops below 0; the old count is
    // returned.
    if (amount < 0)
      amount = Math.max(amount, -Cnt);
    Cnt += amount;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String toStr() {
    //---------------------------------------------------------------------------------------------------------------
    // *  Convert to a Reading-String.
    // *
    // *  Return: 'TSSigT{typ,'name'-nca-sInf-cnt-(lTx)-n[sgL]-n[drSt]-n[asp]-(m-o-f)}'
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    String s = "TSSigT{" + Typ + "," + "\'" + Name + "\'-" + NCA + "-" + SInf + "-" + Cnt + "-(";
    if (LTxt == null)
      s = s + "<null>";
    else
      s = s + LTxt.toStr();
    // Each section begins by closing the one before it: the first with ")" for the texture, the
    // others with "]". The order lights, driving states, aspects therefore has to stay as it is.
    // With everything unset the text ends in (<null>)-0[]-0[]-0[]- followed by the base string.
    if (LRef != null) {
      s = s + ")-" + LRef.length + "[";
      for (int m = 0; m < LRef.length; m++) {
        if (m > 0)
          s = s + ",";

        if (LRef[m] == null)
          s = s + "<null>";
        else
          s = s + LRef[m].toStr();
      }
    } else
      s = s + ")-0[";
    if (DRef != null) {
      s = s + "]-" + DRef.length + "[";
      for (int m = 0; m < DRef.length; m++) {
        if (m > 0)
          s = s + ",";

        if (DRef[m] == null)
          s = s + "<null>";
        else
          s = s + DRef[m].toStr();
      }
    } else
      s = s + "]-0[";
    if (ARef != null) {
      s = s + "]-" + ARef.length + "[";
      for (int m = 0; m < ARef.length; m++) {
        if (m > 0)
          s = s + ",";

        if (ARef[m] == null)
          s = s + "<null>";
        else
          s = s + ARef[m].toStr();
      }
    } else
      s = s + "]-0[";
    // This "]" closes the aspect list.
    s = s + "]-" + super.toStr() + "}";
    return s;
  }

//---------------------------------------------------------------------------------------------------------------------

}
