/*
 * Immutable paragraph style value holding alignment, direction and a packed line height, plus
 * optional indent, platform, line-height-style, line-break, hyphenation and motion settings. The
 * constructor rejects a negative line height. merge overlays another style's values through
 * ParagraphStyleFactory. equals, hashCode and toString all cover the same nine fields, so two
 * instances compare by value.
 */
package unnamed;

public final class ParagraphStyle implements StyleAnnotation {
    public final int textAlign;
    public final int textDirection;
    /**
     * Packed long rather than a float. It may hold the TextUnitUtils.UNSPECIFIED marker, is read
     * through TextStyleSpec.unitValue and is compared with PackedLongs.areEqual.
     */
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformParagraphStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformParagraphStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;

        TextUnitArray[] unitTypes = TextUnitUtils.UNIT_TYPES;
        long unspecified = TextUnitUtils.UNSPECIFIED;
        // An unspecified line height skips the check. A negative one fails the requirement.
        if (PackedLongs.areEqual(lineHeight, unspecified) || (TextStyleSpec.unitValue(lineHeight) >= 0.0f)) {
            return;
        }
        // Reached only for a specified line height whose unit value is below zero; for example,
        // -2.0 gives the message "lineHeight can't be negative (-2.0)".
        Checks.failRequirement("lineHeight can't be negative (" + TextStyleSpec.unitValue(lineHeight) + ")");
    }

    /**
     * A null argument returns this unchanged. Otherwise all nine fields of the argument go to
     * ParagraphStyleFactory.merge together with this style, and its result is returned.
     */
    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        return paragraphStyle == null ? this : ParagraphStyleFactory.merge(this, paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
    }

    /**
     * Returns true at once for the same instance. Otherwise the argument must be a ParagraphStyle
     * with all nine fields equal, so two styles that differ only in hyphens are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphStyle) {
                ParagraphStyle pStyle = (ParagraphStyle) obj;
                // lineHeight is compared through PackedLongs.areEqual. Nullable members go
                // through Equality.areEqual, so two nulls count as equal.
                if (this.textAlign == pStyle.textAlign && this.textDirection == pStyle.textDirection && PackedLongs.areEqual(this.lineHeight, pStyle.lineHeight) && Equality.areEqual(this.textIndent, pStyle.textIndent) && Equality.areEqual(this.platformStyle, pStyle.platformStyle) && Equality.areEqual(this.lineHeightStyle, pStyle.lineHeightStyle) && this.lineBreak == pStyle.lineBreak && this.hyphens == pStyle.hyphens && Equality.areEqual(this.textMotion, pStyle.textMotion)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Folds the nine fields in declaration order with multiplier 31, using the same fields that
     * equals compares. A null indent, platform style, line-height style or motion adds 0 before
     * the multiply.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.textAlign) * 31;
        result = TextUtil.hashStep(this.textDirection, result, 31);
        TextUnitArray[] unitTypes = TextUnitUtils.UNIT_TYPES;
        result = TextUtil.combine(result, 31, this.lineHeight);
        TextIndent textIndent = this.textIndent;
        result = (result + (textIndent != null ? textIndent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platformStyle = this.platformStyle;
        result = (result + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        LineHeightStyle lineHeightStyle = this.lineHeightStyle;
        result = (result + (lineHeightStyle != null ? lineHeightStyle.hashCode() : 0)) * 31;
        result = TextUtil.hashStep(this.lineBreak, result, 31);
        result = TextUtil.hashStep(this.hyphens, result, 31);
        TextMotion textMotion = this.textMotion;
        // The last field is added without a final multiply by 31.
        return result + (textMotion != null ? textMotion.hashCode() : 0);
    }

    /**
     * The int fields are rendered through ParagraphFormats helpers and the line height through
     * TextUnitUtils.asString. Object fields are appended directly, and StringBuilder prints null
     * ones as "null".
     */
    @Override
    public final String toString() {
        String textAlignText = ParagraphFormats.textAlign(this.textAlign);
        String textDirectionText = ParagraphFormats.textDirection(this.textDirection);
        String lineHeightText = TextUnitUtils.asString(this.lineHeight);
        String lineBreakText = ParagraphFormats.lineBreak(this.lineBreak);
        String hyphensText = ParagraphFormats.hyphens(this.hyphens);
        StringBuilder sbP = TextUtil.join("ParagraphStyle(textAlign=", textAlignText, ", textDirection=", textDirectionText, ", lineHeight=");
        sbP.append(lineHeightText);
        sbP.append(", textIndent=");
        sbP.append(this.textIndent);
        sbP.append(", platformStyle=");
        sbP.append(this.platformStyle);
        sbP.append(", lineHeightStyle=");
        sbP.append(this.lineHeightStyle);
        sbP.append(", lineBreak=");
        sbP.append(lineBreakText);
        sbP.append(", hyphens=");
        sbP.append(hyphensText);
        sbP.append(", textMotion=");
        sbP.append(this.textMotion);
        sbP.append(")");
        return sbP.toString();
    }
}
