/*
 * Callback used per visited input, where mode picks what to capture into the shared holder; one
 * instance keeps writing into the same holder across calls.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Each mode records matches in holder.value as a side effect, and the meaning of the return value
 * differs per mode.
 */
public final class SelectionPredicate implements Callback {
    public final byte mode;
    public final SelectedHolder holder;

    public SelectionPredicate(SelectedHolder ref, byte b) {
        this.mode = b;
        this.holder = ref;
    }

    @Override
    public final Object invoke(Object input) {
        byte b = this.mode;
        boolean z = true;
        SelectedHolder holder = this.holder;
        switch (b) {
            case 4:
                // Mode 4 stores an attached node and returns false for it. Other nodes
                // return true and leave holder unchanged.
                if (!((tj1) ((TraversableNode) input)).isAttached()) {
                    z = false;
                } else {
                    holder.value = (TraversableNode) input;
                }
                return !z;
            // Mode 3 reads holder.value as a Bundle and returns true when there is no bundle or it
            // lacks key.
            case 3:
                String key = (String) input;
                Bundle bundle = (Bundle) holder.value;
                if (bundle == null || !bundle.containsKey(key)) {
                    return true;
                }
                return false;
            // Mode 2 keeps the first node whose j0 is set; later matches never replace it, and
            // every call returns TRUE.
            case 2:
                qz0 node = (qz0) input;
                Object existing = holder.value;
                if (existing == null && node.j0) {
                    holder.value = node;
                }
                return Boolean.TRUE;
            // Mode 1 stores each candidate whose v0() equals "waiting" and returns false for it,
            // true for any other.
            case 1:
                vv0 candidate = (vv0) input;
                if (Equality.areEqual(candidate.v0(), "waiting")) {
                    holder.value = candidate;
                    z = false;
                }
                return z;
            // Mode 0 overwrites holder.value on every call, so the last input wins.
            case 0:
                holder.value = (sr0) input;
                return Boolean.TRUE;
            // Any other mode collects each node's h0 into a list, creating it on first use, and
            // skips that node's subtree.
            default:
                TraversableNode traversable = (TraversableNode) input;
                tb1 target = ((q43) traversable).h0;
                List list = (List) holder.value;
                if (list != null) {
                    list.add(target);
                } else {
                    list = ArrayUtils.mutableListOf(new tb1[]{target});
                }
                holder.value = list;
                return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
    }
}
