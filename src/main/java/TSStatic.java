/**
 *  Static/shape object.
 */
class TSStatic extends TSUiD {

    protected static final int reqMsk = 0x82280001;
    protected static          int addMsk= 0x04000000;
    protected static String[] reqNme = {"UiD","FileName","Position","VDbId","QDirection/Matrix3x3"};

    private String Nme = null;


    protected TSStatic() {
        super();
    }

    protected TSStatic(int uid, int sl) {
        super(uid,3,sl);
    }

    protected String chgNme(String name) {
        String old = Nme;  if (name != null) Nme = name;
        return old;
    }

    /**
     * Only index 0 produces a line; keys 23, 24 and 29 pass data slots 3, 4 and 0 to the
     * two-argument crDef as keys 3, 4 and 5, and every other key goes to the parent.
     */
    protected String crDef(int key, int idx, boolean report, boolean alt) {
        if (idx > 0) return null;
        switch (key) {
        case 23:
            return crDef(3, chgDta(3, null));
        case 24:
            return crDef(4, chgDta(4, null));
        case 29:
            return crDef(5, chgDta(0, null));
        default:
            return super.crDef(key, idx, report, alt);
        }
    }

    protected String getName() {
        return "Static";
    }

    /**
     * Only key 26 is recognised; it returns a label and changes no data.
     */
    protected String setDef(int key, int idx) {
        switch (key) {
        case 26: //  StaticDetailLevel (l)
            return "Static("+idx+")-StaticDetailLevel";
        default:
            return  null;
        }   //  switch key
    }

    protected String toStr() {
        return toStr(false)+":'"+Nme+"'}";
    }

} //  class TSStatic
