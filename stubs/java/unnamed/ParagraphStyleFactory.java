// Stands in for Compose UI's ParagraphStyle merge (renamed): each value of the other style wins where it is specified.
package unnamed;

public final class ParagraphStyleFactory {
    public static ParagraphStyle merge(ParagraphStyle style, int textAlign, int textDirection, long lineHeight, TextIndent textIndent,
            PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        int unspecified = Integer.MIN_VALUE;
        return new ParagraphStyle(textAlign != unspecified ? textAlign : style.textAlign, textDirection != unspecified ? textDirection : style.textDirection,
                lineHeight != TextUnitUtils.UNSPECIFIED ? lineHeight : style.lineHeight, textIndent != null ? textIndent : style.textIndent,
                platformStyle != null ? platformStyle : style.platformStyle, lineHeightStyle != null ? lineHeightStyle : style.lineHeightStyle,
                lineBreak != unspecified ? lineBreak : style.lineBreak, hyphens != unspecified ? hyphens : style.hyphens,
                textMotion != null ? textMotion : style.textMotion);
    }
}
