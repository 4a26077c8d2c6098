// Stands in for Material3's SliderImpl (renamed): the thumb over the track, at the state's value; taps and drags on it move the value.
package unnamed;


public final class ComposeRenderer {
    /**
     * thumb and track are composables of the state (state, composer, changed). The track spans the width less the
     * thumb's, so the thumb's centre runs along it. As the stand-in renderer sends whole taps and drags only,
     * no press reaches interactionSource.
     */
    public static void render(ComposeModifier modifier, ModifierState state, boolean enabled, EventBus interactionSource, TriFunction thumb,
            TriFunction track, Composer composer, int changed) {
        float fraction = state.fraction();
        LayoutPolicy policy = (scope, measurables, c) -> {
            Placeable knob = ((LayoutChild) measurables.get(0)).measure(ConstraintsOps.create(0, ConstraintsOps.maxWidth(c), 0, ConstraintsOps.maxHeight(c)));
            int width = ConstraintsOps.maxWidth(c) == ConstraintsOps.INFINITY ? knob.width : ConstraintsOps.maxWidth(c);
            int trackWidth = Math.max(0, width - knob.width);
            Placeable line = ((LayoutChild) measurables.get(1)).measure(ConstraintsOps.create(trackWidth, trackWidth, 0, ConstraintsOps.maxHeight(c)));
            int height = ConstraintsOps.constrainHeight(c, Math.max(knob.height, line.height));
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                PlacementScope placement = (PlacementScope) p;
                placement.placeRelative(line, knob.width / 2, (height - line.height) / 2);
                placement.placeRelative(knob, Math.round(fraction * trackWidth), (height - knob.height) / 2);
                return Unit.INSTANCE;
            });
        };
        Layouts.layout(policy, modifier.then(new Input(state, enabled)), composer, () -> {
            Layouts.layout(EmptyModifier.INSTANCE, Layouts.BOX, (c, f) -> thumb.invoke(state, c, 0), composer);
            Layouts.layout(EmptyModifier.INSTANCE, Layouts.BOX, (c, f) -> track.invoke(state, c, 0), composer);
            return Unit.INSTANCE;
        });
    }

    static final class Input extends NodeElement {
        final ModifierState state;
        final boolean enabled;

        Input(ModifierState state, boolean enabled) {
            this.state = state;
            this.enabled = enabled;
        }

        @Override
        public BaseNode create() {
            return holding(new InputNode());
        }

        @Override
        protected Object[] values() {
            return new Object[]{state, enabled};
        }
    }

    // A tap sets the value where it lands; a drag moves it by the share of the width dragged.
    static final class InputNode extends BaseNode<Input> {
        @Override
        public boolean onTap(float x, float y) {
            if (!element.enabled || node.width == 0) {
                return false;
            }
            element.state.setFraction(x / node.width);
            return true;
        }

        @Override
        public boolean onDrag(float dx, float dy) {
            if (!element.enabled || node.width == 0) {
                return false;
            }
            element.state.setFraction(element.state.fraction() + dx / node.width);
            return true;
        }
    }
}
