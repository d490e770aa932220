/**
   TSDB Klasse SoundregionType<br>
   db-name: Sound*
 */
class TSSRgn extends TSSnd {

  // Konstanten
  protected static int ItemMsk =0;            // Keine Anbindung
 
  /**
   * This is the capacity of the item arrays. addTrI refuses anything beyond it.
   */
  private final static int K_mIt =24;  // maximale Anzahl TrackItems

  // Data Members
  private int Type        =-1;         // Type (-1 =undefiniert)
  private TStType TRef    =null;       // TrackType Referenz
  private int   ItCnt     =0;          // Anzahl TrackItems
  private int[]   ItNr    =null;       
  private TSIDB[] ItRef   =null;

  // Methoden

  /**
     Erzeuge Kopie (Item-Arrays werden geteilt)
  */
  protected TSSRgn (TSSRgn y,int rx,int rz) {
    
    super(y,rx,rz);
    Type        =y.Type;
    TRef        =y.TRef;
    ItCnt       =y.ItCnt;
    // The copy shares the item arrays with y but counts separately. Items added to either one land
    // in the same arrays.
    ItNr        =y.ItNr;
    ItRef       =y.ItRef;
  }
  protected TSSRgn () {

    // Unlike the copy constructor, this one creates new arrays, with -1 and null marking empty
    // slots.
    super(0);
    ItNr =new int[K_mIt];
    for (int i=0;i < K_mIt;i++) ItNr[i]=-1;
    ItRef=new TSIDB[K_mIt];
    for (int i=0;i < K_mIt;i++) ItRef[i]=null;
  }
  /**
     Track Item zuordnen

     @param pnt (,Point)
     @param ref Trackitem-ref
     @return -2 keine Anbindung
     @return -3 kein RefArrays (Programm-Fehler)
     @return >=Anz kein Speicher, anzahl
  */
  protected int addTrI (int pnt,int ref) {
    
    if (pnt != 0) return -2;
    if ( ItNr == null) {
      return -3;
    }
    // The counter grows even when all slots are full. The 25th call returns 25 and stores nothing.
    int p= ItCnt++;
    if (ItCnt > K_mIt) return ItCnt;
    ItNr[p]=ref;
    return 0;
  }
  /**
     Trackitem-Referenz tauschen

     @param pnt Value 
     @param pos Position
     @param ref Trackitem
     @return bisherige Referenz
  */
  protected TSIDB chgIRef (int pnt,int pos,TSIDB ref) {
    
    if ( ItRef == null) return null;
    if (pnt != 0) return null;
    if (pos < 0 || pos >= K_mIt) return null;

    TSIDB pr =ItRef[pos];
    if (ref != null) ItRef[pos] =ref;
    return pr;
  }
  /**
     Wechsel TrackType-Referenz

     @param ref TrackType-ref
     @return Referenz bisher
  */
  protected TStType chgTRef (TStType ref)  {

    TStType pr =TRef;
    if (ref != null) TRef =ref;
    return pr;
  }
  /**
     Wechsel Type

     @param t Type
     @return Type bisher
  */
  protected int chgType (int t)  {
    
    int pr =Type;
    // A negative t leaves the type unchanged.
    if (t >= 0) Type =t;
    return pr;
  }
  /**
     Pruefe Referenz UiD

       @param rfT Referencetype (int)
       @return tue wenn ok
  */
  protected boolean chkRfT (int rfT) {

    // Only reference type 9 is refused.
    return rfT != 9;
  }
  /**
     Datenzugriff (Nachbau DB default)

     @param ctp dfl ctp
     @param idx Index
     @param wld true =WorldIndex
     @param sav Modus fuer getUiD
     @return Daten String
  */
  protected String crDef (int ctp,int idx,boolean wld,int sav) {
    
    int n =0;
    switch (ctp) {
      
    case 1:  // Roty
      if (idx > 0) return null;
      return "\t\tSoundregionRoty ("+chgDta(0,null)+")";
    case 2:  // TrackType

      if (idx > 0) return null;
      // An unresolved TrackType returns message TSSndD12 with wld. Without wld, the stored Type is
      // written, which is -1 if never set.
      n =Type;
      if (TRef == null) {
	if (wld) return TSLogg.getMsg ("TSSndD12",getUiD(0));
      } else n =TRef.chgNr(-1);
      return "\t\tSoundregionTrackType ( "+n+" )";
    case 16:  // TrItemRef
      
      n =Math.min(ItCnt,K_mIt);
      if (idx >= n) return null;
      n =ItNr[idx];

      // Without wld, an unresolved item writes its stored UID. No -1 is substituted here.
      if ( ItRef == null || ItRef[idx] == null) {
	if (wld) return TSLogg.getMsg ("TSSndD11",getUiD(0));
      } else n =ItRef[idx].getNr(false);
      
      return "\t\tTrItemId ( 0 "+n+" )";
    case 17:  // UiD Sound UiD (nur intern)

      if (idx > 0) return null;
      // sav is used only here. The default case drops it.
      return "\t\tUiD ( "+getUiD(sav)+" )";

    default:
      return super.crDef(ctp,idx,wld);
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
    int n =Math.min(ItCnt,K_mIt);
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

    return "Soundregion";   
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
    
    // A negative idx returns the count, capped at K_mIt.
    if (idx < 0) return Math.min(ItCnt,K_mIt);
    if (idx >= K_mIt) {
      return -3;
    }
    // An index below K_mIt but not yet filled returns -1.
    return ItNr[idx];
  }
  /**
     Ausgabe String

     @return ret Darstellungsstring
  */
  protected String toStr () {

    String s =toStr(false)+":"+ItCnt+"[";
    if (ItNr != null) {
      for (int i=0;i < Math.min(ItCnt,K_mIt);i++) {
	if (i > 0) s +=",";
	s +=ItNr[i];
      }
    }
    s +="]}";
    return  s;
  }
}
