/*
 * Holds the captured arguments of one content-drawing call and replays them when invoked with a
 * composer. invoke forwards every field to ContentLayout.draw; flags has its lowest bit forced on,
 * and both bit sets pass through BitUtils.changedFlags first.
 */
package unnamed;

public final class ContentLambda implements ContentFunction {
    public String label;
    public long labelColor;
    public long backgroundColor;
    public String contentDescription;
    public long iconColor;
    public ContentFunction icon;
    public ThemeSource modifier;
    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public ModifierChain shape;
    public boolean enabled;
    public ContentFunction content;
    public int flags;
    public int changedBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        ((Integer) changed).intValue();
        ContentLayout.draw(label, labelColor, backgroundColor, contentDescription, iconColor, icon, modifier, paddingStart
                , paddingTop, paddingEnd, shape, enabled, content, uiComposer, BitUtils.changedFlags(flags | 1), BitUtils.changedFlags(changedBits));
        // The result is always the shared unit value, because the interface returns an Object.
        return UnitResult.VALUE;
    }
}
