/*
 * Screen state for a camera error, wrapping one CameraErrorInfo that may be null. Equality goes
 * through Equality.areEqual on that object, and toString shows it as lastCameraError.
 */
package unnamed;

public final class CameraErrorState implements CameraScreenState {
    public final CameraErrorInfo cameraError;

    public CameraErrorState(CameraErrorInfo cameraError) {
        this.cameraError = cameraError;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CameraErrorState)) {
            return false;
        }
        if(!Equality.areEqual(this.cameraError, ((CameraErrorState)other).cameraError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraErrorInfo error = this.cameraError;
        if(error == null) {
            return 0;
        }
        // Only the error's code feeds the hash, and a null error hashes to 0.
        return Integer.hashCode(error.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + this.cameraError + ")";
    }
}
