/*
   Hilfsklasse fuer Umwandlung in Landeskoordinaten<br>
*/



class TSPos {


  // wichtig: Wertegleichheit Werkzeug Scripts !
  private static double eps     =1E-10;
  private static double HPI     =Math.PI/2; 
  private static double PI2     =Math.PI*2; 

  /**
   * All zone bounds are radian values multiplied by R, so they compare directly with the world
   * coordinates built in toLatLon. X3 is -20 degrees in radians times R.
   */
  private static double R       =6370997;
  private static double Z1      =.710987989993*R;
  private static double Z2      =-.710987989993*R;
  private static double X1      =-.698131700798*R;
  private static double X2      =-1.74532925199*R;
  private static double X3      =-.349065850399*R ;    // -20 Grad
  private static double X4      =1.3962634016*R;
  /**
   * LC holds the base longitude in radians of each zone 0..11, indexed by zn.
   */
  private static double[] LC    ={-1.74532925199,-1.74532925199,
				   .523598775598,.523598775598,
				  -2.79252680319,-1.0471975512,
				  -2.79252680319,-1.0471975512,
				  .349065850399,2.44346095279,
				  .349065850399,2.44346095279,
				  };

  // Data Members

  private int Qx             =Integer.MIN_VALUE;
  private int Qz             =Integer.MIN_VALUE;
  private double Px          =Double.NaN;
  private double Pz          =Double.NaN;
  /**
   * NaN marks a value not yet computed. getLat and getLon fill Lat and Lon lazily through
   * toLatLon.
   */
  private double Lat         =Double.NaN;
  private double Lon         =Double.NaN;
  private double Hgt         =Double.NaN;
  private String EMsg        =null;

  // Methoden
  /**
     Create Instance
  */
  protected TSPos () {

  }
  /**
     Create Instance with Quad and Positions

     @param posx Quad Index x
     @param posz Quad Index z
     @param x World Position x (om range)
     @param y World Position y (om range)
     @param z World Position z (om range)
  */
  protected TSPos (int posx,int posz,double x,double y,double z) {

    this();
    Qx =posx;
    Qz =posz;
    Px =x;
    Hgt=y;
    Pz =z;
  }
  /**
     Hole Fehler

     @return Fehler
  */
  protected String getErr () {

    return EMsg;
  }
  /**
     Hole Hoehe

     @return Hoehe
  */
  protected double getHgt () {

    return Hgt;
  }
  /**
     Hole Breite

     @return Breite
  */
  protected double getLat () {

    // Lat and Lon are written only when the whole conversion succeeds. After a failure both stay
    // NaN, and every later call retries and overwrites EMsg.
    if (Double.isNaN(Lat)) {
      EMsg =toLatLon();
      if (EMsg != null) return Double.NaN;
    }
    return Lat;
  }
  /**
     Hole Laenge

     @return Laenge
  */
  protected double getLon () {


    if (Double.isNaN(Lon)) {
      EMsg =toLatLon();
      if (EMsg != null) return Double.NaN;
    }
    return Lon;
  }
  /**
     Umrechnen WelPos in Lat und Lon

     @return null wenn ok, sonst Fehlercode. Positionen koennen mit getLat() und getLon() abgefragt werden.
  */
  protected String toLatLon () {
    
    // An instance made with the no-arg constructor has no quad and always fails with "xxx1".
    if (Qx == Integer.MIN_VALUE) return "xxx1";
    // The quad index times 2048 plus the offset inside the quad gives one continuous coordinate.
    // For example, Qx=-6609 and Px=0 give x=2048.
    double x =(Qx+6610)*2048.0+Px;
    double z =(Qz-0x2f75)*2048.0+Pz;

    int zn =0;

    // The z axis is cut into four bands by Z1, 0 and Z2. The two upper bands split in x at X1 only
    // (zones 0..3). The two lower bands split at X2, X3 and X4 (zones 4,5,8,9 and 6,7,10,11).
    if (z >= Z1) {
      zn    =(x <= X1)?0:2;
    } else if (z >= 0) {
      zn    =(x <= X1)?1:3;
    } else if (z > Z2) {
      if (x <= X2) {
	zn=4;
      } else if (x <= X3) {
	zn=5;
      } else if (x <= X4) {
	zn=8;
      } else {
	zn=9;
      }
    } else {
      if (x <= X2) {
	zn=6;
      } else if (x <= X3) {
	zn=7;
      } else if (x <= X4) {
	zn=10;
      } else {
	zn=11;
      }
    }

    // From here on, x is measured from the zone's base longitude.
    x -=LC[zn]*R;

    double lon,lat;

    // Zone 1,3,4,5,8,9 
    if (zn == 1 || zn == 3 || zn == 4
	|| zn == 5 || zn == 8 || zn == 9) {
        
      // Bands next to z=0 map z linearly to latitude.
      lat =z/R;
      if (Math.abs(lat) > HPI) return "xxx11("+lat+")";
      
      // Within eps of a pole, cos(lat) is near zero. The longitude then stays at the zone base
      // instead of dividing by it.
      int m =HPI-Math.abs(lat) > eps?1:0; // Anpassung f. extrem Latitude

      // Lon  
      lon =LC[zn];       

      if (m == 1) {
	lon +=x/(R*Math.cos(lat));
	// extrem Longitude

	while (Math.abs(lon) > Math.PI) {
	  // Adding or subtracting 2*PI brings the longitude back into [-PI,PI].
	  lon -=(lon < 0)?-PI2:PI2;
	}
      }

      // Zone 0,2,6,7,10,11   
    } else {

      // Outer bands move z away from the equator by a fixed amount, then scale it. Both asin calls
      // below are checked first, because arguments beyond ±1 would give NaN.
      double y =z+0.0528035274542*R*((z < 0)?-1:1);

      y =y/(1.4142135623731*R);

      if (Math.abs(y) > 1) return "xxx2("+y+"["+zn+"])";
      lat =Math.asin(y);   // Latitude

      // Lon
      lon =LC[zn]+x/(.900316316158*R*Math.cos(lat));
      
      // Only the lower longitude limit is checked here. The upper one is enforced by the zone
      // check below.
      if (lon < -Math.PI) return "xxx12("+lon+")"; 
	
      y =(2*lat+Math.sin(2*lat))/Math.PI;

      if (Math.abs(y) > 1) return "xxx22("+y+")";
      lat =Math.asin(y);   // Latitude
    }

    // Bereichspruefung je Zone
    switch (zn) {
    case 0:
      if (!(lon >= -Math.PI && lon <= -0.698131700798)) return "xxx31("+lon+")";
      break;
    case 1:
      if (!(lon >= -Math.PI && lon <= -0.698131700798)) return "xxx32("+lon+")";
      break;
    case 2:
      if (!(lon >= -0.698131700798 && lon <= Math.PI)) return "xxx33("+lon+")";
      break;
    case 3:
      if (!(lon >= -0.698131700798 && lon <= Math.PI)) return "xxx34("+lon+")";
      break;
    case 4:
      if (!(lon >= -Math.PI && lon <= -1.74532925199)) return "xxx35("+lon+")";
      break;
    case 5:
      if (!(lon >= -1.74532925199 && lon <= -0.349065850399)) return "xxx36("+lon+")";
      break;
    case 6:
      if (!(lon >= -Math.PI && lon <= -1.74532925199)) return "xxx37("+lon+")";
      break;
    case 7:
      if (!(lon >= -1.74532925199 && lon <= -0.349065850399)) return "xxx38("+lon+")";
      break;
    case 8:
      if (!(lon >= -0.349065850399 && lon <= 1.3962634016)) return "xxx39("+lon+")";
      break;
    case 9:
      if (!(lon >= 1.3962634016 && lon <= Math.PI)) return "xxx41("+lon+")";
      break;
    case 10:
      if (!(lon >= -0.349065850399 && lon <= 1.3962634016)) return "xxx42("+lon+")";
      break;
    case 11:
      if (!(lon >= 1.3962634016 && lon <= Math.PI)) return "xxx43("+lon+")";
      break;
      default:
	return "xxx99";
    }
    Lat =lat;
    Lon =lon;
    return null;
  }
  /**
     Debug-Ausgabe

     @return ret Darstellungsstring
  */
  protected String toStr () {

    String s ="TSPos{["+Qx+","+Qz+",("+Px+","+Hgt+","+Pz+")],[";
    s +=Lat+","+Lon+","+Hgt+"]}";
    return s;
  }
}
