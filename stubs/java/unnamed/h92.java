// Stands in for Kotlin's Reflection.getOrCreateKotlinClass (obfuscated): without kotlin-reflect the Java class stands for its KClass.
package unnamed;

public final class h92 {
    public static Object a(Class type) {
        return type;
    }
}
