/**
 * Describes a section by number Nr, a next index Nxt, a bit mask Msk and two weight arrays copied
 * at construction, plus a reference ScR that starts at itself. cmpDef returns true when two
 * sections differ; getNr(false) reports the number of the referenced section, so redirecting ScR
 * through setScR changes the effective number, and $reNew restores the self-reference.
 */
class TSSect extends TSSc
{


  private int Nr = -1;


  private int Nxt = 1;

  
  private int Msk = 0;


  private double[] ScW0 = null;


  private double[] ScW1 = null;
  

  private TSSect ScR = null;


  protected TSSect()
  {

    super();
  }


  protected TSSect(int pNr, int pCnt, int pMsk, double[] pW0, double[] pW1)
  {

    this();

	  Nr = pNr;
    Nxt = 1;
    Msk = pMsk;

    ScW0 = new double[pCnt];
    ScW1 = new double[pCnt];
    
    // pW0 and pW1 must each hold at least pCnt values.
    for (int k = 0; k < pCnt; k++)
    {
      ScW0[k] = pW0[k];
      ScW1[k] = pW1[k];
    }

    ScR = this;
  }

  
  protected int $dIx(int pNxt)
  {

    // A zero argument reads Nxt; any other value replaces it.
    if (pNxt == 0)
    {
      return Nxt;
    }
    
	  Nxt = pNxt;

	  return Nxt;
  }

  
  protected void $reNew(int pNr)
  {

	  Nr = pNr;

    Nxt = 1;

    ScR = this;
  }

 
  protected boolean cmpDef(TSSect pSc, boolean pFull)
  {

    if (ScW0 == null)
    {
      return true;
    }

    if (pSc.ScW0 == null)
    {
      return true;
    }

    if (ScW0.length != pSc.ScW0.length)
    {
      return true;
    }

    if (Msk != pSc.Msk)
    {
      return true;
    }

    for (int k = 0; k < ScW0.length; k++)
    {
      if (ScW0[k] != pSc.ScW0[k])
      {
        return true;
      }
      if (ScW1[k] != pSc.ScW1[k])
      {
        // With pFull false, opposite signs still match: 1.5 and -1.5 count as equal.
        if (pFull)
        {
          return true;
        }
        else if (ScW1[k] != -pSc.ScW1[k])
        {
          return true;
        }
      }
    }

    return false;
  }     

  
  protected int getNr(boolean pAct)
  {

    if (pAct)
    {
      return Nr;
    }

    if (ScR == null)
    {
      return -4;
    }

    // Only one step is followed: the referenced section's own number, not where its reference
    // points.
    return ScR.getNr(true);
  }

  
  protected TSSect setScR(TSSect pSc)
  {

    TSSect act = ScR;

    ScR = pSc;

    return act;
  }

    
  protected String toStr()
  {

    String s = "" + Nr
	            + "-" + Nxt
			        + "-" + ScW0.length + "(";
    
    for (int k = 0; k < ScW0.length; k++)
    {
      if (k > 0)
      {
        s += ",";
      }

      String ss = "?(" + ScW0[k]
					  + "," + ScW1[k];

      // A set mask bit marks a C entry; otherwise ScW0 of -1 gives K, -2 gives W, non-negative
      // gives S, and any other value keeps ?.
      if ((Msk & 1 << k) == 0)
      {
        if (ScW0[k] == -1)
        {
          ss = "K(" + ScW1[k];
        }
        else if (ScW0[k] == -2)
        {
          ss = "W(" + ScW1[k];
        }
        else if (ScW0[k] >= 0)
        {
          ss = "S(" + ScW0[k] + "," + ScW1[k];
        }
      }
      else
      {
        ss = "C(" + ScW0[k]
				  + "," + ScW1[k];
      }

      s += ss + ")";
    }

	  s += ")---";

  	// The self case is printed as 'this' instead of recursing.
  	if (ScR == this)
    {
      s += "'this'";
    }
  	else if (ScR == null)
    { 
      s += "'null'";
    }
	  else
    {
      s += ScR.toStr();
    } 

  	return s;
  }  
}
