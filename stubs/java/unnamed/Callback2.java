// Stands in for Kotlin's kotlin.jvm.functions.Function1 under its second renamed name (modifier predicates and blocks).
package unnamed;

public interface Callback2 extends Callback {
}
