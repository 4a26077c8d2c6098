// Stands in for AndroidX lifecycle's InitializerViewModelFactoryBuilder (obfuscated, merged under a tag; tag 1 is the builder).
package unnamed;

import java.util.LinkedHashMap;

public final class ViewModelFactoryBuilder {
    public final byte tag;
    public final LinkedHashMap<Object, Callback> initializers = new LinkedHashMap<>();

    public ViewModelFactoryBuilder(byte tag) {
        this.tag = tag;
    }

    /** addInitializer: how to create a model of modelClass from the creation extras. */
    public void addInitializer(Object modelClass, Callback initializer) {
        initializers.put(modelClass, initializer);
    }

    /** build: a factory that takes a model class and creates the model with its initializer. */
    public Callback build() {
        LinkedHashMap<Object, Callback> known = new LinkedHashMap<>(initializers);
        return modelClass -> {
            Callback initializer = known.get(modelClass);
            if (initializer == null) {
                throw new IllegalArgumentException("No initializer set for given class " + modelClass);
            }
            return initializer.invoke(null);
        };
    }
}
