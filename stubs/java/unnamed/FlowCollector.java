// Stands in for kotlinx's FlowCollector (renamed).
package unnamed;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
