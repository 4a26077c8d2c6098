// Stands in for a Compose restart scope's tracked composable lambdas: the scope lists of the ComposableContents it ran.
package unnamed;

import java.util.ArrayList;

public final class SecondaryBinding {
    final ArrayList<ArrayList<Object>> readerLists = new ArrayList<>();
}
