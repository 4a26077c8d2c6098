// Stands in for CameraX's OptionsBundle (renamed): a use case config's option values.
package unnamed;

import java.util.LinkedHashMap;

public class OptionsBundle {
    protected final LinkedHashMap<ConfigOption, Object> values;

    protected OptionsBundle(LinkedHashMap<ConfigOption, Object> values) {
        this.values = values;
    }

    /** A fixed copy of the source's values. */
    public static OptionsBundle from(OptionsBundle source) {
        return new OptionsBundle(new LinkedHashMap<>(source.values));
    }

    public Object retrieveOption(ConfigOption option) {
        return values.get(option);
    }
}
