/**
 * Represents a pickup record built on TSUiD that refers to a single track item in table 0. addTrI
 * records the first item id and counts any further calls, and chgIRef can attach a resolved TSIDB
 * for that item. crDef writes definition lines by property number, handling the pickup fields and
 * TrItemId itself and passing other numbers to the superclass. setDef fills in default data for a
 * few property numbers, and toStr appends the name, the item count and the item id to the
 * superclass export.
 */
class TSPickup extends TSUiD
{
	protected static final int reqMsk=0x69001D;
	protected static int addMsk=0x2000000;
	protected static String[] reqNme={"UiD","PickupType","PickupAnimData","PickupCapacity","TrItemId","FileName","Position","QDirection"};

	private int ItCnt=0,ItNr=-1;
	private TSIDB ItRef=null;
	private String Nme=null;
	
	protected TSPickup() { //default Part
		super();
	};
	
	protected TSPickup(int RqV,int LoV) {
		super(RqV,15,LoV);
	};
	
	/**
	 * Only table 0 is accepted. The first call stores ItI and returns 0; later calls only increase
	 * the count and return it, for example 2, and ItNr keeps the first id.
	 */
	protected int addTrI(int Sd,int ItI) { //Add Item
		if(Sd!=0) return -2; //TSidx-Tab. 0
		ItCnt+=1;
		if(ItCnt>1)  return ItCnt;
		ItNr=ItI;
		return 0;
	};
	
	protected TSIDB chgIRef(int Sd,int It,TSIDB ItR) {
		if(Sd!=0) return null; //TSidx-Tab. 0
		if(It!=0)  return null;
		
		TSIDB OIR=ItRef;
		if(ItR!=null) ItRef=ItR;
		
		return OIR;
	};
	
	protected String chgNme(String TxtN) { //n: ret old name
		String sx=Nme;
		
		if(TxtN!=null) Nme=TxtN;
		
		return sx;
	};
	
	protected boolean chkRfT(int RrT) { //Yes, if RfTyp <> 8
		return RrT!=8;
	};

	/**
	 * Property 16 writes at most one TrItemId line, for iN 0, once an item has been added. With no
	 * resolved ref, excp returns an error message instead; when Typ is set and excp is not, -1 is
	 * written. Otherwise the stored id is written, or the ref's number when one is attached.
	 */
	protected String crDef(int PrNr,int iN,boolean excp,boolean Typ) {
		switch(PrNr)
		{

		case 1: if(iN>0) return null; //sub block SpeedRnge
			return "\t\tSpeedRange ("+chgDta(0,null)+")";
		case 2: if(iN>0) return null; //sub block PickupType
			return "\t\tPickupType ("+chgDta(2,null)+")";
		case 3: if(iN>0) return null; //sub block PickupAnimData
			return "\t\tPickupAnimData ("+chgDta(3,null)+")";
		case 4: if(iN>0) return null; //sub block PickupCapacity
			return "\t\tPickupCapacity ("+chgDta(4,null)+")";
		case 16: if(iN>=Math.min(ItCnt,1)) return null;//sub block TrItemId
			int ItN=ItNr;
			if(ItRef==null)
			{
				if(Typ)
				{
					if(excp) return TSLogg.getMsg("TSUidDG1",getUiD(0));
					ItN=-1;
				}
				else
				{
					if(excp) return TSLogg.getMsg("TSUidDG2",getUiD(0));
				};
			}
			else
			{
				ItN=ItRef.getNr(false);
			};

			return "\t\tTrItemId ( 0 "+ItN+" )";
		case 17: if(iN>0) return null;
			return crDef(1,chgDta(1,null));
		};

		return super.crDef(PrNr,iN,excp,Typ);
	};

	protected int fndTrI(int Sd,int ItI) { //ItId-->idx
		if(Sd!=0) return -4; //TSidx-Tab. 0

		if(ItNr==ItI) return 0;
		return -3;
	}; //0: found, -3: not found, -4: wrong table

	protected String getName() { return "Pickup"; };

	/**
	 * A negative ItI returns the item count capped at 1, 0 returns the stored id, and a positive
	 * ItI returns -3.
	 */
	protected int getTrINr(int Sd,int ItI) {
		if(Sd!=0) return -4; //TSidx-Tab. 0

		if(ItI>0) return -3;
		if(ItI<0) return Math.min(ItCnt,1);

		return ItNr;
	};//n<0:#,-3,n:ItId,-4

	/**
	 * Index 1 stores a message text as data slot 0, which crDef property 1 prints as SpeedRange;
	 * index 26 only returns a label.
	 */
	protected String setDef(int idx,int ItIx) {
		switch(idx)
		{
 		case 1: //SpeedRange (IteEb):
			chgDta(0,TSLogg.getMsg("TSUidXF1","",ItIx,idx));
			return "Pickup("+ItIx+")-SpeedRange";
		case 25: //VisibleDetailID
			chgVKng(15);
			return "Pickup("+ItIx+")-VDbId";
		case 26: //StaticDetailID
			return "Pickup("+ItIx+")-StaticDetailLevel";
		};

		return null;
	};

	protected String toStr() {  //Export field/record data
		return toStr(false)+":'"+Nme+"',"+ItCnt+"["+ItNr+"]}";
	}
}
