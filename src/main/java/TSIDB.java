import java.util.Iterator;
import java.util.TreeSet;

// TSIDB
// definition class for Track DB table (Item)
// Typ = Type des Trackitems
// Nr  = Nummer, so wie von Tr Viewer vergeben
// Ix  = Index, wird bei Bedarf neu vergeben
// Opt = Produkt der optionalen Faktoren
// Cnt = Anzahl items
// Nde = node Reference
// Px  = Position X (P[0], P[1])
// Py  = Position Y
// Pz  = Position Z
// Qx  = quadrat x
// Qz  = quadrat z

class TSIDB extends TSCmn {

  private int Typ;                                          // ItmTyp
  private int Nr;                                           // Tr Viewer object number
  private int Ix;                                           // Objektnummer
  private int Cnt;                                          // Anzahl Items

  /**
   * Factors are tested by divisibility, so they must be pairwise coprime. After setOpt(2) and
   * setOpt(3), Opt is 6 and isOpt(6) is also true.
   */
  private int Opt;                                          // Faktor in optional Bits, nicht 0/1 Semantik!!!
  private TSNDB Nde;                                        // Node Reference
  private double Px[];
  private double Py[];
  private double Pz[];
  /**
   * A quad value above 30000 means unset; the constructor starts both at 32000.
   */
  private int Qx[];
  private int Qz[];
  private TSQuad QDf[];



// empty constructor
protected TSIDB () {
  // This constructor leaves all arrays null. Only items from the (typ, ix) constructor may use the
  // position, quad, getId, getMsg and toStr methods.
  super();
  Typ = -1;
  Nr = 0;
  Ix = 0;
  Cnt = 0;

  Opt = 1;
  Nde = null;
  Px = null;
  Py = null;
  Pz = null;
  Qx = null;
  Qz = null;
  QDf = null;
  return;
}

// constructor from type and index
protected TSIDB (int typ, int ix) {
  super();
  Typ = typ;
  Ix = ix;
  // Nr starts equal to Ix. chgIx later changes only Ix, so Nr keeps the number as read.
  Nr = ix;
  Cnt = 0;

  Opt = 1;
  Nde = null;
  Px = new double [2];
  Py = new double [2];
  Pz = new double [2];
  Qx = new int [2];
  Qz = new int [2];
  QDf = new TSQuad [2];
  Qx[0] = Qx[1] = 32000;
  Qz[0] = Qz[1] = 32000;
  QDf[0] = QDf[1] = null;
  Px[0] = Px[1] = 0.0d;
  Py[0] = Py[1] = 0.0d;
  Pz[0] = Pz[1] = 0.0d;
  return;
}

// CR CU =============================================================================================================
// adjPos shift (nicht setze) neuen Wert
protected String adjPos (int idx, double dX, double dY, double dZ) {
  // Both x and z are checked before anything is stored, so a rejected shift leaves the position
  // intact. Y is unbounded. Example: Px 1000 with dX 30 gives 1030 and is rejected.
  if ((idx < 0) || (idx > 1)) return TSLogg.getMsg("TSIDBP00",idx);
  // berechne Adjustierung innerhalb (-1024;1024)
  double x = dX + Px[idx];
  if (x < -1024.0) return TSLogg.getMsg("TSIDBP01",null,x);
  if (x > 1024.0) return TSLogg.getMsg("TSIDBP02",null,x);
  // Z-Koordinate
  double z = dZ + Pz[idx];
  if (z < -1024.0) return TSLogg.getMsg("TSIDBP03",null,z);
  if (z > 1024.0) return TSLogg.getMsg("TSIDBP04",null,z);
  // setze Neuen Wert
  Px[idx] = x;
  Py[idx] += dY;
  Pz[idx] = z;
  return null;
}

// chgINr change item Nr from subtyp
protected int chgINr (int ix, int nr) {
  // The base item has no sub-item numbers and always returns -9.
  return -9;
}

// chgIRef change this Item from subtyp
protected TSIDB chgIRef (TSIDB ref) {
  return null;}

// chgIx set new index
protected int chgIx (int ix) {
  // Neuer Wert muss 0 oder größer sein, alter wird immer zurückgegeben
  int old = Ix;
  if (ix >= 0) Ix = ix;
  return old;
}

// chgRef change Nde Reference from subtyp
// overwrite in sub class
protected TSNDB chgRef (int idx, TSNDB node) {
  return null;
}

// chkTyp check if Item is the one requested
protected boolean chkTyp (int typ) {
  return TSUtil.chkMask(Typ,typ);
}

// crLine DAT Line
protected String crLine (boolean indent) {
  String str;

  if (indent) str = "\t\t\t";
  else str = "\t\t";
  // Only types 4 and 8 have a data line. Others yield a ??? placeholder without reading data.
  switch (Typ) {
    case 4:
      str += "SpeedpostTrItemData (";
      break;
    case 8:
      str += "PickupTrItemData (";
      break;
    default:
      return str + "???" + " ( ??? )";
    }
  str += chgDta(1,null) + ")";
  return str;
}

// fndWrld find reference to WorldTile
protected TSQuad fndWrld (TreeSet rg, int idx) {
  // Parameter: Reference to RegionList, QuadNr
  // Return:    Quadrat, wenn es gefunden wird
  //            null, wenn es nicht gefunden wird
  if ((idx < 0) || (idx > 1)) return null;
  if (QDf == null) return null;
  // An unset quad is never searched.
  if (Qx[idx] > 30000) return null;
  if (Qz[idx] > 30000) return null;
  TSQuad nw;
  Iterator rit = rg.iterator();
  while (rit.hasNext()) {
    // rg must hold only TSQuad objects or the cast throws ClassCastException.
    nw = (TSQuad) rit.next();
    if (nw.isWrld(Qx[idx],Qz[idx])) {
      // The first matching region wins and is cached in QDf for getId.
      QDf[idx] = nw;
      return nw;
    }
  }
  return null;
}

// getId format q id
protected String getId (int idx) {
  if ((idx < 0) || (idx > 1)) return "? ?";
  String dta = "";
  if (QDf[idx] != null) dta += QDf[idx].getId(false);
  else dta += "" + Qx[idx] + " " + Qz[idx];
  return dta;
}

protected String getMsg (int idx) {
  // Gibt Fehlermeldung für Quadrateintrag zurück
  switch (idx) {
    case 0: return TSLogg.getMsg("TSIDBM01",null,Qx[0],Qz[0]);
    case 1: return TSLogg.getMsg("TSIDBM01",null,Qx[1],Qz[1]);
    case 2: return TSLogg.getMsg("TSIDBM02",null,Qx[0],Qz[0]);
    case 3: return TSLogg.getMsg("TSIDBM02",null,Qx[1],Qz[1]);
    }
  return TSLogg.getMsg("TSIDBM09",idx);
}

protected String getName () {
  return (getName(Typ));
}

protected static String getName (int typ) {
  switch (typ) {
  case 0: return "EmptyItem";                               // EMPTYITEM
  case 1: return "SignalItem";                              // SIGNALITEM
  case 2: return "PlatformItem";                            // PLATFORMITEM
  case 3: return "SidingItem";                              // SIDINGITEM
  case 4: return "SpeedpostItem";                           // SPEEDPOSTITEM
  case 5: return "CarSpawnerItem";                          // CAR_SPAWNER_ITEM
  case 6: return "LevelCrItem";                             // LEVEL_CROSSING_ITEM
  case 7: return "HazzardItem";                             // HAZZARDITEM
  case 8: return "PickupItem";                              // PICKUPITEM
  case 9: return "SoundRegionItem";                         // SOUNDREGIONITEM
  case 10: return "CrossoverItem";                          // CROSSOVERITEM
  }
  return "<unknown>";
}

// getNr get item Nr
protected int getNr (boolean nrFlag) {
  // true gives the number as read, false the current index.
  if (nrFlag) return Nr;
  return Ix;}

// getPos pasted Position im dataformat
protected String getPos (int idx) {
  String res;

  if (idx == 0) {
    res = TSUtil.putFV(Px[0]);
    res += TSUtil.putFV(Py[0]);
    res += TSUtil.putFV(Pz[0]);
  }
  else if (idx == 1) {
    res = TSUtil.putFV(Px[1]);
    res += TSUtil.putFV(Pz[1]);
  }
  else res = null;
  return res;
}

// getTyp get item type
protected int getTyp () {
  return Typ;
}

// isOpt true falls der Faktor val gesetzt ist
protected boolean isOpt (int val) {
  if (val < 2) return false;
  if (Opt % val == 0) return true;
  return false;
}

// setCnt modifiziert count
protected int setCnt (int cnt) {
  int old = Cnt;
  // A negative change is limited to -Cnt, so Cnt never drops below zero: Cnt 3 with cnt -5 becomes
  // 0.
  if (cnt < 0) cnt = Math.max(cnt, -Cnt);
  Cnt += cnt;
  return old;
}

// setNde set reference to Node
// overwritten in sub class
protected TSNDB setNde (TSNDB dNode) {
  TSNDB nde = Nde;
  // A null dNode clears the reference; the previous one is returned.
  Nde = dNode;
  return nde;
}

// setOpt modify optional structure
// return true if val < 2 or already set, false if newly set
protected boolean setOpt (int val) {
  if (val < 2) return true;
  if (Opt % val == 0) return true;
  Opt *= val;
  return false;
}

// setPos set item Position
protected String setPos (int ix, double pX, double pY, double pZ) {
  if ((ix < 0) || (ix > 1)) return TSLogg.getMsg("TSIDBP00",ix);
  Px[ix] = pX;
  Py[ix] = pY;
  Pz[ix] = pZ;
  return null;
}

// setQNr set quad reference
protected String setQNr (int ix, int qx, int qz) {
  String nw = null;
  if (QDf == null) return TSLogg.getKey("TSIDBS01");
  if ((ix < 0) || (ix > 1)) return TSLogg.getKey("TSIDBS02");
  // A non-null result with a valid index only warns that a quad was already set. The new values
  // are stored anyway, and a z warning replaces an x warning.
  if (Qx[ix] < 30000) nw = TSLogg.getMsg("TSIDBS03",ix);
  if (Qz[ix] < 30000) nw = TSLogg.getMsg("TSIDBS04",ix);
  Qx[ix] = qx;
  Qz[ix] = qz;
  return nw;
}

/**
 * Expects lowercase names, the counterpart of getName(int). Null gives -2 and unknown names -1.
 */
protected static int setTyp (String nme) {
  if (nme == null) return -2;
  if (nme.equals("emptyitem")) return 0;                    // EMPTYITEM
  if (nme.equals("signalitem")) return 1;                   // SIGNALITEM
  if (nme.equals("platformitem")) return 2;                 // PLATFORMITEM
  if (nme.equals("sidingitem")) return 3;                   // SIDINGITEM
  if (nme.equals("speedpostitem")) return 4;                // SPEEDPOSTITEM
  if (nme.equals("carspawneritem")) return 5;               // CAR_SPAWNER_ITEM
  if (nme.equals("levelcritem")) return 6;                  // LEVEL_CROSSING_ITEM
  if (nme.equals("hazzarditem")) return 7;                  // HAZZARDITEM
  if (nme.equals("pickupitem")) return 8;                   // PICKUPITEM
  if (nme.equals("soundregionitem")) return 9;              // SOUNDREGIONITEM
  if (nme.equals("crossoveritem")) return 10;               // CROSSOVERITEM
  return -1;
}

// toStr debug string, may be overwritten in sub class
protected String toStr () {
  return toStr(true);
}

/**
 * Without pFlag the string ends after ':' so a subclass can append its fields and the closing
 * brace.
 */
protected String toStr (boolean pFlag) {
  String dta;
  dta = "TSIDB{" + Nr + "(" + Ix + ")-R(" + Qx[0] + "," + Qz[0] + "," + Px[0] + "," + Py[0] + "," + Pz[0] + ")-P(" + Qx[1] + "," + Qz[1] + "," + Px[1] + "," + Pz[1] + ")-" + Opt + "-" + Cnt + "-";
  dta += super.toStr() + "-" + Typ + ":";
  if (pFlag) dta += "[]}";
  return dta;
}

}
