/*
 * Tests, against the catalogue that TSTest loads, that messages fill their parameters and fall
 * back to a default text, that the log file takes only lines written while it is open and not
 * suppressed, that forest defaults come from the catalogue, that moves leaving the tile are
 * refused, and that files of another kind or type are refused.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TSCatalogTest extends TSTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void messagesFillParametersAndFallBackToDefault() {
    try {
      new TSCmn().setMsk(40);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("setMsk: argument 1 out of range (40)", e.getMessage());
    }
    assertEquals("Sub type 3 of a .trk file is outside 0 to 1",
                 new TSFileX("trk", new File("x.trk")).setST(3));
    // An unknown id gives the default text, which names the id with an empty parameter, not the x
    // passed in.
    assertEquals("No message text for 'TSNoSuch',''", TSLogg.getMsg("TSNoSuch", "x"));
    // Percent signs and question marks in a parameter stay as they are in the filled text.
    assertEquals("File 50%?.w can't be read", TSLogg.getMsg("TSFle0F2", "50%?.w"));
    // A parameter that itself reads %1 is not filled again, so substitution runs only once.
    assertEquals("Sub type 3 of a .%1 file is outside 0 to 1", TSLogg.getMsg("TSFle0X3", "%1", 3, 1));
  }

  @Test
  public void logWritesAfterOpenOnlyAndSkipsSuppressedIds() throws Exception {
    File f = new File(tmp.getRoot(), "log.txt");
    TSLogg lg = new TSLogg(f.getPath());
    // Written before Open, so it must not reach the file.
    lg.Msg("TSRteC11", "-1");
    assertFalse(lg.Open(false));
    lg.Msg("TSRteC12");
    lg.Err("TSRteC04", 7);
    lg.Log("TSRteH02", null, 0, 1);
    // setKey suppresses TSNdeM06, so the next Log with that id writes nothing.
    TSLogg.setKey("TSNdeM06");
    lg.Log("TSNdeM06");
    lg.Close();
    // After Close this line must not appear in the file.
    lg.Msg("TSRteH12");
    assertEquals("Section table replaced\r\n ---> Section 7 is not defined\r\n"
                 + "Shape 0 is below the first number 1\r\n",
                 new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void forestDefaultsComeFromTheCatalogue() {
    TSForest fr = new TSForest(1, 0);
    for (int k = 2; k <= 5; k++) fr.setDef(k, 1);
    assertEquals("\t\tScaleRange ( 1 1 )", fr.crDef(2, 0, false, false));
    assertEquals("\t\tArea ( 100 100 )", fr.crDef(3, 0, false, false));
    assertEquals("\t\tPopulation ( 10 )", fr.crDef(4, 0, false, false));
    assertEquals("\t\tTreeSize ( 1 1 )", fr.crDef(5, 0, false, false));
  }

  @Test
  public void moveOutOfTheTileIsRefused() {
    TSForest fr = new TSForest(1, 0);
    fr.setPos(0, 1000, 5, -20);
    // Mode 0 adds the offsets: x 1000 + 30 = 1030 passes the edge at 1024, so the move is refused.
    assertEquals("Object x 1030.0 is above 1024", fr.adjPos(0, 30, 1, 0));
    // z -20 - 1024 = -1044 lies below -1024; getPos below shows that neither refused move changed
    // the position.
    assertEquals("Object z -1044.0 is below -1024", fr.adjPos(0, 0, 1, -1024));
    assertEquals("1000 5 -20", fr.getPos(0));
    assertEquals("Position mode 3 is unknown", fr.adjPos(3, 0, 0, 0));
  }

  @Test
  public void fileOfAnotherKindOrTypeIsRefused() throws Exception {
    File f = tmp.newFile("a.s");
    new TSFileS(f).open(true, 0);
    // A shape file key in a text file is refused by the world file kind, with the whole key in the
    // message.
    assertEquals("World file key 'SIMISA@@@@@@@@@@JINX0s1t______' is not the expected one",
                 new TSFileW(f).open(false, 0));
    assertEquals("Unknown file type .xyz", new TSFileX("xyz", f).open(false));
    assertEquals("These files open only as text", new TSFileX("xyz", f).open(false, 0));
  }
}
