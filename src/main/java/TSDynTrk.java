// Dyntrack definition
//

class TSDynTrk extends TSUiD {

    /**
     * These statics are shared by all Dyntracks; addMsk is reassignable for the whole class.
     */
    protected static final int reqMsk = 0x600007;     // Mandatory-Mask
    protected static int addMsk = 0x6000008;          // Additional-Mask
    protected static String [] reqNme = {"UiD",       // Mandatory-Name-Array
                                         "Tracksections",
                                         "SectionIdx",
                                         "Position",
                                         "QDirection"};

    /**
     * Section reference set through chgShR; crDef key 2 writes its getNr(false).
     */
    private   TSShL Sh = null;
    /**
     * Seven section slots: 0..4 are read by crDef key 1, and 5 and 6 hold the mirrored variants of
     * 1 and 3 reached through chgScR.
     */
    private   TSScL[] Sc;

    protected TSDynTrk()
    {
        // With no array, chgScR returns null and toStr prints an empty list.
        Sc = null;
    }

    protected TSDynTrk(final int uid,final int mask)
    {
        super(uid,1,mask);   // Mask = geforderte Eigenschaften
        Sc = new TSScL[7];
        for (int i=0; i<Sc.length; ++i)
        {
            Sc[i] = null;
        }
    }

    /**
     * Accepts idx 0..4. With sw set, only 1 and 3 are allowed, and they map to slots 5 and 6; for
     * example, idx 3 with sw uses slot 6. Returns the previous entry, and a null obj only reads.
     */
    protected TSScL chgScR(final int idx,final boolean sw,final TSScL obj)
    {
        int Chd = idx;

        if (idx < 0 || idx > 4)
        {
            return null;
        }
        if (Sc == null)
        {
            return null;
        }

        // Change the index
        // Bei Spiegelung 1->5, 3->6 setzen
        if (sw)
        {
            if (Chd == 1)
            {
                Chd = 5;
            }
            else if (Chd == 3)
            {
                Chd = 6;
            }
            else
            {
                // Anderer Index geht nicht!
                return null;
            }
        }

        TSScL old = Sc[Chd];

        // Ersetzen wenn gewünscht
        if (obj != null)
        {
            Sc[Chd] = obj;
        }
        return old;
    }

    protected TSShL chgShR(final TSShL obj)
    {
        TSShL old = Sh;

        if (obj != null)
        {
            Sh = obj;
        }
        return old;
    }

    protected String crDef(final int key,final int nmbr,final boolean hc,final boolean wm)
    {
        int retVal;
        StringBuffer tmpNme;

        switch(key)
        {
            case  1: // Dyn-Track-Items
                    // addValue = 16 reserved
                    if (nmbr > 16)
                    {
                        return null;
                    }
                    else
                    {
                        // nmbr 0 opens and 16 closes the block. Between them, remainder 1 opens a
                        // section, remainder 0 closes it, and remainder 2 falls through to a curve
                        // line.
                        if (nmbr == 0)
                        {
                            return "\t\tTrackSections (";
                        }
                        else if (nmbr == 16)
                        {
                            return "\t\t)";
                        }
                        else
                        {
                            if ((nmbr % 3) == 1)
                            {
                                return "\t\t\tTrackSection (";
                            }
                            else if ((nmbr % 3) == 0)
                            {
                                return "\t\t\t)";
                            }
                        }
                    }

                    // Only the remainder-2 steps 2, 5, 8, 11 and 14 reach here, giving slots 0 to
                    // 4. Slots 5 and 6 are never written by this sequence.
                    retVal = (nmbr/3);
                    if (Sc[retVal] == null)
                    {
                        // The placeholder alternates 0 and 1 by slot; a missing Sc[1] writes
                        // "SectionCurve ( 1 )".
                        return "\t\t\t\tSectionCurve ( "+ retVal%2 + " ) 4294967295 0 0";
                    }
                    return Sc[retVal].crDef(4);

            case  2: // Dyn-Track-SectionIdx
                    if (nmbr > 0)
                    {
                        return null;
                    }

                    // Without a section reference, hc returns message TSUidD21; otherwise -5 is
                    // written.
                    if (Sh == null)
                    {
                        if (hc == true)
                        {
                            return TSLogg.getMsg("TSUidD21",getUiD(0));
                        }
                        retVal = -5;
                    }
                    else
                    {
                        retVal = Sh.getNr(false);
                    }
                    tmpNme = new StringBuffer("\t\tSectionIdx");
                    tmpNme.append(" ( ");
                    tmpNme.append(retVal);
                    tmpNme.append(" )");
                    return tmpNme.toString();

            case  3: // Dyn-Track-Elevation
                    if (nmbr > 0)
                    {
                        return null;
                    }
                    else
                    {
                        tmpNme = new StringBuffer("\t\tElevation");
                        tmpNme.append(" (");
                        // Reads data slot 0, which setDef key 3 fills.
                        tmpNme.append(chgDta(0,null));
                        tmpNme.append(")");
                        return tmpNme.toString();
                    }

            case 17: // Dyn-Track-Items
                    // addValue = 16 reserved

                    if (nmbr > 0)
                    {
                        return null;
                    }

                    // Only nmbr 0 is served; it calls the two-argument crDef with key 1 and the
                    // text of data slot 1.
                    return crDef(1,this.chgDta(1,null));
        }
        return(super.crDef(key,nmbr,hc,wm));
    }

    protected String getName()
    {
        return "Dyntrack";
    }

    protected boolean isTrack()
    {
        // Every Dyntrack answers true.
        return true;
    }

    protected String setDef(final int key,final int id)
    {
        StringBuffer Res;

        switch(key)
        {
            case  3: // DynTrack-Elevation
                       // Stores a TSLogg message in slot 0 for the Elevation line. Key 26 stores
                       // nothing, key 25 calls chgVKng(15) first, and other keys return null.
                       chgDta(0, TSLogg.getMsg("TSUidX13","",id,key));
                       // Create the reference-statement
                       Res = new StringBuffer("DynTrack(");
                       Res.append(id);
                       Res.append(")-Elevation");
                       return Res.toString();
            case 26: // DynTrack-DetailLevel
                       // Create the reference-statement
                       Res = new StringBuffer("DynTrack(");
                       Res.append(id);
                       Res.append(")-StaticDetailLevel");
                       return Res.toString();
            case 25: // DynTrack-VDbIdList (hex)
                       chgVKng(15);
                       Res = new StringBuffer("DynTrack(");
                       Res.append(id);
                       Res.append(")-VDbId");
                       return Res.toString();
        }
        return null;
    }

    protected String toStr()
    {
        String Res = toStr(false);
        // Writes the section number or "<>", then all seven slots in order, e.g.
        // ":12,[3,<>,<>,<>,<>,<>,<>]}".
        Res += (":" + ((Sh == null) ? "<>" : "" + Sh.getNr(true)) + ",[");
        for(int i=0; Sc != null && i<Sc.length; ++i)
        {
            if (i > 0)
            {
                Res += ",";
            }
            if (Sc[i] == null)
            {
                Res += "<>";
            }
            else
            {
                Res += Sc[i].getNr(true);
            }
        }
        Res += "]}";
        return Res;
    }
}
