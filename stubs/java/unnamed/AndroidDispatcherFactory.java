// Stands in for kotlinx-coroutines-android's AndroidDispatcherFactory (obfuscated): the one Main provider the loader finds.
package unnamed;

public final class AndroidDispatcherFactory {
}
