// Stands in for Compose UI's OffsetMapping (renamed), which a text selection state holds.
package unnamed;

public interface OffsetTranslator {
}
