// Stands in for camera2-pipe's postview output configuration (renamed).
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class PostviewOutput {
    public final OutputConfiguration configuration;

    public PostviewOutput(OutputConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public String toString() {
        return "PostviewOutput(" + configuration + ")";
    }
}
