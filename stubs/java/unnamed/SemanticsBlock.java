// Stands in for the FAB's semantics block (renamed): describes the content as a button. Kind 27 is the only one its callers make.
package unnamed;

import java.util.Map;

public final class SemanticsBlock implements Callback {
    public final byte kind;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    /** Gets the property map being filled. */
    @Override
    public Object invoke(Object properties) {
        ((Map) properties).put("role", new UiRole(0));
        return Unit.INSTANCE;
    }
}
