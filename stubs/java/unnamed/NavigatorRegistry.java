// Stands in for AndroidX Navigation's NavigatorProvider (renamed): the controller's navigators, one of each kind.
package unnamed;

import java.util.LinkedHashMap;

public final class NavigatorRegistry {
    public final LinkedHashMap<Class<?>, Object> navigators = new LinkedHashMap<>();

    public void add(Object navigator) {
        navigators.put(navigator.getClass(), navigator);
    }
}
