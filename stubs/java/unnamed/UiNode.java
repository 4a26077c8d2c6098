// Stands in for Compose UI's LayoutNode: a node of the tree a composition builds; the setters fill in its policy, locals, key hash and modifier.
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UiNode implements LayoutChild {
    public static final Action CONSTRUCTOR = UiNode::new;
    public static final BinaryOperation SET_MEASURE_POLICY = (node, value) -> {
        ((UiNode) node).measurePolicy = value;
        return Unit.INSTANCE;
    };
    public static final BinaryOperation SET_LOCALS = (node, value) -> {
        ((UiNode) node).locals = (LocalsMap) value;
        return Unit.INSTANCE;
    };
    public static final BinaryOperation SET_KEY_HASH = (node, value) -> {
        ((UiNode) node).compositeKeyHash = (Integer) value;
        return Unit.INSTANCE;
    };
    public static final BinaryOperation SET_MODIFIER = (node, value) -> {
        ((UiNode) node).modifier = value;
        return Unit.INSTANCE;
    };

    public UiNode parent;
    public final ArrayList<UiNode> children = new ArrayList<>();
    public Object measurePolicy;
    public LocalsMap locals;
    public int compositeKeyHash;
    public Object modifier;
    // Position in the parent's content and measured size, in pixels.
    public int x;
    public int y;
    public int width;
    public int height;
    // Density and direction of the tree; set on the root by the view that hosts it.
    public LayoutScope scope;
    private ArrayList<BaseNode> nodes = new ArrayList<>();
    private ArrayList<NodeElement> elements = new ArrayList<>();
    // For each node, how many layout (MeasureNode) nodes come before it: the layer it sits in.
    private int[] layerOf;
    private Layer[] layers;
    private Object syncedModifier;
    // The Android view an AndroidView node shows in its place, or null.
    public android.view.View interopView;
    // Set while a reusable node is kept aside out of the tree; this stand-in reuses no nodes.
    public boolean deactivated;

    void setChildren(ArrayList<UiNode> nodes) {
        if (nodes.equals(children)) {
            return;
        }
        for (UiNode child : children) {
            child.parent = null;
        }
        children.clear();
        children.addAll(nodes);
        for (UiNode child : nodes) {
            child.parent = this;
        }
    }

    // The node's modifier nodes, outermost first.
    public List<BaseNode> modifierNodes() {
        return nodes;
    }

    // In a tree that a view hosts: its root carries the view's scope.
    public boolean isAttached() {
        UiNode n = this;
        while (n.parent != null) {
            n = n.parent;
        }
        return n.scope != null;
    }

    // Set on the root by the view that hosts the tree: lays it out and draws it again.
    public Runnable onInvalidate;

    // This renderer lays out and draws a hosted tree as a whole, so a node's layer and its
    // measurements are both invalidated by asking the host for a new pass.
    public void invalidateLayer() {
        UiNode n = this;
        while (n.parent != null) {
            n = n.parent;
        }
        if (n.onInvalidate != null) {
            n.onInvalidate.run();
        }
    }

    public void invalidateMeasurements() {
        invalidateLayer();
    }

    public LayoutScope measureScope() {
        UiNode n = this;
        while (n.scope == null) {
            n = n.parent;
        }
        return n.scope;
    }

    @Override
    public Placeable measure(long constraints) {
        return layers()[0].measure(constraints);
    }

    @Override
    public Object getParentData() {
        layers();
        Object data = null;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            data = nodes.get(i).modifyParentData(data);
        }
        return data;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return layers()[0].intrinsic(0, height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return layers()[0].intrinsic(1, height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return layers()[0].intrinsic(2, width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return layers()[0].intrinsic(3, width);
    }

    // Draws the measured and placed node: each modifier node in the bounds of its layer, then the children.
    public void draw(Canvas canvas) {
        Layer[] ls = layers();
        canvas.save();
        canvas.translate(x, y);
        int k = 0;
        for (int i = 0; i < nodes.size(); i++) {
            for (; k < layerOf[i]; k++) {
                canvas.translate(ls[k + 1].left, ls[k + 1].top);
            }
            BaseNode n = nodes.get(i);
            n.draw(canvas, ls[k].width, ls[k].height);
            if (n.clip) {
                canvas.clipRect(0, 0, ls[k].width, ls[k].height);
            }
        }
        for (; k < ls.length - 1; k++) {
            canvas.translate(ls[k + 1].left, ls[k + 1].top);
        }
        for (UiNode child : children) {
            child.draw(canvas);
        }
        canvas.restore();
    }

    // Lays out the views of AndroidView nodes where their nodes sit, (left, top) being the parent's content origin; adds them to views.
    void placeViews(int left, int top, List<View> views) {
        Layer[] ls = layers();
        left += x;
        top += y;
        for (int k = 1; k < ls.length; k++) {
            left += ls[k].left;
            top += ls[k].top;
        }
        if (interopView != null) {
            Layer content = ls[ls.length - 1];
            interopView.layout(left, top, left + content.width, top + content.height);
            views.add(interopView);
        }
        for (UiNode child : children) {
            child.placeViews(left, top, views);
        }
    }

    // A tap at (px, py) in the parent's content: the topmost child takes it first, then this
    // node's modifier nodes from the innermost out.
    public boolean tap(float px, float py) {
        return dispatch(px, py, 0f, 0f, false);
    }

    // A drag by (dx, dy) that started at (px, py), sent the same way as a tap.
    public boolean drag(float px, float py, float dx, float dy) {
        return dispatch(px, py, dx, dy, true);
    }

    private boolean dispatch(float px, float py, float dx, float dy, boolean drag) {
        Layer[] ls = layers();
        float[] lx = new float[ls.length];
        float[] ly = new float[ls.length];
        lx[0] = px - x;
        ly[0] = py - y;
        for (int k = 1; k < ls.length; k++) {
            lx[k] = lx[k - 1] - ls[k].left;
            ly[k] = ly[k - 1] - ls[k].top;
        }
        if (lx[0] < 0 || ly[0] < 0 || lx[0] >= width || ly[0] >= height) {
            return false;
        }
        int inner = ls.length - 1;
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).dispatch(lx[inner], ly[inner], dx, dy, drag)) {
                return true;
            }
        }
        for (int i = nodes.size() - 1; i >= 0; i--) {
            int k = layerOf[i];
            if (lx[k] >= 0 && ly[k] >= 0 && lx[k] < ls[k].width && ly[k] < ls[k].height
                    && (drag ? nodes.get(i).onDrag(dx, dy) : nodes.get(i).onTap(lx[k], ly[k]))) {
                return true;
            }
        }
        return false;
    }

    // Brings the modifier nodes in line with the modifier: a node is kept (and updated) while
    // an element of the same class sits at its position, else made anew.
    private Layer[] layers() {
        Object m = modifier == null ? EmptyModifier.INSTANCE : modifier;
        if (layers != null && m == syncedModifier) {
            return layers;
        }
        syncedModifier = m;
        ArrayList<NodeElement> found = new ArrayList<>();
        ((ComposeModifier) m).foldIn((list, element) -> {
            if (element instanceof NodeElement) {
                found.add((NodeElement) element);
            }
            return list;
        }, found);
        ArrayList<BaseNode> kept = new ArrayList<>();
        ArrayList<MeasureNode> measurers = new ArrayList<>();
        layerOf = new int[found.size()];
        for (int i = 0; i < found.size(); i++) {
            NodeElement element = found.get(i);
            BaseNode n;
            if (i < elements.size() && elements.get(i).getClass() == element.getClass()) {
                n = nodes.get(i);
                if (!elements.get(i).equals(element)) {
                    element.update(n);
                }
            } else {
                n = element.create();
            }
            n.node = this;
            kept.add(n);
            layerOf[i] = measurers.size();
            if (n instanceof MeasureNode) {
                measurers.add((MeasureNode) n);
            }
        }
        nodes = kept;
        elements = found;
        layers = new Layer[measurers.size() + 1];
        for (int k = 0; k < layers.length; k++) {
            layers[k] = new Layer(k, k < measurers.size() ? measurers.get(k) : null);
        }
        return layers;
    }

    // The content wrapped by layout nodes index.. of the chain; the last layer is the measure
    // policy over the children.
    private final class Layer extends Placeable implements LayoutChild {
        final int index;
        final MeasureNode measurer;
        LayoutResult result;
        int left;
        int top;

        Layer(int index, MeasureNode measurer) {
            this.index = index;
            this.measurer = measurer;
        }

        @Override
        public Placeable measure(long c) {
            LayoutScope s = measureScope();
            result = measurer != null ? measurer.measure(s, layers[index + 1], c) : ((LayoutPolicy) measurePolicy).measure(s, children, c);
            width = ConstraintsOps.constrainWidth(c, result.getWidth());
            height = ConstraintsOps.constrainHeight(c, result.getHeight());
            if (index == 0) {
                UiNode.this.width = width;
                UiNode.this.height = height;
            }
            return this;
        }

        @Override
        protected void placeAt(int x, int y) {
            left = x;
            top = y;
            if (index == 0) {
                UiNode.this.x = x;
                UiNode.this.y = y;
            }
            result.placeChildren();
        }

        @Override
        public Object getParentData() {
            return UiNode.this.getParentData();
        }

        // kind: 0 min width, 1 max width, 2 min height, 3 max height.
        int intrinsic(int kind, int size) {
            LayoutPolicy p = measurer == null ? (LayoutPolicy) measurePolicy : (s, list, c) -> measurer.measure(s, (LayoutChild) list.get(0), c);
            List list = measurer == null ? children : Collections.singletonList(layers[index + 1]);
            LayoutScope s = measureScope();
            return kind == 0 ? p.minIntrinsicWidth(s, list, size) : kind == 1 ? p.maxIntrinsicWidth(s, list, size)
                    : kind == 2 ? p.minIntrinsicHeight(s, list, size) : p.maxIntrinsicHeight(s, list, size);
        }

        @Override
        public int minIntrinsicWidth(int h) {
            return intrinsic(0, h);
        }

        @Override
        public int maxIntrinsicWidth(int h) {
            return intrinsic(1, h);
        }

        @Override
        public int minIntrinsicHeight(int w) {
            return intrinsic(2, w);
        }

        @Override
        public int maxIntrinsicHeight(int w) {
            return intrinsic(3, w);
        }
    }
}
