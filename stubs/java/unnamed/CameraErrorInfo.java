// Stands in for CameraX's CameraState.StateError (renamed): an error code and its cause.
package unnamed;

public final class CameraErrorInfo {
    public final int code;
    public final Throwable cause;

    public CameraErrorInfo(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraErrorInfo && ((CameraErrorInfo) other).code == code
                && Equality.areEqual(((CameraErrorInfo) other).cause, cause);
    }

    @Override
    public int hashCode() {
        // Hashes the code alone, whereas CameraX's StateError also hashes the cause.
        return Integer.hashCode(code);
    }

    @Override
    public String toString() {
        return "StateError{code=" + code + ", cause=" + cause + "}";
    }
}
