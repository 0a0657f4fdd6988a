/*
 * Fixed size, spacing, tint and label constants for a navigation rail, set once in the static
 * initializer. The two tint fields are built by DpUtils.fromDp while the sizes and paddings are
 * plain floats, and the two labels are fixed English text.
 */
package unnamed;

public abstract class NavigationRailTokens {
    public static final long activeTint;
    public static final float collapsedIconSize;
    public static final float expandedIconSize;
    public static final float iconSpacing;
    public static final float labelPaddingBottom;
    public static final float labelPaddingTop;
    public static final long inactiveTint;
    public static final float railPadding;
    public static final String expandLabel;
    public static final String collapseLabel;

    static {
        inactiveTint = DpUtils.fromDp(12);
        activeTint = DpUtils.fromDp(16);
        collapsedIconSize = 12F;
        expandedIconSize = 16F;
        iconSpacing = 4F;
        labelPaddingTop = 14F;
        labelPaddingBottom = 14F;
        railPadding = 16F;
        expandLabel = "Expand navigation rail";
        collapseLabel = "Collapse navigation rail";
    }
}
