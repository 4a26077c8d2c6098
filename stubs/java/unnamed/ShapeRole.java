// Stands in for Material3's shape key tokens (renamed): the roles a theme shape is looked up by.
package unnamed;

public enum ShapeRole {
    CornerExtraLarge,
    CornerFull
}
