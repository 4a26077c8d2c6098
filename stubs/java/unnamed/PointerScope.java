// Stands in for Compose UI's pointer input scope as a block reads events in it (renamed).
package unnamed;

public interface PointerScope extends PointerInputContext {
    Object awaitPointerEventScope(BinaryOperation block, Continuation continuation);
}
