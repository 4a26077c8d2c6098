// Stands in for a renamed coroutine receiver (unknown): the state a ResumeContinuation keeps for sg0.f across a suspension.
package unnamed;

public interface ov2 {
}
