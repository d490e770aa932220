/*
 * Keeps a fixed-size array of string data slots and a 32-bit flag mask that the subclasses read
 * and write. Most other methods are defaults that subclasses override: they return an error text
 * echoing their arguments, -9, null or true. The mask helpers each test, set or clear one bit
 * after a range check, and orMsk merges a whole mask. toStr dumps the filled slots and the mask.
 */
import java.io.Serializable;

// General UiD
// { }
//

class TSCmn implements Serializable {

    /**
     * Slot count used by the no-argument constructor.
     */
    private static final int K_mD = 12;
    /**
     * Bit flags indexed 0..31 by the mask helpers.
     */
    private        int Msk;
    /**
     * Data slots; null means unset, and toStr skips such slots.
     */
    private String[] Dta;

    protected TSCmn()
    {
        int i;
        Msk = 0;
        Dta = new String[K_mD];
        for (i=0;i< K_mD;++i)
        {
            Dta[i] = null;
        }
    }

    protected TSCmn(final int ar)
    {
        int i;
        // A size below 1 is raised to 1, so the array is never empty; ar 0 gives one slot.
        int ar_1 = Math.max(ar,1);

        Msk = 0;
        Dta = new String[ar_1];
        for (i=0;i< ar_1;++i)
        {
            Dta[i] = null;
        }
    }

    protected TSCmn(final TSCmn Obj)
    {
        int i;
        Msk = Obj.Msk;
        // A new array is allocated, so later chgDta calls on either object do not affect the
        // other.
        Dta = new String[Obj.Dta.length];
        for (i=0;i< Obj.Dta.length;++i)
        {
            Dta[i] = Obj.Dta[i];
        }
    }

    protected int addTrI(final int ref,final int Nmbr)
    {
        // -9 is the default answer for types that hold no track items.
        return -9;
    }

    protected String  adjPos(final int idx,final double dX,final double dY,final double dZ)
    {
        StringBuffer tmpRes = new StringBuffer("*** Error: adjPos");
        tmpRes.append("(");
        tmpRes.append(idx);
        tmpRes.append(",");
        tmpRes.append(dX);
        tmpRes.append(",");
        tmpRes.append(dY);
        tmpRes.append(",");
        tmpRes.append(dZ);
        tmpRes.append(")");
        tmpRes.append(" ***");
        return tmpRes.toString();
    }

    /**
     * Returns the previous slot value and stores obj only when it is not null, so a slot cannot be
     * reset to null here. An out-of-range index returns message text in place of a value.
     */
    protected String  chgDta(final int idx, final String obj)
    {
        String ret;

        if (Dta == null)
        {
            return(TSLogg.getKey("TSCmnD01"));
        }

        if (idx < 0 || idx >= Dta.length)
        {
            return(TSLogg.getMsg("TSCmnD02",null,idx,Dta.length));
        }

        ret = Dta[idx];
        if (obj != null)
        {
            Dta[idx] = obj;
        }

        return(ret);
    }

    protected TSIDB chgIRef(final int ref,final int idx,final TSIDB obj)
    {
        return null;
    }

    protected boolean chkMsk(final int idx)
    {
        if (idx < 0 || idx > 31)
        {
            throw new IllegalArgumentException(TSLogg.getMsg("Msg900","chkMsk",1,idx));
        }

        // True means the bit is clear; with Msk 0x5, idx 1 gives true and idx 2 gives false.
        return ((Msk & (1 << idx)) == 0);
    }

    protected boolean chkRfT(final int reft)
    {
        return(true);
    }

    protected boolean clrMsk(final int idx)
    {
        int imsk;
        boolean ires;

        if (idx < 0 || idx > 31)
        {
            throw new IllegalArgumentException(TSLogg.getMsg("Msg900","clrMsk",1,idx));
        }

        imsk = (1 << idx);   // Create the mask
        // The result reports whether the bit was set before it is cleared.
        ires = ((Msk & imsk) != 0);
        Msk &= (~imsk);      // De-Activate bit
        return ires;
    }

    protected int getTrINr(final int ref,final int Nmbr)
    {
        return -9;
    }

    protected int orMsk(final int msk)
    {
        int res;

        // Returns only the bits of msk that were not already set. With Msk 0x3 and msk 0x6 it
        // returns 0x4 and leaves Msk at 0x7.
        res = msk & (~Msk);
        Msk |= msk;
        return res;
    }

    protected String setDef(final int key,final int id)
    {
        StringBuffer Res = new StringBuffer("*** Error: setDef");
        Res.append("(");
        Res.append(key);
        Res.append(",");
        Res.append(id);
        Res.append(")");
        Res.append(" ***");
        return Res.toString();
    }

    protected boolean setMsk(final int idx)
    {
        int imsk;
        boolean ires;

        if (idx < 0 || idx > 31)
        {
            throw new IllegalArgumentException(TSLogg.getMsg("Msg900","setMsk",1,idx));
        }

        imsk = (1 << idx);   // Create the mask
        // The result reports the bit's state before it is set.
        ires = ((Msk & imsk) != 0);
        Msk |= imsk;         // Activate bit
        return ires;
    }

    protected String setPos(final int id,final double x,final double y,final double z)
    {
        StringBuffer Res = new StringBuffer("*** Error: setPos");
        Res.append("(");
        Res.append(id);
        Res.append(",");
        Res.append(x);
        Res.append(",");
        Res.append(y);
        Res.append(",");
        Res.append(z);
        Res.append(")");
        Res.append(" ***");
        return Res.toString();
    }

    protected boolean setQDir(final double qx,final double qy,final double qz,final double qw)
    {
        return true;
    }

    protected String toStr()
    {
        boolean komm = false;
        int i;
        String Res="TSCmn{";

        Res += (Dta.length+"(");
        for (i=0; i<Dta.length; ++i)
        {
            if (Dta[i] != null)
            {
                // komm turns true after the first printed slot, so commas appear only between
                // entries, e.g. "12(0-'a',3-'b')".
                if (komm)
                {
                    Res += ",";
                }
                Res += (""+i+"-\'"+Dta[i]+"\'");
                komm = true;
            }
        }
        Res += (")-"+TSUtil.toHex(Msk,-8)+"}");
        return Res;
    }
}
