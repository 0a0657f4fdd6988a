/*
 * Packages fourteen captured arguments as a callable content function. When invoked, it copies
 * each field into a local and passes them in field order to SharedFunctions.scaffold. The composer
 * taken from p1 goes in after colors, followed by the adjusted count and then weight. p2 is never
 * read.
 */
package unnamed;

public final class BindingInvoker implements ContentFunction {
   public NodeModifier modifier;
   public ContentFunction header;
   public ContentFunction footer;
   public ContentFunction body;
   public byte flag;
   public ContentFunction overlay;
   public byte enabled;
   public ContentFunction leading;
   public ContentFunction trailing;
   public long timeout;
   public ShapeValue shape;
   public ThemeSource colors;
   public int count;
   public short weight;

   @Override
   public Object invoke(Object p1, Object p2) {
      NodeModifier modifier = this.modifier;
      ContentFunction header = this.header;
      ContentFunction footer = this.footer;
      ContentFunction body = this.body;
      byte flag = this.flag;
      ContentFunction overlay = this.overlay;
      byte enabled = this.enabled;
      ContentFunction leading = this.leading;
      ContentFunction trailing = this.trailing;
      long timeout = this.timeout;
      ShapeValue shape = this.shape;
      ThemeSource colors = this.colors;
      int count = this.count;
      short weight = this.weight;
      UiComposer composer = (UiComposer) p1;
      // The low bit of count is forced on before RuntimeHelpers.adjustFlags sees it, so a count of
      // 4 reaches adjustFlags as 5. Whatever scaffold does, this method always returns
      // UnitValue.INSTANCE.
      SharedFunctions.scaffold(modifier, header, footer, body, flag, overlay, enabled, leading, trailing, timeout, shape, colors, composer, RuntimeHelpers.adjustFlags(count | 1), weight);
      return UnitValue.INSTANCE;
   }
}
