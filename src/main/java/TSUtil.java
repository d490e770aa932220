import java.math.BigDecimal;
import java.util.Locale;

/**
 * Static helpers shared by the model classes: line break, number and name formats, a character
 * scan and a bit test.
 */
class TSUtil {

  protected static final String CRLF = "\r\n";

  /**
   * One space, then v in plain decimal with the shortest digits that read back as v: 1.5 gives
   * " 1.5", -3.0 gives " -3", 0.0001 gives " 0.0001".
   */
  protected static String putFV(double v) {
    return " " + new BigDecimal(Double.toString(v)).stripTrailingZeros().toPlainString();
  }

  /**
   * The low 4*|n| bits of v as |n| lower-case hex digits; a negative n puts "0x" in front.
   */
  protected static String toHex(long v, int n) {
    int d = Math.abs(n);
    String s = Long.toHexString(v);
    while (s.length() < d) s = "0" + s;
    s = s.substring(s.length() - d);
    return (n < 0) ? "0x" + s : s;
  }

  /**
   * Both numbers with their sign and zero-padded to d digits: prFN(3, 0, 5) gives "+00003+00000".
   */
  protected static String prFN(int x, int z, int d) {
    String f = "%+0" + (d + 1) + "d";
    return String.format(Locale.ROOT, f + f, x, z);
  }

  /**
   * Index of the first character at or after from that is not in set, or s.length().
   */
  protected static int vfy(String s, String set, int from) {
    int i = from;
    while (i < s.length() && set.indexOf(s.charAt(i)) >= 0) i++;
    return i;
  }

  /**
   * True when bit typ of mask is set; typ outside 0 to 31 gives false.
   */
  protected static boolean chkMask(int typ, int mask) {
    if (typ < 0 || typ > 31) return false;
    return (mask & (1 << typ)) != 0;
  }
}
