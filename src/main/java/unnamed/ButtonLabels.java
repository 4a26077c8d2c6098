package unnamed;

import com.selvoto.keyboard.R;

/** Button labels of the update dialog: install now (primary) and later (secondary). */
public final class ButtonLabels {
    public static final ComposableContent primaryLabel = LayoutModifiers.label(-1160466412, R.string.update_now);
    public static final ComposableContent secondaryLabel = LayoutModifiers.label(1337716023, R.string.update_later);
}
