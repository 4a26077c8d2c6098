// Stands in for a Compose restart scope's tracked reads: the reader lists of the states the scope has read.
package unnamed;

import java.util.ArrayList;

public final class PrimaryBinding {
    final ArrayList<ArrayList<Object>> readerLists = new ArrayList<>();
}
