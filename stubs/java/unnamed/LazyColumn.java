// Stands in for Compose foundation's LazyColumn (renamed): every item the content adds is composed, under its key, in one scrolling column.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class LazyColumn {
    static final ListItemScope ITEM_SCOPE = new ListItemScope() {
    };

    /** state, horizontalAlignment, flingBehavior and overscrollEffect are not read; null arrangement or padding leave none. */
    public static void column(int changed, int defaults, Object state, SpacedArrangement verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, Callback content, Composer composer, Object overscrollEffect, ComposeModifier modifier,
            ScaffoldInsetsState contentPadding, boolean reverseLayout) {
        ArrayList<Object[]> items = new ArrayList<>();
        content.invoke((LazyListScope) (key, type, item) -> items.add(new Object[]{key, item}));
        if (reverseLayout) Collections.reverse(items);
        ComposeModifier scrolled = ScrollModifiers.verticalScroll(modifier == null ? EmptyModifier.INSTANCE : modifier,
                ScrollModifiers.rememberScrollState(composer), false, 14);
        ComposeModifier padded = contentPadding == null ? scrolled : Paddings.padding(scrolled, contentPadding);
        ColumnMeasurePolicy policy = new ColumnMeasurePolicy(verticalArrangement == null ? Arrangement.TOP : verticalArrangement, new HorizontalBias(-1f));
        Layouts.layout(policy, padded, composer, () -> {
            for (Object[] item : items) {
                // An item keeps its remembered values while its key stays at the same place.
                composer.startReplaceGroup(Objects.hashCode(item[0]));
                ((TriFunction) item[1]).invoke(ITEM_SCOPE, composer, 0);
                composer.end(false);
            }
            return Unit.INSTANCE;
        });
    }
}
