/*
 * Formats messages looked up by ID in a shared resource bundle and sends them to standard output,
 * to a per-instance log file, or to both. Each output method first drops IDs that setKey has
 * placed in the shared suppression set, then builds the text with getKey and a getMsg overload
 * that fills %-codes from the arguments. setRsc must supply the bundle before any message is
 * built, and Open must succeed before Log, Msg, Err or Skip reach the file. A write failure turns
 * file output off for that instance, while console output goes on. Open, Close and Skip return
 * true when there was no file to use, and Log returns true only when a write fails.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class TSLogg {
    // Class attributes
    private static ResourceBundle Msgs = null;
    /**
     * Message IDs whose output every output method of every instance suppresses; setKey fills it
     * and nothing here removes entries.
     */
    private static HashSet MsgL = new HashSet();
    /**
     * Put only in front of Err messages, on both the console and the file copy.
     */
    private static String pref = " ---> ";
    // Instance attributes
    private String fn = null;
    /**
     * True whenever file output is off: only a successful Open sets it false, and Close or any
     * failed write sets it back to true, after which file writes stop though lgF stays assigned
     * until Close.
     */
    private boolean nol = true;
    /**
     * Buffered, so text reaches the file when the buffer fills or Close runs; null when not open.
     */
    private BufferedWriter lgF = null;
    /**
     * When true, file copies (never console copies) of Err, Log and Msg output start with the ID
     * in braces from fmtKey.
     */
    private boolean msgK = false;  // Message keys suppressed

    // Constructors
    protected TSLogg() {
    }

    /**
     * Without a file name, as with the no-argument constructor, Open always returns true, so the
     * instance writes to the console only.
     */
    protected TSLogg( String fnm )  {
	fn = fnm;
    }

  // Methods:
    // close
  protected boolean Close() {
    // Logging is turned off first so nothing writes to a closed writer; returns true when no
    // writer was open, false once one was closed even if close threw.
    nol = true;
    if ( lgF == null ) return true;
    try {
	lgF.close();
    }
    catch ( IOException e ) {
	System.err.println();
	System.err.println(e.toString());
	System.err.println();
    }
    lgF = null;
    return false;
  }

  // distribute - append nRecords blank lines to the log file
  protected boolean Dist( int nRecords ) {
    // Opens in append mode; if a writer is already open or none can be opened, returns true having
    // written nothing. Each blank line also goes to the console, e.g. nRecords 3 appends three
    // CRLFs; a Skip returning true closes the file and returns true, otherwise Close's false is
    // returned.
    if ( Open( true ) ) return true;
    for ( int i=0; i<nRecords; i++ ) if ( Skip ( true ) ) {
        Close();
        return true;
    }
    return Close();
  }

  // Err - like Msg, but a system error
  //       returns true
    protected boolean Err(String msgID, String[] args) {
	// Returns true in every case, whether suppressed, console only or written; the console copy is
	// printed before the file check, so it appears even with no file open.
	if ( MsgL.contains(msgID) ) return true;
	String msg = pref + getMsg ( msgID, args ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( nol ) return true;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	}
	return true;
    }
    /**
     * With no parameters every digit code is removed from the text.
     */
    protected boolean Err(String msgID) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = pref + getMsg ( msgID, (String[])null ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( nol ) return true;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	}
	return true;
    }
    /**
     * Only %0 is filled, from param1, as in getMsg(String,String).
     */
    protected boolean Err(String msgID, String param1) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = pref + getMsg ( msgID, param1 ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( nol ) return true;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	}
	return true;
    }
  /**
   * The int becomes its decimal text, e.g. 42 gives "42", and fills %0.
   */
  protected boolean Err(String msgID, int val) {
      return Err(msgID, val + "");
  }
    /**
     * %0 takes s1, %1 and %2 the two ints as decimal text.
     */
    protected boolean Err(String msgID, String s1, int i1, int i2) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = pref + getMsg ( msgID, s1, i1, i2 ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( nol ) return true;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	}
	return true;
    }
    /**
     * %0 takes s1 and %1 the double in Java's default string form, e.g. 2.5 gives "2.5".
     */
    protected boolean Err(String msgID, String s1, double x1) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = pref + getMsg ( msgID, s1, x1 ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( nol ) return true;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	}
	return true;
    }

    /**
     * Pads the ID with spaces or cuts it to exactly eight characters: "E12" gives "{E12     }" and
     * "ABCDEFGHIJ" gives "{ABCDEFGH}"; the key goes before the whole line, including any Err
     * prefix.
     */
    private static String fmtKey(String msgID, String msg) {
	return "{" + (msgID + "       ").substring(0,8) + "}" + msg;
    }

    /**
     * Returns the raw bundle text with no %-codes filled; setRsc must have supplied the bundle
     * first. A missing ID falls back to the "Default" entry with its first "%#" replaced by the
     * quoted ID and locale, e.g. "No text %#" for ID X1 in locale en gives "No text 'X1','en'";
     * with no Default entry the result is an ERROR line naming that pair.
     */
    protected static String getKey(String msgID) {
	String msg = null;
	try {
	    msg = Msgs.getString(msgID);
	} catch ( MissingResourceException e ) { }
	if ( msg != null ) return msg;
	String missing = "'" + msgID + "','" + Msgs.getLocale() + "'";
        try {
	    msg = Msgs.getString("Default");
	} catch ( MissingResourceException e ) { }
	if ( msg == null ) return "ERROR: ****** " + missing + " ******";
	int pos = msg.indexOf("%#");
	if ( pos < 0 ) return msg;
	pos += 2;
	// Both branches drop the two-character %# and splice in the quoted pair; the first covers %#
	// at the very end of the text.
	if ( msg.length() <= pos ) {
	    msg = msg.substring(0,pos-2) + missing;
	} else {
	    msg = msg.substring(0,pos-2) + missing + msg.substring(pos);
	}
	return msg;
    }

    /**
     * Codes are %% for a CRLF, %? for the ID, %0 to %9 for params[j] (empty when params is null or
     * too short) and %& plus a number for padding with spaces up to that column.
     */
    protected static String getMsg(String msgID, String[] params) {
	String msg = getKey(msgID);
        // Each pass searches on after the text just inserted, so a '%' inside a parameter stays as
        // it is. A lone '%' at the very end stops the scan and stays in the text. An unknown code
        // after '%' is removed along with the '%'.
        for ( int j,rest=0,pos=msg.indexOf('%'); pos>=0 ; pos=msg.indexOf('%',msg.length()-rest) ) {
	  if ( msg.length() < (pos+2) ) break;
	  String def;
	  int end = pos+2;
	  char c = msg.charAt(pos+1);
	  if ( c == '%' ) {
	    def = TSUtil.CRLF;
	  } else if ( c == '?' ) {
	    def = msgID;
	  } else if ( c == '&' ) {
	    // The digits from pos+2 up to the index vfy returns give the target column, and k is that
	    // column minus the position of the %, counted from the start of the whole text. "Id:%&8x"
	    // gets 5 spaces, so x lands at index 8; a column already passed gives no spaces, and %&
	    // with no digits is just removed.
	    if ( (j=TSUtil.vfy ( msg, "0123456789",(pos+2))) > (pos+2) ) {
	      end = j;
	      int k = Math.max ( 0,java.lang.Integer.parseInt(msg.substring ( pos+2, j ))-pos);
	       for ( def = ""; (k-- > 0); def += " " );
	    } else {
	      def = "";
	    }
	  } else if ( (j="0123456789".indexOf(c)) >=0 ) {
	    def = (params != null) && (params.length > j) ? params[j] : "";
	  } else {
	    def = "";
	  }
	  rest = msg.length() - end;
	  if ( msg.length() == end ) {
	    msg = msg.substring ( 0,pos ) + def;
	  } else {
	    msg = msg.substring ( 0,pos ) + def + msg.substring ( end );
	  }
	}
	return msg;
    }

    /**
     * Only %0 is a parameter code here; other digit codes such as %1 are removed.
     */
    protected static String getMsg(String msgID, String param1) {
	String msg = getKey(msgID);
        for ( int j,rest=0,pos=msg.indexOf('%'); pos>=0 ; pos=msg.indexOf('%',msg.length()-rest) ) {
	  if ( msg.length() < (pos+2) ) break;
	  String def;
	  int end = pos+2;
	  char c = msg.charAt(pos+1);
	  if ( c == '0' ) {
	    def = param1;
	  } else if ( c == '%' ) {
	    def = TSUtil.CRLF;
	  } else if ( c == '?' ) {
	    def = msgID;
	  } else if ( c == '&' ) {
	    if ( (j=TSUtil.vfy ( msg, "0123456789",(pos+2))) > (pos+2) ) {
	      end = j;
	      int k = Math.max ( 0,java.lang.Integer.parseInt(msg.substring ( pos+2, j ))-pos);
	       for ( def = ""; (k-- > 0); def += " " );
	    } else {
	      def = "";
	    }
	  } else {
	    def = "";
	  }
	  rest = msg.length() - end;
	  if ( msg.length() == end ) {
	    msg = msg.substring ( 0,pos ) + def;
	  } else {
	    msg = msg.substring ( 0,pos ) + def + msg.substring ( end );
	  }
	}
	return msg;
    }

  /**
   * The int's decimal text fills %0.
   */
  protected static String getMsg(String msgID, int val) {
      return getMsg(msgID, val + "");
  }

    /**
     * %1 and %2 take i1 and i2 as decimal text, e.g. i1 = -7 gives "-7"; %3 and up are removed.
     */
    protected static String getMsg(String msgID, String param1, int i1, int i2) {
	String msg = getKey(msgID);
        for ( int j,rest=0,pos=msg.indexOf('%'); pos>=0 ; pos=msg.indexOf('%',msg.length()-rest) ) {
	  if ( msg.length() < (pos+2) ) break;
	  String def;
	  int end = pos+2;
	  char c = msg.charAt(pos+1);
	  if ( c == '0' ) {
	    def = param1;
	  } else if ( c == '1' ) {
	    def = i1 + "";
	  } else if ( c == '2' ) {
	    def = i2 + "";
	  } else if ( c == '%' ) {
	    def = TSUtil.CRLF;
	  } else if ( c == '?' ) {
	    def = msgID;
	  } else if ( c == '&' ) {
	    if ( (j=TSUtil.vfy ( msg, "0123456789",(pos+2))) > (pos+2) ) {
	      end = j;
	      int k = Math.max ( 0,java.lang.Integer.parseInt(msg.substring ( pos+2, j ))-pos);
	       for ( def = ""; (k-- > 0); def += " " );
	    } else {
	      def = "";
	    }
	  } else {
	    def = "";
	  }
	  rest = msg.length() - end;
	  if ( msg.length() == end ) {
	    msg = msg.substring ( 0,pos ) + def;
	  } else {
	    msg = msg.substring ( 0,pos ) + def + msg.substring ( end );
	  }
	}
	return msg;
    }

    /**
     * %1 takes d1 in Java's default double text; %2 and up are removed.
     */
    protected static String getMsg(String msgID, String param1, double d1) {
	String msg = getKey(msgID);
        for ( int j,rest=0,pos=msg.indexOf('%'); pos>=0 ; pos=msg.indexOf('%',msg.length()-rest) ) {
	  if ( msg.length() < (pos+2) ) break;
	  String def;
	  int end = pos+2;
	  char c = msg.charAt(pos+1);
	  if ( c == '0' ) {
	    def = param1;
	  } else if ( c == '1' ) {
	    def = d1 + "";
	  } else if ( c == '%' ) {
	    def = TSUtil.CRLF;
	  } else if ( c == '?' ) {
	    def = msgID;
	  } else if ( c == '&' ) {
	    if ( (j=TSUtil.vfy ( msg, "0123456789",(pos+2))) > (pos+2) ) {
	      end = j;
	      int k = Math.max ( 0,java.lang.Integer.parseInt(msg.substring ( pos+2, j ))-pos);
	       for ( def = ""; (k-- > 0); def += " " );
	    } else {
	      def = "";
	    }
	  } else {
	    def = "";
	  }
	  rest = msg.length() - end;
	  if ( msg.length() == end ) {
	    msg = msg.substring ( 0,pos ) + def;
	  } else {
	    msg = msg.substring ( 0,pos ) + def + msg.substring ( end );
	  }
	}
	return msg;
    }

  // log
    protected boolean Log(String msgID, String[] args) {
	// Writes only to the file, without the Err prefix, and returns false both when skipped (no
	// file, or suppressed ID) and when written; true means this write failed and file logging is
	// now off.
	if ( nol ) return false;
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, args ) + TSUtil.CRLF;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	    return true;
	}
	return false;
    }
    /**
     * With no parameters every digit code is removed.
     */
    protected boolean Log(String msgID) {
	if ( nol ) return false;
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, (String[])null ) + TSUtil.CRLF;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	    return true;
	}
	return false;
    }
    protected boolean Log(String msgID, String param1) {
	if ( nol ) return false;
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, param1 ) + TSUtil.CRLF;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	    return true;
	}
	return false;
    }
  /**
   * The int's decimal text fills %0.
   */
  protected boolean Log(String msgID, int val) {
      return Log(msgID, val + "");
  }
    protected boolean Log(String msgID, String s1, int i1, int i2) {
	if ( nol ) return false;
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, s1, i1, i2 ) + TSUtil.CRLF;
	if ( msgK ) { msg = fmtKey(msgID, msg); }
	try {
	    lgF.write( msg );
	} catch ( IOException e ) {
	    System.err.println();
	    System.err.println(e.toString());
	    System.err.println();
	    nol = true;
	    return true;
	}
	return false;
    }

  // Msg - output to System.out and also to log
    protected boolean Msg(String msgID, String[] args) {
	// Passing false for close keeps the file open.
	return Msg(msgID,args,false);
    }
    /**
     * The message goes to the console without prefix, then to the file if one is open. Returns
     * false unless close is set, in which case Close's result is returned: false after closing a
     * writer, true if none was open. A suppressed ID returns false without closing, even when
     * close is set.
     */
    protected boolean Msg(String msgID, String[] args, boolean close) {
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, args ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( !nol ) {
	    if ( msgK ) { msg = fmtKey(msgID, msg); }
	    try {
		lgF.write( msg );
	    } catch ( IOException e ) {
		System.err.println();
		System.err.println(e.toString());
		System.err.println();
		nol = true;
	    }
	}
	if ( close ) return Close();
        return false;
    }
    /**
     * Passing false for close keeps the file open.
     */
    protected boolean Msg(String msgID) {
	return Msg(msgID, false);
    }
    protected boolean Msg(String msgID, boolean close) {
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, (String[])null ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( !nol ) {
	    if ( msgK ) { msg = fmtKey(msgID, msg); }
	    try {
		lgF.write( msg );
	    } catch ( IOException e ) {
		System.err.println();
		System.err.println(e.toString());
		System.err.println();
		nol = true;
	    }
	}
	if ( close ) return Close();
        return false;
    }
    protected boolean Msg(String msgID, String param1) {
	return Msg(msgID,param1,false);
    }
    protected boolean Msg(String msgID, String param1, boolean close) {
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, param1 ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( !nol ) {
	    if ( msgK ) { msg = fmtKey(msgID, msg); }
	    try {
		lgF.write( msg );
	    } catch ( IOException e ) {
		System.err.println();
		System.err.println(e.toString());
		System.err.println();
		nol = true;
	    }
	}
	if ( close ) return Close();
        return false;
    }
  protected boolean Msg(String msgID, int val) {
      return Msg(msgID,val + "",false);
  }
  /**
   * The close flag is passed on after val becomes decimal text for %0.
   */
  protected boolean Msg(String msgID, int val, boolean close) {
      return Msg(msgID, val + "", close);
  }
    protected boolean Msg(String msgID, String s1, int i1, int i2) {
	return Msg(msgID,s1,i1,i2,false);
    }
    /**
     * Same flow as the array form, with %0 to %2 filled from s1, i1 and i2.
     */
    protected boolean Msg(String msgID, String s1, int i1, int i2, boolean close) {
	if ( MsgL.contains(msgID) ) return false;
	String msg = getMsg ( msgID, s1, i1, i2 ) + TSUtil.CRLF;
	System.out.print ( msg );
	if ( !nol ) {
	    if ( msgK ) { msg = fmtKey(msgID, msg); }
	    try {
		lgF.write( msg );
	    } catch ( IOException e ) {
		System.err.println();
		System.err.println(e.toString());
		System.err.println();
		nol = true;
	    }
	}
	if ( close ) return Close();
        return false;
    }

  // noLog
  protected boolean noLog() {
    // True before a successful Open, after Close and after a failed write.
    return nol;
  }

  // open
  protected boolean Open( boolean append ) {
    // Returns true without opening when there is no file name or a writer is already open; append
    // false truncates the file. Only success clears nol, so later output reaches the file.
    if ( fn     == null ) return true;
    if ( lgF    != null ) return true;
    try {
	lgF    = new BufferedWriter(new FileWriter( fn, append));
    } catch ( IOException e ) {
	System.err.println();
	System.err.println(e.toString());
	System.err.println();
	lgF = null;
	return true;
    }
    nol = false;
    return false;
  }

  // print
    // message to System.out
    protected static boolean Print(String msgID, String[] args) {
	// Console only, with no CRLF added and no file copy; always returns true, even for a
	// suppressed ID, and being static needs no instance or open file.
	if ( MsgL.contains(msgID) ) return true;
	String msg = getMsg ( msgID, args );
	System.out.print ( msg );
	return true;
    }
    protected static boolean Print(String msgID) {
	if ( MsgL.contains(msgID) ) return true;
	// Uses getKey, not getMsg, so %-codes in the text are printed as they stand.
	String msg = getKey(msgID);
	System.out.print ( msg );
	return true;
    }
    protected static boolean Print(String msgID, String param1) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = getMsg ( msgID, param1 );
	System.out.print ( msg );
	return true;
    }
  /**
   * The int's decimal text fills %0.
   */
  protected static boolean Print(String msgID, int val) {
      return Print(msgID,val + "");
  }
    protected static boolean Print(String msgID, String s1, int i1, int i2) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = getMsg ( msgID, s1, i1, i2 );
	System.out.print ( msg );
	return true;
    }
    protected static boolean Print(String msgID, String s1, double d1) {
	if ( MsgL.contains(msgID) ) return true;
	String msg = getMsg ( msgID, s1, d1 );
	System.out.print ( msg );
	return true;
    }

  // setKey
  protected static boolean setKey( String key ) {
    // Returns true when the ID was already in the set, false when newly added; the set is shared,
    // so the ID goes silent for all instances.
    if ( MsgL == null ) return true;
    return ! MsgL.add(key);
  }
  // setOpt
  protected void setOpt( boolean newKey ) {
    // Affects only the file copy of later messages.
    msgK = newKey;
  }
  // setRsc
  protected static boolean setRsc( ResourceBundle rsc ) {
    // Only the first call takes effect; later calls return true and keep the first bundle.
    if ( Msgs != null ) return true;
    Msgs = rsc;
    return false;
  }

  // skip
  protected boolean Skip( boolean show ) {
    // Returns true when no file is open, having still printed the CRLF if show is set; a failed
    // write turns file output off but still returns false.
    String msg = TSUtil.CRLF;
    if ( show ) System.out.print(msg);
    if ( nol ) return true;
    try {
	lgF.write( msg );
    } catch ( IOException e ) {
	System.err.println();
	System.err.println(e.toString());
	System.err.println();
	nol = true;
    }
    return false;
  }


}
