/**
   TSDB Klasse PlatformData <br>
   db-name: Platform*
*/
class TSPlatform extends TSUiD {


  // Konstanten
  protected final static int reqMsk =(     1<<0
                                          |1<<16
                                          |1<<21
                                          |1<<22
                                         );

  /**
   * This mask is kept separate from reqMsk and is not final, so it can be changed at run time.
   */
  protected static int addMsk =1<<25;
  protected static String[] reqNme ={"UiD","TrItemId","Position","QDirection",
                                     };

  // Data Members

  private int ItCnt           =0;         // Anzahl TrackItems
  /**
   * There are two slots. Unused slots hold -1 in ItNr and null in ItRef.
   */
  private int[] ItNr =null;
  private TSIDB[] ItRef=null;

  // Methoden

  /**
     Create Instance (noop)
  */
  protected TSPlatform () {

    super();
  }
  /**
     Create Instance with given UID and RowID

     @param uid UID
     @param rid RowID
  */
  protected TSPlatform (int uid,int rid) {

    // Only this constructor creates the item arrays. An instance made with the no-arg constructor
    // makes addTrI return -3, and fndTrI and getTrINr return -2.
    super(uid,5,rid);
    this.ItNr =new int[2];
    ItNr[0]=ItNr[1]=-1;
    this.ItRef =new TSIDB[2];
    ItRef[0]=ItRef[1]=null;
  }
  /**
     Zuordnung Trackitem

     @param id TrackItem UID
     @return Code
  */
  protected int addTrI (int pnt,int id) {

    // Only section 0 is accepted. The section is checked before the arrays.
    if (pnt != 0) return -2;
    if (ItNr == null) {
      return -3;
    }
    // The counter grows even when both slots are full. A third call stores nothing and returns 3,
    // so ItCnt can exceed 2, and readers cap it with Math.min(ItCnt,2).
    int p= ItCnt++;
    if (ItCnt > 2) return ItCnt;
    ItNr[p]=id;
    return 0;
  }
  /**
     Setze Referenz auf Trackitem (,ohne Check)

     @param idx index
     @param ref neue Referenz (==> bisherige Referenz)
     @return bisherige Referenz
  */
  protected TSIDB chgIRef (int pnt,int idx,TSIDB ref) {

    if (ItRef == null) return null;
    if (pnt != 0) return null;
    if (idx < 0 || idx >= 2) return null;
    // A null ref leaves the slot unchanged, so passing null just reads the current reference.
    TSIDB pr =ItRef[idx];
    if (ref != null) ItRef[idx] =ref;
    return pr;
  }
  /**
     Pruefe Referenz UiD

       @param rfT Referencetype (int)
       @return tue wenn ok
  */
  protected boolean chkRfT (int rfT) {

    // Only reference type 2 is refused.
    return rfT != 2;
  }
  /**
     Datenzugriff (Nachbau DB default)

     @param ctp dfl ctp
     @param idx Index
     @return Daten String
  */
  protected String crDef (int ctp,int idx,boolean wld,boolean chk) {

    switch (ctp) {

    case 1:  // PlatformData
      if (idx > 0) return null;
      return "\t\tPlatformData ("+chgDta(0,null)+")";
    case 16:  // TrItemRef

      // Case 16 gives one line per stored item, e.g. idx 0 and 1 when two items were added, and
      // null from then on.
      int n =Math.min(ItCnt,2);
      if (idx >= n) return null;
      n =ItNr[idx];
      // Unresolved item: with chk and wld, message TSUidD61. With chk only, -1 is written. With
      // wld only, message TSUidD62. With neither, the stored UID is kept. A resolved item writes
      // the referenced item's number, e.g. 7 gives "TrItemId ( 0 7 )".
      if (ItRef[idx] == null) {
	if (chk) {
	  if (wld) return TSLogg.getMsg ("TSUidD61",getUiD(0));
	  n =-1;              // -1 = Unresolved Element
	} else if (wld) return TSLogg.getMsg ("TSUidD62",getUiD(0));
      } else n =ItRef[idx].getNr(false);
      return "\t\tTrItemId ( 0 "+n+" )";

      default:
	return super.crDef(ctp,idx,wld,chk);
    }
  }
  /**
     Suche Reference

     @param pnt Valuing Value
     @param ref suche nach UID
     @return Index
     @return -2 kein ItemNr Arrays (Programm-Fehler)
     @return -3 nicht gefunden
     @return -4 falscher Abschnitt
  */
  protected int fndTrI (int pnt,int ref) {

    if (ItNr == null) return -2;
    if (pnt != 0) return -4;
    int n =Math.min(ItCnt,2);
    for (int i=0;i < n;i++) {
      if (ItNr[i] == ref) return i;
    }
    return -3;
  }
  /**
     Objektname

     @return name
  */
  protected String getName () {

    return "Platform";
  }
  /**
     Hole TrackItem Nummer

     @param pnt Valuing Value
     @param idx Index (negativ =Anzahl)
     @return Index
     @return -2 kein ItemNr Arrays (Programm-Fehler)
     @return -3 ungueltiger Index
     @return -4 falscher Abschnitt
  */
  protected int getTrINr (int pnt,int idx) {

    if (ItNr == null) {
      return -2;
    }
    if (pnt != 0) return -4;
    
    // A negative idx returns the count, capped at 2.
    if (idx < 0) return Math.min(ItCnt,2);
    if (idx >= 2) {
      return -3;
    }
    // A valid idx for a slot not yet filled returns -1.
    return ItNr[idx];
  }
  /**
     Setze Default

     @param ctp 25 =VDbIdRef,26=SDL
     @param pos Position
     @return Parameter-String
  */
  protected String setDef (int ctp,int pos) {

    switch (ctp) {

    case 25:  // VDbId

      // Only the VDbId default changes the kind, via chgVKng(15). The SDL default only returns its
      // label.
      chgVKng(15);
      return "Platform("+pos+")-VDbId";

    case 26:  // SDL (StaticDetailLevel)

      return "Platform("+pos+")-StaticDetailLevel";

      default:
	return null;
    }
  }
  /**
     Ausgabe String

     @return ret Darstellungsstring
  */
  protected String toStr () {

    String s =toStr(false)+":"+ItCnt;
    if (ItNr == null) s +="[-1,-1])"; 
    else s+= "["+ItNr[0]+","+ItNr[1]+"]}";
    return s;
  }
}
