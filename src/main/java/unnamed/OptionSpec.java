/*
 * Describes one option whose key, type, title and summary resources, default numbers and slider
 * settings are written into the code as constants. Only the default string and three lists are
 * stored in fields. equals, hashCode and toString combine those four fields with the fixed values.
 * As a result, two instances can differ only through their fields.
 */
package unnamed;

import java.util.List;

public final class OptionSpec {
    public String defaultString;
    public List entryResIds;
    public List entryValues;
    public List targetPackages;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OptionSpec) {
            OptionSpec other = (OptionSpec) obj;
            OptionType type = OptionType.TEXT;
            // The float comparisons use equal constants and always pass, so the result rests on
            // the four fields. This instance's fields must be non-null, while a null field on
            // other just makes the result false.
            if (Float.compare(0.0f, 0.0f) == 0 && this.defaultString.equals(other.defaultString) && this.entryResIds.equals(other.entryResIds) && this.entryValues.equals(other.entryValues) && this.targetPackages.equals(other.targetPackages)
                    && Float.compare(0.0f, 0.0f) == 0 && Float.compare(100.0f, 100.0f) == 0
                    && Float.compare(1.0f, 1.0f) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fixed values are folded in through the x4 helpers with multipliers 31 and 961. Of all
        // the inputs, only defaultString varies between instances here.
        int hash = x4.c(x4.a(0.0f,
                x4.b(0,
                x4.d(x4.b(2131296370, x4.b(2131296416, (OptionType.TEXT.hashCode() + 457818494) * 31, 31), 31), 31, false), 31),
                31), 31, this.defaultString);
        // Each list is mixed as (L + h) * 31. Example: h = 10 and L = 3 give 403.
        hash = (this.entryResIds.hashCode() + hash) * 31;
        hash = (this.entryValues.hashCode() + hash) * 31;
        hash = x4.b(0,
                x4.b(0,
                x4.a(1.0f,
                x4.a(100.0f, x4.a(0.0f, x4.d(x4.d((this.targetPackages.hashCode() + hash) * 961, 961, false), 961, true), 31), 31), 31), 31),
                31);
        return Integer.hashCode(0) + hash;
    }

    @Override
    public final String toString() {
        final OptionType type = OptionType.TEXT;
        final String defaultString = this.defaultString;
        final List entryResIds = this.entryResIds;
        final List entryValues = this.entryValues;
        final List targetPackages = this.targetPackages;
        // Apart from the four fields, every value in the string is a literal, including the type
        // name taken from OptionType.TEXT.
        return "OptionSpec(key=search_name, type=" + type
                + ", titleRes=2131296416, summaryRes=2131296370, defaultBoolean=false, defaultInt=0, defaultFloat=0.0, defaultString="
                + defaultString + ", entryResIds=" + entryResIds + ", entryValues=" + entryValues + ", targetPackages=" + targetPackages
                + ", deviceScope=null, showStatus=false, dependsOn=null, dependsOnValue=true, masterKey=null, sliderMin=0.0, sliderMax=100.0, sliderStep=1.0, sliderDecimals=0, sliderUnitRes=0, sliderValueLabelRes=0)";
    }
}
