/*
 * Keeps two counters, CntS and CntW, moved by signed steps; each setter returns the old value and
 * cuts a decrease short at zero.
 */
import java.io.Serializable;


class TSSh implements Serializable
{


  private int CntS = 0;


  private int CntW = 0;


  protected TSSh()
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
      // Example: CntW 2 and pVal -7 give pVal -2, leaving CntW at 0.
      pVal = Math.max(pVal, -CntW);
    }
    
    CntW += pVal;

    return act;
  }

    
  protected String toStr()
  {

    return "TSSh{" + CntS
                   + "-" + CntW
                   + "}";
  }
}
