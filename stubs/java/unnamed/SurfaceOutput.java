// Stands in for CameraX's SurfaceOutput (obfuscated): a surface handed to a consumer, as a SurfaceOutputEvent names it.
package unnamed;

public interface SurfaceOutput {
}
