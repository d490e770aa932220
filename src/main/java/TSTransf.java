// ------------------------------------------------------------- 
// Transf- implements TSUiD - 6815751/100663296 "Transfer"
// -------------------------------------------------------------
class TSTransf extends TSUiD {
  protected final static int reqMsk = 0x680007;
  protected static int addMsk = 0x6000000;
  protected static String[] reqNme = {
               "UiD", "Width", "Height", "FileName", "Position", "QDirection"
              };
  private String Nme = null;

  // ----------------------------------------------------------------
  protected TSTransf() { 
    super();
  }
  protected TSTransf(int uid, int sl) { 
    // Type code 12 is what getName(int) turns into "Transfer"; sl becomes the static detail level.
    super(uid, 12, sl);
  }

  // ----------------------------------------------------------------
  protected String chgNme(String n) {
    String o = Nme;
    if (n != null) 
      Nme = n;
    return o;
  }

  /**
   * A positive to suppresses output; Width and Height read data slots 0 and 1, which setDef fills,
   * and every other class goes to TSUiD.
   */
  protected String crDef(int cl, int to, boolean cmd, boolean trk) {
    if (to > 0) return null;

    switch (cl) {
    case 1: return "\t\tWidth ("+chgDta(0, null)+")";
    case 2: return "\t\tHeight ("+chgDta(1, null)+")";
    default: 
      return super.crDef(cl, to, cmd, trk);
    }
  }

  protected String getName() {
    return "Transfer";
  }

  /**
   * Returns a label naming the entry and source line, or null for an index it does not handle;
   * index 26 is only acknowledged and changes nothing.
   */
  protected String setDef(int idx, int ln) {
		switch (idx) {
		case 1: 
			chgDta(0, TSLogg.getMsg("TSUidXC1", Nme, ln, idx));
			return "Transfer("+ln+")-Width";

		case 2: 
			chgDta(1, TSLogg.getMsg("TSUidXC2", Nme, ln, idx));
			return "Transfer("+ln+")-Height";

		case 25: // VDbId
			// With VNr 0xF, TSUiD.crDef writes VDbId 0xFFFFFFF0 + 0xF = 4294967295.
			chgVKng(0xF);
			return "Transfer("+ln+")-VDbId";

		case 26: // StaticDetailLevel
			return "Transfer("+ln+")-StaticDetailLevel";
		}
		return null;
  }

  // --------------------------------------------------------------------------------
  protected String toStr() {
    // toStr(false) leaves the brace open so the name can be appended before closing it.
    return super.toStr(false)+":'"+Nme+"'}";
  }

}
