/*
 * Composes the body of the phrase editor inside a scaffold: the inset padding from the first
 * argument pads a full-size column, a row of group chips and a delete-group button sits on top,
 * and the phrases of the group passed in are listed below. Chip taps write renamingIndexState or
 * selected, and phrase taps write editingIndexState. Phrase delete buttons go straight to
 * PhraseStore.update, whose save runs the store's listeners. The groups and the selected index are
 * read once per composition, so every lambda keeps the values seen at that time.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The phrases screen's body: a row with one chip per group, then the selected group's phrases.
 * Tapping a chip selects its group, tapping the selected chip renames it, the button after the
 * chips deletes it; tapping a phrase edits it, and its delete button removes it.
 */
public final class PhraseListContent implements TriFunction {
    /**
     * The 32-bit value is moved into the high half of a long, matching the long colours it is
     * swapped with in the chip background below.
     */
    private static final long SELECTED = 0xFFE8DEF8L << 32;
    /**
     * Both labels are built once, so every composition reuses the same label content instead of
     * making new ones.
     */
    private static final ComposableContent DELETE_GROUP = LayoutModifiers.label(-1207493001, R.string.phrases_delete_group);
    private static final ComposableContent DELETE = LayoutModifiers.label(-1207493002, R.string.kb_delete);

    public final PhraseGroup group;
    public final MutableValue groupsState;
    public final IntState selected;
    public final MutableValue renamingIndexState;
    public final MutableValue editingIndexState;

    public PhraseListContent(PhraseGroup group, MutableValue groupsState, IntState selected, MutableValue renamingIndexState,
            MutableValue editingIndexState) {
        this.group = group;
        this.groupsState = groupsState;
        this.selected = selected;
        this.renamingIndexState = renamingIndexState;
        this.editingIndexState = editingIndexState;
    }

    @Override
    public Object invoke(Object paddingArg, Object composerArg, Object changed) {
        ScaffoldInsetsState padding = (ScaffoldInsetsState) paddingArg;
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(AndroidLocals.context);
        List groups = (List) groupsState.getValue();
        // Read once here; the chip lambdas and every phrase's delete button use this value, so a
        // delete edits the group that was selected when the body was composed.
        int current = selected.getValue();
        long primary = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).primary;
        ComposeModifier area = Paddings.padding(SizeModifiers.FILL_SIZE, padding.get(0), padding.get(1), padding.get(2), padding.get(3));
        Layouts.layout(area, Layouts.COLUMN, (c, ignored) -> {
            Composer column = (Composer) c;
            Layouts.layout(EmptyModifier.INSTANCE, Layouts.ROW, (r, none) -> {
                for (int i = 0; i < groups.size(); i++) {
                    int index = i;
                    boolean isSelected = index == current;
                    Action onTap = () -> {
                        // A tap on the chip that is already selected starts a rename of it, and a
                        // tap on any other chip only moves the selection, so renaming an
                        // unselected group takes two taps.
                        if (isSelected) {
                            renamingIndexState.setValue(index);
                        } else {
                            selected.setValue(index);
                        }
                        return Unit.INSTANCE;
                    };
                    ComposeModifier chip = Paddings.padding(Backgrounds.background(EmptyModifier.INSTANCE, isSelected ? SELECTED : ColorValue.SURFACE, null), 12f, 8f, 12f, 8f);
                    String name = ((PhraseGroup) groups.get(index)).name;
                    Layouts.layout(ClickModifiers.clickable(chip, true, null, onTap, 0), Layouts.BOX, (t, unused) -> {
                        TextWidget.text(name, 14f, isSelected ? primary : ColorValue.ON_SURFACE, (Composer) t);
                        return Unit.INSTANCE;
                    }, (Composer) r);
                }
                // Deletes the selected group, never the last one (ListItemRemover code 0).
                ComposeBuilders.textButton(new ListItemRemover(selected, (byte) 0), null, true, null, null, null, DELETE_GROUP, (Composer) r, 0, 0);
                return Unit.INSTANCE;
            }, column);
            // A null group is handled like an empty one: the empty message is shown and no phrase
            // rows follow.
            List phrases = group == null ? null : group.phrases;
            if (phrases == null || phrases.isEmpty()) {
                Layouts.layout(Paddings.padding(EmptyModifier.INSTANCE, 16f, 16f, 16f, 16f), Layouts.BOX, (t, unused) -> {
                    TextWidget.text(context.getString(R.string.kb_phrases_empty), 16f, ColorValue.ON_SURFACE, (Composer) t);
                    return Unit.INSTANCE;
                }, column);
                // Returning here ends the column content early, so the phrase loop below runs only
                // when there is at least one phrase.
                return Unit.INSTANCE;
            }
            for (int j = 0; j < phrases.size(); j++) {
                // Copied into an effectively final local, so each row's tap and delete lambdas
                // keep their own position rather than the loop counter.
                int index = j;
                String phrase = (String) phrases.get(index);
                Layouts.layout(SizeModifiers.FILL_WIDTH, Layouts.ROW, (r, unused) -> {
                    Composer row = (Composer) r;
                    ComposeModifier item = ClickModifiers.clickable(Paddings.padding(EmptyModifier.INSTANCE, 16f, 12f, 16f, 12f), true, null, () -> {
                        editingIndexState.setValue(index);
                        return Unit.INSTANCE;
                    }, 0);
                    Layouts.layout(item, Layouts.BOX, (t, none) -> {
                        TextWidget.text(phrase, 16f, ColorValue.ON_SURFACE, (Composer) t);
                        return Unit.INSTANCE;
                    }, row);
                    ComposeBuilders.textButton(() -> {
                        // Removes by position from group current, the index read at composition
                        // time; PhraseStore.update does nothing if no group has that index any
                        // more.
                        PhraseStore.update(current, list -> {
                            ArrayList remaining = new ArrayList((List) list);
                            // Works on a copy, so the list PhraseStore passes in is left
                            // unchanged, and the bounds check makes a stale index, from a list
                            // that has since shrunk, delete nothing.
                            if (index < remaining.size()) remaining.remove(index);
                            return remaining;
                        });
                        return Unit.INSTANCE;
                    }, null, true, null, null, null, DELETE, row, 0, 0);
                    return Unit.INSTANCE;
                }, column);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
