/*
 * Composes a dialog title from a string resource, read through the composition's Context, as
 * 22-size text in the on-surface color.
 */
package unnamed;

import android.content.Context;

/** A dialog's title: the string resource titleRes. */
public final class TitleLambda implements BinaryOperation {
    public final int titleRes;
    public final byte tag;

    public TitleLambda(int titleRes, byte tag) {
        this.titleRes = titleRes;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The string is looked up on every composition, so it follows the current Context's
        // resources.
        String title = ((Context) composer.consume(AndroidLocals.context)).getString(titleRes);
        TextWidget.text(title, 22f, ColorValue.ON_SURFACE, composer);
        return Unit.INSTANCE;
    }
}
