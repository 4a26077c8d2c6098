// Stands in for an obfuscated library class that RequestSignal (its signal) and ModifierWrapper (its coordinator) only name.
package unnamed;

public class t20 {
}
