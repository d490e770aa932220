import java.io.Serializable;

class TStType implements Serializable {
    /* campi di TStType */
    // Numero d' ordine del tipo di traccia
    private int Nr = -1;
    // Contatore del numero di oggetti di questo tipo
    private int Cnt = 0;
    // Nome del tipo di traccia da mettere nel file di output
    private String Name = null;
    // Path del file con gli stili richiesti per questo tipo
    private String FNme1 = null;
    // Path del file con i campioni richiesti per questo tipo
    private String FNme2 = null;

    /*
     * ---------------------------------------
     * metodi di TStType
     * ---------------------------------------
     */
    // Costruttore vuoto con i valori di default
    protected TStType() {
    }

    // Inizializza con tutti i parametri
    protected TStType(int nr, String n, String f1, String f2) {
        this();
        Nr = nr;
        Name = n;
        FNme1 = f1;
        FNme2 = f2;
    }

    // Cambia il numero d' ordine del tipo di traccia
    protected int chgNr(int nNr) {
        int oldNr = Nr;
        // A negative nNr is ignored, but the old number is returned in either case.
        if (nNr >= 0) {
            Nr = nNr;
        }
        return oldNr;
    }

    // Crea una linea per VStyle
    protected String crLine(int maxF) {
        int max;
        String line;
        line = "TrackType ( \"" + Name + "\" ";
        // Pads the name column with up to 30 spaces to width maxF. For example, a 17-character
        // prefix with maxF 40 gives min(40, 47) = 40 characters. If maxF is not above the prefix
        // length, no padding is added.
        max = Math.max(maxF, line.length());
        line = (line
                + "                              ").substring(0,
                        Math.min(max,
                                (line
                                        + "                              ").length()));
        line = line + '\"' + FNme1 + "\" \"" + FNme2 + '\"' + " ) ";

        return line;
    }

    // Ritorna vero se l' oggetto contiene gli stessi nomi di file
    protected boolean equals(TStType stT) {
        // Only the two file names are compared, ignoring case; Nr and Name are not. This overloads
        // rather than overrides Object.equals. Both FNme1 fields must be non-null, and so must
        // both FNme2 fields.
        if (!FNme1.equalsIgnoreCase(stT.FNme1))
            return false;
        if (!FNme2.equalsIgnoreCase(stT.FNme2))
            return false;
        return true;
    }

    // Ritorna come stringa uno dei campi
    protected String getNme(int np) {
        switch (np) {
        case 0:
            return Name;

        case 1:
            return FNme1;

        case 2:
            return FNme2;

        default:
            // Any index other than 0, 1 or 2 gives an empty string, not null.
            return "";
        }
    }

    // Aggiorna e ritorna il contatore di riferimenti all` oggetto
    protected int setCnt(int plus) {
        int oCnt = Cnt;
        if (plus < 0) {
            // Clamped so Cnt never goes negative; the previous count is returned.
            plus = Math.max(plus, -Cnt);
        }
        Cnt += plus;
        return oCnt;
    }

    // Genera una rappresentazione in forma di stringa dell` oggetto stesso
    protected String toStr() {
        return "TStType" + '{' + '\'' + Name + '\'' + ','
                + '\'' + FNme1 + '\'' + ',' + '\''
                + FNme2 + '\'' + '-'
                + Cnt + '}';
    }
}
