// Stands in for kotlinx's CoroutineScope (renamed).
package unnamed;

public interface TaskScope {
    CoroutineContext getScopeContext();
}
