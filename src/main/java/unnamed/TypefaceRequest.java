/*
 * Value object describing a typeface request by family, weight, style, synthesis and a loader
 * cache key, with field-wise equality, a matching hash and a readable toString.
 */
package unnamed;

public final class TypefaceRequest {

    public final FontFamily fontFamily;

    public final FontWeight fontWeight;

    /** 0 = Normal, 1 = Italic. */
    public final int fontStyle;

    /** 0 = None, 1 = Weight, 2 = Style, 65535 = All. */
    public final int fontSynthesis;

    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(
            FontFamily fontFamily,
            FontWeight fontWeight,
            int fontStyle,
            int fontSynthesis,
            Object resourceLoaderCacheKey
    ) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and other types; the object fields go through Equality.areEqual
        // and the ints compare directly.
        if (!(o instanceof TypefaceRequest)) return false;
        TypefaceRequest other = (TypefaceRequest) o;
        if (!Equality.areEqual(this.fontFamily, other.fontFamily)) return false;
        if (!Equality.areEqual(this.fontWeight, other.fontWeight)) return false;
        if (this.fontStyle != other.fontStyle) return false;
        if (this.fontSynthesis != other.fontSynthesis) return false;
        if (!Equality.areEqual(this.resourceLoaderCacheKey, other.resourceLoaderCacheKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        FontFamily fontFamily = this.fontFamily;
        // A null family contributes 0, but fontWeight must be non-null because its weight is read
        // directly.
        int hash = ((fontFamily == null ? 0 : fontFamily.hashCode()) * 31 + this.fontWeight.weight) * 31;
        // Style and synthesis are folded in through HashUtils.mixInt with 31 passed along, and a
        // null cache key adds 0.
        int styleHash = HashUtils.mixInt(this.fontStyle, hash, 31);
        int synthesisHash = HashUtils.mixInt(this.fontSynthesis, styleHash, 31);
        Object cacheKey = this.resourceLoaderCacheKey;
        return synthesisHash + (cacheKey != null ? cacheKey.hashCode() : 0);
    }

    @Override
    public String toString() {
        int style = this.fontStyle;
        // Values outside the documented codes print as Invalid, e.g. fontStyle 3 or fontSynthesis
        // 4.
        String styleName = style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
        int synthesis = this.fontSynthesis;
        String synthesisName = synthesis == 0 ? "None" : synthesis == 1 ? "Weight" : synthesis == 2 ? "Style" : synthesis == 65535 ? "All" : "Invalid";
        // Family, weight and cache key print through their own toString, and a null one prints as
        // "null".
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + styleName + ", fontSynthesis=" + synthesisName + ", resourceLoaderCacheKey=" + this.resourceLoaderCacheKey + ")";
    }
}
