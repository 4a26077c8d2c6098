/*
 * Holds the arguments of one composable call and replays it when invoked with a Composer. kind
 * chooses the target: 3 calls ButtonStyles.drawButton with target, third and eleventh; 7 calls
 * Content on target with params. Any other kind calls CoreTextField.coreTextField with every
 * captured field. Each path sets the lowest bit of intI and passes it through
 * ComposeUtils.updateChangedFlags.
 */
package unnamed;

/**
 * Captures every argument of one CoreTextField.g call; f replays them with the composer and ints it
 * receives.
 */
public final class RestartLambda implements BinaryOperation {
    public final TextValue first;
    public final Callback second;
    public final ComposeModifier third;
    public final TextStyleSpec fourth;
    public final VisualTransformation fifth;
    public final Callback sixth;
    public final EventBus seventh;
    public final SolidFill eighth;
    public final boolean flagB;
    public final int countC;
    /**
     * Narrowed from the int constructor argument, keeping only the low 8 bits: 300 becomes 44.
     */
    public final byte byteD;
    public final ImeOptions ninth;
    public final KeyboardActions tenth;
    public final boolean flagG;
    public final ComposableContent eleventh;
    /**
     * Changed flags for the replayed call. intJ is a second flag word used only on the
     * coreTextField path, and it is passed without the added bit.
     */
    public final int intI;
    public final int intJ;
    // 0 for the CoreTextField.g replay; 3 replays ButtonStyles.drawButton (target the style), 7 ExpandedPanel.Content
    // (target the panel, params its AppBarParams).
    public byte kind;
    public Object target;
    public Object params;

    public RestartLambda(TextValue first, Callback second, ComposeModifier third,
            TextStyleSpec fourth, VisualTransformation fifth, Callback sixth,
            EventBus seventh, SolidFill eighth, boolean flagB,
            int countC, int byteD, ImeOptions ninth,
            KeyboardActions tenth, boolean flagG, ComposableContent eleventh,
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
        this.byteD = (byte) byteD;
        this.ninth = ninth;
        this.tenth = tenth;
        this.flagG = flagG;
        this.eleventh = eleventh;
        this.intI = intI;
        this.intJ = intJ;
    }

    /**
     * For drawButton replays: only modifier, body and changed are stored, in third, eleventh and
     * intI; the rest take neutral defaults.
     */
    public RestartLambda(EditFactory style, ComposeModifier modifier, ComposableContent body, int changed, byte kind) {
        this(null, null, modifier, null, null, null, null, null, false, 0, 0, null, null, false, body, changed, 0);
        this.kind = kind;
        this.target = style;
    }

    /**
     * For Content replays: panel and params are kept in target and params, and changed in intI.
     */
    public RestartLambda(byte kind, int changed, ExpandedPanel panel, AppBarParams params) {
        this(null, null, null, null, null, null, null, null, false, 0, 0, null, null, false, null, changed, 0);
        this.kind = kind;
        this.target = panel;
        this.params = params;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // o1 must be an Integer, or the cast throws ClassCastException. Its value is not passed to
        // any of the replayed calls.
        int i = ((Integer) o1).intValue();
        if (kind == 3) {
            ButtonStyles.drawButton((EditFactory) target, third, eleventh, composer, ComposeUtils.updateChangedFlags(intI | 1));
            return Unit.INSTANCE;
        }
        if (kind == 7) {
            ((ExpandedPanel) target).Content((AppBarParams) params, composer, ComposeUtils.updateChangedFlags(intI | 1));
            return Unit.INSTANCE;
        }
        int changed = ComposeUtils.updateChangedFlags(intI | 1);
        CoreTextField.coreTextField(first, second, third, fourth, fifth, sixth, seventh, eighth, flagB,
                 countC, byteD, ninth, tenth, flagG, 
                 eleventh, composer, changed, ComposeUtils.updateChangedFlags(intJ));
        return Unit.INSTANCE;
    }
}
