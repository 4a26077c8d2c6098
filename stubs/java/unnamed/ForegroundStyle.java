// Stands in for Compose UI's TextForegroundStyle (renamed): a text's colour (a ColorValue long), its alpha, and its brush if it paints with one.
package unnamed;

public interface ForegroundStyle {
    long getColorValue();

    float getFontScale();

    Brush getBrush();
}
