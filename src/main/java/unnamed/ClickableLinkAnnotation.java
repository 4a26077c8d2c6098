/*
 * A link annotation carrying a tag and optional link styles; equality and hashCode use both
 * fields, treating null styles as hash 0. The hash is (tag hash × 31 + styles hash) × 31. toString
 * shows only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkMarker {
    public final String tag;
    public final ObjectQuad linkStyles;

    public ClickableLinkAnnotation(String str, ObjectQuad objectQuad) {
        this.tag = str;
        this.linkStyles = objectQuad;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        return this.tag.equals(clickableLinkAnnotation.tag) && Equality.areEqual(this.linkStyles, clickableLinkAnnotation.linkStyles);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.tag.hashCode() * 31;
        ObjectQuad objectQuad = this.linkStyles;
        return (iHashCode + (objectQuad != null ? objectQuad.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return KeyBuilder.concat("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
