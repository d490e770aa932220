/**
 * Records a section curve with a fixed number NrA, a current number Nr that setNr can change, and
 * two weights where a positive ScW1 marks a curve. chkDef compares a given definition against the
 * record and returns a TSLogg message for the first difference or null on a match; crDef writes
 * the record back as a SectionCurve line using the current number.
 */
class TSScL extends TSSc
{


  private int Nr = -4;


 private int NrA = -4;

  
  private boolean ShR = false;


  private double ScW1 = 0;


  private double ScW0 = 0;
  

  private TSScL ScR = null;


  protected TSScL()
  {

    super();
  }


  protected TSScL(int pNr, double pW0, double pW1)
  {

    this();

    NrA = pNr;
    Nr  = pNr;

    ScW0 = pW0;
    ScW1 = pW1;
  }

  
  protected TSScL chgScR(TSScL pSc)
  {

    TSScL act = ScR;

    if (pSc != null)
    {
      ScR = pSc;
    }

    return act;
  }  

  
  protected String chkDef(int pNr, double pW0, double pW1)
  {

    if (pNr != NrA)
    {
      return TSLogg.getMsg("TSScL101", null, pNr, NrA);
    }

    // Both curve weights must agree on being zero before their values are compared.
    if ((pW1 != 0) && (ScW1 == 0))
    {
      return TSLogg.getMsg("TSScL102", "0", pNr, NrA);
    }

    if ((pW1 == 0) && (ScW1 != 0))
    {
      return TSLogg.getMsg("TSScL102", "1", pNr, NrA);
    }
      
    // Values within 0.005 count as equal: 2.000 and 2.004 match, 2.000 and 2.010 do not.
    if (Math.abs(ScW1 - pW1) > 0.005)
    {
      return TSLogg.getMsg("TSScL103", "" + ScW1, pW1);
    }

    if (Math.abs(ScW0 - pW0) > 0.005)
    {
      return TSLogg.getMsg("TSScL104", "" + ScW0, pW0);
    }

    return null;
  }


  protected String crDef(int pLen)
  {

    // Indent lengths outside 0 to 20 fall back to two tabs.
    if ((pLen < 0) || (pLen > "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t".length()))
    {
      pLen = 2;
    }

    String s = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t".substring(0, pLen);  

    s += "SectionCurve ( " + ((ScW1 > 0) ? "1" : "0") + " ) "
          + Nr + TSUtil.putFV(ScW0)
          + TSUtil.putFV(ScW1);

	  return s;
  }

  
  protected int getNr(boolean pAct)
  {

    return (pAct) ? NrA : Nr;
  }

  
  protected boolean isCurve()
  {

    return (ScW1 > 0);
  }

  
  protected int setNr(int pNr)
  {

    // Numbers below 1 are stored as -4, which toStr shows as 'null'.
    if (pNr < 1)
    {
      pNr = -4;
    }
    
    int act = Nr;

    Nr = pNr;

    return act;
  }

  
  protected boolean setRef(boolean pToggle)
  {
    boolean actRef = ShR;

    if (pToggle)
    {
      ShR = !ShR;
    }

    return actRef;
  }

    
  protected String toStr()
  {

    String s = "TSScl{" + NrA
                        + "-" + super.toStr()
                        + "-'" + ShR
                        + "'-";

    String ss;

    if (ScW1 > 0)
    {
      if (ScW1 < 0)
      {
        ss = "?";
      }
      else
      {
        ss = "S";
      }
    }
    else
    {
      ss = "C";
    }
      
    s += ss + "(" + ScW0
            + "," + ScW1
            + ")----";
    
  	// Shows 'this' while the current number still equals NrA, and the new number in parentheses
  	// once renumbered.
  	if (Nr < 0)
    {
		  s += "'null'";
    }
	  else if (Nr == NrA)
    {
      s += "'this'";
    }
    else
    {
      s += "(" + Nr + ")";
    }
    
    s += "}";

	  return s;
  }  
}
