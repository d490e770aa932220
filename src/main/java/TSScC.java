/**
 * Pairs a section Sc with up to seven candidate sections whose definitions match it exactly,
 * gathered by check. cmpNr finds a candidate by number and records the first hit in zIx as the
 * chosen one; doConn tests whether another pair's chosen candidate lines up with this pair, and
 * doRef can make the chosen candidate the reference of Sc.
 */
class TSScC
{
  
  
  private TSSect Sc = null;
  
  
  private int zIx = -1;

  
  private int cc = 0;

  
  private TSSect[] ScR = null;


  protected TSScC()
  {
    
    super();
  }

  
  protected TSScC(TSSect pSc)
  {
    
    super();
    
    Sc = pSc;

    ScR = new TSSect[8];
  }

  
  protected int $dIx()
  {

    if (Sc == null)
    {
      return 99999999;
    }
    else
    {
      return Sc.$dIx(0);
    }
  }


  protected boolean check(TSSect pSc)
  {

    if (Sc == null)
    {
      return false;
    }
    
    
    if (Sc.cmpDef(pSc, true))
    {
      return false;
    }

    
    // Seven entries at most are stored, though the array holds eight.
    if (cc >= 7)
    {
      return false;
    }

    
    ScR[cc++] = pSc;
    
	  return true;
  }

  
  protected boolean cmpNr(int pNr)
  {

	  for (int k = 0; k < cc; k++)
    {
		  if (ScR[k].getNr(true) == pNr)
      {
			  // Only the first hit is kept in zIx; note that finding a match returns false.
			  if (zIx < 0)
        {
          zIx = k;
        }
        
			  return false;
		  }
	  }
    
	  return true;
  }


  protected boolean doConn(TSScC pScC)
  {


    if (pScC == null)
    {
      if (cc == 0)
      {
        return false;
      }
      
      // Without a partner, true means candidates exist but none is chosen yet.
      if (zIx >= 0)
      {
        return false;
      }

      return true;
    }


    if (Sc == null)
    {
      return false;
    }
    
    
    if (pScC.cc == 0)
    {
      return false;
    }

    
    if (pScC.zIx < 0)
    {
      return false;
    }
    
    if (pScC.zIx >= pScC.cc)
    {
      return false;
    }
    
    TSSect xSc = pScC.ScR[pScC.zIx];

 
    if (Sc.cmpDef(xSc, false))
    {
      return false;
    }
    
    // Keeps number offsets equal: if pScC.Sc is 10 with chosen candidate 14 and Sc is 20, a
    // candidate numbered 24 must exist here, and the lookup also sets zIx.
    if (cmpNr(xSc.getNr(true) + Sc.getNr(true) - pScC.Sc.getNr(true)))
    {
      return false;
    }
      
    return true;
  }

  
  protected int doRef(boolean pLck)
  {

	  if (cc == 1)
    {
      zIx = 0;
    }
    
	  if ((pLck) && (zIx >= 0))
    {
		  Sc.setScR(ScR[zIx]);
    }

	  return Sc.$dIx(0);
  }

  
  protected TSSect getScR()
  {


    return Sc;
  }

    
  protected String toStr()
  {

    String act = (Sc == null) ? "'null'" : "" + Sc.getNr(true);

    act += "-'" + zIx + "'-" + cc;

    act += "(";

	  for (int k = 0; k < cc; k++)
    {
		  if (k > 0)
      { 
        act += ",";
      }

		  if (ScR[k] == null)
      {
        act += "'null'";
      }
		  else 
      {
        act += ScR[k].getNr(true);
      }
	  }

    act += ")";

    return act;
  }    
}
