// Stands in for Compose text's AnnotatedString annotation (renamed).
package unnamed;

public interface StyleAnnotation {
}
