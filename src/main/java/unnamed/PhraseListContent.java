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
    private static final long SELECTED = 0xFFE8DEF8L << 32;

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
        int current = selected.getValue();
        ComposeModifier area = BasicUi.padding(BasicUi.fill(EmptyModifier.INSTANCE, true), padding.get(0), padding.get(1), padding.get(2), padding.get(3));
        BasicUi.layout(area, BasicUi.COLUMN, (c, ignored) -> {
            Composer column = (Composer) c;
            BasicUi.layout(EmptyModifier.INSTANCE, BasicUi.ROW, (r, none) -> {
                for (int i = 0; i < groups.size(); i++) {
                    int index = i;
                    boolean isSelected = index == current;
                    Action onTap = () -> {
                        if (isSelected) {
                            renamingIndexState.setValue(index);
                        } else {
                            selected.setValue(index);
                        }
                        return Unit.INSTANCE;
                    };
                    ComposeModifier chip = BasicUi.padding(BasicUi.background(EmptyModifier.INSTANCE, isSelected ? SELECTED : BasicUi.SURFACE), 12f, 8f, 12f, 8f);
                    String name = ((PhraseGroup) groups.get(index)).name;
                    BasicUi.layout(BasicUi.clickable(chip, onTap), BasicUi.BOX, (t, unused) -> {
                        BasicUi.text(name, 14f, isSelected ? BasicUi.PRIMARY : BasicUi.ON_SURFACE, (Composer) t);
                        return Unit.INSTANCE;
                    }, (Composer) r);
                }
                // Deletes the selected group, never the last one (ListItemRemover code 0).
                BasicUi.textButton(context.getString(R.string.phrases_delete_group), new ListItemRemover(selected, (byte) 0), (Composer) r);
                return Unit.INSTANCE;
            }, column);
            List phrases = group == null ? null : group.phrases;
            if (phrases == null || phrases.isEmpty()) {
                BasicUi.layout(BasicUi.padding(EmptyModifier.INSTANCE, 16f, 16f, 16f, 16f), BasicUi.BOX, (t, unused) -> {
                    BasicUi.text(context.getString(R.string.kb_phrases_empty), 16f, BasicUi.ON_SURFACE, (Composer) t);
                    return Unit.INSTANCE;
                }, column);
                return Unit.INSTANCE;
            }
            for (int j = 0; j < phrases.size(); j++) {
                int index = j;
                String phrase = (String) phrases.get(index);
                BasicUi.layout(BasicUi.fill(EmptyModifier.INSTANCE, false), BasicUi.ROW, (r, unused) -> {
                    Composer row = (Composer) r;
                    ComposeModifier item = BasicUi.clickable(BasicUi.padding(EmptyModifier.INSTANCE, 16f, 12f, 16f, 12f), () -> {
                        editingIndexState.setValue(index);
                        return Unit.INSTANCE;
                    });
                    BasicUi.layout(item, BasicUi.BOX, (t, none) -> {
                        BasicUi.text(phrase, 16f, BasicUi.ON_SURFACE, (Composer) t);
                        return Unit.INSTANCE;
                    }, row);
                    BasicUi.textButton(context.getString(R.string.kb_delete), () -> {
                        PhraseStore.update(current, list -> {
                            ArrayList remaining = new ArrayList((List) list);
                            if (index < remaining.size()) remaining.remove(index);
                            return remaining;
                        });
                        return Unit.INSTANCE;
                    }, row);
                    return Unit.INSTANCE;
                }, column);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
