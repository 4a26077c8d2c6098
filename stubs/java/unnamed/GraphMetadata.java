// Stands in for camera2-pipe's graph metadata (renamed); the stream graph only takes it.
package unnamed;

public interface GraphMetadata {
}
