// Stands in for camera2-pipe's graph scope (renamed); the stream graph only takes it.
package unnamed;

public interface GraphContext {
}
