// Stands in for a renamed text field input (unknown) that the field's content passes on to its measure policy.
package unnamed;

public interface TextRange {
}
