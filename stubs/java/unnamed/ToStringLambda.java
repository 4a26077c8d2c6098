// Stands in for Compose UI's debug formatters (renamed lambdas); tag 19 prints a paragraph's range as "[start, end)".
package unnamed;

public final class ToStringLambda implements Callback {
    public final byte tag;

    public ToStringLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object argument) {
        LineRange range = (LineRange) argument;
        return "[" + range.startIndex + ", " + range.endIndex + ")";
    }
}
