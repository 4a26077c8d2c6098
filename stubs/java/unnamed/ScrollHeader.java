// Stands in for a renamed library value that a ScrollJob may carry; KeyboardUiUtils.requireHeader only checks it is there.
package unnamed;

public final class ScrollHeader {
}
