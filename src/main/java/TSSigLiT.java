/** 
  * Container Class for Signal - Light Table.
  */
class TSSigLiT extends TSCmn { 

    private int Cnt = 0;
    private String Name;
    /**
     * These stay -1 until setCol, and al below 0 marks the entry as unset.
     */
    private int al, rt, gn, bl;

//-----------------------------------------------------------------------------
  protected TSSigLiT () {
    super (2);
    al = rt = gn = bl = -1;
    Name = null;
    Cnt = 0;
  }
//-----------------------------------------------------------------------------
  protected TSSigLiT (int nr, String nme) {
    this ();
    Name = nme;
  }
//-----------------------------------------------------------------------------
  protected String chgNme (String nme) {
    String erg = Name;

    if (nme != null) Name = nme;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected boolean chkNme (String nme) {
    if (Name == null) return false;

    return Name.equalsIgnoreCase (nme); 
  }
//-----------------------------------------------------------------------------
  protected String crDef (boolean w) {

  // check required
    if (al < 0)
      if (w) return TSLogg.getKey("TSSigLi1");

  // compose
    String erg = "\tLightsTabEntry ( \"" + Name +"\"\t";
    // The prefix is 21 characters plus the name, so names shorter than 5 characters get a second
    // tab. Example: "Red" gives 24 characters and an extra tab.
    if (erg.length() < 26) erg += "\t";
    erg += "colour ( "+ al +" "+ rt +" " + gn +" "+ bl + " )\t) ";

    return erg;
  }
//-----------------------------------------------------------------------------
  protected boolean equals (TSSigLiT t) {
    // An unset entry never matches, not even itself; names are ignored.
    if (al<0) return false;
    if (t.al!=al) return false;
    if (t.rt!=rt) return false;
    if (t.gn!=gn) return false;
    if (t.bl!=bl) return false;
    return true;
  }
//-----------------------------------------------------------------------------
  protected int setCnt (int cnt) {
    int erg=Cnt;
  // change counter
    if (cnt < 0) cnt = Math.max (cnt, -Cnt);
    Cnt += cnt;
    return erg;
  }
//-----------------------------------------------------------------------------
  protected boolean setCol (int a, int r, int g, int b) {
    // Returns whether a colour was already present before this call.
    boolean erg = al>=0;
    al = a; rt = r; gn = g; bl = b;
    return erg;
  }
//-----------------------------------------------------------------------------
  protected String toStr () {
    return "TSSigLiT{"+ Name +"'-("+
                 al +","+ rt +","+ gn +","+ bl +
                 ")-"+ Cnt +"-"+ super.toStr ()+"}";
  }
}
