// Stands in for Material3's Shapes: the theme's corner shapes by size, named by the ShapeRole ordinal StyleResolver reads each for.
package unnamed;

public final class TextStyleSet {
    public final StyledTextSpec token0Style = Shapes.rounded(48f);  // extra-extra-large
    public final StyledTextSpec token1Style = Shapes.rounded(28f);  // extra-large
    public final StyledTextSpec token2Style = Shapes.rounded(32f);  // extra-large increased
    public final StyledTextSpec token4Style = Shapes.rounded(4f);   // extra-small
    public final StyledTextSpec token7Style = Shapes.rounded(16f);  // large
    public final StyledTextSpec token9Style = Shapes.rounded(20f);  // large increased
    public final StyledTextSpec token12Style = Shapes.rounded(12f); // medium
    public final StyledTextSpec token14Style = Shapes.rounded(8f);  // small
}
