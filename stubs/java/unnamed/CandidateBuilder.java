// Stands in for Kotlin's kotlin.collections.builders.ListBuilder (buildList's builder, renamed).
package unnamed;

import java.util.ArrayList;

public final class CandidateBuilder extends ArrayList<Object> {
    public CandidateBuilder() {
    }

    public CandidateBuilder(int capacity) {
        super(capacity);
    }
}
