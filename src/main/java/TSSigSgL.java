import java.io.Serializable;

/**
 * One light of a signal type: its number, a reference to its light definition, an option flag set,
 * its position and its radius. crDef writes it as a block whose parts are requested one option at
 * a time.
 */
class TSSigSgL implements Serializable {
  //-----------------------------------------------------------------------------------------------------------------
  // *  Overview: TrackSide signal: signal lights definition.
  // *
  // *  Construction using Default constructor and 'setXXX' methods.
  // *
  // *******************************************************************************
  // *  Direct Known Subclasses: -
  // *
  // *  See Also: -
  // *
  // ***********************************************************************************************************************


  private int Nr;                                   // Signal light number
  /**
   * Holds a product of option factors rather than bits. A flag counts as set when its factor
   * divides Opt, so with Opt = 1 no flag is set.
   */
  private int Opt;                                  // Signal flags (options)
  private int Cnt;                                  // Count of signals
  private TSSigLiT LRef;                            // Signallight Reference
  private double Px, Py, Pz;                        // Position components
  private double R;                                 // Radius


//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSgL() {
    super();
    Nr  = -1;
    // Must start at 1, the empty product. With 0 every factor would divide Opt, so isOpt would
    // report every flag as set and setOpt could never change it.
    Opt = 1;
    Cnt = 0;
    LRef = null;
    // NaN marks a coordinate or radius that was never set. crDef writes such values as 0 and toStr
    // shows them as NaN.
    Px   = Double.NaN;
    Py   = Double.NaN;
    Pz   = Double.NaN;
    R    = Double.NaN;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigSgL(int sigNr, TSSigLiT sRef) {
    // Runs the default constructor first, so every field not passed here keeps its unset marker.
    this();
    Nr   = sigNr;
    LRef = sRef;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected TSSigLiT chgLRef(TSSigLiT LRef1) {
    // A light without a definition reference stays without one: the replacement is ignored and
    // null is returned.
    if (LRef == null)
      return null;
    TSSigLiT h = LRef;
    // A null argument only reads the current reference without changing it.
    if (LRef1 != null)
      LRef = LRef1;
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String crDef(int option, boolean full) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Create a description.
    //---------------------------------------------------------------------------------------------------------------

    String s;
    // Options 0 to 4 are meant to be requested in order. Option 0 opens the SignalLight block with
    // its number and name, options 1 to 3 add its lines, and option 4 writes the closing
    // parenthesis. Any other option yields null.
    switch(option) {
      case 0:
        // ........................................................................
        // *  Create a description on the level of signal lights.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................
//  SignalLight ( 5000 "Kante NAs Hp0" )
//          Position ( 68.80139963836695 2.0968623724774153E-13 8.40 )
//          Radius ( 0.06 )
//  )

        if (LRef == null) {
          // With full set, a missing reference is reported as a message text instead of a
          // definition line. Otherwise a blank name is written, so the block keeps its shape.
          if (full)
            return TSLogg.getKey("TSSigTL1");
          s = " ";
        } else
          s = LRef.chgNme(null);
        // The opening parenthesis stays open here and is closed only by option 4. Example: number
        // 5000 and name "Kante NAs Hp0" give SignalLight ( 5000 "Kante NAs Hp0" .
        s = "\t\t\tSignalLight ( " + Nr + " \"" + s + "\" ";
        break;

      case 1:
        // ........................................................................
        // *  Create a position description (on the level of signal lights).
        // *
        // *  Return: the description (or null).
        // ........................................................................

        s = "\t\t\t\tPosition (";
        // Each coordinate is handled on its own, so an unset one is written as 0 while the others
        // keep their values.
        if (Double.isNaN(Px))
          s = s + " 0";
        else
          s = s + TSUtil.putFV(Px);
        if (Double.isNaN(Py))
          s = s + " 0";
        else
          s = s + TSUtil.putFV(Py);
        if (Double.isNaN(Pz))
          s = s + " 0";
        else
          s = s + TSUtil.putFV(Pz);
        s = s + " ) ";
        break;

      case 2:
        // ........................................................................
        // *  Create a signal light radius description.
        // *
        // *  Return: the description (or null).
        // ........................................................................

        s = "\t\t\t\tRadius (";
        // An unset radius is written as 0.0.
        if (Double.isNaN(R))
          s = s + " 0.0";
        else
          s = s + TSUtil.putFV(R);
        s = s + " ) ";
        break;

      case 3:
        // ........................................................................
        // *  Create a signal flags description.
        // *
        // *  Return: the description (or null).
        // ........................................................................

        //SignalFlags (  )
        //SignalFlags ( SEMAPHORE_CHANGE )

        s = "";
        // Factor 2 of Opt is the SEMAPHORE_CHANGE flag. Further flags would be appended here as
        // more words inside the same parentheses.
        if (isOpt(2))                           // Bit.1
          s = s + " SEMAPHORE_CHANGE";
        // Without any flag no SignalFlags line is written at all; the caller gets null rather than
        // an empty list.
        if (s.length() == 0)
          return null;
        s = "\t\t\t\tSignalFlags (" + s + " ) ";
        break;

      case 4:
        // ........................................................................
        // *  Create the signal light closing delimiter.
        // *
        // *
        // *  Return: the description (or null).
        // ........................................................................

        return "\t\t\t) ";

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

  protected int getNr() {
    return Nr;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean isOpt(int factor) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Check, if an option flag has been set.
    // *
    // *  Parameter:
    // *    - factor: an option flag (as factor!).
    // *
    // *  Return: true, if the option flag has been set.
    // *
    // *  Hint: This method is, among other things, used to overcome the absence
    // *        of ORing bits without losing any information.
    // *
    // ***************************************************************************
    // *  A valid option is: {2}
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

    if (factor < 2)
      return false;
    else
      return Opt % factor == 0;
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
    // A decrease is limited to the current count, so Cnt never drops below 0. Example: Cnt = 3 and
    // amount = -5 give amount = -3, Cnt = 0 and the return value 3.
    if (amount < 0)
      amount = Math.max(amount, -Cnt);
    Cnt += amount;
    // The count before the change is returned, so setCnt(0) reads it without changing it.
    return h;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean setLPos(double x, double y, double z) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set position of the signal.
    // *
    // *  Parameter:
    // *    - (x, y, z): spacial position.
    // *
    // *  Return: false.
    // *
    // ***************************************************************************
    // *  A valid x is: Double.NEGATIVE_INFINITY, ... , Double.POSITIVE_INFINITY
    // *  A valid y is: Double.NEGATIVE_INFINITY, ... , Double.POSITIVE_INFINITY
    // *  A valid z is: Double.NEGATIVE_INFINITY, ... , Double.POSITIVE_INFINITY
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:
    // *    - Px == x
    // *    - Py == y
    // *    - Pz == z
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    Px = x;
    Py = y;
    Pz = z;
    // Always returns false; the value carries no result.
    return false;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean setLRad(double r) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set radius of the signal.
    // *
    // *  Parameter:
    // *    - r: spacial radius.
    // *
    // *  Return: false.
    // *
    // ***************************************************************************
    // *  A valid r is: Double.NEGATIVE_INFINITY, ... , Double.POSITIVE_INFINITY
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:
    // *    - R = r
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    R = r;
    // Always returns false, like setLPos.
    return false;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected boolean setOpt(int factor) {
    //---------------------------------------------------------------------------------------------------------------
    // *  Set an option flag (by multiplying it into Opt).
    // *
    // *  Parameter:
    // *    - factor: an option flag.
    // *
    // *  Return: true, if the factor is invalid or the flag was already set;
    // *          false, if the flag has been set now.
    // *
    // *  Hint: This method is, among other things, used to overcome the absence
    // *        of ORing bits without losing any information.
    // *
    // ***************************************************************************
    // *  A valid option is: {2}
    // ***************************************************************************
    // *  Implementation:    (no synchronised)
    // ***************************************************************************
    // *  Precondition/ invariant: (none)
    // ***************************************************************************
    // *  Postcondition:
    // *    - Opt % factor == 0
    // ***************************************************************************
    // *  Exceptions:
    // *    - (no)
    // *---------------------------------------------------------------------------------------------------------------

    if (factor < 2)
      return true;
    // Factors below 2 were refused above, because 1 divides every Opt and 0 would make the
    // remainder throw ArithmeticException. A factor already present returns true without
    // multiplying again, so each factor appears in Opt at most once.
    if (Opt % factor == 0)
      return true;
    // Example: with Opt = 1, setOpt(2) gives Opt = 2, and isOpt(2) is true from then on. A second
    // setOpt(2) returns true and leaves Opt at 2.
    Opt = Opt * factor;
    return false;
  }

//---------------------------------------------------------------------------------------------------------------------

  protected String toStr() {
    //---------------------------------------------------------------------------------------------------------------
    // *  Convert to a Reading-String.
    // *
    // *  Return: 'TSSigSgL{m-o-c-(a,(px,py,pz),r)}'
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

    String s = "TSSigSgL{" + Nr + "-" + Opt + "-" + Cnt;
    // Without a definition reference the name part shows <null>; otherwise the referenced name is
    // quoted.
    if (LRef == null)
      s = s + "-(<null>";
    else
      s = s + "-('" + LRef.chgNme(null) + "'";
    s = s + ",(" + Px + "," + Py + "," + Pz + ")," + R + ")}";
    return s;
  }

//---------------------------------------------------------------------------------------------------------------------
}
