/*
 * Provides a surface output in one of two ways, set by the constructor. Built from a Surface and a
 * format (kind 0), it returns an immediate future of that surface. Built from a SurfaceSource
 * (kind 1, format 34), it returns that source's output future.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputImpl extends SurfaceHolderBase {
    public final byte kind;
    public final Object source;

    public SurfaceOutputImpl(SurfaceSource surfaceOutput, Size size) {
        super(34, size);
        this.kind = (byte) 1;
        this.source = surfaceOutput;
    }

    @Override
    public final ListenableFuture createOutput() {
        // Any kind other than 0 is treated as the SurfaceSource case.
        switch (kind) {
            case 0: {
                return KeyboardUiUtils.immediate((Surface) source);
            }
            default: {
                return ((SurfaceSource) source).output;
            }
        }
    }

    public SurfaceOutputImpl(Surface surface, Size size, int format) {
        super(format, size);
        this.kind = (byte) 0;
        this.source = surface;
    }
}
