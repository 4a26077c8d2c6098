/*
 * Checked exception with optional message and no cause or extra state.
 */
package unnamed;

public final class PipeException extends Exception {
    public PipeException() {
        super();
    }

    public PipeException(String str) {
        super(str);
    }
}
