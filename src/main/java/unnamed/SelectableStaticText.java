/*
 * Wraps a StaticTextNode delegate that does all measuring, intrinsic sizing and semantics, while
 * this node keeps a selection controller in step with the text's lifecycle. Attach and layout
 * changes write the current layout result into the controller's state, and reset clears it. The
 * first placement activates the controller and detach deactivates it, guarded by the selected
 * flag. Positioning stores the coordinates in the controller state and notifies the registry's
 * position listener with the controller's selectable id.
 */
package unnamed;

import java.util.Map;

public final class SelectableStaticText extends DelegatingModifierNode implements MeasuringNode, DrawingNode, PlacementAwareNode, AttachAwareNode, SemanticsProvider, TraversableTreeNode, ObservingNode {
    public SelectionHandle selectionController;
    /**
     * Pairs activate with deactivate: set on the first placement and cleared on detach, so each is
     * called once per cycle even when placement repeats.
     */
    public boolean selected;
    public final StaticTextNode delegate;

    public SelectableStaticText(AnnotatedText text, TextStyleSpec style, FontResolver fontFamilyResolver, Callback2 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, SelectionHandle selectionController) {
        super();
        this.selectionController = selectionController;
        StaticTextNode mod = new StaticTextNode(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, selectionController);
        this.delegateTo(mod);
        this.delegate = mod;
        // The check runs after the delegate is built and attached, so a null controller still ends
        // construction with a requirement error.
        if(this.selectionController == null) {
            throw Checks.requirementError("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicMeasurable, LayoutChild intrinsicMeasureScope, int width) {
        return this.delegate.minIntrinsicHeight(intrinsicMeasurable, intrinsicMeasureScope, width);
    }

    @Override
    public final void onDetach() {
        // Only a node that was placed deactivates the controller; a detach without a prior
        // placement changes nothing.
        if(this.selected) {
            this.selected = false;
            SelectionHandle controller = this.selectionController;
            if(controller != null) {
                controller.deactivate();
            }
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        SelectionHandle controller = this.selectionController;
        if(controller != null) {
            // The state is replaced by the copyWith result carrying the fresh layout result,
            // rather than edited in place.
            Store layoutResult = this.fetchLayoutResult();
            controller.state = StaticSelectionParams.copyWith(controller.state, null, null, layoutResult, 3);
        }
    }

    @Override
    public final void onReset() {
        SelectionHandle controller = this.selectionController;
        if(controller != null) {
            // Same update as attach but with a null layout result, so the controller holds no
            // layout after a reset.
            controller.state = StaticSelectionParams.copyWith(controller.state, null, null, null, 3);
        }
    }

    @Override
    public final void onLayoutChanged() {
        SelectionHandle controller = this.selectionController;
        if(controller != null) {
            Store layoutResult = this.fetchLayoutResult();
            controller.state = StaticSelectionParams.copyWith(controller.state, null, null, layoutResult, 3);
        }
    }

    @Override
    public final void applySemantics(Map config) {
        this.delegate.applySemantics(config);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicMeasurable, LayoutChild intrinsicMeasureScope, int height) {
        return this.delegate.minIntrinsicWidth(intrinsicMeasurable, intrinsicMeasureScope, height);
    }

    // Walks the node tree to pick up the current layout result.
    public final Store fetchLayoutResult() {
        SelectedHolder layoutResult = new SelectedHolder();
        // The visitor walks from this node and leaves what it finds in the holder; the holder's
        // value is then returned cast to Store.
        DelegatingModifierNode.traverse(this, new NodeVisitor(layoutResult, this, (byte)4));
        return (Store)layoutResult.value;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints) {
        return this.delegate.measure(scope, measurable, constraints);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicMeasurable, LayoutChild intrinsicMeasureScope, int width) {
        return this.delegate.maxIntrinsicHeight(intrinsicMeasurable, intrinsicMeasureScope, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicMeasurable, LayoutChild intrinsicMeasureScope, int height) {
        return this.delegate.maxIntrinsicWidth(intrinsicMeasurable, intrinsicMeasureScope, height);
    }

    @Override
    public final void onPlaced(Transform transform) {
        // Repeated placements after the first do nothing until onDetach clears the flag.
        if(!this.selected) {
            this.selected = true;
            SelectionHandle controller = this.selectionController;
            if(controller != null) {
                controller.activate();
            }
        }
    }

    @Override
    public final void onPositioned(Transform coordinates) {
        SelectionHandle controller = this.selectionController;
        if(controller != null) {
            controller.state = StaticSelectionParams.copyWith(controller.state, coordinates, null, null, 6);
            SelectionRegistry registry = controller.registry;
            long selectableId = controller.selectableId;
            // needsUpdate is cleared before the listener, if any, is told that this selectable id
            // moved.
            registry.needsUpdate = false;
            PositionListener listener = registry.positionListener;
            if(listener != null) {
                listener.onPositionChanged(selectableId);
            }
        }
    }
}
