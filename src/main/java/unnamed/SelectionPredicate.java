package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Each mode records matches in holder.T as a side effect, and the meaning of the return value
 * differs per mode.
 */
public final class SelectionPredicate implements ut0 {
    public final byte mode;
    public final g92 holder;

    public SelectionPredicate(g92 ref, byte b) {
        this.mode = b;
        this.holder = ref;
    }

    @Override
    public final Object g(Object p0) {
        byte b = this.mode;
        boolean z = true;
        g92 holder = this.holder;
        switch (b) {
            case 4:
                // Mode 4 stores a node whose g0 is true and returns false for it. Other nodes
                // return true and leave holder unchanged.
                if (!((tj1) ((o43) p0)).T.g0) {
                    z = false;
                } else {
                    holder.T = (o43) p0;
                }
                return !z;
            case 3:
                String key = (String) p0;
                Bundle bundle = (Bundle) holder.T;
                // Returns true when there is no bundle or the key is absent from it.
                if (bundle == null || !bundle.containsKey(key)) {
                    return true;
                }
                return false;
            case 2:
                qz0 node = (qz0) p0;
                Object obj = holder.T;
                // Keeps the first node with j0 set, and later ones never replace it. This mode
                // always returns true.
                if (obj == null && node.j0) {
                    holder.T = node;
                }
                return Boolean.TRUE;
            case 1:
                vv0 candidate = (vv0) p0;
                // A "waiting" candidate is stored and returns false. A later match overwrites an
                // earlier one.
                if (s51.s(candidate.v0(), "waiting")) {
                    holder.T = candidate;
                    z = false;
                }
                return z;
            case 0:
                // Always stores the latest value and returns true.
                holder.T = (sr0) p0;
                return Boolean.TRUE;
            default:
                o43 traversable = (o43) p0;
                tb1 target = ((q43) traversable).h0;
                // The list is created on the first match and appended to afterwards. Every node
                // returns SkipSubtreeAndContinueTraversal.
                List list = (List) holder.T;
                if (list != null) {
                    list.add(target);
                } else {
                    list = af3.B(new tb1[]{target});
                }
                holder.T = list;
                return n43.SkipSubtreeAndContinueTraversal;
        }
    }
}
