// Stands in for a CameraX surface processor's output-close lambda (renamed): kind 1 for the default processor, 2 the dual one.
package unnamed;

import android.view.Surface;

public final class OutputCloseListener implements ValueConsumer {
    public final Object processor;
    public final Closeable2 output;
    public final byte kind;

    public OutputCloseListener(Object processor, Closeable2 output, byte kind) {
        this.processor = processor;
        this.output = output;
        this.kind = kind;
    }

    /** The output's consumer is done with it: it leaves the renderer and is closed. */
    @Override
    public void accept(Object event) {
        output.close();
        // Both processors keep their outputs as ViewModelOwner does.
        ViewModelOwner<?> owner = (ViewModelOwner<?>) processor;
        Surface surface = owner.outputSurfaces.remove(output);
        if (surface != null) {
            owner.renderer.removeOutputSurface(surface);
        }
    }
}
