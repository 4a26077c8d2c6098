// Stands in for Compose text's ParagraphStyle annotation (renamed).
package unnamed;

public interface ParagraphSpan extends StyleAnnotation {
}
