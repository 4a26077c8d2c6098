// Stands in for ZXing's NotFoundException (renamed): one shared instance without a stack trace.
package unnamed;

public final class SearchFailure extends Exception {
    private static final SearchFailure INSTANCE = new SearchFailure();

    private SearchFailure() {
        super(null, null, false, false);
    }

    public static SearchFailure create() {
        return INSTANCE;
    }
}
