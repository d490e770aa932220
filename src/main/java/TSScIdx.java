/*
 * Holds four numbers dx, dy, dz, wy and a fixed count of section slots that start empty; chgScR
 * swaps a section into a slot and returns the previous occupant, and get$Sc reports the slot
 * count.
 */
import java.io.Serializable;


class TSScIdx implements Serializable
{

  
  private double dx = 0;

  
  private double dy = 0;

  
  private double dz = 0;

  
  private double wy = 0;

  
  private TSSect[] Sc = null;


  protected TSScIdx()
  {
    
    super();
  }

  
  protected TSScIdx(int pCnt, double pDx, double pDy, double pDz, double pWy)
  {
    
    super();
    
    dx = pDx;
    dy = pDy;
    dz = pDz;
    wy = pWy;
    
    Sc = new TSSect[pCnt];

    for (int k = 0; k < pCnt; k++)
    {
      Sc[k] = null;
    }
  }

  
  protected TSSect chgScR(int pIx, TSSect pSc)
  {

    if (Sc == null)
    {
      return null;
    }

    if ((pIx < 0) || (pIx >= Sc.length))
    {
      return null;
    }

    TSSect act = Sc[pIx];

    // A null pSc leaves the slot untouched, so chgScR(ix, null) just reads it; a bad index or no
    // array yields null.
    if (pSc != null)
    {
      Sc[pIx] = pSc;
    }

    return act;
  }

  
  protected int get$Sc()
  {

    if (Sc == null)
    {
      return 0;
    }
    else
    {
      return Sc.length;
    }
  }

    
  protected String toStr()
  {

    String s = "ScIdx{" + dx
                        + "," + dy
                        + "," + dz
                        + "," + wy
                        + ",";

    if (Sc != null)
    {
      s += Sc.length + "(";
      for (int k = 0; k < Sc.length; k++)
      {
        if (k > 0) 
        { 
          s += ","; 
        }

        s += (Sc[k] == null) ? "'null'" : "" + Sc[k].getNr(true);
      }
    }
    else
    {
      // A missing array prints as zero slots.
      s += "0('null'";
    }

    s += ")}";
    
	  return s;
  }  
}
