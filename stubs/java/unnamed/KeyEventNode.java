// Stands in for Compose UI's KeyInputNode (renamed): the key handlers an onKeyEvent/onPreviewKeyEvent pair keeps in the chain; the stand-in renderer delivers no key events.
package unnamed;

public final class KeyEventNode extends BaseNode {
    public Callback2 onPreviewKeyEvent;
    public Callback2 onKeyEvent;
}
