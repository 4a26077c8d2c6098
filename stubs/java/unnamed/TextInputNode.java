// Stands in for Compose foundation's LegacyPlatformTextInputNode (renamed): the text field node's coordinates, a state holding a Transform or null.
package unnamed;

public final class TextInputNode {
    public final MutableState layoutCoordinates = new MutableState(null);
}
