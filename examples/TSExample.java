import java.io.File;
import java.util.ResourceBundle;

/**
 * Example: a route in the folder given as argument, a tile with its quad, a track object and a
 * forest written as world-file blocks, and a world file header written and checked.
 */
public class TSExample {

  public static void main(String[] args) {
    TSLogg.setRsc(ResourceBundle.getBundle("TSMsg"));
    File dir = new File(args[0]);
    TSRoute rte = new TSRoute("demo", null, new File(dir, "route"), new File(dir, "dest"), null);
    System.out.println("world folder:   " + rte.getInfo(3));
    System.out.println("tsection.dat:   " + rte.getFile(4));

    TSTile tle = new TSTile(-5215, 14884, 1, false, "demo", null);
    TSQuad qd = tle.crQuad();
    System.out.println("tile:           " + tle.getNme(-1));
    System.out.println("world file:     " + qd.getNme(1));

    TSTrkObj trk = new TSTrkObj(0, 0);
    trk.nxtUiD(qd);
    trk.setPos(0, 10.5, 2, -30.25);
    trk.setQDir(0, 0.7071, 0, 0.7071);
    trk.chgNme("track straight.s");
    trk.chgShR(new TSShape(37, 1, 0, new TSScIdx[0], null, 0, "track straight.s"));
    TSForest frs = new TSForest(0, 0);
    frs.nxtUiD(qd);
    frs.setPos(0, -200, 0, 150);
    frs.setQDir(0, 0, 0, 1);
    frs.chgNme("tree.ace");
    print(trk, TSTrkObj.reqMsk, TSTrkObj.addMsk);
    print(frs, TSForest.reqMsk, TSForest.addMsk);

    File wf = new File(rte.getInfo(3), qd.getNme(1).substring("world/".length()));
    wf.getParentFile().mkdirs();
    new TSFileW(wf).open(true, 0);
    String chk = new TSFileW(wf).open(false, 0);
    System.out.println("header check:   " + (chk == null ? "ok" : chk));

    System.out.println("2000 m out:     " + trk.adjPos(0, 2000, 0, 0));
  }

  // Fills the missing optional fields, then writes every field the masks name; bit 31 stands
  // for the direction.
  private static void print(TSUiD obj, int req, int add) {
    for (int k = 1; k < 31; k++) {
      if ((add & (1 << k)) != 0) obj.setDef(k, obj.getUiD(2));
    }
    System.out.println("\t" + obj.getName() + " (");
    System.out.println("\t\tUiD ( " + obj.getUiD(2) + " )");
    for (int k = 1; k < 32; k++) {
      if (((req | add) & (1 << k)) == 0) continue;
      String line;
      for (int i = 0; (line = obj.crDef(k == 31 ? 22 : k, i, false, false)) != null; i++) {
        System.out.println(line);
      }
    }
    System.out.println("\t)");
  }
}
