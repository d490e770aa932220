/*
 * Checks and records the header key of a file whose kind is chosen by a short type id. The
 * constructor looks the id up case-insensitively in typeNames, and the same row index selects the
 * accepted keys in fileKeys. chkFKng accepts any key in that row and remembers which one as
 * subType, while open refuses files of unknown kind.
 */
import java.io.File;

class TSFileX extends TSFile
{
 /**
  * Row i holds the keys accepted for the ids in typeNames row i, so both arrays must keep the same
  * row order and count.
  */
 private static final String[][] fileKeys=
 {
  { "SIMISA@@@@@@@@@@JINX0r0t______","SIMISA@@@@@@@@@@JINX0r1t______"},
  { "SIMISA@@@@@@@@@@JINX0F0t______"},
  { "SIMISA@@@@@@@@@@JINX0T0t______"},
  { "SIMISA@@@@@@@@@@JINX0D0t______"},
  { "SIMISA@@@@@@@@@@JINX0d1b______"},
  { "SIMISA@@@@@@@@@@JINX0W0t______"},
  { "SIMISA@@@@@@@@@@JINX0T0t______"},
  { "SIMISA@@@@@@@@@@JINX0T0t______"},
  { "SIMISA@@@@@@@@@@JINX0G0t______"},
  { "SIMISA@@@@@@@@@@JINX0a0t______"},
  { "SIMISA@@@@@@@@@@JINX0P0t______"},
  { "SIMISA@@@@@@@@@@JINX0v0t______"},
  { "SIMISA@@@@@@@@@@JINX0f0t______"},
  { "SIMISA@@@@@@@@@@JINX0x1t______"},
  { "SIMISA@@@@@@@@@@JINX0t1t______"},
  { "SIMISA@@@@@@@@@@JINX0I0t______"}
 };

 private static final String[][] typeNames=
 {
  { "trk"},
  { "gts"},
  { "lts"},
  { "idx"},
  { "td","tdl"},
  { "ws"},
  { "tdb","rdb","xdb"},
  { "tit","rit","xit",},
  { "Sig"},
  { "act"},
  { "pat"},
  { "srv"},
  { "trf"},
  { "sms"},
  { "ttp"},
  { "mkr"}
 };

 private int typeIndex;
 private int subType;
 private String cId;

 protected TSFileX()
 {
  super();

  cId=null;

  typeIndex=-1;
  subType=0;
 }

 protected TSFileX(String cid,File file)
 {
  super(file,0x08);

  this.cId=cid;
  typeIndex=-1;
  subType=0;

  // typeIndex stays -1 when cid matches no id; a null cid throws NullPointerException here.
  for (int i=0;i<TSFileX.typeNames.length;i++)
  {
   for (int j=0;j<TSFileX.typeNames[i].length;j++)
   {
    if (cid.equalsIgnoreCase(TSFileX.typeNames[i][j]))
    {
     typeIndex=i;
    }
   }
  }
 }

 protected String chkFKng(String key,boolean isBinary)
 {
  // Binary files and unknown kinds get key back unchanged, so a null key stays null.
  if (isBinary)
  {
   // binary files are not checked, the key is passed back
  }
  else if (typeIndex<0)
  {
   // unknown file types are not checked, the key is passed back
  }
  else
  {
   String err=null;

   if (key==null)
   {
    err=TSFileX.fileKeys[typeIndex][subType];
   }
   else
   {
    subType=0;

    // On a match the loop leaves subType at the matching index; for example, the second key of row
    // 0 sets subType to 1.
    for (subType=0;subType<TSFileX.fileKeys[typeIndex].length;subType++)
    {
     if (key.equals(TSFileX.fileKeys[typeIndex][subType]))
     {
      return(null);
     }
    }

    // Reset so that a failed check leaves the first key selected.
    subType=0;
    err=TSLogg.getMsg("TSFle0X1",new String[] {key,cId});
   }

   return(err);
  }

  return(key);
 }

 protected int getST()
 {
  return subType;
 }

 protected String open(boolean write)
 {
  String err=null;

  if (typeIndex<0)
  {
   err=TSLogg.getMsg("TSFle0X2",cId);
  }
  else
  {
   err=super.open(write,0);
  }

  return(err);
 }

 /**
  * Always refuses. open(boolean) calls TSFile's two-argument open through super, which bypasses
  * this override.
  */
 protected String open(boolean write,int header)
 {
  return(TSLogg.getKey("TSFle0X9"));
 }

 protected String setST(int st)
 {
  String err=null;

  if (typeIndex<0)
  {
   err=TSLogg.getMsg("TSFle0X2",cId);
  }
  else if ((st<0)||(st>=TSFileX.fileKeys[typeIndex].length))
  {
   err=TSLogg.getMsg("TSFle0X3",cId,st,TSFileX.fileKeys[typeIndex].length-1);
  }
  else
  {
   this.subType=st;
  }

  return(err);
 }

 protected String toStr()
 {
  String string="TSFileX{"+super.toStr()+"-"+TSFileX.fileKeys.length+"[";

  for (int i=0;i<TSFileX.fileKeys.length;i++)
  {
   if (i>0)
   {
    string+=",";
   }
   string+=TSFileX.fileKeys[i].length+"[";
   for (int j=0;j<TSFileX.fileKeys[i].length;j++)
   {
    if (j>0)
    {
     string+=",";
    }
    string+="'"+TSFileX.fileKeys[i][j]+"'";
   }
   string+="]";
  }
  string+="]-'"+cId+"'("+typeIndex+")-"+subType+"}";

  return(string);
 }
}
