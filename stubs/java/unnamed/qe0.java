// Stands in for the library class (obfuscated, unknown) holding the qb0 dispatcher instance.
package unnamed;

public final class qe0 {
    public static final qb0 a = new qb0();
}
