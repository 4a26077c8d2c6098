/*
 * Composable body shared by two buttons and picked by mode: mode 0 draws a text button with the
 * primary label, and any other mode draws one with the secondary label. Each executed pass
 * remembers an ActivityFinishAction built from the content action, activity and download info. It
 * reuses that action until one of those three inputs changes, and hands it to the button as its
 * click action.
 */
package unnamed;

import android.app.Activity;

public final class ContentLambda22 implements BinaryOperation {
    public final byte mode;
    public final Action content;
    public final Activity activity;
    public final DownloadInfo params;

    public ContentLambda22(Action content, Activity activity, DownloadInfo params, byte mode) {
        this.mode = mode;
        this.content = content;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.EMPTY;
        DownloadInfo params = this.params;
        Activity activity = this.activity;
        Action content = this.content;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    // Bit 0 of the changed flags is passed on, and work is forced unless the low
                    // two bits equal 2; when shouldExecute returns false the whole group is
                    // skipped.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Uses | rather than || so all three comparisons run on every pass, even
                        // after one has already reported a change.
                        boolean changed = composer.changed(content) | composer.changedInstance(activity) | composer.changed(params);
                        Object remembered = composer.rememberedValue();
                        // The EMPTY sentinel means nothing is stored yet, so the first executed
                        // pass always builds the action.
                        if (changed || remembered == empty) {
                            // Mode 0 builds the action with byte 1, while the default branch below
                            // uses byte 0.
                            remembered = new ActivityFinishAction(content, activity, params, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeBuilders.textButton((Action) remembered, null, false, null, null, null, ButtonLabels.primaryLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    if (composer.shouldExecute(1 & changedFlags, (changedFlags & 3) != 2)) {
                        boolean changed = composer.changed(content) | composer.changedInstance(activity) | composer.changed(params);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ActivityFinishAction(content, activity, params, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeBuilders.textButton((Action) remembered, null, false, null, null, null, ButtonLabels.secondaryLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
