import java.util.ResourceBundle;

import org.junit.BeforeClass;

/**
 * Base of the tests: hands the message catalogue to TSLogg, as every user of the library does.
 */
abstract class TSTest {

  @BeforeClass
  public static void rsc() {
    TSLogg.setRsc(ResourceBundle.getBundle("TSMsg"));
  }
}
