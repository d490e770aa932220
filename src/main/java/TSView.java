import java.io.Serializable;

// Class TSView contiene le informazioni di una rappresentazione 3D di un oggetto 3D
// o di un elemento VRML composto da piu` oggetti 3D
class TSView implements Serializable {
    // Numero identificativo dell` oggetto (dato dall` esportatore da VDb)
    private int Id = -1;
    // Usata per determinare la linea su VStat che fa riferimento a questo oggetto
    private int Cnt = 0;
    // Indica il numero di oggetti 3D contenuti nell` elemento VRML
    private int Ccnt = 0;
    // Lista degli oggetti 3D contenuti nell` elemento VRML
    // Se nullo indica un` oggetto 3D che fa riferimento ad uno {}
    private TSView[] Chld = null;
    // Definisce la posizione del gruppo o dell` oggetto
    private double Px, Py, Pz;
    // Raggio dell` oggetto; per i gruppi e' sempre 0 (inutile)
    private double R = 0.0;

    // Costruttore che azzera la posizione
    protected TSView() {
        Px = 0.0;
        Py = 0.0;
        Pz = 0.0;
    }

    /**
     * A size of 0 gives a group that accepts no children. A negative size throws
     * NegativeArraySizeException.
     */
    protected TSView(int id, int size) {
        this();
        Id = id;
        Chld = new TSView[size];
        while (size > 0) {
            size--;
            Chld[size] = null;
        }
    }

    // Aggiunge un oggetto tridimensionale a una vista composta
    // Null se OK
    protected String addVS(TSView sub) {
        if (Chld == null) {
            return TSLogg.getKey("TSViewA1");
        }
        if (Ccnt >= Chld.length) {
            return TSLogg.getMsg("TSViewA2", Chld.length);
        }
        Chld[Ccnt] = sub;
        Ccnt++;
        return null;
    }

    // Sposta la posizione dell` oggetto degli scostamenti indicati
    // Null se OK
    protected String adjPos(double dx, double dy, double dz) {
        Px += dx;
        Py += dy;
        Pz += dz;
        return null;
    }

    // Compatta l'array.
    // Ritorna il numero di oggetti gestiti (ie. il proprio e le subview)
    protected int compress() {
        // Shrinks Chld to the Ccnt slots actually filled, recursively. Returns this node plus all
        // its descendants, so a group with two leaf children returns 3. A leaf ends up with an
        // empty array, so addVS on it then fails with TSViewA2.
        TSView[] oChld = Chld;
        Chld = new TSView[Ccnt];
        int nCl = 1;
        for (int idx = 0; idx < Ccnt; idx++) {
            Chld[idx] = oChld[idx];
            oChld[idx] = null;
            if (Chld[idx] != null) {
                nCl = nCl + Chld[idx].compress();
            }
        }
        return nCl;
    }

    // Crea le linee dei def per l'oggetto corrente sulla base dei dati
    // contenuti e del tipo scelto
    // Ritorna null se il tipo scelto non e' gestito
    // tp dice quale tipo e' richiesto
    //      0 = Id
    //      1 = Pos
    //      2 = Radius
    // deep indica il livello di indentazione (in tabulazioni)
    protected String crDef(int deep, int tp) {
        final String corr = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
        // deep must be between 0 and 20, the number of tabs in corr; a larger or negative value
        // throws StringIndexOutOfBoundsException.
        String def = corr.substring(0, deep);
        if (tp == 0) {
            def = def + "VDbId ( " + Id + " )";
            return def;
        }

        if (tp == 1) {
            def = def + "Position (" + TSUtil.putFV(Px)
                    + TSUtil.putFV(Py) + TSUtil.putFV(Pz) + " )";
            return def;
        }

        if (tp == 2) {
            def = def + "Radius (" + TSUtil.putFV(R) + " )";
            return def;
        }

        return null;
    }

    // Cerca il nodo Id nella catena composita e ne ritorna il puntatore
    // Altrimenti null se non trovato
    protected TSView fndView(int idc) {
        // A negative idc never matches, even against nodes still holding the default Id of -1.
        if (idc < 0)
            return null;

        if (Id == idc) {
            return this;
        }

        // Only the first Ccnt slots are searched, depth-first, and the first match in child order
        // wins.
        for (int i = 0; i < Ccnt; i++) {
            if (Chld[i] == null)
                continue;
            TSView tmp = Chld[i].fndView(idc);
            if (tmp != null) {
                return tmp;
            }
        }
        return null;
    }

    // Ritorna il puntatore all` oggetto child
    // null == non esiste
    protected TSView getChld(int nr) {
        if (Chld == null) {
            return null;
        }
        if (nr < 0 || nr >= Ccnt) {
            return null;
        }

        return Chld[nr];
    }

    // Ritorna l` Id dell` oggetto
    protected long getId() {
        return Id;
    }

    // Aggiorna e ritorna il contatore di riferimenti all` oggetto
    // Usata per determinare la linea su VStat che fa riferimento a questo
    protected int setCnt(int plus) {
        int oCnt = Cnt;
        if (plus < 0) {
            // Clamps the decrement so Cnt never goes below zero. With Cnt 3 and plus -5, plus
            // becomes -3 and Cnt becomes 0. The value before the change is returned.
            plus = Math.max(plus, -Cnt);
        }
        Cnt += plus;
        return oCnt;
    }

    // Definisce la posizione, sovrapponendo al valore precedente
    // Null se OK
    protected String setPos(double nX, double nY, double nZ) {
        Px = nX;
        Py = nY;
        Pz = nZ;
        return null;
    }

    // Imposta il raggio della sfera originale (o meglio di sufficiente raggio
    // per abbracciare l` oggetto negli assi X Y e Z).
    // Null == OK
    // 2B usato con parsimonia !
    protected String setRad(double newR) {
        // Only nodes with an assigned Id (non-negative) may take a radius.
        if (Id < 0) {
            return TSLogg.getKey("TSViewR1");
        }

        R = newR;
        return null;
    }

    // Genera una rappresentazione in forma di stringa dell` oggetto stesso
    // NON ASCII
    protected String toStr() {
        int nl = 0; // numero di a capo gia` inseriti
        String rs;
        rs = "TSView" + '{' + Id + ',' + Cnt + ','
                + '(' + Px + ',' + Py + ',' + Pz + ')' + ','
                + R + '-';

        // Prints the capacity Chld.length rather than Ccnt, so empty slots show as <null>.
        if (Chld != null && Chld.length != 0) { // un po' piu` complesso per i vec
            rs += Chld.length + "[";
            for (int i = 0; i < Chld.length; i++) {
                if (i > 0) {
                    rs += ',';
                }
                // Adds one break each time the text passes another 800 characters. For example, at
                // length 850, 850/800 = 1 > 0, so a CRLF and 16 spaces are inserted and nl becomes
                // 1.
                if (rs.length() / 800 > nl) {
                    nl++;
                    rs += TSUtil.CRLF + "                "; // 16
                }
                if (Chld[i] == null) {
                    rs += "<null>";
                } else {
                    rs += Chld[i].toStr();
                }
            }
        } else { // normal
            rs += "0[";
        }
        rs += "]" + '}';
        return rs;
    }
}
