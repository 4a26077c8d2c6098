// Stands in for an interaction during which a chip keeps no elevation (renamed, unknown).
package unnamed;

public final class Idle extends UserInteraction {
}
