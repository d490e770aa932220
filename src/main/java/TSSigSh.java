/**
 * A signal sheet: a file name, a sheet name and a fixed number of slots for signal objects,
 * allocated once by set$SO.
 */
class TSSigSh extends TSCmn {
//-----------------------------------------------------------------------------------------------------------------
// *  Overview: TrackSide signal: Signal Sheet definition.
// *
// *  Construction using Default constructor and 'setXXX' methods.
// *
// *******************************************************************************
// *  Direct Known Subclasses: -
// *
// *  See Also: -
// *
// ***********************************************************************************************************************


  private int Cnt;                                  // Count of signals (redundant)
  private String FNme;                              // File reference
  private String Name;                              // Sheet name
  /**
   * Null until set$SO allocates it; after that its length never changes.
   */
  private TSSigSObj[] SRef;                         // Signal Objects


//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSh() {
    super();
    Cnt   = 0;
    FNme  = null;
    Name  = null;
    SRef  = null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSh(String sFNme, String sName) {
    this();
    FNme = sFNme;
    Name = sName;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSObj chgSObj(int nr, TSSigSObj SRef1) {
    // Before allocation every slot access yields null.
    if (SRef == null)
      return null;
    // An index outside the slots also yields null, the same result as an empty slot.
    if (nr >= 0 && nr < SRef.length) {
      TSSigSObj h = SRef[nr];
      // A null argument only reads the slot; it cannot clear it.
      if (SRef1 != null)
        SRef[nr] = SRef1;
      return h;
    } else
      return null;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean chkFNme(String sFNme) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Check name.
    // *
    // *  Return: true, if name fits.
    // ***************************************************************************
    // *  A valid name is: [Object]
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

    if (FNme == null)
      return false;
    // The comparison ignores case. Without a file name nothing matches.
    return FNme.equalsIgnoreCase(sFNme);
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String crDef(int option, boolean full) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Create a description.
    //---------------------------------------------------------------------------------------------------------------

    String s;
    // Option 0 gives the quoted file name and option 1 the quoted sheet name; other options yield
    // null.
    switch(option) {
      case 0:
        // ........................................................................
        // *  Create the file part.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  "signalsh_1.xml"  "New Sheet."

        s = FNme;
        if (s == null) {
          // With full set, a missing file name is reported as a message text. Otherwise a blank
          // name is quoted in its place.
          if (full)
            return TSLogg.getKey("TSSigSh1");
          s = " ";
        }
        // Example: file name signalsh_1.xml gives two tabs followed by "signalsh_1.xml" in quotes.
        s = "\t\t\"" + s + "\"";
        break;

      case 1:
        // ........................................................................
        // *  Create the name part.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................

        s = "\t\t\"" + Name + "\"";
        break;

      default:
        // ........................................................................
        // *  No description data given.
        // ........................................................................

        return null;
    }

    // ..........................................................................
    // *  Return as tab separated, quoted terms.
    // ..........................................................................

    return s;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String getNme() {
    return FNme;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int set$SO(int nru) {
    // Allocate the signal object slots once; return their count or an error code.
    if (nru > 0) {
      // Slots can be allocated only once. A second request returns -4 and keeps the existing
      // slots.
      if (SRef != null)
        return -4;

      SRef = new TSSigSObj[nru];
      for (int nr = 0; nr < nru; nr++)
        SRef[nr] = null;
    }

    // A count of 0 or less only queries: -3 if nothing is allocated yet, otherwise the number of
    // slots. Example: set$SO(3) returns 3, then set$SO(0) returns 3 and set$SO(5) returns -4.
    if (SRef == null)
      return -3;
    else
      return SRef.length;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected int setCnt(int amount) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Increase / decrease count of signals by a given amount.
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
    // *  Return: 'TSSigS{'fileName','name',cnt[<definitions>]-(m-f)}'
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

    String s = "TSSigS{'" + FNme + "','" + Name;
    if (SRef != null) {
      s = s + "'," + SRef.length + "[";
      int linno = 0;
      for (int m = 0; m < SRef.length; m++) {
        if (m > 0)
          s = s + ",";

        // Once the text has passed the next multiple of 800 characters, a line break with 16
        // leading spaces is inserted before the element. The test runs only between elements, so
        // one long element can run past the mark, and at most one break is added per element.
        if (s.length() / 800 > linno)               // Leading spaces
        {
          linno++;
          s = s + TSUtil.CRLF + "                ";
        }

        if (SRef[m] == null)
          s = s + "<null>";
        else
          s = s + SRef[m].toStr();
      }
    } else
      s = s + "',0[";
    // The "]" closes the slot list in both branches.
    s = s + "]-" + Cnt + "-" + super.toStr() + "}";
    return s;
  }

//---------------------------------------------------------------------------------------------------------------------
}
