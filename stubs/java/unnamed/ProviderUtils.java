// Stands in for Compose UI's SubcomposeLayout: content composed while measuring, each slot in a composition of its own under the layout's node.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProviderUtils {
    /** policy gets a Scope and the constraints (a Long) and returns the LayoutResult. */
    public static void subcomposeLayout(ComposeModifier modifier, BinaryOperation policy, Composer composer, int changed) {
        composer.startReplaceGroup(-1298353104);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new Slots(composer.composition.host);
            composer.updateRememberedValue(remembered);
        }
        Slots slots = (Slots) remembered;
        slots.locals = composer.currentCompositionLocalMap();
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(() -> slots.node = new UiNode());
        } else {
            composer.useNode();
        }
        Updater.set(UiNode.SET_MEASURE_POLICY, composer, (LayoutPolicy) (scope, measurables, constraints) -> slots.measure(scope, policy, constraints));
        Updater.set(UiNode.SET_LOCALS, composer, slots.locals);
        Updater.set(UiNode.SET_MODIFIER, composer, modifier == null ? EmptyModifier.INSTANCE : modifier);
        composer.end(true);
        composer.end(false);
    }

    /** The measure scope a subcompose policy runs in. */
    public interface Scope extends LayoutScope {
        /** The layout children of slotId's content, composed now if the content is new. */
        List<LayoutChild> subcompose(Object slotId, BinaryOperation content);
    }

    static final class Slots implements Composer.RememberObserver {
        final Recomposer host;
        final HashMap<Object, Slot> slots = new HashMap<>();
        final ArrayList<UiNode> used = new ArrayList<>();
        UiNode node;
        LocalsMap locals;

        Slots(Recomposer host) {
            this.host = host;
        }

        LayoutResult measure(LayoutScope outer, BinaryOperation policy, long constraints) {
            // Slots left out of a pass drop out of the node's children but, unlike Compose, keep
            // their composition until the layout is forgotten.
            used.clear();
            Scope scope = new Scope() {
                @Override
                public List<LayoutChild> subcompose(Object slotId, BinaryOperation content) {
                    Slot slot = slots.get(slotId);
                    if (slot == null) {
                        slot = new Slot(new UiNode(), host);
                        slots.put(slotId, slot);
                    }
                    used.add(slot.root);
                    node.setChildren(new ArrayList<>(used));
                    if (slot.content != content) {
                        slot.content = content;
                        LocalsMap parentLocals = locals;
                        slot.composition.setContent((c, changed) -> {
                            Composer composer = (Composer) c;
                            composer.startParentLocals(parentLocals);
                            content.invoke(composer, 0);
                            composer.end(false);
                            return Unit.INSTANCE;
                        });
                    }
                    // Unlike Compose, which returns each top-level layout the content emits, this
                    // returns one box wrapping all of them.
                    List<LayoutChild> children = new ArrayList<>();
                    children.add(slot.root);
                    return children;
                }

                @Override
                public LayoutResult layout(int width, int height, Map alignmentLines, Callback placement) {
                    return outer.layout(width, height, alignmentLines, placement);
                }

                @Override
                public float getDensity() {
                    return outer.getDensity();
                }

                @Override
                public float getFontScale() {
                    return outer.getFontScale();
                }

                @Override
                public LayoutDirection getLayoutDirection() {
                    return outer.getLayoutDirection();
                }
            };
            return (LayoutResult) policy.invoke(scope, constraints);
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            for (Slot slot : slots.values()) slot.composition.dispose();
            slots.clear();
        }
    }

    static final class Slot {
        final UiNode root;
        final Composition composition;
        BinaryOperation content;

        Slot(UiNode root, Recomposer host) {
            this.root = root;
            root.measurePolicy = Layouts.BOX;
            this.composition = new Composition(root, host);
        }
    }
}
