/*
 * Gathers static helpers for building Android font families from font requests and for switching a
 * remote configuration on and off, plus a view-model factory whose toString depends on its variant
 * byte. buildFontFamily turns each request into a Font, either from an installed system typeface
 * or from a file opened through a ContentResolver, and skips any request that fails. findBestFont
 * picks the family member nearest to normal upright style, scored by styleDistance. applyConfig
 * and clearConfig update the shared ConfigHolder, PrefsHolder and TemplateCache state in a fixed
 * order, so the template cache refreshes only after the preferences are in place.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FontCompatImpl implements ViewModelFactory {
    public static FontCompatImpl defaultInstance;
    public static FontCompatImpl altInstance;
    /**
     * Read only by toString: 2 and 4 give key-style names, and any other value gives the default
     * Object text.
     */
    public final byte variant;

    public FontCompatImpl(byte b) {
        this.variant = b;
    }

    /**
     * Requires a non-empty family, since font 0 is read unconditionally. The target is weight 400
     * upright, and only a strictly smaller distance replaces the current pick, so on a tie the
     * earlier font wins. Example: a 700 upright font scores 3 and a 400 italic font scores 2, so
     * the italic one is chosen.
     */
    public static Font findBestFont(FontFamily family) {
        FontStyle fontStyle = new FontStyle(FontStyle.FONT_WEIGHT_NORMAL, FontStyle.FONT_SLANT_UPRIGHT);
        Font firstFont = family.getFont(0);
        int styleDistance = styleDistance(fontStyle, firstFont.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font font = family.getFont(i);
            int distance = styleDistance(fontStyle, font.getStyle());
            if (distance < styleDistance) {
                firstFont = font;
                styleDistance = distance;
            }
        }
        return firstFont;
    }

    /**
     * Returns null when no request yields a font; the first successful font seeds the
     * FontFamily.Builder and later ones are added to it in request order.
     */
    public static FontFamily buildFontFamily(FontArgs[] fonts, ContentResolver resolver) {
        FontFamily.Builder builder = null;
        for (FontArgs arg : fonts) {
            Font font;
            // "systemfont" URIs name an installed system typeface in their authority
            if (Objects.equals(arg.uri.getScheme(), "systemfont")) {
                String authority;
                Uri uri = arg.uri;
                String variationSettings = arg.variationSettings;
                if (Objects.equals(uri.getScheme(), "systemfont")) {
                    authority = uri.getAuthority();
                } else {
                    authority = null;
                }
                // Without an authority there is no typeface name, so this request is skipped.
                if (authority != null) {
                    Typeface systemTypeface = Typeface.create(authority, 0);
                    Typeface typeface = Typeface.DEFAULT;
                    Typeface defaultTypeface = Typeface.create(typeface, 0);
                    // A result equal to the plain default typeface is treated as not found, so an
                    // unknown name does not quietly turn into the default font.
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                    if (systemTypeface != null) {
                        Font baseFont = TypefaceReflection.createFromTypeface(systemTypeface);
                        if (baseFont == null) {
                            font = null;
                        } else if (TextUtils.isEmpty(variationSettings)) {
                            font = baseFont;
                        } else {
                            try {
                                font = new Font.Builder(baseFont).setFontVariationSettings(variationSettings).build();
                            } catch (IOException unused) {
                                Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                                font = null;
                            }
                        }
                    } else {
                        font = null;
                    }
                } else {
                    font = null;
                }
            } else {
                Uri uri2 = arg.uri;
                String variationSettings2 = arg.variationSettings;
                try {
                    // The file is opened read-only; a null descriptor means there is nothing to
                    // read, and the request is skipped.
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri2, "r", null);
                    if (descriptor != null) {
                        try {
                            // Slant is 1 for italic and 0 for upright; ttcIndex selects the face
                            // inside a collection file.
                            Font.Builder fontBuilder = new Font.Builder(descriptor).setWeight(arg.weight).setSlant(arg.italic ? 1 : 0).setTtcIndex(arg.ttcIndex);
                            if (!TextUtils.isEmpty(variationSettings2)) {
                                fontBuilder.setFontVariationSettings(variationSettings2);
                            }
                            font = fontBuilder.build();
                        } catch (Throwable error) {
                            // On a build failure the descriptor is closed before rethrowing, with
                            // any close error attached as suppressed; an IOException then reaches
                            // the catch below and only this request is dropped, while other
                            // throwables leave the method.
                            try {
                                descriptor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        // The descriptor is closed once the font has been built.
                        descriptor.close();
                    } else {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        font = null;
                    }
                } catch (IOException e) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    /**
     * Each full 100 units of weight difference count 1, since integer division turns 150 into 1,
     * and a slant mismatch adds 2. Example: 400 upright against 700 italic gives 3 + 2 = 5.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle otherStyle) {
        return (Math.abs(fontStyle.getWeight() - otherStyle.getWeight()) / 100) + (fontStyle.getSlant() == otherStyle.getSlant() ? 0 : 2);
    }

    /**
     * Order matters: the remote preferences are stored before the default entries are copied into
     * them, the template cache is refreshed and notified after that, and ConfigHolder syncs last.
     */
    public static void applyConfig(Config config) {
        ConfigHolder.config = config;
        ConfigHolder.isEnabled.setValue(true);
        SharedPreferences prefs = config.getPreferences("miuix_template_remote");
        PrefsHolder.remotePrefs = prefs;
        SharedPreferences sharedPreferences = PrefsHolder.defaultPrefs;
        // Copying happens only when both default and remote preferences exist; each default entry
        // is written under the same key.
        if (sharedPreferences != null) {
            if (prefs != null) {
                Map<String, ?> all = sharedPreferences.getAll();
                all.getClass();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // A null key throws NullPointerException before its value is copied.
                    key.getClass();
                    PrefsHolder.copyValue(prefs, key, value);
                }
            }
        }
        Set set = TemplateCache.templates;
        TemplateCache.config = config;
        TemplateCache.refresh();
        TemplateCache.notifyUpdated();
        ConfigHolder.sync();
    }

    /**
     * A null config throws NullPointerException. Otherwise ConfigHolder is reset to disabled with
     * status NONE, and the remote preferences are dropped before the template cache's config is
     * cleared.
     */
    public static void clearConfig(Config config) {
        config.getClass();
        ConfigHolder.config = null;
        ConfigHolder.isEnabled.setValue(false);
        ConfigHolder.status.setValue(ConfigStatus.NONE);
        PrefsHolder.remotePrefs = null;
        SharedPreferences remotePrefs = PrefsHolder.remotePrefs;
        SharedPreferences defaultPrefs = PrefsHolder.defaultPrefs;
        if (defaultPrefs != null) {
            if (remotePrefs != null) {
                Map<String, ?> all = defaultPrefs.getAll();
                all.getClass();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    key.getClass();
                    PrefsHolder.copyValue(remotePrefs, key, value);
                }
            }
        }
        Set set = TemplateCache.templates;
        // The refresh and notify below run after the config is set to null, so the cache is
        // rebuilt with no config.
        TemplateCache.config = null;
        TemplateCache.refresh();
        TemplateCache.notifyUpdated();
    }

    @Override
    public ModelInstance createInstance(Class modelClass) {
        return ViewModelFactories.createViewModel(modelClass);
    }

    /**
     * Extras are ignored; creation depends only on the model class.
     */
    @Override
    public ModelInstance createWithExtras(Class modelClass, CreationArgs extras) {
        return createInstance(modelClass);
    }

    @Override
    public ModelInstance createFromKey(ModelKey key, CreationArgs extras) {
        // A null model class in the key throws NullPointerException.
        Class kClass = key.modelClass;
        kClass.getClass();
        return createWithExtras(kClass, extras);
    }

    @Override
    public String toString() {
        // Variants 2 and 4 print the hash code in lowercase hex, followed by a class simple name
        // in angle brackets; variant 4 uses String and variant 2 uses Application. Example: hash
        // code 255 gives "CreationExtras.Key@ff" before the bracketed name.
        switch (this.variant) {
            case 4:
                {
                    int hashCode = hashCode();
                    Radix.checkRadix(16);
                    String string = Integer.toString(hashCode, 16);
                    string.getClass();
                    return StringConcat.concat("CreationExtras.Key@", string, "<", ClassRefs.getOrCreateKotlinClass(String.class).getSimpleName(), ">");
                }
            default:
                return super.toString();
            case 2:
                {
                    int hashCode = hashCode();
                    Radix.checkRadix(16);
                    String string = Integer.toString(hashCode, 16);
                    string.getClass();
                    return StringConcat.concat("CreationExtras.Key@", string, "<", ClassRefs.getOrCreateKotlinClass(Application.class).getSimpleName(), ">");
                }
        }
    }
}
