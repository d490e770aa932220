/*
 * Registers a fixed table of terrain tokens in two static lookup maps when the class loads: one
 * keyed by lower-cased name and one by numeric key, so a token can be found from either its text
 * form or its numeric form. The instance methods build on TSFile. The constructors and open pass
 * fixed values to the superclass, chkFKng checks a file header against one of two expected strings
 * chosen by the encoded flag, and the two getTok overloads read the maps. Both maps are shared by
 * every instance and are filled once, before any instance exists.
 */
import java.io.File;
import java.util.HashMap;

//  ----------------------------------------------------------------------------------------------
class TSFileT extends TSFile
{
  //  -- lower-case token name -> token
  private static HashMap cmp = new HashMap();

  //  -- token key -> token
  private static HashMap dec = new HashMap();

  //  -- expected header for plain and encoded files
  private static final String FKngU = "SIMISA@@@@@@@@@@JINX0txt______";
  /**
   * FKngB is chosen instead of FKngU whenever a caller passes encoded as true to chkFKng or open.
   */
  private static final String FKngB = "JINX0t6b______";

  // ----- -- Xxx   E n c o d e r ---------------------------------------------------------------

  static
  {
    //  -----------------------------------------------------------------------------------------
    tok = new TSFleTok        (0x0088,0,0,0,true ,"terrain");
    // Every entry is put into both maps, because a token missing from either could be found by
    // only one of the two getTok overloads. The name is lower-cased here because getTok(String)
    // also lower-cases its argument, so "Terrain" and "TERRAIN" both find this token.
    cmp.put(tok.getName().toLowerCase(),tok);
    // A later put with the same key would replace this entry in dec, so each key in this block has
    // to stay unique.
    dec.put(tok.getKey(),tok);

    //  -----------------------------------------------------------------------------------------
    tok = new TSFleTok        (0x0089,4,1,6,false,"terrain_errthreshold_scale");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x008a,1,1,1,false,"terrain_alwaysselect_maxdist");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x008b,0,0,0,true ,"terrain_samples");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x008c,1,1,1,false,"terrain_nsamples");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x008d,4,1,6,false,"terrain_sample_rotation");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x008e,4,1,3,false,"terrain_sample_floor");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x008f,4,1,8,false,"terrain_sample_scale");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0090,4,1,4,false,"terrain_sample_size");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0091,7,1,0,false,"terrain_sample_fbuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0092,7,1,0,false,"terrain_sample_ybuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0093,7,1,0,false,"terrain_sample_ebuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0094,7,1,0,false,"terrain_sample_nbuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0095,7,1,0,false,"terrain_sample_cbuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0096,7,1,0,false,"terrain_sample_dbuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0097,1,1,1,true ,"terrain_shaders");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0098,7,1,0,true ,"terrain_shader");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0099,1,1,1,true ,"terrain_texslots");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x009a,24,1,2,false,"terrain_texslot");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x009b,1,1,1,true ,"terrain_uvcalcs");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x009c,9,3,1,false,"terrain_uvcalc");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x009d,0,0,0,true ,"terrain_patches");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x009e,1,1,1,true ,"terrain_patchsets");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x009f,0,0,0,true ,"terrain_patchset");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x00a0,1,1,1,false,"terrain_patchset_distance");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x00a1,1,1,1,false,"terrain_patchset_npatches");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x00a3,0,0,0,true ,"terrain_patchset_patches");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x00a4,25,1,8,false,"terrain_patchset_patch");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x00fb,27,4,3,true ,"terrain_water_height_offset");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x0119,26,0,0,false,"terrain_sample_asbuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);

    tok = new TSFleTok        (0x011a,26,0,0,false,"terrain_sample_usbuffer");
    cmp.put(tok.getName().toLowerCase(),tok);
    dec.put(tok.getKey(),tok);
  }


  // ----- -- Xxx   C o n s t r u c t o r s ---------------------------------------------------

  protected TSFileT()
  {
    super();
  }

  protected TSFileT(File f)
  {
    // Passes the file on to the superclass with a fixed second argument of 32.
    super(f,32);
  }


  // ----- -- Xxx   H e l p e r s -------------------------------------------------------------

  //  -- returns the expected header if s is null, null if s matches it, else an error message
  protected String chkFKng(String s, boolean encoded)
  {
    // The encoded flag alone decides which header is expected, and the comparison below is exact
    // and case-sensitive.
    String t = encoded ? FKngB : FKngU;

    // A null argument turns the method into a query for the expected header text rather than a
    // check.
    if(s == null) return t;

    // For example, with encoded false a header of "SIMISA@@@@@@@@@@JINX0TXT______" differs only in
    // case, yet it still yields the TSFle0T1 message built from s.
    return s.equals(t) ? null : TSLogg.getMsg("TSFle0T1",s);
  }

  protected int getFle()
  {
    return 0;
  }

  protected TSFleTok getTok(int token)
  {
    // Only the low 16 bits of the argument are used, so 0x10088 and 0x0088 both find "terrain".
    // The lookup succeeds only if the stored key equals an Integer holding that masked value.
    return (TSFleTok) dec.get(new Integer(0xffff & token));
  }

  protected TSFleTok getTok(String token)
  {
    // A null name throws NullPointerException from toLowerCase, and a name that is not in the
    // table returns null.
    return (TSFleTok) cmp.get(token.toLowerCase());
  }

  protected String open(boolean rw, boolean encoded)
  {
    // Encoded files are opened with the value 3 and plain ones with 0, while rw is passed through
    // unchanged.
    return super.open(rw,encoded ? 3:0);
  }

  protected String toStr()
  {
    // Appends both expected headers after the superclass's own text.
    return "TSFileT{"+super.toStr()+",'"+FKngU+"','"+FKngB+"'}";
  }

}
