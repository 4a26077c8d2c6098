/*
 * Renders one list row as a full-width, rounded, clickable card. From the item scope and index it
 * looks up the entry, keeps a remembered click action that writes the index into selectedState,
 * and places a SettingsRowContent lambda inside a surface. The last argument carries change flags:
 * bits 2/4 record whether the scope changed and 16/32 whether the index changed. When the flags
 * show nothing changed, the group is skipped.
 */
package unnamed;

import java.util.List;

public final class CandidateListContent implements QuadFunction {
    public final List entries;
    public final MutableValue selectedState;
    public final MutableValue activeState;

    public CandidateListContent(List entries, MutableValue selectedState, MutableValue activeState) {
        this.entries = entries;
        this.selectedState = selectedState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItemScope itemScope = (ListItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // A zero in bits 2 and 4 means the caller gave no stability information for the scope, so
        // the composer is asked; 4 records a change and 2 records none.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        // The index gets the same treatment in bits 16 and 32, with 32 meaning changed.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // 147 masks bits 1, 2, 16 and 128; the value 146 includes both "unchanged" bits 2 and 16,
        // and only then may the composer skip this body.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            final ListEntry lexiconEntry = (ListEntry) this.entries.get(intValue);
            composer.startReplaceGroup(2122899367);
            UiShape shape = Shapes.rounded(16.0f);
            long color = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).cardColor;
            FillModifier fillModifier = SizeModifiers.FILL_WIDTH;
            // True when the flags mark the index as changed (bit 32) or leave it uncertain and the
            // composer reports a change, e.g. flags 48 with a new index; otherwise the remembered
            // action is reused.
            boolean indexChanged = ((intValue2 & 112) ^ 48) > 32 && composer.changed(intValue) || (intValue2 & 48) == 32;
            Object remembered = composer.rememberedValue();
            // The action is rebuilt on first composition (EMPTY slot) or when the index changes,
            // so a reused row never selects a stale index.
            if (indexChanged || remembered == Composer.EMPTY) {
                remembered = new IndexSelectAction(intValue, this.selectedState, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            // The card content gets the entry, its index and activeState, while the click modifier
            // carries the remembered selection action.
            Surfaces.surface(ClickModifiers.clickable(fillModifier, false, null, (Action) remembered, 15), shape, color, 0L, ComposableLambdas.composableLambda(827836179, new SettingsRowContent(lexiconEntry, intValue, this.activeState), composer), composer, 12582912, 120);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
