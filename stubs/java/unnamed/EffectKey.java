// Stands in for the key a renamed host shows its content under (unknown); it is only passed on and compared.
package unnamed;

public interface EffectKey {
}
