/*
 * Holds shared instances created once at class load: a default spring spec and a helper object.
 */
package unnamed;

public final class Defaults {
    public static final Defaults instance = new Defaults();

    public static final SpringSpecFloat defaultSpec = GraphicsUtils.springSpec(0.0F, 0.0F, null, 7);
    public static final DefaultsHelper helperInstance = new DefaultsHelper();
}
