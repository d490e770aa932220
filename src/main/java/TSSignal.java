/**
 * A track-side signal item with its sub-object mask, a name and a signal sheet reference. It also
 * holds up to 32 signal units, each paired with a track item number and a track item reference.
 */
class TSSignal extends TSUiD {
//-----------------------------------------------------------------------------------------------------------------
// *  Overview: TrackSide Signal definition.
// *
// *  Construction using Default constructor and 'setXXX' methods.
// *
// *******************************************************************************
// *  Direct Known Subclasses: -
// *
// *  See Also: -
// *
// ***********************************************************************************************************************

  static protected final int reqMsk = 0x8680001;
  static protected       int addMsk = 0x6000000;
  static protected String[] reqNme =  { "UiD", "FileName", "Position", "QDirection", "SignalSubObj" };


  /**
   * Upper limit for the unit count accepted by setSU and setTrI.
   */
  static private    final  int K_mIt = 32;          // maximum units


  private int Msk;                                  // Signal sub objects
  /**
   * Number of filled units; the arrays below may be longer. crDef, getSU, getTrINr and chgIRef
   * read only indices below suCnt.
   */
  private int suCnt;                                // Signal number of units used
  /**
   * suNr, ItNr and ItRef are allocated together with the same length, and stay null until setSU or
   * setTrI allocates them. -1 marks an unset entry.
   */
  private int[] suNr;                               // Signal units
  private int[] ItNr;                               // Corresponding Track Items
  private TSIDB[] ItRef;                            // Track Item References
  private String Nme;                               // Signal reference

  private TSSigSh SgR;                              // Signal properties reference


//---------------------------------------------------------------------------------------------------------------------

  protected TSSignal() {
    super();                                        // Basics
    Msk   = 0;
    suCnt = 0;
    suNr  = null;
    ItNr  = null;
    ItRef = null;
    Nme   = null;
    SgR   = null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSignal(int sId, int sNr) {
    // The fields keep Java's defaults here, 0 and null, which match what the default constructor
    // sets.
    super(sId, 2, sNr);
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String addSgI(int sNr, int iNr) {
    // Space must first be allocated by setSU or setTrI; otherwise an error text is returned.
    if (ItNr == null)
      return TSLogg.getKey("TSUidAS1");
    // Units are appended at suCnt. Once all slots are filled, further calls return an error text
    // and change nothing.
    if (suCnt >= ItNr.length)
      return TSLogg.getMsg("TSUidAS2", suCnt);
    suNr[suCnt] = sNr;
    ItNr[suCnt] = iNr;
    suCnt++;
    // Null means the unit was added.
    return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSIDB chgIRef(int option, int iNr, TSIDB IRef1) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change a Track Item reference of the track items used.
    // *
    // *  Parameter:
    // *    - option: 0 .. track items used.
    // *    - iNr:    number of the track item relative to 0.
    // *    - IRef1:  Reference to the Item data base.
    // *
    // *  Return: old value of the Ref of this track item number.
    // *
    // ***************************************************************************
    // *  A valid option is: {0}
    // *  A valid iNr is: [0 , suCnt - 1]
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // *    - suCnt >= 0
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    if (ItRef == null)
      return null;
    switch(option) {
      case 0:
        // Only filled units can take a reference. A null argument only reads it.
        if (iNr >= 0 && iNr < suCnt) {
          TSIDB h = ItRef[iNr];
          if (IRef1 != null)
            ItRef[iNr] = IRef1;
          return h;
        }
        // falls through

      default:
        // Also reached through the fall-through for an iNr outside the filled units, so such calls
        // return null.
        return null;
    }
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int chgMsk(int oMsk) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change SignalSubObj Mask.
    // *
    // *  Parameter:
    // *    - oMsk: sub object mask (0 leaves the mask unchanged).
    // *
    // *  Return: value that has been replaced.
    // *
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

    int h = Msk;
    // Since 0 is the query value, the mask cannot be reset to 0 through this method.
    if (oMsk != 0)
      Msk = oMsk;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String chgNme(String nu) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change name.
    // *
    // *  Parameter:
    // *    - nu: the replacement value for name.
    // *
    // *  Return: old value of Name.
    // *
    // ***************************************************************************
    // *  A valid nu is: [Object]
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

    String h = Nme;
    // A null argument only reads, so the name cannot be cleared here.
    if (nu != null)
      Nme = nu;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSh chgSigS(TSSigSh SgR1) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set/ change signal sheet reference.
    // *
    // *  Parameter:
    // *    - SgR1: replacement value.
    // *
    // *  Return: value that has been replaced.
    // *
    // ***************************************************************************
    // *  A valid SgR1 is: [Object]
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

    TSSigSh h = SgR;
    // A null argument only reads, so the sheet reference cannot be cleared here.
    if (SgR1 != null)
      SgR = SgR1;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean chkRfT(int nr) {
    //---------------------------------------------------------------------------------------------------------------
    // * Check that the reference fits to this class.
    // *
    // * Parameter:
    // *   - nr: the cId of the reference.
    // *
    // * Return: true, if it fits.
    // *
    // ***************************************************************************
    // *  A valid nr is: (none)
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

    return nr != 1;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String crDef(int option, int uid, boolean full, boolean hide) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Create a description.
    //---------------------------------------------------------------------------------------------------------------

    String s;
    // Options 27 and 28 are handled here; every other option goes to the base class.
    switch(option) {
      case 27:
        // ........................................................................
        // *  Returns the mask for the sub-objects.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  SignalSubObj  ( 0x000000f4 )
//  SignalSubObj  ( 0x00000000 )

        if (uid > 0)
          return null;
        // Written only for uid 0. Any uid above 0 returns null, so the mask appears once.
        s = TSUtil.toHex(Msk, 8);
        s = "\t\tSignalSubObj ( " + s + " )";
        break;

      case 28:
        // ........................................................................
        // *  Returns the array part
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  SignalUnits ( ... )
//      SignalUnit ( ... )
//          TrItemId ( 0 265 )

        if (uid == 0) {
          // uid 0 opens the SignalUnits block with the unit count; it is closed after the last
          // unit.
          s = "\t\tSignalUnits ( " + suCnt;
          break;
        }

        // After that, each unit takes three uids: its opening line, its TrItemId line and its
        // closing line. Example: with suCnt = 2, uids 1 to 3 belong to unit 0 and 4 to 6 to unit
        // 1; uid 7 closes SignalUnits and uid 8 gives null.
        uid -= 1;
        int nr = uid / 3;                                   // Signal unit
        int nc = uid % 3;                                   // Line within the signal unit

        // Past the last unit, only the first uid writes the closing parenthesis; later ones return
        // null.
        if (nr >= suCnt) {
          if (nc == 0)
            return "\t\t)";
          return null;
        }

        if (nc == 0) {
          s = "\t\t\tSignalUnit ( " + suNr[nr];
          break;
        }
        if (nc == 2)
          return "\t\t\t)";

        int tiNr = ItNr[nr];                                // with tiNr = ItNr = -1 (by default)
        // Without a track item reference there are four cases. With hide and full, an explanation
        // text is returned; with hide alone, -1 is written. Without hide, full returns an error
        // text; otherwise the stored ItNr is written.
        if (ItRef[nr] == null) {
          if (hide) {                                       // no error, please
            if (full)                                       // explain, but do not generate error
              return TSLogg.getMsg("TSUidD31", null, getUiD(0), nr);
            tiNr = -1;
          } else {
            if (full)
              return TSLogg.getMsg("TSUidD32", null, getUiD(0), nr);
          }
        } else
          tiNr = ItRef[nr].getNr(false);

        // With a reference, the number comes from the referenced item instead of ItNr. Example:
        // item 265 gives TrItemId ( 0 265 ).
        s = "\t\t\t\tTrItemId ( 0 " + tiNr + " )";
        break;

      default:
        // ........................................................................
        // *  All other descriptions are derived from the superior class
        // ........................................................................

        return super.crDef(option, uid, full, hide);
    }

    // ..........................................................................
    // *  Return the description.
    // ..........................................................................

    return s;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String getName() {
    return "Signal";
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int getSU(int nr) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Get the signal unit related to this track item in the signal.
    // *
    // *  Parameter:
    // *    - nr: running number of the unit (>=0).
    // *
    // *  Return: signal unit (if found), otherwise -2 or -3.
    // *
    // ***************************************************************************
    // *  A valid nr is: [0 , Integer.MAX_VALUE]
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // *    - suCnt >= 0
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    if (ItNr == null)
      return -2;
    // Returns -2 before allocation and -3 for an index outside the filled units.
    if (nr >= 0 && nr < suCnt)
      return suNr[nr];
    else
      return -3;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int getTrINr(int option, int idx) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Get various references of Track Items belonging to this signal.
    // *
    // *  Parameter:
    // *    - option: 0 .. track items used.
    // *    - idx: the index relative to 0.
    // *
    // *  Return:   number of units used if idx<0.
    // *          allocated size if idx == -9
    // *
    // ***************************************************************************
    // *  A valid option is: {0}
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

    if (ItNr == null)
      return -2;

    switch(option) {
      case 0:
        // -9 must be tested before the general negative case, which returns suCnt; -9 gives the
        // allocated length instead.
        if (idx == -9)
          return suNr.length;
        if (idx < 0)
          return suCnt;
        // Allocated but unfilled slots return -3, the same as indices beyond the arrays.
        if (idx >= suCnt)
          return -3;
        return ItNr[idx];

      // Returns -4 for an unknown option, but only after allocation; before allocation -2 comes
      // first.
      default:
        // ........................................................................
        // *  Invalid option.
        // ........................................................................

        return -4;
    }
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String setDef(int option, int nr) {
    switch(option) {
      case 25:
        // ........................................................................
        // *  Set the VDb reference.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................

        chgVKng(15);
        // Besides calling chgVKng(15), option 25 returns a label for the signal number. Example:
        // nr 12 gives Signal(12)-VDbId.
        return "Signal(" + nr + ")-VDbId";

      case 26:
        // ........................................................................
        // *  Check 3D outlook.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................

        return "Signal(" + nr + ")-StaticDetailLevel";

      default:
        // ........................................................................
        // *  No other descriptions.
        // ........................................................................

        return null;
    }
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String setSU(int cnt) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Make a space for the Signal units in the
    // *  in the structure.
    // *
    // *  Parameter:
    // *    - cnt: the number of Signal units to be used.
    // *
    // *
    // *  Return: null, if no problem occurred ; error key/ text.
    // *
    // ***************************************************************************
    // *  A valid cnt is: [1 , 32]
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // *    - suCnt <= ItNr.length
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    // ..........................................................................
    // *  Track Item already in place.
    // ..........................................................................

    if (ItNr != null)
      return TSLogg.getKey("TSUidSU1");

    // Space can be allocated only once, and for 1 to 32 units. Either failure returns an error
    // text and leaves the fields unchanged.
    if (cnt < 1 || cnt > K_mIt)
      return TSLogg.getMsg("TSUidSU2", null, cnt, K_mIt);

    // ..........................................................................
    // *  Space to be allocated
    // ..........................................................................

    suCnt = 0;
    // All three arrays get the same length, and every unit and track item number starts as -1
    // until filled.
    suNr  = new int[cnt];
    for (int m = 0; m < cnt; m++)
      suNr[m] = -1;

    ItNr  = new int[cnt];
    for (int m = 0; m < cnt; m++)
      ItNr[m] = -1;

    ItRef = new TSIDB[cnt];
    for (int m = 0; m < cnt; m++)
      ItRef[m] = null;
    return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String setTrI(int idx, int nr, boolean trItNr) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Make a space for the track items used in the structure.
    // *
    // *  Parameter:
    // *    - idx: running number of the track item (0..n), <0 to allocate the space.
    // *    - nr:  number of the track item, or the count of units to allocate if idx < 0.
    // *    - trItNr: true, if nr means ItNr, else use suNr.
    // *
    // *  Return: null, if no problem occurred ; error key/ text.
    // *
    // ***************************************************************************
    // *  A valid idx is: [Integer.MIN_VALUE , Integer.MAX_VALUE]
    // *  A valid nr is: (none)
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant:
    // *    - suCnt <= ItNr.length
    // ***************************************************************************
    // *  Postcondition:     (none)
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    // ..........................................................................
    // *  Allocate the space.
    // ..........................................................................

    if (idx < 0) {
      // ........................................................................
      // *  Track Item already in place.
      // ........................................................................

      if (ItNr != null)
        return TSLogg.getKey("TSUidST1");

      // The same rules as setSU apply, with their own error keys.
      if (nr < 1 || nr > K_mIt)
        return TSLogg.getMsg("TSUidST2", null, nr, K_mIt);

      // ........................................................................
      // *  Space to be allocated
      // ........................................................................

      suCnt = 0;
      suNr  = new int[nr];
      for (int m = 0; m < nr; m++)
        suNr[m] = -1;

      ItNr  = new int[nr];
      for (int m = 0; m < nr; m++)
        ItNr[m] = -1;

      ItRef = new TSIDB[nr];
      for (int m = 0; m < nr; m++)
        ItRef[m] = null;
      return null;
    }

    // ..........................................................................
    // *  Fill in track item number.
    // ..........................................................................

    if (ItNr == null)
      return TSLogg.getKey("TSUidST3");
    // idx is 0 or more here, since negative values took the allocation branch above. An index past
    // the arrays returns an error text.
    if (idx >= ItNr.length)
      return TSLogg.getMsg("TSUidST4", idx);

    // Only writing a track item number counts a unit, so a unit becomes visible to crDef, getSU
    // and getTrINr once its ItNr is set. Writing suNr does not change suCnt.
    if (trItNr) {
      ItNr[idx] = nr;
      suCnt++;
    } else
      suNr[idx] = nr;
    return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String toStr() {
    //---------------------------------------------------------------------------------------------------------------
    // *  Convert to a Reading-String.
    // *
    // *  Return: '<base>:'name',msk,sCnt[suNr/ItNr]}'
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

    String s = toStr(false) + ":'" + Nme + "'," + TSUtil.toHex(Msk, -8) + "," + suCnt + "[";
    // All allocated slots are listed, not only the first suCnt, so unset ones show as -1/-1.
    if (ItNr != null)
      for (int m = 0; m < ItNr.length; m++) {
        if (m > 0)
          s = s + ",";
        s = s + suNr[m] + "/" + ItNr[m];
      }
    s = s + "]}";
    return s;
  }

//---------------------------------------------------------------------------------------------------------------------

}
