// CarSpawner definition
// {UID-FREQUENCY-AVSPEED-ITEMCOUNTER-[ITEMNUMBER #1-ITEMNUMBER #2]}
//

class TSCarSp extends TSUiD {

    /**
     * The required mask, the additional mask and the required names are static, so every
     * CarSpawner shares them. addMsk is not final, so assigning it changes the value for all
     * instances at once.
     */
    protected static final int reqMsk = 0x610001;     // Mandatory-Mask
    protected static int addMsk = 0x2000006;          // Additional-Mask
    protected static String [] reqNme = {"UiD",       // Mandatory-Name-Array
                                         "TrItemId",
                                         "Position",
                                         "QDirection"};

                                 //
    private int ItCnt = 0;       // Track-Item-Counter
    /**
     * Holds up to two track-item numbers, filled in order by addTrI. The two-argument constructor
     * starts both slots at -1. With the no-argument constructor this stays null, and addTrI,
     * fndTrI and getTrINr then return error codes.
     */
    private int[] ItNr;          // Track-Item-List ptr
    /**
     * Parallel to ItNr by index and filled through chgIRef. When a slot here is set, crDef writes
     * that object's getNr(false) instead of the stored number.
     */
    private TSIDB[] ItRef;       // Track-Item-List

    protected TSCarSp()
    {
        ItNr = null;
        ItRef = null;
    }

    protected TSCarSp(final int uid,final int mask)
    {
        super(uid,9,mask);

        ItNr = new int[2];
        // -1 marks an empty slot; toStr prints it as-is.
        ItNr[0] = ItNr[1] = -1;
        ItRef = new TSIDB[2];
        ItRef[0] = ItRef[1] = null;
    }

    /**
     * Returns -2 when ref is not 1 and -3 when the arrays are absent. The first two accepted calls
     * store Numb in slots 0 and 1 and return 0. Later calls store nothing and return the new
     * count, e.g. the third call returns 3.
     */
    protected int addTrI(final int ref,final int Numb)
    {
        if (ref != 1)
        {
            return -2;
        }
        // ref == 1
        else if (ItNr == null)
        {
            return -3;
        }
        // The counter is raised before the capacity check, so it can exceed 2. That is why every
        // reader clamps it with Math.min(ItCnt,2).
        ++ItCnt;
        if (ItCnt > 2)
        {
            return ItCnt;
        }
        ItNr[ItCnt - 1] = Numb;

        return 0;
    }

    /**
     * Returns the previous reference at idx, so passing null only reads the slot. A slot cannot be
     * cleared this way. null is also the result for a missing array, a ref other than 1, or idx
     * outside 0..1.
     */
    protected TSIDB chgIRef(final int ref,final int idx,final TSIDB obj)
    {
        if (ItRef == null)
        {
            return null;
        }
        if (ref != 1)
        {
            return null;
        }
        if (idx < 0 || idx >= 2)
        {
            return null;
        }

        TSIDB old = ItRef[idx];

        if (obj != null)
        {
            ItRef[idx] = obj;
        }
        return old;
    }

    protected boolean chkRfT(final int reft)
    {
        // Only type 5 is rejected; every other value is accepted.
        return (reft != 5);  // 3DModel
    }

    /**
     * Builds one definition line per (key, nmbr) call and returns null once nmbr is past the end.
     * Keys 1 and 2 give a single line from data slot 0 or 1. Key 16 gives one TrItemId line per
     * recorded item. Other keys go to the superclass.
     */
    protected String crDef(final int key,final int nmbr,final boolean hc,final boolean wm)
    {
        int retVal;
        StringBuffer tmpNme;

        switch(key)
        {
            case  1: // CarSpawner-Item-Frequency (int)
                if (nmbr <= 0)
                {
                    tmpNme = new StringBuffer("\t\tCarFrequency");
                    tmpNme.append(" (");
                    // Passing null to chgDta reads the slot without changing it.
                    tmpNme.append(chgDta(0,null));
                    tmpNme.append(")");
                    return tmpNme.toString();
                }
                return null;
            case  2: // CarSpawner-AvSpeed (double)
                if (nmbr <= 0)
                {
                    tmpNme = new StringBuffer("\t\tCarAvSpeed");
                    tmpNme.append(" (");
                    tmpNme.append(chgDta(1,null));
                    tmpNme.append(")");
                    return tmpNme.toString();
                }
                return null;
            case 16: // CarSpawner TrackItem-Numbers (int)
                // Bounds the item lines by the clamped count; with ItCnt 1, nmbr 0 yields a line
                // and nmbr 1 returns null.
                if (nmbr >= Math.min(ItCnt,2))
                {
                    return null;
                }
                retVal = ItNr[nmbr];
                // Without a reference: wm and hc give message TSUidDA1; wm alone writes -1; hc
                // alone gives TSUidDA2; neither writes the stored number. For example, stored 7
                // with both flags false writes "TrItemId ( 1 7 )".
                if (ItRef[nmbr] == null)
                {
                    if (wm == true)
                    {
                        if (hc == true)
                        {
                            return TSLogg.getMsg("TSUidDA1",getUiD(0));
                        }
                        retVal = -1;
                    }
                    else if (hc == true)
                    {
                        return TSLogg.getMsg("TSUidDA2",getUiD(0));
                    }
                }
                else
                {
                    retVal = ItRef[nmbr].getNr(false);
                }
                tmpNme = new StringBuffer("\t\tTrItemId");
                tmpNme.append(" ( ");
                tmpNme.append(1);    // Counter
                tmpNme.append(" ");
                tmpNme.append(retVal);
                tmpNme.append(" )");
                return tmpNme.toString();
            default:
        }
        return(super.crDef(key,nmbr,hc,wm));
    }

    /**
     * Searches only the filled slots, so the -1 placeholders are never matched. Returns -2 without
     * arrays, -4 for a ref other than 1, the slot index of the first match, or -3.
     */
    protected int fndTrI(final int ref,final int Numb)
    {
        int i;

        if (ItNr == null)
        {
            return -2;
        }

        if (ref != 1)
        {
            return -4;
        }
        // ref == 1
        for (i=0; i < Math.min(ItCnt,2); ++i)
        {
            if (ItNr[i] == Numb)
            {
                return i;
            }
        }
        return -3;
    }


    protected String getName()
    {
        return "CarSpawner";
    }

    protected int getTrINr(final int ref,final int Nmbr)
    {
        if (ItNr == null)
        {
            return -2;
        }

        if (ref != 1)
        {
            return -4;
        }
        // A negative Nmbr asks for the count rather than a number, clamped to 2; after five addTrI
        // calls this returns 2.
        if (Nmbr < 0)
        {
            return Math.min(ItCnt,2);
        }
        if (Nmbr >= 2)
        {
            return -3;
        }
        // Slots 0 and 1 are returned even when unfilled, giving -1.
        return ItNr[Nmbr];
    }

    /**
     * For keys 1 and 2, stores a TSLogg message in data slot 0 or 1, the slots crDef keys 1 and 2
     * read back. It then returns a label such as "CarSpawner(4)-CarFrequency". Key 26 stores
     * nothing, key 25 first calls chgVKng(15), and any other key returns null.
     */
    protected String setDef(final int key,final int id)
    {
        StringBuffer Res;

        switch(key)
        {
            case  1: // CarSpawner-Item-Frequency (int)
                      chgDta(0, TSLogg.getMsg("TSUidX91","",id,key));
                      // Create the reference-statement
                      Res = new StringBuffer("CarSpawner(");
                      Res.append(id);
                      Res.append(")-CarFrequency");
                      return Res.toString();
           case  2: // CarSpawner-AvSpeed (double)
                      chgDta(1, TSLogg.getMsg("TSUidX92","",id,key));
                      // Create the reference-statement
                      Res = new StringBuffer("CarSpawner(");
                      Res.append(id);
                      Res.append(")-CarAvSpeed");
                      return Res.toString();
           case 26: // CarSpawner-DetailLevel
                      // Create the reference-statement
                      Res = new StringBuffer("CarSpawner(");
                      Res.append(id);
                      Res.append(")-StaticDetailLevel");
                      return Res.toString();
           case 25: // CarSpawner-VDbIdList (hex)
                      chgVKng(15);
                      Res = new StringBuffer("CarSpawner(");
                      Res.append(id);
                      Res.append(")-VDbId");
                      return Res.toString();
        }
        return null;
    }

    protected String toStr()
    {
        String Res = toStr(false);
        // The count is printed unclamped, so after three addTrI calls with 7 and 9 this gives
        // ":3[7,9]}".
        Res += (":" + ItCnt);
        if (ItNr == null)
        {
            Res += "[-1,-1]}";
        }
        else
        {
            Res += ("[" + ItNr[0] + "," + ItNr[1] + "]}");
        }
        return Res;
    }

}
