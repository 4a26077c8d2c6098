// Stands in for a renamed coroutine call's saved token (unknown): what CallContinuation keeps across a suspension.
package unnamed;

public interface CallToken {
}
