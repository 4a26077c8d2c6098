// Stands in for Material3's color scheme key tokens (renamed): the roles a theme colour is looked up by.
package unnamed;

public enum ColorRole {
    Primary,
    Secondary,
    SecondaryContainer,
    OnSecondaryContainer,
    OnSurface,
    OnSurfaceVariant,
    SurfaceContainerHigh,
    Outline,
    PrimaryContainer
}
