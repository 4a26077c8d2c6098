// Stands in for camera2-pipe's extension session executor (renamed).
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorHandle extends Executor {
}
