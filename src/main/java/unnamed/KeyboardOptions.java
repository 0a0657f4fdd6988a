/*
 * Keyboard options reduced to one stored value, imeAction. equals and hashCode depend only on it,
 * and toString prints fixed text for every other option.
 */
package unnamed;

public final class KeyboardOptions {
    public static final KeyboardOptions Default = new KeyboardOptions(127);
    public final int imeAction;

    /**
     * imeAction is -1 when the bit with value 8 is set in mask, and 3 otherwise. Default passes
     * 127, which has that bit set, so Default holds -1.
     */
    public KeyboardOptions(int mask) {
        int i4 = 3;
        i4 = (mask & 8) != 0 ? -1 : i4;
        this.imeAction = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyboardOptions) {
                KeyboardOptions li = (KeyboardOptions) obj;
                if (this.imeAction == li.imeAction) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first term is built only from constants; imeAction is then mixed in with factor
        // 29791 (31 cubed), so options with equal imeAction hash alike.
        int hash = Helpers.mixInt(0, Integer.hashCode(-1) * 961, 31);
        return Helpers.mixInt(this.imeAction, hash, 29791);
    }

    @Override
    public final String toString() {
        String keyboardType = KeyboardType.nameOf(0);
        String imeAction = ImeAction.nameOf(this.imeAction);
        return Helpers.concat("KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=", keyboardType, ", imeAction=", imeAction, ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
    }
}
