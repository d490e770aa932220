/*
 * Holds the directory roots and loaded tables for one named data set. It has three directories
 * plus a source file, two offset-indexed tables (TSScL and TSShL), two-sided TSNDB and TSIDB
 * arrays, signal lookup tables and a growing TStType list. Callers size a table first (setScT,
 * setShT, the set$ methods, setVal), then fill or swap entries through the chg methods, which
 * return the previous entry and keep it when passed null. setVal must run before setNde, setTrI or
 * the SpNr accessors, because it allocates NdeT, ItT and SpNr. Failures come back as null,
 * negative codes, Integer.MIN_VALUE or TSLogg message strings rather than exceptions.
 */
import java.io.File;
import java.util.Iterator;
import java.util.TreeSet;


class TSRoute extends TSCmn {

   /**
    * Length of the SpNr array that setVal allocates.
    */
   private static final int SpNrL = 12;

   /**
    * Set by the constructor only; getFile code 31 and getInfo code 1 use it, while the other
    * name-based files use FNme.
    */
   private String Nme = null;
   /**
    * Starts equal to Nme and is replaced by setVal; used to build the .tdb, .rdb, .tit and .rit
    * file names.
    */
   private String FNme = null;
   /**
    * Holds "?" after the named constructor until setVal copies chars[0] into it.
    */
   private String RteID = null;

   private File Sys = null;
   private File Rte = null;
   private File Dst = null;
   /**
    * Both start at 32000, and the fndWrld overloads return null for any value above 30000, so a
    * world lookup fails until setVal stores real values.
    */
   private int Qx, Qz;
   /**
    * ScU is the lowest valid index and ScO is one past the highest; ScN is set to ScO by setScT
    * and can be overwritten later by set$TSL.
    */
   private int ScN, ScU, ScO;
   private int ShN, ShU, ShO;
   private File Src = null;

   /**
    * Swapped and drained through chgTle and ctlTle, where a true "lo" flag selects TleL.
    */
   private TreeSet TleH;
   private TreeSet TleL;
   private TreeSet QDef;
   /**
    * Caches the last match found by the no-argument fndWrld.
    */
   private TSQuad SQDf;

   private TSScL[] ScT;
   private TSScL Sc;
   private TSShL[] ShT;
   private TSShL Sh;
   private TSNDB[][] NdeT;
   private TSIDB[][] ItT;
   private TSSigSh[] SigShT;
   private TSSigTyp[] SigTT;
   private TSSigLTx[] SigLTx;
   private TSSigLiT[] SigLT;
   private String[] SigFle;
   private TStType[] tType;

   /**
    * Integer.MIN_VALUE and NaN mark values not yet supplied by setVal.
    */
   private boolean Km;
   private int Elec, Mnt;
   private double OWH;
   private double SpL;
   private double TESc;
   private double LV;
   private double RSp;
   private String SigSMS;
   private String CrsSMS;
   private String WTSMS;
   private String CTSMS;
   private String DTSMS;

   private int[] SpNr;


   /**
    * The fields below already default to null, 0 and false, but the non-default sentinels here are
    * what the rest of the class tests for.
    */
   protected TSRoute() {
      super(32);
      Qz = Qx = 32000;
      ScO = ScU = ScN = ShO = ShU = ShN = 0;
      TleH = TleL = QDef = null;
      SQDf = null;
      Sc = null;
      ScT = null;
      Sh = null;
      ShT = null;
      NdeT = null;
      ItT = null;
      SigShT = null;
      SigTT = null;
      SigLTx = null;
      SigLT = null;
      SigFle = null;
      tType = null;
      Km = true;
      Elec = Integer.MIN_VALUE;
      Mnt = Integer.MIN_VALUE;
      OWH = Double.NaN;
      SpL = Double.NaN;
      TESc = Double.NaN;
      LV = Double.NaN;
      RSp = Double.NaN;
      SigSMS = CrsSMS = WTSMS = CTSMS = DTSMS = null;
      SpNr = null;
      return;
   }

   protected TSRoute(String name, File sys, 
                     File rte, File dst,
                     File src) {
      this();
      // Both names start equal; setVal later changes only FNme.
      Nme = FNme = new String(name);
      RteID = "?";
      Sys = sys;
      Rte = rte;
      Dst = dst;
      Src = src;
      return;
   }

   /**
    * Searches the list with equals and returns the existing index (0 or more) when found.
    * Otherwise it copies the array one slot larger, appends tt, renumbers it with chgNr and
    * returns a negative value. Example: with 3 entries, a new type gets slot 3 and the method
    * returns -4. The caller recovers the slot as -result - 1.
    */
   protected int addType(TStType tt) {
      TStType[] nT;
      int nN, ii;
      if (tType != null) {
         nN = tType.length;
         for (ii = 0; ii < nN; ii += 1) {
            if (tType[ii].equals(tt)) return ii;
         }
      } else nN = 0;
      nT = new TStType [nN + 1];
      for (ii = 0; ii < nN; ii += 1) {
         nT[ii] = tType[ii];
      }
      nT[nN] = tt;
      tType = nT;
      tt.chgNr(nN);
      return -(nN + 1);
   }

   /**
    * Side must be 0 or 1. It returns null before setVal has allocated NdeT.
    */
   protected TSNDB[] chgNde(int side, TSNDB[] tx) {
      TSNDB[] th;

      if (NdeT == null) return null;
      if ((side < 0) || (side > 1)) return null;
      th = NdeT[side];
      if (tx != null) NdeT[side] = tx;
      return th;
   }

   protected TreeSet chgQDf(TreeSet tn) {
      TreeSet th = QDef;
      if (tn != null) QDef = tn;
      return th;
   }

   protected TSScL chgScR(TSScL tx) {
      TSScL th;
      th = Sc;
      if (tx != null) Sc = tx;
      return th;
   }

   /**
    * Callers pass the external index, which is shifted by ScU to reach the array slot. Example:
    * ScU = 1 and index 5 address ScT[4]; an index below ScU or at or past ScU + length returns
    * null.
    */
   protected TSScL chgScT(int index, TSScL tx) {
      TSScL th;
      int ii;

      if (ScT == null) return null;
      ii = index - ScU;
      if ((ii < 0) || (ii >= ScT.length)) return null;
      th = ScT[ii];
      if (tx != null) ScT[ii] = tx;
      return th;
   }

   protected TSShL chgShR(TSShL tx) {
      TSShL th;
      th = Sh;
      if (tx != null) Sh = tx;
      return th;
   }

   /**
    * Same offset rule as chgScT, using ShU.
    */
   protected TSShL chgShT(int index, TSShL tx) {
      TSShL th;
      int ii;

      if (ShT == null) return null;
      ii = index - ShU;
      if ((ii < 0) || (ii >= ShT.length)) return null;
      th = ShT[ii];
      if (tx != null) ShT[ii] = tx;
      return th;
   }

   protected String[] chgSigF(String[] ts) {
      String[] th = SigFle;
      if (ts != null) SigFle = ts;
      return th;
   }

   protected TSSigLiT chgSigLT(int index, TSSigLiT tx) {
      TSSigLiT th;
      if (SigLT == null) return null;
      if ((index < 0) || (index >= SigLT.length)) return null;
      th = SigLT[index];
      if (tx != null) SigLT[index] = tx;
      return th;
   }

   protected TSSigLTx chgSigLTx(int index, TSSigLTx tx) {
      TSSigLTx th;
      if (SigLTx == null) return null;
      if ((index < 0) || (index >= SigLTx.length)) return null;
      th = SigLTx[index];
      if (tx != null) SigLTx[index] = tx;
      return th;
   }

   protected TSSigSh chgSigS(int index, TSSigSh tx) {
      TSSigSh th;
      if (SigShT == null) return null;
      if ((index < 0) || (index >= SigShT.length)) return null;
      th = SigShT[index];
      if (tx != null) SigShT[index] = tx;
      return th;
   }

   protected TSSigTyp chgSigT(int index, TSSigTyp tx) {
      TSSigTyp th;
      if (SigTT == null) return null;
      if ((index < 0) || (index >= SigTT.length)) return null;
      th = SigTT[index];
      if (tx != null) SigTT[index] = tx;
      return th;
   }

   /**
    * Returns the previously held set; a null tn only reads it.
    */
   protected TreeSet chgTle(boolean lo, TreeSet tn) {
      TreeSet th;

      th = lo ? TleL : TleH;
      if (tn != null) {
         if (lo) TleL = tn;
         else TleH = tn;
      }
      return th;
   }

   protected TStType chgType(int index, TStType tt) {
      TStType th;
      if (tType == null) return null;
      if ((index < 0) || (index >= tType.length)) return null;
      th = tType[index];
      if (tt != null) tType[index] = tt;
      return th;
   }

   /**
    * Returns null when the index passes, otherwise a message. Example: after setScT(10, 1), ScU =
    * 1 and ScO = 11, so index 0 gives TSRteC02 and index 11 gives TSRteC03. With first set, only
    * the range is checked and an empty slot is accepted.
    */
   protected String chkScT(int index, boolean first) {
      int ii;
      if (ScT == null)
         return TSLogg.getKey("TSRteC01");
      if (index < ScU)
         return TSLogg.getMsg("TSRteC02", null, index, ScU);
      if (index >= ScO)
         return TSLogg.getMsg("TSRteC03", null, index, ScO);
      if (first) return null;
      ii = index - ScU;
      if (ScT[ii] == null)
         return TSLogg.getMsg("TSRteC04", index);
      return null;
   }


   /**
    * After the same range and occupancy checks as chkScT, it lets the stored entry validate the
    * values through its chkDef.
    */
   protected String chkScT(int index, double lg, double ra) {
      int ii;

      if (ScT == null)
         return TSLogg.getKey("TSRteC01");
      if (index < ScU)
         return TSLogg.getMsg("TSRteC02", null, index, ScU);
      if (index >= ScO)
         return TSLogg.getMsg("TSRteC03", null, index, ScO);
      ii = index - ScU;
      if (ScT[ii] == null)
         return TSLogg.getMsg("TSRteC04", index);

      return ScT[ii].chkDef(index, lg, ra);
   }

   /**
    * Mirrors chkScT for the ShT table with ShU and ShO bounds.
    */
   protected String chkShT(int index, boolean first) {
      int ii;

      if (ShT == null)
         return TSLogg.getKey("TSRteH01");
      if (index < ShU)
         return TSLogg.getMsg("TSRteH02", null, index, ShU);
      if (index >= ShO)
         return TSLogg.getMsg("TSRteH03", null, index, ShO);
      if (first) return null;
      ii = index - ShU;
      if (ShT[ii] == null)
         return TSLogg.getMsg("TSRteH04", index);
      return null;
   }


   /**
    * The set is captured before QDef is cleared, so the returned iterator still walks the detached
    * set when setnull is true.
    */
   protected Iterator ctlQDf(boolean setnull) {
      TreeSet qn;
      qn = QDef;
      if (setnull) QDef = null;
      if (qn == null) return null;
      return qn.iterator();
   }

   protected Iterator ctlTle(boolean lo, boolean setnull) {
      TreeSet th;
      th = lo ? TleL : TleH;
      if (setnull) {
         if (lo) TleL = null;
         else TleH = null;
      }
      if (th == null) return null;
      return th.iterator();
   }

   /**
    * The first entry whose chkNme accepts sn wins, and null slots are skipped. If the loop runs to
    * the end, ii equals the length and null is returned.
    */
   protected TSSigLiT fndSigL(String sn) {
      int ii;
      if (SigLT == null) return null;
      for (ii = 0; ii < SigLT.length; ii += 1) {
         if (SigLT[ii] == null) continue;
         if (SigLT[ii].chkNme(sn)) break;
      }
      if (ii >= SigLT.length) return null;
      else return SigLT[ii];
   }

   protected TSSigLTx fndSigTx(String sn) {
      int ii;
      if (SigLTx == null) return null;
      for (ii = 0; ii < SigLTx.length; ii += 1) {
         if (SigLTx[ii] == null) continue;
         if (SigLTx[ii].chkNme(sn)) break;
      }
      if (ii >= SigLTx.length) return null;
      else return SigLTx[ii];
   }

   /**
    * Unlike the other signal lookups, this matches through chkFNme.
    */
   protected TSSigSh fndSigS(String sn) {
      int ii;
      if (SigShT == null) return null;
      for (ii = 0; ii < SigShT.length; ii += 1) {
         if (SigShT[ii] == null) continue;
         if (SigShT[ii].chkFNme(sn)) break;
      }
      if (ii >= SigShT.length) return null;
      else return SigShT[ii];
   }

   protected TSSigTyp fndSigT(String sn) {
      int ii;
      if (SigTT == null) return null;
      for (ii = 0; ii < SigTT.length; ii += 1) {
         if (SigTT[ii] == null) continue;
         if (SigTT[ii].chkNme(sn)) break;
      }
      if (ii >= SigTT.length) return null;
      else return SigTT[ii];
   }

   /**
    * Matches by the number each entry reports through getNr(true), not by position as getTrI does.
    * The first null entry ends the search with null, so entries after a gap are never found.
    */
   protected TSIDB fndTrI(int side, int index) {
      TSIDB[] tt;
      int jj;

      if (ItT == null) return null;
      if ((side < 0) || (side > 1)) return null;
      tt = ItT[side];
      if (tt == null) return null;
      for (jj = 0; jj < tt.length; jj += 1) {
         if (tt[jj] == null) return null;
         if (tt[jj].getNr(true) == index) break;
      }
      if (jj >= tt.length) return null;
      else return tt[jj];
   }

   /**
    * Requires QDef to have been set through chgQDf. The first quad whose isWrld accepts Qx and Qz
    * is cached in SQDf and returned.
    */
   protected TSQuad fndWrld() {
      TSQuad td;
      Iterator qi;
      if (Qx > 30000) return null;
      if (Qz > 30000) return null;
      qi = QDef.iterator();
      while (qi.hasNext()) {
         td = (TSQuad)qi.next();
         if (td.isWrld(Qx, Qz)) {
            SQDf = td;
            return SQDf;
         }
      }
      return null;
   }

   /**
    * Same search with caller-supplied coordinates; the result is not cached in SQDf.
    */
   protected TSQuad fndWrld(int vx, int vz) {
      TSQuad td;
      Iterator qi;
      if (vx > 30000) return null;
      if (vz > 30000) return null;
      qi = QDef.iterator();
      while (qi.hasNext()) {
         td = (TSQuad)qi.next();
         if (td.isWrld(vx, vz)) return td;
      }
      return null;
   }

   /**
    * Returns -4 when setScT has not yet run; otherwise ScO for last, else ScN.
    */
   protected int get$Sc(boolean last) {

      if (ScT == null) return -4;
      if (last) return ScO;
      else return ScN;
   }

   protected int get$Sh(boolean last) {

      if (ShT == null) return -4;
      if (last) return ShO;
      else return ShN;
   }

   /**
    * Maps a code to a file. Code 0 gives Sys, code 1 gives Src, negative codes resolve under Sys,
    * codes 2 to 22 and 60 resolve under Rte, and codes 31 to 52 under Dst. Each Dst code is the
    * matching Rte code plus 30. Example: 4 gives Rte/tsection.dat and 34 gives Dst/tsection.dat.
    * Unknown codes and null roots give null.
    */
   protected File getFile(int type) {

      switch (type) {
         case  0:
            return Sys;

         case  1:
            return Src;

         case -1:
            return getFile(Sys, "global/tsection.dat");

         case -2:
            return getFile(Sys, "global/Shapes");

         case -5:
            return getFile(Sys, "Sound");

         case  2:
            return getFile(Rte, "TD/td_idx.dat");

         case  3:
            return getFile(Rte, "TD/lo_td_idx.dat");

         case  4:
            return getFile(Rte, "tsection.dat");

         case  5:
            return getFile(Rte, FNme + ".tdb");

         case  6:
            return getFile(Rte, FNme + ".rdb");

         case  7:
            return getFile(Rte, FNme + ".tit");

         case  8:
            return getFile(Rte, FNme + ".rit");

         case 11:
            return getFile(Rte, "Activities");

         case 12:
            return getFile(Rte, "Paths");

         case 13:
            return getFile(Rte, "Services");

         case 14:
            return getFile(Rte, "Traffic");

         case 15:
            return getFile(Rte, "Shapes");

         case 16:
            return getFile(Rte, "Sound");

         case 17:
            return getFile(Rte, "Textures");

         case 18:
            return getFile(Rte, "Terrtex");

         case 21:
            return getFile(Rte, "SigCfg.dat");

         case 22:
            return getFile(Rte, "ttype.dat");

         case 60:
            return getFile(Rte, "NewRoute/TSObjL.dat");

         case 31:
            // The only Dst file built from Nme instead of FNme.
            return getFile(Dst, Nme + ".trk");

         // Unlike the other codes, this one creates the TD directory under Dst and returns null if
         // that directory cannot be made.
         case 32:
            if (Dst == null) return null;
            File tmp = new File(Dst, "TD/td_idx.dat");
            File dir = tmp.getParentFile();
            if (dir.exists()) return tmp;
            if (dir.mkdirs() ) return tmp;
            return null;

         case 33:
            if (Dst == null) return null;
            tmp = new File(Dst, "TD/lo_td_idx.dat");
            dir = tmp.getParentFile();
            if (dir.exists()) return tmp;
            if (dir.mkdirs() ) return tmp;
            return null;

         case 34:
            return getFile(Dst, "tsection.dat");

         case 35:
            return getFile(Dst, FNme + ".tdb");

         case 36:
            return getFile(Dst, FNme + ".rdb");

         case 37:
            return getFile(Dst, FNme + ".tit");

         case 38:
            return getFile(Dst, FNme + ".rit");

         case 41:
            return getFile(Dst, "Activities");

         case 42:
            return getFile(Dst, "Paths");

         case 43:
            return getFile(Dst, "Services");

         case 44:
            return getFile(Dst, "Traffic");

         case 45:
            return getFile(Dst, "Shapes");

         case 46:
            return getFile(Dst, "Sound");

         case 47:
            return getFile(Dst, "Textures");

         case 48:
            return getFile(Dst, "Terrtex");

         case 51:
            return getFile(Dst, "SigCfg.dat");

         case 52:
            return getFile(Dst, "ttype.dat");

         default:
            return null;

      }
   }

   /**
    * The numbering here differs from getFile(int): 1 means Rte, not Src, and 2 means Dst.
    */
   protected File getFile(int type, String name) {
      File tmp;

      switch (type) {
         case 0:
             tmp = Sys;
            break;

         case 1:
             tmp = Rte;
            break;

         case 2:
             tmp = Dst;
            break;

         default:
            return null;
      }
      if (tmp == null) return null;
      return new File(tmp, name);
   }

   protected File getFile(File dir, String name) {

      if (dir == null) return null;
      return new File(dir, name);
   }

   /**
    * Codes -13 to -2 make sure a directory exists, under Dst or, for -2, under Rte. They return
    * null on success, TSRteI01 when the root is null and TSRteI02 when mkdirs fails. Codes -1 to 3
    * return a name or an absolute path instead, so for those codes null means the value is
    * unavailable.
    */
   protected String getInfo(int type) {
      File tmp;

      switch (type) {
         case -13:
            tmp =  getFile(Dst, "Terrtex");
            break;

         case -12:
            tmp =  getFile(Dst, "Textures");
            break;

         case -11:
            tmp =  getFile(Dst, "Sound");
            break;

         case -10:
            tmp =  getFile(Dst, "Shapes");
            break;

         case -9:
            tmp =  getFile(Dst, "Traffic");
            break;

         case -8:
            tmp =  getFile(Dst, "Services");
            break;

         case -7:
            tmp =  getFile(Dst, "Paths");
            break;

         case -6:
            tmp =  getFile(Dst, "Activities");
            break;

         case -5:
            tmp =  getFile(Dst, "LO_Tiles");
            break;

         case -4:
            tmp =  getFile(Dst, "Tiles");
            break;

         case -3:
            tmp =  getFile(Dst, "World");
            break;

         case -2:
            tmp =  getFile(Rte, "NewRoute");
            break;

         case -1:
            return RteID;

         case 0:
            if (Sys == null) return null;
            return Sys.getAbsolutePath();

         case 1:
            return Nme;

         case 2:
            if (Rte == null) return null;
            return Rte.getAbsolutePath();

         case 3:
            tmp = getFile(Rte, "world");
            if (tmp == null) return null;
            return tmp.getAbsolutePath();

         default:
            return null;
      }

      // Only the directory codes reach this point; the other cases have already returned.
      if (tmp == null) return TSLogg.getMsg("TSRteI01", type);
      if (tmp.exists()) return null;
      if (tmp.mkdirs() ) return null;
      return TSLogg.getMsg("TSRteI02", tmp.getPath());
   }

   /**
    * Looks up by array position, with side 0 or 1.
    */
   protected TSNDB getNde(int side, int index) {
      TSNDB[] nt;

      if (NdeT == null) return null;
      if ((side < 0) || (side > 1)) return null;
      nt = NdeT[side];
      if (nt == null) return null;
      if ((index >= 0) && (index < nt.length)) return nt[index];
      else return null;
   }

   /**
    * Integer.MIN_VALUE reports both "before setVal" and "index out of range", so a stored
    * MIN_VALUE cannot be told apart from those failures.
    */
   protected int getSpNr(int index) {
      if (SpNr == null) return Integer.MIN_VALUE;
      if ((index < 0) || (index >= SpNr.length))
         return Integer.MIN_VALUE;
      return SpNr[index];
   }

   protected TSIDB getTrI(int side, int index) {
      TSIDB[] nt;

      if (ItT == null) return null;
      if ((side < 0) || (side > 1)) return null;
      nt = ItT[side];
      if (nt == null) return null;
      if ((index >= 0) && (index < nt.length)) return nt[index];
      else return null;
   }

   /**
    * Returns the stored instance that equals tx, so callers can reuse an existing entry instead of
    * adding a duplicate.
    */
   protected TSSigLiT isSigL(TSSigLiT tx) {
      int ii;
      if (SigLT == null) return null;
      for (ii = 0; ii < SigLT.length; ii += 1) {
         if (SigLT[ii] == null) continue;
         if (SigLT[ii].equals(tx)) break;
      }
      if (ii >= SigLT.length) return null;
      else return SigLT[ii];

   }

   protected TSSigLTx isSigTx(TSSigLTx tx) {
      int ii;
      if (SigLTx == null) return null;
      for (ii = 0; ii < SigLTx.length; ii += 1) {
         if (SigLTx[ii] == null) continue;
         if (SigLTx[ii].equals(tx)) break;
      }
      if (ii >= SigLTx.length) return null;
      else return SigLTx[ii];

   }

   /**
    * With nn of 0 or less, the current table is kept and its size is reported, or -3 if there is
    * none. A positive nn discards any previous entries.
    */
   protected int set$SgLT(int nn) {
      int ii;

      if (nn > 0) {
         SigLT = new TSSigLiT[nn];
         for (ii = 0; ii < nn; ii += 1) {
            SigLT[ii] = null;
         }
      }
      if (SigLT == null) return -3;
      else return SigLT.length;
   }

   protected int set$SgLTx(int nn) {
      int ii;

      if (nn > 0) {
         SigLTx = new TSSigLTx[nn];
         for (ii = 0; ii < nn; ii += 1) {
            SigLTx[ii] = null;
         }
      }
      if (SigLTx == null) return -3;
      else return SigLTx.length;
   }

   protected int set$SgS(int nn) {
      int ii;

      if (nn > 0) {
         SigShT = new TSSigSh[nn];
         for (ii = 0; ii < nn; ii += 1) {
            SigShT[ii] = null;
         }
      }
      if (SigShT == null) return -3;
      else return SigShT.length;
   }

   protected int set$SgT(int nn) {
      int ii;

      if (nn > 0) {
         SigTT = new TSSigTyp[nn];
         for (ii = 0; ii < nn; ii += 1) {
            SigTT[ii] = null;
         }
      }
      if (SigTT == null) return -3;
      else return SigTT.length;
   }

   /**
    * Returns true when either counter was already nonzero. Because setScT and setShT set ScN and
    * ShN to offs + max, calling this after them warns unless both sums were 0.
    */
   protected boolean set$TSL(int si, int ti) {
      boolean warn;

      warn = false;
      if (ScN != 0) warn = true;
      if (ShN != 0) warn = true;
      ScN = si; ShN = ti;
      return warn;
   }

   protected int set$Type(int nn) {
      int ii;

      if (nn > 0) {
         tType = new TStType[nn];
         for (ii = 0; ii < nn; ii += 1) {
            tType[ii] = null;
         }
      }
      if (tType == null) return -3;
      else return tType.length;
   }

   /**
    * Returns -3 before setVal, -2 for a bad side, -1 when that side is still empty, or the array
    * length. A null ti only queries the state.
    */
   protected int setNde(int side, TSNDB[] ti) {
      if (NdeT == null) return -3;
      if ((side < 0) || (side > 1)) return -2;
      if (ti != null) NdeT[side] = ti;
      if (NdeT[side] == null) return -1;
      else return NdeT[side].length;
   }

   /**
    * A negative max aborts without changes. Replacing an existing table or using offs below 1 only
    * produces a warning and the table is still installed; the offs message overwrites the
    * replacement message. Example: max = 10 and offs = 1 give ScU = 1 and ScO = ScN = 11, with
    * indices 1 to 10 usable.
    */
   protected String setScT(int max, int offs) {
      int ii;
      String msg = null;

      if (max < 0) {
         return TSLogg.getMsg("TSRteC11", max);
      }
      if (ScT != null) {
         msg = TSLogg.getKey("TSRteC12");
      }
      if (offs < 1) {
         msg = TSLogg.getMsg("TSRteC13", offs);
      }
      ScU = offs;
      ScN = ScO = offs + max;
      ScT = new TSScL[max];
      for (ii = 0; ii < max; ii += 1) {
         ScT[ii] = null;
      }
      return msg;
   }

   /**
    * Same rules as setScT, applied to the ShT table and its ShU, ShN and ShO bounds.
    */
   protected String setShT(int max, int offs) {
      int ii;
      String msg = null;

      if (max < 0) {
         return TSLogg.getMsg("TSRteH11", max);
      }
      if (ShT != null) {
         msg = TSLogg.getKey("TSRteH12");
      }
      if (offs < 1) {
         msg = TSLogg.getMsg("TSRteH13", offs);
      }
      ShU = offs;
      ShN = ShO = offs + max;
      ShT = new TSShL[max];
      for (ii = 0; ii < max; ii += 1) {
         ShT[ii] = null;
      }
      return msg;
   }

   /**
    * Returns the previous value, or Integer.MIN_VALUE without storing when SpNr is missing or the
    * index is out of range.
    */
   protected int setSpNr(int index, int value) {
      int th;

      if (SpNr == null) return Integer.MIN_VALUE;
      if ((index < 0) || (index >= SpNr.length))
         return Integer.MIN_VALUE;
      th = SpNr[index];
      SpNr[index] = value;
      return th;
   }

   protected int setTrI(int side, TSIDB[] ti) {
      if (ItT == null) return -3;
      if ((side < 0) || (side > 1)) return -2;
      if (ti != null) ItT[side] = ti;
      if (ItT[side] == null) return -1;
      else return ItT[side].length;
   }

   /**
    * Expects ints with at least 3 entries, reals with at least 5 and chars with at least 6. It
    * always returns false. Calling it again reallocates SpNr, NdeT and ItT, dropping whatever
    * setNde, setTrI or setSpNr had stored.
    */
   protected boolean setVal(String name,
                            int  qqx,  int qqz,
                            boolean km,
                            int[]  ints,
                            double[] reals,
                            String[] chars) {
      FNme = new String(name);
      RteID = chars[0];
      Qx = qqx; Qz = qqz;
      Km = km;
      Elec  = ints[0];
      Mnt   = ints[1];
      OWH   = reals[0];
      SpL   = reals[1];
      TESc  = reals[2];
      LV    = reals[3];
      RSp   = reals[4];
      SigSMS = chars[1];
      CrsSMS = chars[2];
      WTSMS  = chars[3];
      CTSMS  = chars[4];
      DTSMS  = chars[5];
      SpNr = new int [SpNrL];
      int ii;
      for (ii = 0; ii < SpNr.length; ii += 1) SpNr[ii] = 0;
      // Only slot 6 of the twelve is filled from the input; the other slots stay 0 until setSpNr
      // changes them.
      SpNr[6] = ints[2];
      // Both sides start empty; setNde and setTrI fill them, and chgNde, getNde, getTrI and fndTrI
      // read them.
      NdeT = new TSNDB[2][];
      NdeT[0] = NdeT[1] = null;
      ItT = new TSIDB[2][];
      ItT[0] = ItT[1] = null;
      return false;
   }

   /**
    * Builds a one-line summary of the fields. The signal file list stops at its first null entry,
    * and the superclass summary is appended at the end.
    */
   protected String toStr() {
      String Lst = "Route{(";

      Lst += "'" + Nme + "'";
      Lst += ",'" + RteID + "'";
      Lst += ",'" + FNme + "'" + "),(";
      Lst += "" + Qx + "," + Qz + "),(";
      if (SigFle != null) {
         for (int ii = 0; ii < SigFle.length; ii += 1) {
            if (SigFle[ii] == null) break;
            if (ii > 0) Lst += ",";
            Lst += "'" + SigFle[ii] + "'";
         }
      }
      Lst += "),";
      if (Km) Lst += "KM"; else Lst += "MH";
      Lst += "," + Elec  + "," + Mnt + "," + OWH + "," + SpL;
      Lst += "," + TESc + "," + LV + "," + RSp + ",'" + SigSMS;
      Lst += "','" + CrsSMS + "','" + WTSMS + "','" + CTSMS;
      Lst += "','" + DTSMS + "'" +      "-" + super.toStr() + "}";
      return Lst;
   }

}
