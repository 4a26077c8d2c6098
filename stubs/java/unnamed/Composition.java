// Stands in for Compose runtime's Composition: one composer's groups, the restart scopes waiting to rerun and the node tree they build.
package unnamed;

import java.util.ArrayList;

public final class Composition {
    public final Recomposer host;
    public final UiNode root;
    // Set when a scope of this composition is waiting for recompose or a scope was dropped.
    public boolean invalidated;
    final Composer composer = new Composer(this);
    final ArrayList<NodeState2> invalid = new ArrayList<>();
    final ArrayList<Object> remembered = new ArrayList<>();
    final ArrayList<Object> forgotten = new ArrayList<>();
    private BinaryOperation content;

    public Composition(UiNode root, Recomposer host) {
        this.root = root;
        this.host = host;
        composer.root.node = root;
        host.compositions.add(this);
    }

    public void setContent(BinaryOperation content) {
        this.content = content;
        recomposeRoot();
    }

    void recomposeRoot() {
        composer.composeRoot(content);
        recompose();
    }

    // Reruns the invalidated scopes, outermost first, until none is left.
    public void recompose() {
        invalidated = false;
        while (!invalid.isEmpty()) {
            NodeState2 next = invalid.get(0);
            for (NodeState2 s : invalid) {
                if (((Composer.Group) s.tracker).depth < ((Composer.Group) next.tracker).depth) {
                    next = s;
                }
            }
            invalid.remove(next);
            if ((next.flags & Composer.INVALID) != 0 && next.isAttached()) {
                composer.recompose(next);
            }
        }
        Object[] gone = forgotten.toArray();
        Object[] added = remembered.toArray();
        forgotten.clear();
        remembered.clear();
        for (Object o : gone) {
            ((Composer.RememberObserver) o).onForgotten();
        }
        for (Object o : added) {
            ((Composer.RememberObserver) o).onRemembered();
        }
    }

    public DispatchResult dispatch(NodeState2 scope, Object value) {
        if (!scope.isAttached()) {
            return DispatchResult.IGNORED;
        }
        if ((scope.flags & Composer.INVALID) == 0) {
            scope.setFlag(true);
            invalid.add(scope);
        }
        invalidated = true;
        host.invalidate();
        return DispatchResult.SCHEDULED;
    }

    // Drops every group, so remembered values are forgotten and the root loses its nodes.
    public void dispose() {
        content = (composer1, changed) -> Unit.INSTANCE;
        recomposeRoot();
        host.compositions.remove(this);
    }
}
