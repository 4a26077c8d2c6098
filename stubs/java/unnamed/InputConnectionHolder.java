// Stands in for a renamed library holder that two libraries' types share the name of: Compose's soft-keyboard controller (delegate, show/hide) and a camera viewfinder's host (target).
package unnamed;

public abstract class InputConnectionHolder {
    public Object target;
    public Object delegate;

    public abstract void showSoftInput();

    public abstract void hideSoftInput();
}
