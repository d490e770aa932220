// CollideObject definition  != Base T=13
//

class TSColli extends TSUiD {

    /**
     * These statics are shared by all CollideObjects; addMsk is reassignable for the whole class.
     */
    protected static final int reqMsk = 0x680001;     // Mandatory-Mask
    protected static int addMsk = 0x2000000;          // Additional-Mask
    protected static String [] reqNme = {"UiD",       // Mandatory-Name-Array
                                         "FileName",
                                         "Position",
                                         "QDirection"};

                             // ColliFileName

    private String Nme = null;

    protected TSColli()
    {
    }

    protected TSColli(final int uid,final int mask)
    {
       super(uid,13,mask);   // Mask = geforderte Eigenschaften
    }

    /**
     * Returns the old name; a null argument only reads, so the name cannot be cleared through this
     * method.
     */
    protected String chgNme(final String obj)
    {
        String old = Nme;

        if (obj != null)
        {
            Nme = obj;
        }
        return old;
    }

    /**
     * Each key yields at most one line, at nmbr 0 or below. Keys 17, 18 and 29 call the
     * two-argument crDef with key 1, 2 or 5 and the text of data slot 1, 2 or 0. Every other key
     * goes to the superclass.
     */
    protected String crDef(final int key,final int nmbr,final boolean hc,final boolean wm)
    {
        // Wenn Bereich '1'                                         => Fehler
        if (nmbr > 0)
        {
            return null;
        }

        //  Wenn key == 17/18 oder 29 (ColliFileName,CollideItems
        //                                oder tsColliFileName) => ok
        //      Sonst an die Basisklasse weiterleiten

        switch(key)
        {
            case 17: return
            this.crDef(1,this.chgDta(1,null));
            case 18: return
            this.crDef(2,this.chgDta(2,null));
            case 29: return
            this.crDef(5,this.chgDta(0,null));
        }
        return(super.crDef(key,nmbr,hc,wm));
    }

    protected String getName()
    {
        return "CollideObject";
    }

    /**
     * Only keys 26 and 25 produce a label; key 25 first calls chgVKng(15). No data slot is
     * written, and other keys return null.
     */
    protected String setDef(final int key,final int id)
    {
        StringBuffer Res;
        switch(key)
        {
           case 26: // CollideObject-DetailLevel
                      // Create the reference-statement
                      Res = new StringBuffer("CollideObject(");
                      Res.append(id);
                      Res.append(")-StaticDetailLevel");
                      return Res.toString();
           case 25: // CollideObject-VDbIdList (hex)
                      chgVKng(15);
                      Res = new StringBuffer("CollideObject(");
                      Res.append(id);
                      Res.append(")-VDbId");
                      return Res.toString();
        }
        return null;
    }

    protected String toStr()
    {
        String Res = toStr(false);
        // An unset name prints as 'null' inside the quotes.
        Res += (":\'" + Nme + "\'}");
        return Res;
    }
}
