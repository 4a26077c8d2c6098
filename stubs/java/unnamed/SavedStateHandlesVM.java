// Stands in for AndroidX lifecycle's SavedStateHandlesVM (obfuscated): the saved-state handles of one owner by key.
package unnamed;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM {
    public final LinkedHashMap<String, Object> handles = new LinkedHashMap<>();
}
