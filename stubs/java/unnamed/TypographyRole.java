// Stands in for Material3's typography key tokens (renamed): the text styles KeyboardUiUtils names.
package unnamed;

public enum TypographyRole {
    LabelLarge,
    HeadlineSmall,
    BodyMedium
}
