// Stands in for the camera viewfinder's request sink (renamed): takes a surface request.
package unnamed;

public interface GraphicsController {
    void submit(OutputRequest request);
}
