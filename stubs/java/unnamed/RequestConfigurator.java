// Stands in for CameraX camera2 interop's capture request configurator (renamed): adjusts each request before it is sent.
package unnamed;

import android.hardware.camera2.CaptureRequest;

public interface RequestConfigurator {
    void configure(CaptureRequest.Builder builder);
}
