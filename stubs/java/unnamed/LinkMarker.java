// Stands in for Compose text's LinkAnnotation (renamed): the base of the link annotations on annotated text.
package unnamed;

public abstract class LinkMarker {
}
