// Stands in for AndroidX activity's OnBackPressedCallback as a navigation controller registers it (renamed): back pops the stack.
package unnamed;

public final class BackListener {
    public final KeyboardSession session;
    public boolean enabled;

    public BackListener(KeyboardSession session) {
        this.session = session;
    }

    public void handleOnBackPressed() {
        session.popBack();
    }
}
