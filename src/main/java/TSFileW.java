/*
 * Provides the token tables and header-key check for one kind of TSFile. A static initializer
 * registers a fixed set of TSFleTok tokens in two class-wide maps, one keyed by lowercased name
 * and one keyed by token key, and the two getTok overloads look tokens up in them. chkFKng
 * compares a header key against a fixed text key or binary key. The constructors pass the file and
 * a fixed 0x10 to TSFile. All instances share the maps, which are filled once at class
 * initialization; the shown code never modifies them after that.
 */
import java.io.File;
import java.util.HashMap;

class TSFileW extends TSFile
{
 /**
  * Lookup table from lowercased token name to token, so getTok(String) matches names regardless of
  * case; a later put with the same lowercased name would replace the earlier token.
  */
 private static HashMap byName=new HashMap();
 /**
  * Lookup table from TSFleTok.getKey() to token; getTok(int) probes it with an Integer, so an
  * entry is found only when the stored key equals that Integer.
  */
 private static HashMap byKey =new HashMap();

 /**
  * Header key expected for text files of this kind; chkFKng returns it for a null key and reports
  * any other key as a mismatch when isBinary is false.
  */
 private static final String keyText  ="SIMISA@@@@@@@@@@JINX0w0t______";
 /**
  * Header key expected when isBinary is true; chkFKng chooses it instead of keyText.
  */
 private static final String keyBinary="JINX0w0b______";

 /**
  * Runs once when the class is initialized, before any instance exists, so both maps are complete
  * before the first lookup. Each line builds a token, stores it in the inherited static
  * TSFile.tok, and then registers that same object in both maps. The name and key are read back
  * from the stored token because the two maps are keyed differently.
  */
 static
 {
  // The leading hex values in this block are ascending, distinct and below 0x10000, the range that
  // getTok(int) can reach after masking. The other arguments are passed to TSFleTok unchanged;
  // this class reads tokens only through getName and getKey.
  TSFile.tok=new TSFleTok(0x0003,0,0,0,true,"Static"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0005,0,0,0,true,"TrackObj"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0006,0,0,0,true,"Dyntrack"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0008,0,0,0,true,"Forest"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0009,0,0,0,true,"Telepole"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x000b,0,0,0,true,"CollideObject"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0011,0,0,0,true,"Signal"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0038,0,0,0,true,"Gantry"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0039,0,0,0,true,"CarSpawner"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x003b,0,0,0,true,"Pickup"); byName.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x003c,0,0,0,true,"Platform"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x003d,0,0,0,true,"Siding"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x003e,0,0,0,true,"LevelCr"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x003f,0,0,0,true,"Transfer"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0040,0,0,0,true,"Speedpost"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0041,0,0,0,true,"Hazard"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x004b,0,0,0,true,"Tr_Worldfile"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x004c,1,1,1,false,"Tr_Watermark"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x005f,7,1,0,false,"FileName"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0061,4,3,4,false,"Position"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0062,4,3,6,false,"Direction"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0063,4,1,3,false,"MaxVisDistance"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0065,2,1,0,false,"StaticDetailLevel"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0068,3,1,0,false,"StaticFlags"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0069,1,1,1,false,"CollideFlags"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x006a,1,1,1,false,"CollideFunction"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x006c,1,1,1,false,"UiD"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x006d,0,0,0,true,"TrackSections"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  // Example: getTok(0x0001006e) masks its argument to 0x006e, the value this TrackSection token is
  // created with, so the high bits do not prevent the match.
  TSFile.tok=new TSFleTok(0x006e,11,1,2,true,"TrackSection"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0077,1,1,1,false,"SectionIdx"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0078,1,1,2,false,"SectionCurve"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x007c,6,2,3,false,"JNodePosN"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x009e,3,1,0,false,"SignalSubObj"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00ba,1,1,1,true,"SignalUnits"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00bb,1,1,1,true,"SignalUnit"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00c1,4,1,3,false,"Elevation"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00c8,1,1,1,false,"Population"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00c9,4,2,3,false,"Area"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00cb,4,2,3,false,"ScaleRange"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00cc,4,3,3,false,"StartPosition"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00cd,4,3,3,false,"EndPosition"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00ce,1,1,1,false,"StartType"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x00cf,1,1,1,false,"EndType"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0115,4,1,3,false,"StartDirection"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0116,4,1,3,false,"EndDirection"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0117,0,0,0,true,"ViewDbSphere"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0118,4,1,3,false,"Radius"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0119,1,1,3,false,"NoDirLight"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x011b,1,1,1,false,"VDbId"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x011c,1,1,1,false,"VDbIdCount"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x012a,4,9,6,false,"Matrix3x3"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x026e,1,2,1,false,"TrItemId"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0285,4,4,6,false,"QDirection"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0317,1,1,1,false,"Config"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0327,3,1,0,false,"PlatformData"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x032b,4,2,3,false,"SpeedRange"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x032c,1,2,1,false,"PickupType"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x032d,9,1,1,false,"PickupAnimData"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x032e,4,2,3,false,"PickupCapacity"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0330,4,1,3,false,"CarFrequency"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0331,4,1,3,false,"CarAvSpeed"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0334,3,1,0,false,"SidingData"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0336,4,2,3,false,"LevelCrParameters"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0337,10,1,1,false,"LevelCrData"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0338,4,3,3,false,"LevelCrTiming"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  // Names containing underscores are stored as written once lowercased, so "speed_sign_shape" is
  // the byName key here.
  TSFile.tok=new TSFleTok(0x033f,5,1,6,false,"Speed_Sign_Shape"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0342,7,1,0,false,"Speed_Digit_Tex"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0347,4,3,2,false,"Speed_Text_Size"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0354,4,1,3,false,"Width"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0355,4,1,3,false,"Height"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0356,7,1,0,false,"TreeTexture"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  TSFile.tok=new TSFleTok(0x0357,4,2,3,false,"TreeSize"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
  // Last registration; once the initializer finishes, TSFile.tok is left referring to this
  // CrashProbability token.
  TSFile.tok=new TSFleTok(0x04cf,4,1,3,false,"CrashProbability"); byName.put(TSFile.tok.getName().toLowerCase(),TSFile.tok);byKey.put(TSFile.tok.getKey(),TSFile.tok);
 }

 /**
  * Uses TSFile's no-argument setup; no file is attached here.
  */
 protected TSFileW()
 {
  super();
 }

 /**
  * Binds the instance to file and passes TSFile the fixed value 0x10 for this kind.
  */
 protected TSFileW(File file)
 {
  super(file,0x10);
 }

 /**
  * Returns null when key equals the expected key, and a TSLogg "TSFle0W1" message carrying the key
  * on a mismatch. When key is null it returns the expected key itself instead of checking. For
  * example, chkFKng(null,true) returns keyBinary, while chkFKng(keyText,true) yields the mismatch
  * message because the binary key is required.
  */
 protected String chkFKng(String key,boolean isBinary)
 {
  String value=null;

  // The expected key is picked first so that all three outcomes below use the same value.
  if (isBinary)
  {
   value=TSFileW.keyBinary;
  }
  else
  {
   value=TSFileW.keyText;
  }

  String err=null;

  if (key==null)
  {
   err=value;
  }
  else if (!key.equals(value))
  {
   err=TSLogg.getMsg("TSFle0W1",key);
  }

  // A null result here means the key matched.
  return err;
 }

 /**
  * Returns the same 0x0004 for every TSFileW, regardless of its file.
  */
 protected int getFle()
 {
  return 0x0004;
 }

 /**
  * Masks kd to its low 16 bits before boxing, so bits above 0xffff are ignored. Returns null when
  * no token is registered for the masked value.
  */
 protected TSFleTok getTok(int kd)
 {
  return((TSFleTok) TSFileW.byKey.get(new Integer(kd&0xffff)));
 }

 /**
  * Lowercases nm to match how byName was filled, so "position" and "POSITION" both find the
  * Position token. Returns null for unknown names, and a null nm throws NullPointerException.
  */
 protected TSFleTok getTok(String nm)
 {
  return((TSFleTok) TSFileW.byName.get(nm.toLowerCase()));
 }

 /**
  * Appends both expected keys, quoted, after TSFile's own description.
  */
 protected String toStr()
 {
  return("TSFileW{"+super.toStr()+",'"+
                      TSFileW.keyText+"','"+
                      TSFileW.keyBinary+"'}");
 }
}
