package unnamed;

/** Lifecycle of the Rime engine: IDLE until started, PREPARING while the startup thread runs. */
public enum EngineStatus {
    IDLE,
    PREPARING,
    READY,
    FAILED
}
