/**
 * Records a track path: a fixed number NrA, a current number Nr, a link ShR to another path and
 * the section curves it runs through, kept in the array as passed in. crDef writes it as a
 * TrackPath line listing each curve's current number, so renumbered curves appear with their new
 * numbers.
 */
class TSShL extends TSSh
{


  private int Nr = -4;


 private int NrA = -4;


  private TSShL ShR = null;
 

  private TSScL[] ScR = null;


  protected TSShL()
  {

    super();
  }


  protected TSShL(int pNr, TSScL[] pSc)
  {

    this();

    NrA = pNr;
    Nr  = pNr;

    ScR = pSc;
  }

  
  protected TSScL chgScR(int pIx, TSScL pSc)
  {

    if (ScR == null)
    {
      return null;
    }

    if ((pIx < 0) || (pIx >= ScR.length))
    {
      return null;
    }

    TSScL act = ScR[pIx];

    if (pSc != null)
    {
      ScR[pIx] = pSc;
    }

    return act;
  }  

  
  protected TSShL chgShR(TSShL pSh)
  {

    TSShL act = ShR;

    if (pSh != null)
    {
      ShR = pSh;
    }

    return act;
  }  


  protected String crDef(int pLen)
  {

	  if (ScR == null)
    {
      return null;
    }

    // Indent lengths outside 0 to 9 fall back to one tab.
    if ((pLen < 0) || (pLen > 9))
    {
      pLen = 1;
    }

    String s = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t".substring(0, pLen);  

    s += "TrackPath ( " + Nr + " " + ScR.length;

	  for (int k = 0; k < ScR.length; k++)
    {
      // Every slot must be filled here, since each curve is asked for its number.
      s +=  " " + ScR[k].getNr(false);
    }

    s +=  " )";

	  return s;
  }

  
  protected int get$Sc()
  {
    
    if (ScR == null)
    {
      return 0;
    }
    else
    {
      return ScR.length;
    }
  }

  
  protected int getNr(boolean pAct)
  {

    return (pAct) ? NrA : Nr;
  }

  
  protected int setNr(int pNr)
  {

    // Numbers below 1 become -4, shown as 'null' by toStr.
    if (pNr < 1)
    {
      pNr = -4;
    }
    
    int act = Nr;

    Nr = pNr;

    return act;
  }

    
  protected String toStr()
  {

    String s = "TSShL{" + NrA
                        + "-" + super.toStr()
                        + "," + ScR.length
                        + "(";
    
	  for (int k = 0; k < ScR.length; k++)
    {
      if (k > 0) 
      { 
        s += ","; 
      }

      if (ScR[k] == null)
      {
        s += "'null'";
      }
      else
      {
        s += ScR[k].getNr(true);
      }
    }

	  s += ")----";

  	if (Nr < 0)
    {
		  s += "'null'";
    }
	  else if (NrA == Nr)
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
