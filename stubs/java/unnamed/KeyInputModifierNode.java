// Stands in for Compose UI's KeyInputModifierNode (renamed): a node that is offered key events, after and before its content.
package unnamed;

import android.view.KeyEvent;

public interface KeyInputModifierNode {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreKeyEvent(KeyEvent keyEvent);
}
