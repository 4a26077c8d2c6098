// Stands in for a renamed pointer input owner (unknown): a state holding the Filter2 its detector uses.
package unnamed;

public final class FilterStateHolder {
    public final MutableState filterState;

    public FilterStateHolder(Filter2 filter) {
        this.filterState = new MutableState(filter);
    }
}
