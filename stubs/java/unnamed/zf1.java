// Stands in for the library class (obfuscated, unknown) holding the ii0 defaults instance.
package unnamed;

public final class zf1 {
    public static final ii0 a = new ii0();
}
