/*
 * A Producer whose kind picks its value: kind 0 returns a fixed color built through
 * SettingsItems.color, and any other kind returns the unspecified color.
 */
package unnamed;

public final class KindedValue implements Producer {
   public static final KindedValue FIXED_COLOR = new KindedValue((byte) 0);
   public static final KindedValue UNSPECIFIED_COLOR = new KindedValue((byte) 1);
   public final byte kind;

   public KindedValue(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (kind) {
         case 0:
            return ColorUtils.of(SettingsItems.color(1308617531));
         default:
            return ColorUtils.of(ColorUtils.UNSPECIFIED);
      }
   }
}
