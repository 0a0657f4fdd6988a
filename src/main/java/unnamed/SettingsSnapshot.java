package unnamed;

/**
 * A plain holder of values, with no logic of its own and no checks on its fields.
 */
public final class SettingsSnapshot {
    public boolean enabled;
    public Style titleStyle;
    public Style bodyStyle;
    public Style captionStyle;
    public Style labelStyle;
    public Style footerStyle;
    public Style headerStyle;
    public Style hintStyle;
    public Style errorStyle;
    public EdgeAnchor startAnchor;
    public EdgeAnchor endAnchor;
    public Icon iconState;
}
