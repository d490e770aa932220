/**
 * Models a shape with number Nr, an option value Opt, MRt, Clr, optional points, a name and groups
 * of section slots, plus a reference Sh to the shape it resolves to, itself at first. check
 * decides whether another shape is equivalent by name, options and section numbers, using section
 * pairs built beforehand; on success Sh points at that shape, so getNr(false) yields its number.
 * $reNew restores the self-reference and chkNme tests a name against this one.
 */
class TSShape extends TSSh
{


  private int Nr = -1;


  private int Nxt = 1;


  private int Opt = 1;


  private int MRt = 0;


  private double Clr = 0;


  private double[] XPx = null;


  private double[] XPy = null;


  private double[] XPz = null;


  private TSScIdx[] Sc = null;
  

  private TSShape Sh = null;


  private String Nme = null;


  protected TSShape()
  {

    super();
  }


  protected TSShape(int pNr, int pOpt, int pMRt, TSScIdx[] pSc, double[][] pPt, 
                    double pClr, String pNme)
  {

    this();

	  Nr  = pNr;
    Opt = pOpt;
    MRt = pMRt;
    Clr = pClr;

    Sc = pSc;
    Sh = this;
    
    Nme = pNme;

    // Without points the coordinate arrays stay null and toStr prints 0[().
    if (pPt == null)
    {
      return;
    }

    XPx = new double[pPt.length];
    XPy = new double[pPt.length];
    XPz = new double[pPt.length];
    
    // Each point row must have at least three values: x, y, z.
    for (int k = 0;	k < pPt.length; k++)
    {
      XPx[k] = pPt[k][0];
      XPy[k] = pPt[k][1];
      XPz[k] = pPt[k][2];
    }
  }

  
  protected int $dIx(int pNxt)
  {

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

    Sh = this;
  }

 
  protected boolean check(TSShape pSh, TSScC[] pSc)
  {

    // Cleared first, so any failed check leaves Sh null and getNr(false) returns -4.
    Sh = null;


    if (pSh == null)
    {
      return false;
    }


    if (pSc == null)
    {
      return false;
    }


    if (pSh.Nme == null || Nme == null)
    {
      return false;
    }
  

	  if (!Nme.equalsIgnoreCase(pSh.Nme.toLowerCase()))
    {
			return false;
    }


    if (Sc.length != pSh.Sc.length) 
    {
      return false;
    }
        

    // options are compared without the factors 17 and 19
	  int mOpt = Opt;
    int oOpt = pSh.Opt;
    
    // Only one factor of each is removed: Opt 34 and 2 both reduce to 2 and match, 323 reduces to
    // 1, but 289 only to 17.
    if ((mOpt % 17) == 0) 
    {
      mOpt /= 17;
    }
    
    if ((oOpt % 17) == 0) 
    {
      oOpt /= 17;
    }
          
    if ((mOpt % 19) == 0) 
    {
      mOpt /= 19;
    }
    
    if ((oOpt % 19) == 0) 
    {
      oOpt /= 19;
    }

	  if (mOpt != oOpt)
    {
		  return false;
    }
	       

	  for (int k = 0; k < Sc.length; k++)
    {
      TSScIdx m_Idx = Sc[k];
      TSScIdx o_Idx = pSh.Sc[k];


		  if (m_Idx.get$Sc() != o_Idx.get$Sc())
      {
			  return false;
      }


		  for (int l = 0; l < m_Idx.get$Sc(); l++)
      {
			  // A null argument makes chgScR a plain read.
			  TSSect m_Sc = m_Idx.chgScR(l, null);


	  		int n = m_Sc.getNr(true);
        
			  // Section numbers index pSc, and the pair found there must wrap this very section.
			  if (n >= pSc.length)
        {
				  return false;
        }

        if (pSc[n] == null)
        {
          return false;
        }
        
        if (pSc[n].getScR() != m_Sc)
        {
          return false;
        }


        // cmpNr returns false when found, so true means the other shape's section in the same slot
        // is not a candidate; a hit also fixes that pair's chosen candidate.
        if (pSc[n].cmpNr(o_Idx.chgScR(l, null).getNr(true)))
        {
          return false;
        }
		  }
	  }

	  Sh = pSh;

	  return true;
  }     

  
  protected TSScIdx chgScI(int pIx, TSScIdx pSc)
  {

    if (Sc == null)
    {
      return null;
    }

    if ((pIx < 0) || (pIx >= Sc.length))
    {
      return null;
    }

    TSScIdx act = Sc[pIx];

    if (pSc != null)
    {
      Sc[pIx] = pSc;
    }

    return act;
  }

 
  protected boolean chkNme(String pNme)
  {

    if (Nme == null)
    {
      return true;
    }

    if (pNme == null)
    {
      return true;
    }

    // True means the names differ or one is missing.
    return !Nme.equalsIgnoreCase(pNme.toLowerCase());
  }

  
  protected int getNr(boolean pAct)
  {
    
    if (pAct)
    {
      return Nr;
    }

    if (Sh == null)
    {
      return -4;
    }

    return Sh.getNr(true);
  }

  
  protected boolean isOpt(int pDiv)
  {

    // Divisors below 2 never match.
    if (pDiv < 2)
    {
      return false;
    }
    
    return (Opt % pDiv) == 0;
  }

  
  protected TSShape setShR(TSShape pSh)
  {

    TSShape act = Sh;

    Sh = pSh;

    return act;
  }

    
  protected String toStr()
  {

    String s = "" + Nr
                  + "-" + Nxt
				          + "-'" + ((Nme == null) ? "<Pfad>" : Nme)
                  + "'-(" + Opt
                  + "," + MRt
                  + "," + Clr
  					      + ")-";

    if (XPx != null)
    {
      s += XPx.length + "[";
      
  	  for (int k = 0; k < XPx.length; k++)
      {
          if (k > 0) 
          {
            s += ",";
          }
          
          s += "(" + XPx[k] + "," + XPy[k] + "," + XPz[k] + ")";
      }
    }
	  else
    {
      s += "0[()";
    }

	  s += "]-" + Sc.length + "("; 

	  for (int k = 0; k < Sc.length; k++)
    {
		  if (k > 0)
      {
			  s += ",";
      }

		  if (Sc[k] == null)
      {
        s += "'null'";
      }
		  else
      {
        s += Sc[k].toStr();
      }
	  }

	  s += ")---";

  	// Printed as 'this' to avoid recursing into itself.
  	if (Sh == this)
    {
	  	s += "'this'";
    }
  	else if (Sh == null)
    {
	  	s += "'null'";
	  }
    else
    {
	  	s += Sh.toStr();
    }

	  return s;
  }  
}
