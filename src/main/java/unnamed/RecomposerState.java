/*
 * Lifecycle states of a recomposer, declared from ShutDown through PendingWork.
 */
package unnamed;

public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;
}
