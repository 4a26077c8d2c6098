// Stands in for Compose UI's modifier fold lambdas (renamed, tagged): 9 appends an element to a modifier's "[a, b]" description.
package unnamed;

public final class FoldFunctions implements BinaryOperation {
    public final byte kind;

    public FoldFunctions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (kind != 9) {
            throw new IllegalStateException("no fold " + kind);
        }
        StringBuilder builder = (StringBuilder) accumulated;
        return (builder.length() > 1 ? builder.append(", ") : builder).append(element);
    }
}
