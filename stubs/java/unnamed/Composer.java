// Stands in for Compose runtime's Composer: runs composable functions against a table of groups, remembered slots and nodes.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class Composer {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
    // Bit of NodeState2.flags set while a scope waits for recomposition (NodeState2.setFlag).
    static final int INVALID = 32;
    private static final int DEFAULTS_KEY = -127;
    private static final int NODE_KEY = 125;
    private static final int PROVIDER_KEY = 201;

    public final Composition composition;
    // True inside a group created in this pass: slot reads give EMPTY and nodes are created.
    public boolean inserting;
    public long compoundKeyHash;
    // Set by startNode until createNode or useNode supplies the node.
    public boolean nodeExpected;

    final Group root = new Group(0, null);
    private Group group;
    private int childIndex;
    private int slotIndex;
    private KeyedValueMap locals = KeyedValueMap.EMPTY;
    private NodeState2 scope;
    // The current restart scope was invalidated, so its body must run whatever its arguments say.
    private boolean forced;
    private final ArrayList<Object[]> frames = new ArrayList<>();

    Composer(Composition composition) {
        this.composition = composition;
    }

    public void startRestartGroup(int key) {
        start(key);
        Group g = group;
        if (g.scope == null) {
            g.scope = new NodeState2(composition);
            g.scope.tracker = g;
        }
        NodeState2 s = g.scope;
        forced = (s.flags & INVALID) != 0;
        if (forced) {
            s.setFlag(false);
            composition.invalid.remove(s);
        }
        setScope(s);
    }

    // The caller stores its restart block in the returned scope's operation.
    public NodeState2 endRestartGroup() {
        NodeState2 s = scope;
        end(false);
        return s;
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startDefaults() {
        start(DEFAULTS_KEY);
    }

    public void endDefaults() {
        end(false);
    }

    // Defaults are worked out when their group is new; a restart keeps the values resolved before.
    public boolean getDefaultsInvalid() {
        return inserting;
    }

    public boolean shouldExecute(int forceBit, boolean parametersChanged) {
        return forceBit != 0 || parametersChanged || inserting || forced;
    }

    // Leaves the rest of the current group as it was: its slots, child groups and nodes stay.
    public void skipToGroupEnd() {
        if (!inserting) {
            childIndex = group.children.size();
            slotIndex = group.slots.size();
        }
    }

    public void startNode() {
        start(NODE_KEY);
        nodeExpected = true;
    }

    public void createNode(Action factory) {
        checkNodeExpected();
        group.node = (UiNode) factory.invoke();
    }

    public void useNode() {
        checkNodeExpected();
    }

    // Closes the innermost group; isNode closes a node group and hands its node the child nodes.
    public void end(boolean isNode) {
        Group g = group;
        if (!inserting) {
            for (int i = g.children.size() - 1; i >= childIndex; i--) {
                dispose(g.children.remove(i));
            }
            while (g.slots.size() > slotIndex) {
                forget(g.slots.remove(g.slots.size() - 1));
            }
        }
        if (isNode && g.node != null) {
            g.node.setChildren(childNodes(g, new ArrayList<>()));
        }
        Object[] f = frames.remove(frames.size() - 1);
        group = (Group) f[0];
        childIndex = (Integer) f[1] + 1;
        slotIndex = (Integer) f[2];
        inserting = (Boolean) f[3];
        compoundKeyHash = (Long) f[4];
        locals = (KeyedValueMap) f[5];
        forced = (Boolean) f[7];
        setScope((NodeState2) f[6]);
    }

    public Object rememberedValue() {
        if (inserting) {
            return EMPTY;
        }
        ArrayList<Object> slots = group.slots;
        if (slotIndex < slots.size()) {
            return slots.get(slotIndex++);
        }
        slots.add(EMPTY);
        slotIndex++;
        return EMPTY;
    }

    // Stores value in the slot rememberedValue just read, or in a new slot while inserting.
    public void updateRememberedValue(Object value) {
        Object old = setSlot(value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                composition.remembered.add(value);
            }
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && Objects.equals(old, value)) {
            return false;
        }
        setSlot(value);
        return true;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && old == value) {
            return false;
        }
        setSlot(value);
        return true;
    }

    public Object consume(LocalKey local) {
        Object holder = locals.get(local);
        return holder != null ? ((StateValue) holder).getValue() : local.defaultValue();
    }

    public LocalsMap currentCompositionLocalMap() {
        return locals;
    }

    // Applies a node setter to the node of the current node group.
    public void apply(Object value, BinaryOperation setter) {
        setter.invoke(group.node, value);
    }

    // Opens a group whose content sees the given values for their locals; each value lives in a
    // remembered state, so readers of a local recompose when a new value is provided.
    void startProviders(LocalProvision[] values) {
        start(PROVIDER_KEY);
        KeyedValueMap map = locals;
        for (LocalProvision value : values) {
            Object slot = rememberedValue();
            MutableState state;
            if (slot == EMPTY) {
                state = new MutableState(value.value);
                updateRememberedValue(state);
            } else {
                state = (MutableState) slot;
                state.setValue(value.value);
            }
            map = map.withEntry(value.local, state);
        }
        locals = map;
    }

    // Opens a group whose content sees the locals of a parent composition, for a subcomposition.
    void startParentLocals(LocalsMap parentLocals) {
        start(PROVIDER_KEY);
        locals = (KeyedValueMap) parentLocals;
    }

    void composeRoot(BinaryOperation content) {
        Object observer = begin(root, 0);
        content.invoke(this, 0);
        for (int i = root.children.size() - 1; i >= childIndex; i--) {
            dispose(root.children.remove(i));
        }
        refreshNodes(root);
        MutableState.observer = observer;
    }

    // Runs the restart block of an invalidated scope in the place of its group.
    void recompose(NodeState2 s) {
        Group g = (Group) s.tracker;
        if (s.operation == null) {
            s.setFlag(false);
            Group p = g.parent;
            while (p.scope == null && p.parent != null) {
                p = p.parent;
            }
            if (p.scope != null) {
                composition.dispatch(p.scope, null);
            } else {
                composition.recomposeRoot();
            }
            return;
        }
        Object observer = begin(g.parent, g.parent.children.indexOf(g));
        compoundKeyHash = g.parentKeyHash;
        locals = g.parentLocals;
        s.operation.invoke(this, 1);
        refreshNodes(g.parent);
        MutableState.observer = observer;
        if ((s.flags & INVALID) != 0 && !composition.invalid.contains(s)) {
            s.setFlag(false);
        }
    }

    private Object begin(Group at, int index) {
        Object observer = MutableState.observer;
        frames.clear();
        group = at;
        childIndex = index;
        slotIndex = at.slots.size();
        inserting = false;
        compoundKeyHash = 0;
        locals = KeyedValueMap.EMPTY;
        forced = false;
        setScope(null);
        return observer;
    }

    private void start(int key) {
        frames.add(new Object[]{group, childIndex, slotIndex, inserting, compoundKeyHash, locals, scope, forced});
        Group parent = group;
        Group g = null;
        if (!inserting && childIndex < parent.children.size()) {
            g = parent.children.get(childIndex);
            if (g.key != key) {
                dispose(parent.children.remove(childIndex));
                g = null;
            }
        }
        if (g == null) {
            g = new Group(key, parent);
            parent.children.add(childIndex, g);
            inserting = true;
        }
        g.parentKeyHash = compoundKeyHash;
        g.parentLocals = locals;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        group = g;
        childIndex = 0;
        slotIndex = 0;
    }

    private Object setSlot(Object value) {
        if (inserting) {
            group.slots.add(value);
            slotIndex++;
            return EMPTY;
        }
        return group.slots.set(slotIndex - 1, value);
    }

    private void setScope(NodeState2 s) {
        scope = s;
        MutableState.observer = s;
    }

    private void checkNodeExpected() {
        if (!nodeExpected) {
            throw new IllegalStateException("A node is created or reused only right after startNode");
        }
        nodeExpected = false;
    }

    private void forget(Object slot) {
        if (slot instanceof RememberObserver) {
            composition.forgotten.add(slot);
        }
    }

    private void dispose(Group g) {
        g.removed = true;
        for (Group child : g.children) {
            dispose(child);
        }
        for (Object slot : g.slots) {
            forget(slot);
        }
        NodeState2 s = g.scope;
        if (s != null) {
            if (s.primary != null) {
                MutableState.release(s.primary.readerLists, s);
            }
            if (s.secondary != null) {
                MutableState.release(s.secondary.readerLists, s);
            }
            composition.invalid.remove(s);
            s.detach();
        }
    }

    // Gives the nearest node at or above g the nodes now emitted below it.
    private static void refreshNodes(Group g) {
        while (g.node == null) {
            g = g.parent;
        }
        g.node.setChildren(childNodes(g, new ArrayList<>()));
    }

    private static ArrayList<UiNode> childNodes(Group g, ArrayList<UiNode> out) {
        for (Group child : g.children) {
            if (child.node != null) {
                out.add(child.node);
            } else {
                childNodes(child, out);
            }
        }
        return out;
    }

    // A remembered value told when it enters the composition and when it leaves it.
    public interface RememberObserver {
        void onRemembered();

        void onForgotten();
    }

    static final class Group implements ActivityTracker {
        final int key;
        final Group parent;
        final int depth;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        NodeState2 scope;
        long parentKeyHash;
        KeyedValueMap parentLocals;
        boolean removed;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
            this.depth = parent == null ? 0 : parent.depth + 1;
        }

        @Override
        public boolean isActive() {
            return !removed;
        }
    }
}
