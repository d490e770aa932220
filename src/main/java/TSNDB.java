/**
 * Holds one node record built from a shape number: a list of TSNode slots, Typ sub-shape slots and
 * optional item slots. Each sub-shape slot pairs an int number with a TSNDB reference;
 * Integer.MAX_VALUE marks an empty slot. Each item slot pairs an int value with a TSIDB reference,
 * and ItC counts the item slots whose value is 0 or more. The chg* accessors return the old value
 * and replace it only when the new one is not null, or not the read-only sentinel. Item slots
 * exist only after setItR is called with a negative index, and setTyp may enlarge the sub-shape
 * arrays only while every slot is still empty.
 */
class TSNDB extends TSCmn
{	//Rt-NrOfDaugaters(int, n-1, but NonZero!), ShpNr(n), NrOfSaugaters(int, 1),DaugaterAnker(list of int)
	/**
	 * Typ is the number of sub-shape slots, Pin is the first number printed by getPin, and Rfc is
	 * a reference count that setCnt keeps from going below zero.
	 */
	private int Typ=0,Nr=0,Ix=0,Pin=1,Rfc=0,ItC=0;
	private TSNode[] IdL=null;
	private int[] ItNL=null,NdNL=null;
	private TSIDB[] ItL=null;
	private TSNDB[] NdL=null;

	protected TSNDB() //default, for second stage
	{
		super(1);
	}

	/**
	 * Ix and Nr start out equal; only chgIx can later change Ix, so getNr(true) still gives the
	 * number given here.
	 */
	protected TSNDB(int shpTpNr,int shpRtNr,int cnt) //This is a 0-nde!!!! 0-nde have up to 2**5 (32) sub-shapes pointers
	{
		this();
		Typ=shpTpNr;
		Ix=shpRtNr;
		Nr=shpRtNr;
		IdL=new TSNode[cnt];
		for(int i=0;i<cnt;i++)
		{
			IdL[i]=null;
		};
		NdNL=new int[shpTpNr];
		for(int i=0;i<shpTpNr;i++)
		{
			NdNL[i]=Integer.MAX_VALUE;   //No sub shape
		};
		NdL=new TSNDB[shpTpNr];
		for(int i=0;i<shpTpNr;i++)
		{
			NdL[i]=null;   //No sub shape
		};
	}

	/**
	 * Creates no arrays, so on this object the array accessors return null, MIN_VALUE or -3 rather
	 * than slot values.
	 */
	protected TSNDB(int cRNd) //sparse child
	{
		this();
		Ix=cRNd;
		Nr=cRNd;
		setMsk(22);
	}

	/**
	 * A value of 0 or below is ignored, so chgIx(0) simply reads Ix.
	 */
	protected int chgIx(int newIx) {
		int oIx=Ix;
		if(newIx>0) Ix=newIx;
		return oIx;
	} //o/n R-ID (> 0)

	protected TSIDB chgIRef(int item,TSIDB nRf) {
		if(ItL==null) return null;
		if(item<0||item>=ItL.length) return null;
		TSIDB oRf=ItL[item];
		if(nRf!=null) ItL[item]=nRf;
		return oRf;
	};

	protected TSNode chgNde(int idx,TSNode nNd) {
		if(IdL==null) return null;
		if(idx<0||idx>=IdL.length) return null;
		TSNode oNd=IdL[idx];
		if(nNd!=null) IdL[idx]=nNd;
		return oNd;
	};

	/**
	 * Bounds are checked against Typ rather than the array length; MIN_VALUE means there is no
	 * array or the index is out of range.
	 */
	protected int chgNdR(int idx,int nRNd) { //Integer.MAX_VALUE: read only
		if(NdNL==null) return Integer.MIN_VALUE;
		if(idx<0||idx>=Typ) return Integer.MIN_VALUE;
		int oRNd=NdNL[idx];
		if(nRNd!=Integer.MAX_VALUE) NdNL[idx]=nRNd;
		return oRNd;
	};

	protected TSNDB chgRef(int idx,TSNDB nRf) {
		if(NdL==null) return null;
		if(idx<0||idx>=Typ) return null;
		TSNDB oRf=NdL[idx];
		if(nRf!=null) NdL[idx]=nRf;
		return oRf;
	};

	protected int getIdL() { return IdL.length; }

	/**
	 * Example: with no item arrays, getItR(-5) gives 0 and getItR(2) gives -3; with 4 slots,
	 * getItR(-5) gives 4 and getItR(4) gives -4.
	 */
	protected int getItR(int item) {
		if(item==-1) return ItC;
		if(ItNL==null) return (item<0?0:-3);
		if(item<0) return ItNL.length;
		if(item>=ItNL.length) return -4;
		return ItNL[item];
	};//-1: #used Items, <-1: #Items, >=ItNL: Slot to big, else: Val

	protected int getNr(boolean save) { if(save) { return Nr; } else { return Ix; } }

	protected String getPin() {
		return "\t\t\tTrPins ( "+Pin+" "+(Typ-Pin);
	};

	protected int getTyp() { return Typ; }

	/**
	 * Example: Rfc=2 and delta=-5 clamps delta to -2, so Rfc becomes 0 and 2 is returned; positive
	 * deltas are not capped.
	 */
	protected int setCnt(int delta) { //adjust reference count, returns old count
		int rfc=Rfc;

		if(delta<0) delta=Math.max(delta,-Rfc);

		Rfc+=delta;

		return rfc;
	};

	/**
	 * A negative idx allocates both item arrays once, with every slot at -2; it returns -1 if they
	 * already exist and -2 for a size below 1.
	 */
	protected int setItR(int idx,int nItR) { //Add r-item return error/old val
		if(idx<0) {
			if(ItNL!=null) return -1;
			if(nItR<1) return -2;
			ItNL=new int[nItR];
			for(int i=0;i<nItR;i++)
			{
				ItNL[i]=-2;    //No item
			};
			ItL=new TSIDB[nItR];
			for(int i=0;i<nItR;i++)
			{
				ItL[i]=null;   //No rebuild list
			};
			return 0;
		};
		if(ItNL==null) return -3;
		if(idx>=ItNL.length) return -4;
		if(nItR<-1) return -5; //Blocked; -1: Empyt Space, 0+: TrItemRef
		int oVl=ItNL[idx];
		ItNL[idx]=nItR;
		// ItC changes only when a value crosses zero: -1 to 5 adds one, 5 to -1 removes one, and 5
		// to 7 leaves it unchanged.
		if(nItR>=0&&oVl<0) ItC++;
		if(nItR<0&&oVl>=0) ItC--;
		return oVl;
	};

	/**
	 * Returns null on success or an error message. The same type only updates Pin; otherwise Typ
	 * must be at least 3, nTyp must be from 4 to 31 and not below Typ.
	 */
	protected String setTyp(int nTyp,int tnIx) {
		if(nTyp==Typ)
		{
			Pin=tnIx;
			return null;
		};

		if(Typ<3) return TSLogg.getMsg("TSNDBsT1",Typ);

		if(nTyp<4||nTyp>=32)
		{
			return TSLogg.getMsg("TSNDBsT2",nTyp);
		};

		if(nTyp<Typ)
		{
			return TSLogg.getMsg("TSNDBsT3",null,Typ,nTyp);
		};

		// The arrays are replaced below, so any slot already set would be lost; a set slot makes
		// the call fail instead.
		for(int i=0;i<Typ;i++)
		{
			if(NdNL[i]!=Integer.MAX_VALUE)
			{
				return TSLogg.getMsg("TSNDBsT4",i);
			};
		};

		Typ=nTyp;
		Pin=tnIx;

		NdNL=new int[nTyp];
		for(int i=0;i<nTyp;i++)
		{
			NdNL[i]=Integer.MAX_VALUE;   //No sub shape
		};
		NdL=new TSNDB[nTyp];
		for(int i=0;i<nTyp;i++)
		{
			NdL[i]=null;   //No sub shape
		};

		setMsk(17);

		return null;
	};

	protected String toStr() {  //Export field/record data
		String ret="TSNDB{"+Typ+","+Ix+"(";
		int zl=0;

		for(int i=0;i<Typ;i++)
		{
			if(i>0) ret+=",";
			ret+=((NdNL[i]==Integer.MAX_VALUE)?"<>":(""+NdNL[i]));
		};
		ret+=")-";
		if(ItNL==null)
		{
			ret+="(0/0)[]-";
		}
		else
		{
			ret+="("+ItNL.length+"/"+ItC+")[";
			for(int i=0;i<ItNL.length;i++)
			{
				if(i>0) ret+=",";
				if(ItNL[i]>=0)
				{
					// A slot with a resolved TSIDB prints that object's number instead of the
					// stored int.
					if(ItL[i]!=null)
					{
						ret+=""+ItL[i].getNr(false);
					}
					else
					{
						ret+=""+ItNL[i];
					};
				}
				else
				{
					ret+="<"+ItNL[i]+">";
				};
			};
			ret+="]-";
		};
		if(IdL==null)
		{
			ret+="0[]";
		}
		else
		{
			ret+=IdL.length+"[";
			for(int i=0;i<IdL.length;i++)
			{
				if(i>0) ret+=",";
				// Inserts a line break each time the text passes another 768 characters: at 768
				// characters zl goes from 0 to 1, and the next break comes at 1536.
				if((ret.length()/768)>zl)
				{
					zl+=1;
					ret+=TSUtil.CRLF+"                ";
				};
				ret+=(IdL[i]==null)?"<>":IdL[i].toStr();
			};
			ret+="]";
		};

		ret+="-"+super.toStr()+"}";

		return ret;
	}
}
