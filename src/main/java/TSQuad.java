import java.io.Serializable;

/**
   Unterstuetzende Datenstruktur fuer Quad-Referenzen (serialisierbar)<br>
 */

class TSQuad implements Serializable, Comparable {

  
  // Data Members

  private int Qx;              // Quad Nummer (World)
  private int Qz;
  private int nQx =0;          // Quad Nummer Shift
  private int nQz =0;
  private String wNme    =null;// Main File
  private String sNme    =null;// Shadow File
  private TSUiD[] Uid    =null;
  private TSSnd[] Snd    =null;
  private TSView VId     =null;
  private int mId        =0;   // max. Id
  private int mVId       =0;   // max View Id
  private int Mde        =-9;  // Modus (initial -9)
  private int[] cIx      =null;// letzte retournierte Indizes je Typ
                               // (init mit -1)
  private TSQuad QDef    =null;// Defaults
  private TSTile Tle     =null;
  private int Cnt        =0;   // Zaehler

  // Methoden

  /**
     Erzeuge Klasseninstanz (noop)
  */
  protected TSQuad () {
  }
  /**
     Erzeuge Klasseninstanz

     @param vx lfd. Quad Nr "1"
     @param vz lfd. Quad Nr "2"
     @param wnme WKZ Datei
     @param snme WKZ Relationen
     @param qdef Defaults o. null
  */
  protected TSQuad (int vx,int vz,String wnme,String snme,TSQuad qdef) {
    
    this();
    // The shift index starts equal to the world index. Only shft moves it.
    nQx =Qx =vx;
    nQz =Qz =vz;
    wNme =wnme;
    sNme =snme;
    QDef =qdef;
  }
  /**
     Wechsel Current View Id

     @param nwv neuer Wert
     @return bestehender Wert
  */
  protected int chg$View (int nwv) {

    // The chg methods share one rule: a negative or null argument changes nothing and only returns
    // the current value.
    int pr =mVId;
    if (nwv >= 0) mVId =nwv;
    return pr;
  }
  /**
     Setze Mode

     @param m neuer Wert
     @return bisher
  */
  protected int chgMde (int m) {

    int pr =Mde;
    if (m >= 0) Mde =m;
    return pr;
  }
  /**
     Chg Default

     @param q neuer Wert
     @return bisher
  */
  protected TSQuad chgQDf(TSQuad q) {
    
    TSQuad pr =QDef;
    if (q != null) QDef =q;
    return pr;
  }

  /**
     Wechsel Tile

     @param nt neuer Wert
     @return bestehender Wert
  */
  protected TSTile chgTle (TSTile nt) {
    
    TSTile pr =Tle;
    if (nt != null) Tle =nt;
    return pr;
  }
  /**
     Wechsel View Quad

     @param nv neuer Wert
     @return bestehender Wert
  */
  protected TSView chgView (TSView nv) {
    
    TSView pr =VId;
    if (nv != null) VId =nv;
    return pr;
  }
  /**
     Vergleich compareTo<br>
     Reihenfolge: |Qx|, |Qz|, dann Qx, Qz
  */
  public int compareTo (Object y) {

    // Any object that is not a TSQuad compares as equal.
    if (!(y instanceof TSQuad)) return 0;
    TSQuad z =(TSQuad)y;

    // Betraege anwenden
    int dx1 =Math.abs(Qx);
    int dx2 =Math.abs(z.Qx);
    dx1 =dx1-dx2;
    if (dx1 < 0) return -1;
    if (dx1 > 0) return 1;
    dx1=Math.abs(Qz);
    dx2=Math.abs(z.Qz);
    dx1=dx1-dx2;
    if (dx1 < 0) return -1;
    if (dx1 > 0) return 1;

    // Vorzeichen anwenden
    if (Qx < z.Qx) return -1;

    if (Qx > z.Qx) return 1;

    if (Qz < z.Qz) return -1;

    if (Qz > z.Qz) return 1;

    return 0;
  }
  /**
     Suche View

     @param vid View Nr
     @return view
  */
  protected TSView fndView (int vid) {

    // A negative vid returns null before VId is consulted.
    if (vid < 0) return null;
    if (VId == null) return null;
    return VId.fndView(vid);
  }
  /**
     Hole Quad Id
     
     @param w true =WorldIndex (Exist)
     @param w false =nxt ShiftIndex 
     @return ret String
  */
  protected String getId (boolean w) {

    if (w) {
      return ""+Qx+" "+Qz;
    } else {
      return ""+nQx+" "+nQz;
    }
  }
  /**
     Hole Messages

     @param msg Nr
     @param m0 Message
     @return Meldung
  */
  protected String getMsg(int msg,String m0) {

    switch (msg) {

    // Only msg 0 formats m0 with the tile name and world index. Every other number gives the
    // generic TSQDfM00 message.
    case 0:
      return TSLogg.getMsg (m0,getNme(-1),Qx,Qz);
    default:
      return TSLogg.getMsg ("TSQDfM00",msg);
    }
  }
  /**
     Hole Name

     @param pnt Value
     @return ret
     @return null Bereichsfehler
  */
  protected String getNme (int pnt) {

    switch (pnt) {

    // Even pnt values return the stored names. Odd ones build a name from the shifted index, but
    // only if the matching stored name exists.
    case -1:
      return TSTile.getTNme (Qx,Qz,1);
    case 0:
      return wNme;
    case 1:
      if (wNme == null) return null;
      return "world/w"+TSUtil.prFN(nQx,nQz,6)+".w"; 
    case 2:
      return sNme;
    case 3:
      if (sNme == null) return null;
      return "world/w"+TSUtil.prFN(nQx,nQz,6)+".ws";
      default:
	return null;
    }
  }
  /**
     Hole naechstes Element SoundData

     @param pnt Value 0 Reset
     @param pnt Value +X Type
     @param pnt Value -X Type und Reset
     @return nxt TSSnd  
     @return null Ende
  */
  protected TSSnd getSnd (int pnt) {
    
    if (Snd == null) return null;

    // Type 1..3 selects cursor cIx[0..2]. All three cursors walk the same array without filtering.
    // The cursors are shared with getUid, so a reset here also resets that iteration.
    if (pnt == 0) {      // Reset

      cIx[0]=cIx[1]=cIx[2]=-1;
      return null;
    } else if (pnt < -3 || pnt > 3) {
      return null;
    } else if (pnt < 0) { // Reset bei type pnt
      pnt =-pnt;
      cIx[pnt-1]=-1;
    }
    // naechstes finden
    pnt--;
    
    // Null entries are skipped. At the end the cursor stays past the array, so further calls
    // return null until a reset.
    cIx[pnt]++;
    while (cIx[pnt] < Snd.length) {
      TSSnd sd;
      if ((sd=Snd[cIx[pnt]]) != null) return sd;
      cIx[pnt]++;
    }
    return null;
  }
  /**
     Hole naechstes Element WKZ Daten

     @param pnt Value 0 Reset
     @param pnt Value +X Type
     @param pnt Value -X Type und Reset
     @return nxt TSUiD  
     @return null Ende
  */
  protected TSUiD getUid (int pnt) {
    
    if (Uid == null) return null;

    // Uses the same three cursors and rules as getSnd.
    if (pnt == 0) {      // Reset

      cIx[0]=cIx[1]=cIx[2]=-1;
      return null;
    } else if (pnt < -3 || pnt > 3) {
      return null;
    } else if (pnt < 0) { // Reset bei type pnt
      pnt =-pnt;
      cIx[pnt-1]=-1;
    }
    // naechstes finden
    pnt--;
    
    cIx[pnt]++;
    while (cIx[pnt] < Uid.length) {
      TSUiD ui;
      if ((ui=Uid[cIx[pnt]]) != null) return ui;
      cIx[pnt]++;
    }
    return null;
  }
  /**
     Pruefe auf Weltposition
  */
  protected boolean isWrld (int x,int z) {

    if (Qx != x) return false;
    if (Qz != z) return false;
    return true;
  }
  /**
     Fordere Id fuer WKZ Datensatz

     @return uid
  */
  protected int nxtUid () {

    // The first id after setWTab(nx,mid,tb) is mid+1.
    return ++mId;
  }
  /**
     Aendere Count (Abnahme begrenzt auf bisherigen Zaehlerstand)

     @param chg Aenderung
     @return bisher
   */
  protected int setCnt(int chg) {
    
    int pr =Cnt;
    if (chg < 0) {
      // Decreases are capped at the current count. For example, Cnt=3 and chg=-5 leave Cnt at 0
      // and return 3.
      chg =Math.max(chg,-Cnt);
    }
    Cnt+=chg;
    return pr;
  }
  /**
     Setze Sound Tabelle

     @param nx SoundData Anzahl
     @param tb SoundData
  */
  protected void setSTab (int nx,TSSnd[] tb) {
    
    // Only the first nx entries of tb are copied, so tb needs at least nx entries.
    Snd =new TSSnd[nx];
    for (int i=0;i < nx;i++) {
      Snd[i]=tb[i];
    }
    // The cursors are created only once and shared with setWTab. Replacing a table does not reset
    // them.
    if (cIx == null) {
      cIx =new int[3];
      cIx[0]=cIx[1]=cIx[2]=-1;
    }
  }
  /**
     Setze Zeichnungstabelle

     @param nx UIDObjekt Anzahl
     @param mid MaxID
     @param tb WKZ UID
  */
  protected void setWTab (int nx,int mid,TSUiD[] tb) {
    
    Uid =new TSUiD[nx];
    for (int i=0;i < nx;i++) {
      Uid[i]=tb[i];
    }
    mId =mid;
    if (cIx == null) {
      cIx =new int[3];
      cIx[0]=cIx[1]=cIx[2]=-1;
    }
  }
  /**
     Verschiebe nQx,nQz

     @param x x-Delta
     @param z z-Delta
     @return msg
  */
  protected String shft(int x,int z) {

    // x may reach -16384..16383, z only 0..16383. Nothing moves unless both checks pass. For
    // example, nQz=10 and z=-11 give TSQDfS03 and no change.
    int x1 =nQx+x;
    if (x1 < -16384) return TSLogg.getMsg("TSQDfS01",x1);
    if (x1 > 16383) return TSLogg.getMsg("TSQDfS02",x1);
    x1 =nQz+z;
    if (x1 < 0) return TSLogg.getMsg("TSQDfS03",x1);
    if (x1 > 16383) return TSLogg.getMsg("TSQDfS04",x1);
    nQx+=x;
    nQz=x1;
    return null;
  }
  /**
     Umwandeln String fuer Debug

     @return ret String
  */
  protected String toStr () {

    String s ="Quad{";
    s +="["+Qx+","+Qz+"],1,["+nQx+","+nQz+"]-";
    if (Uid != null) {
      s +=Uid.length+"("+TSUtil.CRLF+"\t";
      for (int i=0;i < Uid.length;i++) {
	if (i > 0) s +=TSUtil.CRLF+"\t";
	s +=(Uid[i] == null) ? "<null>" : Uid[i].toStr();
      }
      s +=TSUtil.CRLF+"\t";
    } else {
      s +="0(";
    }
    if (Snd != null) {
      s +="),"+Snd.length+"(";
      for (int i=0;i < Snd.length;i++) {
	if (i > 0) s +=TSUtil.CRLF+"\t";
	s +=(Snd[i] == null) ? "<null>" : Snd[i].toStr();
      }
      s +=TSUtil.CRLF+"\t";
    } else {
      s +="),0(";
    }
    s +="),"+mId+"}";
    return s;
  }
}
