package unnamed;

/**
 * Immutable paragraph attributes compared by value. equals, hashCode and toString each cover all
 * nine fields, so a new field must be added to all three.
 */
public final class ParagraphStyle implements ParagraphStyleBase {
    public final int textAlign;
    public final int textDirection;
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
        // An unspecified line height skips the check. A negative one is reported, but this
        // constructor still builds the object with it.
        if (TextUnitUtils.isEqual(lineHeight, unspecified) || (TextUnitUtils.getValue(lineHeight) >= 0.0f)) {
            return;
        }
        TextLogger.report("lineHeight can't be negative (" + TextUnitUtils.getValue(lineHeight) + ")");
    }

    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        // A null argument returns this unchanged. Otherwise the factory combines this style with
        // every field of the other one.
        return paragraphStyle == null ? this : ParagraphStyleFactory.merge(this, paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphStyle) {
                ParagraphStyle pStyle = (ParagraphStyle) obj;
                // lineHeight is compared through TextUnitUtils.isEqual. Nullable members go
                // through ObjectUtils.areEqual, so two nulls count as equal.
                if (this.textAlign == pStyle.textAlign && this.textDirection == pStyle.textDirection && TextUnitUtils.isEqual(this.lineHeight, pStyle.lineHeight) && ObjectUtils.areEqual(this.textIndent, pStyle.textIndent) && ObjectUtils.areEqual(this.platformStyle, pStyle.platformStyle) && ObjectUtils.areEqual(this.lineHeightStyle, pStyle.lineHeightStyle) && this.lineBreak == pStyle.lineBreak && this.hyphens == pStyle.hyphens && ObjectUtils.areEqual(this.textMotion, pStyle.textMotion)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals with multiplier 31. Null members contribute 0, and the
        // last term is added without a final multiply.
        int result = Integer.hashCode(this.textAlign) * 31;
        result = TextUtil.hashStep(this.textDirection, result, 31);
        TextUnitArray[] unitTypes = TextUnitUtils.UNIT_TYPES;
        result = TextUtil.hashStepLong(result, 31, this.lineHeight);
        TextIndent textIndent = this.textIndent;
        result = (result + (textIndent != null ? textIndent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platformStyle = this.platformStyle;
        result = (result + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        LineHeightStyle lineHeightStyle = this.lineHeightStyle;
        result = (result + (lineHeightStyle != null ? lineHeightStyle.hashCode() : 0)) * 31;
        result = TextUtil.hashStep(this.lineBreak, result, 31);
        result = TextUtil.hashStep(this.hyphens, result, 31);
        TextMotion textMotion = this.textMotion;
        return result + (textMotion != null ? textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String textAlignText = TextAlignFormat.format(this.textAlign);
        String textDirectionText = TextDirectionFormat.format(this.textDirection);
        String lineHeightText = TextUnitUtils.asString(this.lineHeight);
        String lineBreakText = LineBreakFormat.format(this.lineBreak);
        String hyphensText = HyphensFormat.format(this.hyphens);
        StringBuilder sbP = TextUtil.builderOf("ParagraphStyle(textAlign=", textAlignText, ", textDirection=", textDirectionText, ", lineHeight=");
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
