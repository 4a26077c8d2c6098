// Stands in for ZXing's FormatException (renamed): the bits do not form a valid code.
package unnamed;

public final class DecodeException extends Exception {
    private static final DecodeException INSTANCE = new DecodeException();

    private DecodeException() {
        super(null, null, false, false);
    }

    public static DecodeException getInstance() {
        return INSTANCE;
    }
}
