/**
 *  Telepole object.
 */
class TSTelep extends TSUiD {

    protected static final int reqMsk = 0x00600001;
    protected static          int addMsk= 0x02000000;
    protected static String[] reqNme = {"UiD","Position","Direction"};

    private int        ItCnt=0;    //  number of items


    protected TSTelep() {
        super();
    }

    protected TSTelep(int uid, int sl) {
        // Passes 14 to the parent as this object's kind.
        super(uid, 14, sl);
    }

    /**
     * Key-to-slot map: keys 1-3 use slots 0-2, keys 4-7 use slots 5-8, key 8 uses slot 3, key 9
     * uses slot 9 and key 22 uses slot 10. For example, key 4 prints slot 5 as StartType. Key 24
     * formats slot 4 through the two-argument crDef.
     */
    protected String crDef(int key, int idx, boolean report, boolean alt) {
        // Only index 0 produces a line.
        if (idx > 0) return null;
        switch (key) {
        case  1: //  Population (p)
            return "\t\tPopulation ("+chgDta(0, null)+")";
        case  2: //  StartPosition (sp)
            return "\t\tStartPosition ("+chgDta(1, null)+")";
        case  3: //  EndPosition (ep)
            return "\t\tEndPosition ("+chgDta(2, null)+")";
        case  4: //  StartType (sy)
            return "\t\tStartType ("+chgDta(5, null)+")";
        case  5: //  EndType (ey)
            return "\t\tEndType ("+chgDta(6, null)+")";
        case  6: //  StartDirection (sd)
            return "\t\tStartDirection ("+chgDta(7, null)+")";
        case  7: //  EndDirection (ed)
            return "\t\tEndDirection ("+chgDta(8, null)+")";
        case  8: //  Config (c)
            return "\t\tConfig ("+chgDta(3, null)+")";
        case  9: //  Quality (q)
            return "\t\tQuality ("+chgDta(9, null)+")";
        case 22: //  Direction (d)
            return "\t\tDirection ("+chgDta(10, null)+")";
        case 24:
            return crDef(4, chgDta(4, null));
        default:
            return super.crDef(key, idx, report, alt);
        }   //  switch key
    }

    protected String getName() {
        return "Telepole";
    }

    /**
     * Each data key stores a default message in the same slot crDef reads for that key, so after
     * setDef(4, i) the next crDef(4, ...) prints that text from slot 5; the label or null is
     * returned as in the other object types.
     */
    protected String setDef(int key, int idx) {
        switch (key) {
        case  1: //  Population (p)
            chgDta(0, TSLogg.getMsg("TSUidXE1", "", idx, key));
            return "Telepole("+idx+")-Population";
        case  2: //  StartPosition (sp)
            chgDta(1, TSLogg.getMsg("TSUidXE2", "", idx, key));
            return "Telepole("+idx+")-StartPosition";
        case  3: //  EndPosition (ep)
            chgDta(2, TSLogg.getMsg("TSUidXE3", "", idx, key));
            return "Telepole("+idx+")-EndPosition";
        case  4: //  StartType (sy)
            chgDta(5, TSLogg.getMsg("TSUidXE4", "", idx, key));
            return "Telepole("+idx+")-StartType";
        case  5: //  EndType (ey)
            chgDta(6, TSLogg.getMsg("TSUidXE5", "", idx, key));
            return "Telepole("+idx+")-EndType";
        case  6: //  StartDirection (sd)
            chgDta(7, TSLogg.getMsg("TSUidXE6", "", idx, key));
            return "Telepole("+idx+")-StartDirection";
        case  7: //  EndDirection (ed)
            chgDta(8, TSLogg.getMsg("TSUidXE7", "", idx, key));
            return "Telepole("+idx+")-EndDirection";
        case  8: //  Config (c)
            chgDta(3, TSLogg.getMsg("TSUidXE8", "", idx, key));
            return "Telepole("+idx+")-Config";
        case  9: //  Quality (q)
            chgDta(9, TSLogg.getMsg("TSUidXE9", "", idx, key));
            return "Telepole("+idx+")-Quality";
        case 25: //  VDbId
            // VDbId is defaulted by setting kind 15, not by writing a data slot.
            chgVKng(15);
            return "Telepole("+idx+")-VDbId";
        case 26: //  StaticDetailLevel (l)
            return "Telepole("+idx+")-StaticDetailLevel";
        default:
            return  null;
        }   //  switch key
    }

    protected String toStr() {
        // Telepoles add no fields of their own to the debug string.
        return toStr(false)+":<>}";
    }

} //  class TSTelep
