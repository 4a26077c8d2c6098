/*
 * Stores up to four arguments plus a modifier, a flag and changed-flags so that a two-argument
 * invoke can later forward them to one of four composable calls, chosen by the kind byte. Each
 * constructor fixes the kind: the first gives 0 and the third gives 1. The second takes the kind
 * from the caller, and it is the only way to reach kind 2 or the default branch. invoke reads the
 * stored fields, casts them to the types that branch expects and returns Unit.INSTANCE.
 */
package unnamed;

public final class ComposableLambda implements BinaryOperation {
    /**
     * Selects the invoke branch: 0, 1 and 2 each have a case, and any other value falls to the
     * default render call.
     */
    public final byte kind;
    public final ComposeModifier modifier;
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Every branch passes this on as changedFlags | 1 through ComposeUtils.updateChangedFlags.
     */
    public final int changedFlags;

    public ComposableLambda(boolean maxInLine, ComposeLayout closeIcon, ComposeModifier actionKeysRow, ComposeMeasure isPassword, ComposeContext EMPTY_EXTERNAL_ANNOTATOR_INFO, ComposeContext textColor, int changed) {
        this.kind = (byte) 0;
        this.flag = maxInLine;
        this.firstArg = closeIcon;
        this.modifier = actionKeysRow;
        this.secondArg = isPassword;
        this.thirdArg = EMPTY_EXTERNAL_ANNOTATOR_INFO;
        this.fourthArg = textColor;
        this.changedFlags = changed;
    }

    public ComposableLambda(ComposeModifier modifier, Object a, boolean flag, Object b, Object c, BinaryOperation operation, int changedFlags, byte kind) {
        this.modifier = modifier;
        this.kind = kind;
        this.firstArg = a;
        this.flag = flag;
        this.secondArg = b;
        this.thirdArg = c;
        this.fourthArg = operation;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(String lastUpdated, boolean isPassword, EditFactory kb, ComposeModifier isDark, TriFunction state, Action composer, int changed) {
        this.kind = (byte) 1;
        this.firstArg = lastUpdated;
        this.flag = isPassword;
        this.secondArg = kb;
        this.modifier = isDark;
        this.thirdArg = state;
        this.fourthArg = composer;
        this.changedFlags = changed;
    }

    /**
     * composerArg must be a Composer in every branch. A stored argument of the wrong type fails
     * with ClassCastException here, not at construction, because the second constructor stores
     * plain Objects.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object firstArg = this.firstArg;
        switch (kind) {
            case 0:
                ComposeLayout composeLayout = (ComposeLayout) firstArg;
                ComposeMeasure composeMeasure = (ComposeMeasure) second;
                ComposeContext composeContext = (ComposeContext) third;
                ComposeContext composeContext2 = (ComposeContext) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Just before this call, changedArg is cast to Integer and dereferenced, so a null
                // or non-Integer value throws. Its value is not otherwise used, and bind receives
                // changedFlags | 1 instead.
                ComposeBinder.bind(this.flag, composeLayout, this.modifier, composeMeasure, composeContext, composeContext2, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                ButtonStyles.drawKeyLabel((String) firstArg, this.flag, (EditFactory) second, this.modifier, (TriFunction) third, (Action) fourth, (Composer) composerArg, ComposeUtils.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                ComposeTextField.Clickable(ComposeUtils.updateChangedFlags(changed | 1), (Action) firstArg, (BinaryOperation) fourth, (Composer) composerArg, (LongQuad) third, this.modifier, (UiShape) second, this.flag);
                return unit;
            default:
                ComposeRenderer.render(this.modifier, (ModifierState) firstArg, this.flag, (EventBus) second, (TriFunction) third, (TriFunction) fourth, (Composer) composerArg, ComposeUtils.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
