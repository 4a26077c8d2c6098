// Stands in for the state value StateHolder2 starts from (renamed, unknown).
package unnamed;

public final class DefaultState {
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DefaultState(boolean flag, Object first, Object second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
