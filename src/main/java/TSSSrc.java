/**
 * Extends the base sound record for a sound source: its definition builder maps index 15 onto the
 * base's index 21, writes a UiD line for index 29 and passes all other indexes to the base.
 */
class TSSSrc extends TSSnd
{


  protected static int ItemMsk = 0;

  
  private int xx = 0;


  protected TSSSrc()
  {

    super(1);
  }


  protected TSSSrc(TSSSrc pSource, int pDev, int pUiD)
  {
    
    super(pSource, pDev, pUiD);

    xx = pSource.xx;
  }

  
  protected String crDef(int pInd, int pLen, boolean pAll, int pId)
  {

    switch (pInd)
    {  
      case 15: return super.crDef(21, pLen, pAll);
      
      case 29: return (pLen > 0) ? null
                                 : "\t\tUiD ( " + getUiD(pId) + " )";
    }

    return super.crDef(pInd, pLen, pAll);
  }

  
  protected String getName()
  {
    
    return "Soundsource";
  }

  
  protected String toStr()
  {

    return toStr(false) + ":()"               
                        + "}";
  }
}
