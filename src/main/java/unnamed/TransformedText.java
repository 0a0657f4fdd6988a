/*
 * Immutable pair of a RichText and its OffsetMapper, compared and hashed by both fields.
 */
package unnamed;

public final class TransformedText {
    public final OffsetMapper offsetMapping;
    public final RichText text;

    public TransformedText(RichText text, OffsetMapper offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TransformedText) {
                TransformedText other = (TransformedText) o;
                RichText text = other.text;
                if (SharedUtils.objectsEqual(this.text, text) && this.offsetMapping.equals(other.offsetMapping)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31;
        return this.offsetMapping.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
