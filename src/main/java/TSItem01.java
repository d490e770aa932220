// TSItem01 Subklasse von TSIDB
// Item mit Node Referenzen, korrigierten Positionen und Signaltyp
// TrSignalType int(kng) int(pos) dbl(abst) name

class TSItem01 extends TSIDB {
  private TSNDB NdeR [];
  /**
   * These hide TSIDB's Px/Py/Pz and hold one corrected point per node reference. getPos and setPos
   * still use the base arrays.
   */
  private double Px[];                                      // Corrected Point relative to Node
  private double Py[];
  private double Pz[];
  private double K[];
  private int Kng;                                          // TrSignalType flags
  private int Pos;
  private double Abst;
  private TSSigTyp SgR;                                      // Optional Signal Type record (for easy lookup)
  private String Name;


protected TSItem01 () {
  super();
  NdeR = null;
  Px = null;
  Py = null;
  Pz = null;
  K = null;
  Kng = 0;
  Pos = 0;
  Abst = 0.0d;
  SgR = null;
  Name = null;
  return;
}

protected TSItem01 (int typ, int ix) {
  super(typ, ix);
  NdeR = null;
  Px = null;
  Py = null;
  Pz = null;
  K = null;
  Kng = 0;
  Pos = 0;
  Abst = 0.0d;
  SgR = null;
  Name = null;
  return;
}

protected String adjRPos (int idx, double dX, double dY, double dZ) {
  // Parameter: Objektnummer, Koordinaten der Verschiebung
  // Return: null when successful
  if (NdeR == null) return TSLogg.getKey("TSIt01P1");
  // Valid indices follow the node list length set by chgRef.
  if ((idx < 0) || (idx >= NdeR.length)) return TSLogg.getMsg("TSIt01P2",null,idx,NdeR.length);
  // berechne Adjustierung innerhalb (-1024;1024)
  double x = dX + Px[idx];
  if (x < -1024.0) return TSLogg.getMsg("TSIt01P3",null,x);
  if (x > 1024.0) return TSLogg.getMsg("TSIt01P4",null,x);
  // Z-Koordinate
  double z = dZ + Pz[idx];
  if (z < -1024.0) return TSLogg.getMsg("TSIt01P5",null,z);
  if (z > 1024.0) return TSLogg.getMsg("TSIt01P6",null,z);
  // setze Neuen Wert
  Px[idx] = x;
  Py[idx] += dY;
  Pz[idx] = z;
  return null;
}

protected double chgKorr (int idx, double kOr) {
  // NaN means no correction. Passing NaN reads without changing, and NaN is also returned when
  // there is no list or the index is bad.
  if (NdeR == null) return Double.NaN;
  if ((idx < 0) || (idx >= NdeR.length)) return Double.NaN;
  double old = K[idx];
  if (!Double.isNaN(kOr)) K[idx] = kOr;
  return old;
}

// chgRef change Reference to Nde Node
// Index < 0: Create list of requested length (only once)
// Index >= 0: Change reference idx = Index (only if new reference is not null)
// Return: old reference, null when list created or unsuccessful
protected TSNDB chgRef (int idx, TSNDB oRef) {
  TSNDB nde = null;
  int lng,i;

  // A negative idx creates the list with -idx entries, e.g. -3 gives three. A second create call
  // returns null and keeps the existing list.
  if (idx < 0) {                                            // Neue Liste aufbauen
    if (NdeR != null) return null;
    lng = -idx;
    NdeR = new TSNDB [lng];                                 // Liste aufbauen
    for (i=0;i<lng;i++) {
      NdeR[i] = null;
    }
    Px = new double [lng];
    Py = new double [lng];
    Pz = new double [lng];
    K = new double [lng];
    for (i=0;i<lng;i++) {
      Px[i] = Py[i] = Pz[i] = 0.0d;
      }
    for (i=0;i<lng;i++) {
      // NaN marks each correction as not yet set.
      K[i] = Double.NaN;
      }
  }
  else {                                                    // bestehende Liste bearbeiten
    if (NdeR == null) return null;
    if (idx >= NdeR.length) return null;
    nde = NdeR[idx];
    // A null oRef reads the slot without changing it.
    if (oRef != null) NdeR[idx] = oRef;
  }
  return nde;
}

protected TSSigTyp chgSigT (TSSigTyp oSig) {
  TSSigTyp res = SgR;
  if (oSig != null) SgR = oSig;
  return res;
}

protected int getRfNr (int idx, boolean nrFlag) {
  if (NdeR == null) return -2;                              // list not created
  if (idx < 0) return NdeR.length;                          // return List length
  if (idx >= NdeR.length) return -3;                        // outside index
  if (NdeR[idx] == null) return -4;                         // reference not found
  return NdeR[idx].getNr(nrFlag);
}

protected String getRPos (int idx) {
  String str;

  if (NdeR == null) return null;
  if ((idx < 0) || (idx >= NdeR.length)) return null;
  str = TSUtil.putFV(Px[idx]);
  str += TSUtil.putFV(Py[idx]);
  str += TSUtil.putFV(Pz[idx]);
  return str;
}

protected String getSigT (boolean indent) {
  String str = "";
  if (indent) str = "\t\t\t";
  else str = "\t\t";
  // Kng is written as 8 hex digits.
  str += "TrSignalType ( " + TSUtil.toHex(Kng,8) + " " + Pos + TSUtil.putFV(Abst) + " ";
  String nme;
  // A name must have come from setSigT or chgSigT before this call; the definition's name takes
  // precedence over the raw one.
  if (SgR == null) nme = Name;                              // Raw name
  else nme = SgR.getNme();                                  // Name from definition
  int ix = nme.indexOf(' ');
  // Names with a space are quoted so they stay one token.
  if (ix >= 0) nme = "\"" + nme + "\"";
  str += nme + " )";
  return str;
}

protected boolean setRPos (int idx, double pX, double pY, double pZ) {
  // Note the inverted result: true on failure, false once stored.
  if (NdeR == null) return true;
  if ((idx < 0) || (idx >= NdeR.length)) return true;
  Px[idx] = pX;
  Py[idx] = pY;
  Pz[idx] = pZ;
  return false;
}

protected String setSigT (int kng, int pos, double abst, String name) {
  // A null name changes nothing and returns the current raw name; success returns null.
  if (name == null) return Name;
  Kng = kng;
  Pos = pos;
  Abst = abst;
  Name = name;
  return null;
}

protected String toStr () {
  String dta;

  dta = toStr(false);
  if (NdeR != null) {
    dta += "[" + NdeR.length + "(";
    for (int i=0;i<NdeR.length;i++) {
      if (i>0) dta += ",";
      if (NdeR[i] == null) dta += "<null>";
      else {
        dta += NdeR[i].getNr(true) + "(" + NdeR[i].getNr(false) + ")-(" + Px[i] + "," + Py[i] + "," + Pz[i] + ")" + "-" + K[i];
      }
    }
  }
  else dta += "[0(";
  // This closes the brace that toStr(false) leaves open.
  dta += ")(" + Kng + "," + Pos + "," + Abst + ",'";
  if (SgR == null) dta += Name + "')]}";
  else dta += SgR.getNme() + "')]}";
  return dta;
}

}
