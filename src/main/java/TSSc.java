/*
 * Keeps two counters, CntS and CntW, that callers move by signed steps; each setter returns the
 * value before the change and limits a decrease so the counter stops at zero.
 */
import java.io.Serializable;


class TSSc implements Serializable
{


  private int CntS = 0;


  private int CntW = 0;


  protected TSSc()
  {

    super();
  }

  
  protected int getNr(boolean pAct)
  {
    
    return -9;
  }

  
  protected int setCntS(int pVal)
  {

    int act = CntS;

    if (pVal < 0)
    {
      // Example: CntS 3 and pVal -5 give pVal -3, so CntS ends at 0.
      pVal = Math.max(pVal, -CntS);
    }
    
    CntS += pVal;

    return act;
  }

  
  protected int setCntW(int pVal)
  {

    int act = CntW;

    if (pVal < 0)
    {
      pVal = Math.max(pVal, -CntW);
    }
    
    CntW += pVal;

    return act;
  }

    
  protected String toStr()
  {

    return "TSSc{" + CntS
                   + "-" + CntW
                   + "}";
  }
}
