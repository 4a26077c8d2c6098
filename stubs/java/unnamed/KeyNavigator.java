// Stands in for Compose UI's focus manager (renamed): moves focus in a direction (3 left, 4 right, 5 up, 6 down).
package unnamed;

public interface KeyNavigator extends NavigatorHolder {
    boolean moveFocus(int direction, boolean force);
}
