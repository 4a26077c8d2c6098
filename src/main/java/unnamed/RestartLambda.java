package unnamed;

/**
 * Captures every argument of one r51.g call; f replays them with the composer and ints it
 * receives.
 */
public final class RestartLambda implements iu0 {
    public final l03 first;
    public final ut0 second;
    public final uj1 third;
    public final m13 fourth;
    public final nb3 fifth;
    public final ut0 sixth;
    public final ql1 seventh;
    public final hq2 eighth;
    public final boolean flagB;
    public final int countC;
    public final byte byteD;
    public final x11 ninth;
    public final g81 tenth;
    public final boolean flagG;
    public final ComposableContent eleventh;
    public final int intI;
    public final int intJ;

    public RestartLambda(l03 first, ut0 second, uj1 third,
            m13 fourth, nb3 fifth, ut0 sixth,
            ql1 seventh, hq2 eighth, boolean flagB,
            int countC, int byteD, x11 ninth,
            g81 tenth, boolean flagG, ComposableContent eleventh,
            int intI, int intJ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flagB = flagB;
        this.countC = countC;
        // Narrowed to byte, so values outside -128..127 wrap; for example 200 is stored as -56.
        this.byteD = (byte) byteD;
        this.ninth = ninth;
        this.tenth = tenth;
        this.flagG = flagG;
        this.eleventh = eleventh;
        this.intI = intI;
        this.intJ = intJ;
    }

    @Override
    public final Object f(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Integer) o1).intValue();
        // The lowest bit of intI is always set before fi0.L; intJ is passed through fi0.L
        // unchanged.
        int changed = ComposeUtils.updateChangedFlags(intI | 1);
        r51.g(first, second, third, fourth, fifth, sixth, seventh, eighth, flagB,
                 countC, byteD, ninth, tenth, flagG, 
                 eleventh, composer, changed, ComposeUtils.updateChangedFlags(intJ));
        // Always returns d63.a.
        return d63.a;
    }
}
