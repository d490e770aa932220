/*
 * Describes a light texture: a name, a file name and four bounds that stay NaN until setPos. crDef
 * writes it as one LightTex line, trimming a trailing ".0" from whole numbers. equals matches by
 * file name and bounds, and incFNme gathers lowercased file names in a set to spot repeats. setCnt
 * keeps a usage count that never goes below zero.
 */
import java.util.HashSet;

/** 
  * Container Class for Signal - Light Texture.
  */
class TSSigLTx extends TSCmn { 

    private int Cnt = 0;
    private String Name;
    private String FNme;
    /**
     * NaN means the bounds are unset.
     */
    private float top, left, bottom, right;

//-----------------------------------------------------------------------------
  protected TSSigLTx () {
    super (2);
    top=left=bottom=right=Float.NaN;
    Name=FNme=null;
    Cnt = 0;
  }
//-----------------------------------------------------------------------------
  protected TSSigLTx (int nr, String nme, String fNme) {
    this ();
    Name = nme;
    FNme = fNme;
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
    if (Float.isNaN (top))
      if (w) return TSLogg.getKey("TSSigLT1");

  // compose
    String erg = "\tLightTex ( \"" + Name +"\"\t\""+ FNme +"\"\t"+ top;
    // Each trim runs just after a number is appended, so only that number loses its ".0": a float
    // 2 prints as "2", while 2.5 is kept.
    if (erg.endsWith(".0")) erg = erg.substring (0, erg.length() - 2);
    erg += " "+ left;
    if (erg.endsWith(".0")) erg = erg.substring (0, erg.length() - 2);
    erg += " "+ bottom;
    if (erg.endsWith(".0")) erg = erg.substring (0, erg.length() - 2);
    erg += " "+ right;
    if (erg.endsWith(".0")) erg = erg.substring (0, erg.length() - 2);

    return erg +" ) ";
  }
//-----------------------------------------------------------------------------
  protected boolean equals (TSSigLTx t) {
    // The name is not compared, the file name is compared ignoring case, and bounds use !=, so any
    // NaN bound makes two textures unequal.
    if (!t.FNme.equalsIgnoreCase(FNme)) return false;
    if (t.top!=top) return false;
    if (t.left!=left) return false;
    if (t.bottom!=bottom) return false;
    if (t.right!=right) return false;
    return true;
  }
//-----------------------------------------------------------------------------
  // true if the file name was already in the set
  protected boolean incFNme (HashSet h) {

    // The set size is compared before and after the add; lowercasing makes the duplicate test
    // ignore case.
    int s = h.size ();
    h.add (FNme.toLowerCase ()); 
    if (s==h.size()) return true;
    return false;
  }
//-----------------------------------------------------------------------------
  protected int setCnt (int cnt) {
    int erg = Cnt;

  // change counter
    if (cnt < 0) cnt = Math.max (cnt, -Cnt);
    Cnt += cnt;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected boolean setPos (double t, double l, double b, double r) {
    // Returns whether bounds were set before, judged by top alone; the doubles are narrowed to
    // float.
    boolean erg = !Float.isNaN (top);

  // set values
    top = (float)t;
    left = (float)l;
    bottom = (float)b;
    right = (float)r;

    return erg;
  }
//-----------------------------------------------------------------------------
  protected String toStr () {
    return "TSSigLTx{"+ Name +"','"+ FNme +"'-("+
                 top +","+ left +","+ bottom +","+ right +")-"+ Cnt +
                 "-"+ super.toStr () +"}";
  }
}
