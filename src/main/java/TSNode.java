/*
 * Models a placed node with two ends (index 0 and 1), each holding quad coordinates, plus a
 * position, a direction, connection values, a shape index Sh and a sector index Sc. Coordinates
 * start at 32000, and values above 30000 count as unset. setId fills in an end, fndWrld links it
 * to a TSQuad, and getId exports either that quad's id or the raw coordinates. chkSc and chkSh
 * check the indices against the given lists or the route, raising the count of any route entry
 * they resolve; clrS lowers those counts again. Methods that index Qx, Qz or QDf need the
 * two-argument constructor, because the default constructor leaves Qx and QDf null.
 */
import java.util.Iterator;
import java.util.TreeSet;

class TSNode extends TSCmn
{
	private int Id=-1;
	private int[] Qx,Qz=null;
	private double Px,Py,Pz;
	private double R1,R2,R3;
	private int CoA,CoE,CoO,Sh,Sc;
	private TSQuad[] QDf;
	private TSUiD Uid;
	private TSSc ScR;

	protected TSNode() //default
	{
		Qx=null;
		Px=Py=Pz=R1=R2=R3=0;
		CoO=CoE=CoA=0;
		Sc=-1;
		Sh=-1;
		QDf=null;
		Uid=null;
		ScR=null;
	};

	protected TSNode(int nShpIx,int nScIx) //create new node
	{
		this();
		Qx=new int[2];
		// Marks both ends as unset; crPos tests for exactly 32000, while fndWrld and setId test
		// against 30000.
		Qx[0]=Qx[1]=32000;
		Qz=new int[2];
		Qz[0]=Qz[1]=32000;
		Sh=nShpIx;
		Sc=nScIx;
		QDf=new TSQuad[2];
		QDf[0]=QDf[1]=null;
	};

	/**
	 * All limit checks run before any field changes, so a rejected move leaves the position as it
	 * was; Y is not checked. Example: this.Px=1000 and Px=30 gives 1030, which exceeds 1024
	 * (128*8) and returns message P02.
	 */
	protected String adjPos(double Px,double Py,double Pz)
	{
		if((Px+this.Px)<-(128*8))
		{
			return TSLogg.getMsg("TSNdeP01",null,(Px+this.Px));
		};
		if((Px+this.Px)>(128*8))
		{
			return TSLogg.getMsg("TSNdeP02",null,(Px+this.Px));
		};
		if((Pz+this.Pz)<-(128*8))
		{
			return TSLogg.getMsg("TSNdeP03",null,(Pz+this.Pz));
		};
		if((Pz+this.Pz)>(128*8))
		{
			return TSLogg.getMsg("TSNdeP04",null,(Pz+this.Pz));
		};

		this.Px+=Px;
		this.Py+=Py;
		this.Pz+=Pz;
		return null;
	};//--> null/msg

	protected TSUiD chgUid(TSUiD nUiD) { //o/n UiD
		TSUiD oUiD=Uid;
		if(nUiD!=null) Uid=nUiD;
		return oUiD;
	};

	/**
	 * Returns true when the values differ. N1>=0 compares Id and end 0; otherwise only the
	 * coordinates of end 1 are compared.
	 */
	protected boolean chkId(int Q1,int Q2,int N1) { //check for equal id --> !equal
		int i;
		
		if(N1>=0)
		{
			i=0;
			if(Id!=N1) return true;
		}
		else
		{
			i=1;
		};
		
		if(Qx[i]!=Q1) return true;
		if(Qz[i]!=Q2) return true;
		return false;
	};

	/**
	 * An index inside SctL resolves to that entry. An index beyond it must be below the route's
	 * count; the route's entry is then fetched and its count raised by 1.
	 */
	protected String chkSc(TSSect[] SctL,TSRoute Rte) { //n:Check Sector
		int i;
		String s="TSNdeC0";
		
		if(SctL==null) return TSLogg.getKey(s+"1");
		if(Sc<0) return TSLogg.getMsg(s+"2",Sc);
		
		if(Sc<SctL.length)
		{
			if(SctL[Sc]==null) return TSLogg.getMsg(s+"3",Sc);
			ScR=SctL[Sc];
		}
		else
		{
			if((i=Rte.get$Sc(true))<=Sc) return TSLogg.getMsg(s+"4",null,Sc,i);
			//Undef Ref. Create
			TSSc Sc0;
			
			if((Sc0=Rte.chgScT(Sc,null))==null) return TSLogg.getMsg(s+"5",Sc);
			ScR=Sc0;
			Sc0.setCntS(1);
		};
		
		return null;
	};

	protected String chkSh(int I0) { //n:Check Shape
		if(I0!=Sh) return TSLogg.getMsg("TSNdeH11",""+Qx[0]+","+Qz[0]+","+Id,Sh,I0);
		return null;
	};

	protected String chkSh(TSShape[] ShpL,TSRoute Rte) { //n:Check Shape
		int i;
		String s="TSNdeH0";
		
		if(ShpL==null) return TSLogg.getKey(s+"1");
		if(Sh<0) return TSLogg.getMsg(s+"2",Sh);
		
		if(Sh<ShpL.length)
		{
			if(ShpL[Sh]==null) return TSLogg.getMsg(s+"3",Sh);
		}
		else
		{
			if((i=Rte.get$Sh(true))<=Sh) return TSLogg.getMsg(s+"4",null,Sh,i);
			//Undef Ref. Create
			TSSh Sh0;
			
			if((Sh0=Rte.chgShT(Sh,null))==null) return TSLogg.getMsg(s+"5",Sh);
			
			Sh0.setCntS(1);
		};
		
		return null;
	};

	protected boolean chkVal(int Val,boolean IsSh) { //check for equal Shape/Sect
		if(IsSh)
		{
			if(Val!=Sh) return true;
		}
		else
		{
			if(Val!=Sc) return true;
		};
		return false;
	};

	/**
	 * Lowers the sector count only when ScR is a TSScL. A shape index below L0 is left alone. For
	 * a route shape, true means the lookup failed, and false means its count was lowered by 1.
	 */
	protected boolean clrS(int L0,TSRoute Rte) { //Release Shape/Sector references
		if(ScR instanceof TSScL) ScR.setCntS(-1);
		
		if(Sh<0) return true;
		if(Sh<L0) return false;
		
		if(Rte.get$Sh(true)<=Sh) return true;
		
		TSSh Sh0;
		
		if((Sh0=Rte.chgShT(Sh,null))==null) return true;
		Sh0.setCntS(-1);
		
		return false;
	};

	protected TSPos crPos() { //PosRecord , -->tmp.Pos,null: error!
		if(Qx[0]==32000) return null;
		return new TSPos(Qx[0],Qz[0],Px,Py,Pz);
	};

	/**
	 * Stores and returns the first quad in QdL whose isWrld matches end i. It returns null,
	 * leaving QDf[i] unchanged, when that end is unset or no quad matches.
	 */
	protected TSQuad fndWrld(TreeSet QdL,int i) { //i=0/1, !null: IsLinked
		TSQuad Qd=null;

		if(i<0||i>1) return null;
		if(QDf==null) return null;
		if(Qx[i]>30000) return null;
		if(Qz[i]>30000) return null;
		Iterator qdI=QdL.iterator();
		
		while(qdI.hasNext())
		{
			Qd=(TSQuad)qdI.next();
			if(Qd.isWrld(Qx[i],Qz[i]))
			{
				QDf[i]=Qd;
				break;
			};
			Qd=null;
		};

		return Qd;
	};

	protected String getConn(boolean bnn) {
		String ret=" "+CoA;
		if(bnn) return ret;

		ret+=" "+CoE+" "+TSUtil.toHex(CoO,2);

		return ret;
	};

	protected String getDir() { //Get Direction (Orientation)
		return TSUtil.putFV(R1)+TSUtil.putFV(R2)+TSUtil.putFV(R3);
	};

	/**
	 * The parity of iN selects the end, and only iN 0 appends the Id or UiD. Example: iN=3 with no
	 * linked quad gives "Qx[1] Qz[1]"; iN 4 or 5 with a linked quad gives null.
	 */
	protected String getId(int iN,boolean IsExport) { //n:get exp-id
		if(iN<0||iN>5) return "? ? ?";

		String ret="";

		if(QDf[(iN%2)]!=null)
		{
			if(iN>3) return null;
			ret=QDf[(iN%2)].getId(false);
		}
		else
		{
			ret=""+Qx[(iN%2)]+" "+Qz[(iN%2)];
		};

		if(iN>0) return ret;

		if(Uid==null)
		{
			ret+=" "+Id;
		}
		else
		{
			ret+=" "+Uid.getUiD(IsExport?2:0);
		};

		return ret;
	};

	protected String getMsg(int iN,String Man) { //Get standard message:
		String h=""+Qx[0]+","+Qz[0]+","+Id;
		String[] vv=new String[]{h,Man};
		
		switch(iN)
		{
			case 0: 
				return TSLogg.getMsg("TSNdeM01",vv);
			case 1: 
				return TSLogg.getMsg("TSNdeM02",vv);
			case 2: 
				return TSLogg.getMsg("TSNdeM03",null,Qx[0],Qz[0]);
			case 3: 
				return TSLogg.getMsg("TSNdeM03",null,Qx[1],Qz[1]);
			case 4: 
				return TSLogg.getMsg("TSNdeM04",h);
			case 5: 
				return TSLogg.getMsg("TSNdeM05",vv);
			case 6: 
				return TSLogg.getKey("TSNdeM06");
		};

		return TSLogg.getMsg("TSNdeM09",iN);
	};

	protected String getPos() { //Get poition vector
		return TSUtil.putFV(Px)+TSUtil.putFV(Py)+TSUtil.putFV(Pz);
	};

	/**
	 * Without a resolved sector, is0 returns the raw index and otherwise -3.
	 */
	protected int getSc(boolean is0) { 
		if(ScR==null) return (is0?Sc:-3);
		return ScR.getNr(is0);
	};
	protected int getSh(boolean is0)
	{
		if(is0) return Sh;
		if(Uid==null) return -3;
		TSSh ShR;
		if((ShR=Uid.chgShR(null))==null) return -4;
		return ShR.getNr(false);
	};

	protected int getUid() { return Id; }
	
	protected String setConn(int nCoA,int nCoE,int nCoO) {
		CoA=nCoA;
		CoE=nCoE;
		CoO=nCoO;

		return null;
	};

	protected String setDir(double r1,double r2,double r3) {
		R1=r1;
		R2=r2;
		R3=r3;
		return null;
	};

	/**
	 * N1>=0 sets Id and end 0, otherwise end 1. The new values are stored even when a message is
	 * returned; if both coordinates were already set, the Qz message replaces the Qx message.
	 */
	protected String setId(int Q1,int Q2,int N1)
	{
		String erm=null;
		int i=1;
		
		if(QDf==null) return TSLogg.getKey("TSNdeI01");
		
		if(N1>=0)
		{
			i=0;
			if(Id>=0) erm=TSLogg.getKey("TSNdeI02");
			Id=N1;
		};
		
		if(Qx[i]<30000)   { erm=TSLogg.getMsg("TSNdeI03",i); };//---> erm
		if(Qz[i]<30000)   { erm=TSLogg.getMsg("TSNdeI04",i); };//---> erm

		Qx[i]=Q1;
		Qz[i]=Q2;

		return erm;
	};

	protected String setPos(int mode,double X,double Y,double Z)
	{
		Px=X;
		Py=Y;
		Pz=Z;
		return null;
	};

	protected String toStr() { //Export field/record data
		String ret="TSNode{(";
		ret+=""+Qx[0]+","+Qz[0]+","+Id+"/"+Sh+","+Sc+"/"+Qx[1]+","+Qz[1]+","+Px+","+Py+","+Pz+")-";

		if(Uid==null)
		{
			ret+="<NoUiD>-";
		}
		else
		{
			ret+=Uid.toStr()+"-";
		};

		if(ScR==null)
		{
			ret+="<NoSect>";
		}
		else
		{
			ret+=ScR.getNr(true);
		};

		ret+="}";

		return ret;
	}
}
