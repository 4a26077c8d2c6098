// Stands in for renamed Compose item composables (unknown): the index-th of a list of contents, or of the contents a state gives.
package unnamed;

import java.util.List;

public final class IndexedContent {
    public static void listItem(int index, List contents, Composer composer, int changed) {
        ((BinaryOperation) contents.get(index)).invoke(composer, changed);
    }

    public static void stateItem(IndexedContentState state, int index, Composer composer, int changed) {
        state.itemAt(index).invoke(composer, changed);
    }
}
