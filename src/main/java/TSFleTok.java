// TSFleTok
// definition class for *tok entries
// _Id              integer     Id Nummer (Nr)
// _Typ             integer     Original Typ (für Ifc Items)
// _W1              integer
// _W2              integer
// _Emb             boolean     true = embed in TrackDB
// _Nme             string      Ressource Name
// toStr()          Token Parameter als Debug String

class TSFleTok {

  /**
   * A null Nme marks a dummy entry; getTyp, getVal1, getVal2, isEmbed and getKey then report 0,
   * false or null whatever the other fields hold.
   */
  private int Id;                                       // Nr
  private int Typ;
  private int W1;
  private int W2;
  private boolean Emb;
  private String Nme;


/**
 * The empty constructor leaves Nme null, so an entry built this way always reads as a dummy.
 */
protected TSFleTok () {
  Id = 0;
  Typ = 0;
  W1 = 0;
  W2 = 0;
  Emb = false;
  Nme = null;
  return;
}

protected TSFleTok (int id, int typ, int w1, int w2, boolean emb, String nme) {
  Id = id;
  Typ = typ;
  W1 = w1;
  W2 = w2;
  Emb = emb;
  Nme = nme;
  return;
}

protected Integer getKey () {
  // return null on error or dummy *tok
  if (Nme == null) return null;
  return new Integer(Id);
}

/**
 * getName has no dummy guard and simply returns null for a dummy entry.
 */
protected String getName () {
  return Nme;
}

protected int getTyp () {
  // return 0 on error or dummy *tok
  if (Nme == null) return 0;
  return Typ;
}

protected int getVal1 () {
  // return 0 on error or dummy *tok
  if (Nme == null) return 0;
  return W1;
}

protected int getVal2 () {
  // return 0 on error or dummy *tok
  if (Nme == null) return 0;
  return W2;
}

protected boolean isEmbed () {
  // return false on error or dummy *tok
  if (Nme == null) return false;
  return Emb;
}

/**
 * W1 and W2 are not part of the debug string.
 */
protected String toStr () {
  // return Token Parameters as Debug String
  return "TSFleTok{" + Id + ",'" + Nme + "'," + Typ + "," + Emb + "}";
}

}
