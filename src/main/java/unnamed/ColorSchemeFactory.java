/*
 * Turns a packed seed color, a spec choice, a style option and a light or dark flag into a fixed
 * set of resolved theme colors. createScheme first settles the spec level and the palette source.
 * It then builds one dynamic scheme whose six palettes all come from that source for a phone
 * device, and resolves every token against that single scheme. Most "on", outline and surface
 * tokens are built twice, from 2021 rules and from 2025 rules, and the 2021 token is extended with
 * the 2025 one before it is resolved. The resolved longs are packed into one record and paired
 * with the dark flag.
 */
package unnamed;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ColorSchemeFactory {
    /**
     * Built once during class initialization and shared by every caller; createScheme never reads
     * it.
     */
    public static final LocalHolder cache;

    static {
        // The factory must exist before the holder because the holder takes it as its only
        // constructor argument.
        DefaultFactory factory = new DefaultFactory((byte) 11);
        cache = new LocalHolder(factory);
    }

    /**
     * Returns the 27 resolved colors paired with dark, or null when the style ordinal has no case.
     * Each call creates its own scheme, builders and record, so nothing but the static field
     * outlives a call. seedRgb8 is converted once, and every palette and token sees that same
     * seed.
     */
    public static SchemeResult createScheme(long seedRgb8, SpecChoice version, StyleOption variant, boolean dark) {
        // Both levels are kept in locals so the ternaries below can compare references with ==.
        // The 2025 level is also the key that every token extension uses, whatever baseSpec turns
        // out to be.
        SpecLevel spec = SpecLevel.SPEC_2025;
        SpecLevel spec2021 = SpecLevel.SPEC_2021;

        // Palette sources per level; which one feeds the scheme is decided by baseSpec, not by
        // version directly.
        SchemeSpec expressive = DynamicSchemes.spec2025;
        SchemeSpec standard = DynamicSchemes.spec2021;

        // Only the first four styles follow the 2025 spec when it is requested
        int ordinal = variant.ordinal();
        // Example: version Spec2025 with ordinal 2 gives SPEC_2025 and the 2025 source. Spec2025
        // with ordinal 5, or any ordinal under another version, falls back to SPEC_2021.
        boolean expressiveVariant = version == SpecChoice.Spec2025
                && (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3);
        // baseSpec both picks the palette source in each case and is passed to the scheme
        // constructor, so the two always agree.
        SpecLevel baseSpec = expressiveVariant ? spec : spec2021;

        // The 64-bit packed input is narrowed to an ARGB int; the scheme and palettes work only
        // with that int wrapped in SeedArgb.
        int seedArgb = ColorMath.toArgb(seedRgb8);
        SeedArgb seed = new SeedArgb(seedArgb);

        // Assigned in every numbered case; the default case returns before scheme would be read.
        SchemeBase scheme;
        // The switch uses the ordinal, so ordinals 0 to 8 map to tonal spot, neutral, vibrant,
        // expressive, rainbow, fruit salad, monochrome, fidelity and content in that order.
        // Reordering the option enum would silently change which style a caller gets.
        switch (variant.ordinal()) {
            // Each case passes one style to the constructor and to all six palette calls, always
            // for DeviceType.PHONE. The baseSpec ternary is re-evaluated per palette, but it
            // yields the same source every time within a call, so the six palettes never mix
            // specs.
            case 0 -> scheme = new DynamicSchemeImpl(seed, Style.TONAL_SPOT, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.TONAL_SPOT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.TONAL_SPOT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.TONAL_SPOT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.TONAL_SPOT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.TONAL_SPOT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.TONAL_SPOT, seed, dark, DeviceType.PHONE)));
            case 1 -> scheme = new DynamicSchemeImpl(seed, Style.NEUTRAL, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.NEUTRAL, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.NEUTRAL, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.NEUTRAL, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.NEUTRAL, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.NEUTRAL, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.NEUTRAL, seed, dark, DeviceType.PHONE)));
            case 2 -> scheme = new DynamicSchemeImpl(seed, Style.VIBRANT, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.VIBRANT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.VIBRANT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.VIBRANT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.VIBRANT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.VIBRANT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.VIBRANT, seed, dark, DeviceType.PHONE)));
            // Ordinal 3 is the highest ordinal for which the 2025 source can be chosen.
            case 3 -> scheme = new DynamicSchemeImpl(seed, Style.EXPRESSIVE, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.EXPRESSIVE, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.EXPRESSIVE, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.EXPRESSIVE, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.EXPRESSIVE, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.EXPRESSIVE, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.EXPRESSIVE, seed, dark, DeviceType.PHONE)));
            // From this case on, baseSpec is always SPEC_2021 because expressiveVariant needs an
            // ordinal of 3 or less, so these cases always take palettes from the 2021 source.
            case 4 -> scheme = new DynamicSchemeImpl(seed, Style.RAINBOW, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.RAINBOW, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.RAINBOW, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.RAINBOW, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.RAINBOW, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.RAINBOW, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.RAINBOW, seed, dark, DeviceType.PHONE)));
            case 5 -> scheme = new DynamicSchemeImpl(seed, Style.FRUIT_SALAD, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.FRUIT_SALAD, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.FRUIT_SALAD, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.FRUIT_SALAD, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.FRUIT_SALAD, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.FRUIT_SALAD, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.FRUIT_SALAD, seed, dark, DeviceType.PHONE)));
            case 6 -> scheme = new DynamicSchemeImpl(seed, Style.MONOCHROME, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.MONOCHROME, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.MONOCHROME, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.MONOCHROME, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.MONOCHROME, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.MONOCHROME, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.MONOCHROME, seed, dark, DeviceType.PHONE)));
            case 7 -> scheme = new DynamicSchemeImpl(seed, Style.FIDELITY, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.FIDELITY, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.FIDELITY, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.FIDELITY, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.FIDELITY, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.FIDELITY, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.FIDELITY, seed, dark, DeviceType.PHONE)));
            case 8 -> scheme = new DynamicSchemeImpl(seed, Style.CONTENT, dark, baseSpec,
                    ((baseSpec == spec ? expressive : standard).primaryPalette(Style.CONTENT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).secondaryPalette(Style.CONTENT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).tertiaryPalette(Style.CONTENT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralPalette(Style.CONTENT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).neutralVariantPalette(Style.CONTENT, seed, dark, DeviceType.PHONE)),
                    ((baseSpec == spec ? expressive : standard).errorPalette(Style.CONTENT, seed, dark, DeviceType.PHONE)));
            // Reached only for ordinals above 8; if Errors.noWhenBranch returns, the caller
            // receives null instead of a tuple and must handle it.
            default -> {
                Errors.noWhenBranch();
                return null;
            }
        }

        // The default token set supplies every token resolved directly below, and it is also the
        // receiver for the highest-surface references used as backgrounds.
        SchemeTokens tokens = SchemeTokenSets.DEFAULT;

        // Each "on" color: the 2021 rules, extended with the 2025 rules for the 2025 spec
        long primary = ColorMath.toColor(scheme.argbOf(tokens.primary()));
        // The 2025 rules set palette, background and contrast curve but no tone, while the 2021
        // builder below also sets a tone rule.
        TokenBuilder onPrimary2025Builder = new TokenBuilder();
        onPrimary2025Builder.name = "on_primary";
        onPrimary2025Builder.palette = new ColorRules2025((byte) 17);
        onPrimary2025Builder.background = new ColorRules2025((byte) 18);
        onPrimary2025Builder.contrastCurve = new ColorRules2025((byte) 19);
        // The 2025 token is built first so it can be handed to extend. The 2021 token is built,
        // turned back into a builder, extended and rebuilt, so the resolved token carries both
        // rule sets.
        SchemeColor onPrimary2025 = onPrimary2025Builder.build();
        TokenBuilder onPrimary2021Builder = new TokenBuilder();
        onPrimary2021Builder.name = "on_primary";
        onPrimary2021Builder.palette = new ColorRules2021((byte) 24);
        onPrimary2021Builder.tone = new ColorRules2021((byte) 25);
        onPrimary2021Builder.background = new ColorRules2021((byte) 26);
        onPrimary2021Builder.contrastCurve = new ColorRules2021((byte) 28);
        // The extension is keyed to the SPEC_2025 local rather than baseSpec, so the same token
        // object is built whether the scheme carries the 2021 or the 2025 level.
        long onPrimary = ColorMath.toColor(scheme.argbOf(onPrimary2021Builder.build().toBuilder().extend(spec, onPrimary2025).build()));

        // Fixed primary comes straight from the default set; only its "on" color is rebuilt here.
        long primaryFixed = ColorMath.toColor(scheme.argbOf(tokens.primaryFixed()));
        TokenBuilder onPrimaryFixed2025Builder = new TokenBuilder();
        onPrimaryFixed2025Builder.name = "on_primary_fixed";
        onPrimaryFixed2025Builder.palette = new ContainerRules2025((byte) 19);
        onPrimaryFixed2025Builder.background = new ContainerRules2025((byte) 20);
        onPrimaryFixed2025Builder.contrastCurve = new ContainerRules2025((byte) 21);
        SchemeColor onPrimaryFixed2025 = onPrimaryFixed2025Builder.build();
        TokenBuilder onPrimaryFixed2021Builder = new TokenBuilder();
        onPrimaryFixed2021Builder.name = "on_primary_fixed";
        onPrimaryFixed2021Builder.palette = new ContainerRules2021((byte) 12);
        onPrimaryFixed2021Builder.tone = new ContainerRules2021((byte) 13);
        onPrimaryFixed2021Builder.background = new ContainerRules2021((byte) 14);
        // Unlike the other "on" colors, this 2021 rule set also names a second background, giving
        // it five rule fields instead of four.
        onPrimaryFixed2021Builder.secondBackground = new ContainerRules2021((byte) 15);
        onPrimaryFixed2021Builder.contrastCurve = new ContainerRules2021((byte) 16);
        long onPrimaryFixed = ColorMath.toColor(scheme.argbOf(onPrimaryFixed2021Builder.build().toBuilder().extend(spec, onPrimaryFixed2025).build()));

        // Error and error container are read directly, and their "on" colors follow the same
        // build, extend and resolve pattern.
        long error = ColorMath.toColor(scheme.argbOf(tokens.error()));
        TokenBuilder onError2025Builder = new TokenBuilder();
        onError2025Builder.name = "on_error";
        onError2025Builder.palette = new ColorRules2025((byte) 21);
        onError2025Builder.background = new ColorRules2025((byte) 22);
        onError2025Builder.contrastCurve = new ColorRules2025((byte) 23);
        SchemeColor onError2025 = onError2025Builder.build();
        TokenBuilder onError2021Builder = new TokenBuilder();
        onError2021Builder.name = "on_error";
        onError2021Builder.palette = new ColorRules2021((byte) 5);
        onError2021Builder.tone = new ColorRules2021((byte) 7);
        onError2021Builder.background = new ColorRules2021((byte) 8);
        onError2021Builder.contrastCurve = new ColorRules2021((byte) 9);
        long onError = ColorMath.toColor(scheme.argbOf(onError2021Builder.build().toBuilder().extend(spec, onError2025).build()));

        long errorContainer = ColorMath.toColor(scheme.argbOf(tokens.errorContainer()));
        TokenBuilder onErrorContainer2025Builder = new TokenBuilder();
        onErrorContainer2025Builder.name = "on_error_container";
        onErrorContainer2025Builder.palette = new ContainerRules2025((byte) 25);
        onErrorContainer2025Builder.background = new ContainerRules2025((byte) 26);
        onErrorContainer2025Builder.contrastCurve = new ContainerRules2025((byte) 27);
        SchemeColor onErrorContainer2025 = onErrorContainer2025Builder.build();
        TokenBuilder onErrorContainer2021Builder = new TokenBuilder();
        onErrorContainer2021Builder.name = "on_error_container";
        onErrorContainer2021Builder.palette = new ContainerRules2021((byte) 5);
        onErrorContainer2021Builder.tone = new ContainerRules2021((byte) 6);
        onErrorContainer2021Builder.background = new ContainerRules2021((byte) 7);
        onErrorContainer2021Builder.contrastCurve = new ContainerRules2021((byte) 8);
        long onErrorContainer = ColorMath.toColor(scheme.argbOf(onErrorContainer2021Builder.build().toBuilder().extend(spec, onErrorContainer2025).build()));

        // Container colors are resolved directly, while their "on" colors use the two rule sets as
        // above.
        long primaryContainer = ColorMath.toColor(scheme.argbOf(tokens.primaryContainer()));
        TokenBuilder onPrimaryContainer2025Builder = new TokenBuilder();
        onPrimaryContainer2025Builder.name = "on_primary_container";
        onPrimaryContainer2025Builder.palette = new ColorRules2025((byte) 10);
        onPrimaryContainer2025Builder.background = new ColorRules2025((byte) 11);
        onPrimaryContainer2025Builder.contrastCurve = new ColorRules2025((byte) 12);
        SchemeColor onPrimaryContainer2025 = onPrimaryContainer2025Builder.build();
        TokenBuilder onPrimaryContainer2021Builder = new TokenBuilder();
        onPrimaryContainer2021Builder.name = "on_primary_container";
        onPrimaryContainer2021Builder.palette = new ColorRules2021((byte) 18);
        onPrimaryContainer2021Builder.tone = new ColorRules2021((byte) 19);
        onPrimaryContainer2021Builder.background = new ColorRules2021((byte) 20);
        onPrimaryContainer2021Builder.contrastCurve = new ColorRules2021((byte) 21);
        long onPrimaryContainer = ColorMath.toColor(scheme.argbOf(onPrimaryContainer2021Builder.build().toBuilder().extend(spec, onPrimaryContainer2025).build()));

        // Both secondary rule sets come from the secondary rule families, keeping the same
        // four-field 2021 and three-field 2025 shape.
        long secondary = ColorMath.toColor(scheme.argbOf(tokens.secondary()));
        TokenBuilder onSecondary2025Builder = new TokenBuilder();
        onSecondary2025Builder.name = "on_secondary";
        onSecondary2025Builder.palette = new SecondaryRules2025((byte) 6);
        onSecondary2025Builder.background = new SecondaryRules2025((byte) 13);
        onSecondary2025Builder.contrastCurve = new SecondaryRules2025((byte) 18);
        SchemeColor onSecondary2025 = onSecondary2025Builder.build();
        TokenBuilder onSecondary2021Builder = new TokenBuilder();
        onSecondary2021Builder.name = "on_secondary";
        onSecondary2021Builder.palette = new SecondaryRules2021((byte) 9);
        onSecondary2021Builder.tone = new SecondaryRules2021((byte) 10);
        onSecondary2021Builder.background = new SecondaryRules2021((byte) 11);
        onSecondary2021Builder.contrastCurve = new SecondaryRules2021((byte) 12);
        long onSecondary = ColorMath.toColor(scheme.argbOf(onSecondary2021Builder.build().toBuilder().extend(spec, onSecondary2025).build()));

        long secondaryContainer = ColorMath.toColor(scheme.argbOf(tokens.secondaryContainer()));
        // This token mixes families: its 2025 rules come from ContainerRules2025 while its 2021
        // rules below come from SecondaryRules2021.
        TokenBuilder onSecondaryContainer2025Builder = new TokenBuilder();
        onSecondaryContainer2025Builder.name = "on_secondary_container";
        onSecondaryContainer2025Builder.palette = new ContainerRules2025((byte) 3);
        onSecondaryContainer2025Builder.background = new ContainerRules2025((byte) 4);
        onSecondaryContainer2025Builder.contrastCurve = new ContainerRules2025((byte) 5);
        SchemeColor onSecondaryContainer2025 = onSecondaryContainer2025Builder.build();
        TokenBuilder onSecondaryContainer2021Builder = new TokenBuilder();
        onSecondaryContainer2021Builder.name = "on_secondary_container";
        onSecondaryContainer2021Builder.palette = new SecondaryRules2021((byte) 4);
        onSecondaryContainer2021Builder.tone = new SecondaryRules2021((byte) 5);
        onSecondaryContainer2021Builder.background = new SecondaryRules2021((byte) 6);
        onSecondaryContainer2021Builder.contrastCurve = new SecondaryRules2021((byte) 7);
        long onSecondaryContainer = ColorMath.toColor(scheme.argbOf(onSecondaryContainer2021Builder.build().toBuilder().extend(spec, onSecondaryContainer2025).build()));

        // Only the tertiary container pair is resolved in this method, again with 2025 container
        // rules extending 2021 container rules.
        long tertiaryContainer = ColorMath.toColor(scheme.argbOf(tokens.tertiaryContainer()));
        TokenBuilder onTertiaryContainer2025Builder = new TokenBuilder();
        onTertiaryContainer2025Builder.name = "on_tertiary_container";
        onTertiaryContainer2025Builder.palette = new ContainerRules2025((byte) 6);
        onTertiaryContainer2025Builder.background = new ContainerRules2025((byte) 7);
        onTertiaryContainer2025Builder.contrastCurve = new ContainerRules2025((byte) 8);
        SchemeColor onTertiaryContainer2025 = onTertiaryContainer2025Builder.build();
        TokenBuilder onTertiaryContainer2021Builder = new TokenBuilder();
        onTertiaryContainer2021Builder.name = "on_tertiary_container";
        onTertiaryContainer2021Builder.palette = new ContainerRules2021((byte) 1);
        onTertiaryContainer2021Builder.tone = new ContainerRules2021((byte) 2);
        onTertiaryContainer2021Builder.background = new ContainerRules2021((byte) 3);
        onTertiaryContainer2021Builder.contrastCurve = new ContainerRules2021((byte) 4);
        long onTertiaryContainer = ColorMath.toColor(scheme.argbOf(onTertiaryContainer2021Builder.build().toBuilder().extend(spec, onTertiaryContainer2025).build()));

        long background = ColorMath.toColor(scheme.argbOf(tokens.background()));
        // Starting from a copy of the default onSurface token keeps its palette, background and
        // contrast curve for the 2025 variant; only the name and the tone rule are replaced.
        TokenBuilder onBackground2025Builder = tokens.onSurface().toBuilder();
        onBackground2025Builder.name = "on_background";
        onBackground2025Builder.tone = new ColorRules2025((byte) 20);
        SchemeColor onBackground2025 = onBackground2025Builder.build();
        TokenBuilder onBackground2021Builder = new TokenBuilder();
        onBackground2021Builder.name = "on_background";
        onBackground2021Builder.palette = new ColorRules2021((byte) 13);
        onBackground2021Builder.tone = new ColorRules2021((byte) 14);
        onBackground2021Builder.background = new ColorRules2021((byte) 15);
        onBackground2021Builder.contrastCurve = new ColorRules2021((byte) 17);
        long onBackground = ColorMath.toColor(scheme.argbOf(onBackground2021Builder.build().toBuilder().extend(spec, onBackground2025).build()));

        // Surface and onSurface are taken straight from the default set with no 2021 token built
        // here.
        long surface = ColorMath.toColor(scheme.argbOf(tokens.surface()));
        long onSurface = ColorMath.toColor(scheme.argbOf(tokens.onSurface()));

        // Renamed copy of the highest surface container token, so under the 2025 rules the surface
        // variant shares every rule with surfaceContainerHighest.
        TokenBuilder surfaceVariant2025Builder = tokens.surfaceContainerHighest().toBuilder();
        surfaceVariant2025Builder.name = "surface_variant";
        SchemeColor surfaceVariant2025 = surfaceVariant2025Builder.build();
        TokenBuilder surfaceVariant2021Builder = new TokenBuilder();
        surfaceVariant2021Builder.name = "surface_variant";
        surfaceVariant2021Builder.palette = new ColorRules2021((byte) 16);
        surfaceVariant2021Builder.tone = new ColorRules2021((byte) 27);
        // Marked as a background and given no background or contrast curve of its own, unlike the
        // "on" colors.
        surfaceVariant2021Builder.isBackground = true;
        long surfaceVariant = ColorMath.toColor(scheme.argbOf(surfaceVariant2021Builder.build().toBuilder().extend(spec, surfaceVariant2025).build()));

        // The 2025 container sets tone, background flag and a chroma multiplier, but no contrast
        // curve.
        TokenBuilder surfaceContainer2025Builder = new TokenBuilder();
        surfaceContainer2025Builder.name = "surface_container";
        surfaceContainer2025Builder.palette = new ContainerRules2025((byte) 12);
        surfaceContainer2025Builder.tone = new ContainerRules2025((byte) 13);
        surfaceContainer2025Builder.isBackground = true;
        surfaceContainer2025Builder.chromaMultiplier = new ContainerRules2025((byte) 14);
        SchemeColor surfaceContainer2025 = surfaceContainer2025Builder.build();
        TokenBuilder surfaceContainer2021Builder = new TokenBuilder();
        surfaceContainer2021Builder.name = "surface_container";
        surfaceContainer2021Builder.palette = new ColorRules2021((byte) 29);
        // The 2021 tone rule comes from a different rule family than the palette rule above it.
        surfaceContainer2021Builder.tone = new SecondaryRules2021((byte) 0);
        surfaceContainer2021Builder.isBackground = true;
        long surfaceContainer = ColorMath.toColor(scheme.argbOf(surfaceContainer2021Builder.build().toBuilder().extend(spec, surfaceContainer2025).build()));

        // High and highest containers are resolved directly, with no 2021 and 2025 pair.
        long surfaceContainerHigh = ColorMath.toColor(scheme.argbOf(tokens.surfaceContainerHigh()));
        long surfaceContainerHighest = ColorMath.toColor(scheme.argbOf(tokens.surfaceContainerHighest()));

        // The 2025 outline sets a chroma multiplier in place of a tone rule.
        TokenBuilder outline2025Builder = new TokenBuilder();
        outline2025Builder.name = "outline";
        outline2025Builder.palette = new ColorRules2025((byte) 2);
        outline2025Builder.chromaMultiplier = new ColorRules2025((byte) 3);
        outline2025Builder.background = new ColorRules2025((byte) 4);
        outline2025Builder.contrastCurve = new ColorRules2025((byte) 5);
        SchemeColor outline2025 = outline2025Builder.build();
        TokenBuilder outline2021Builder = new TokenBuilder();
        outline2021Builder.name = "outline";
        outline2021Builder.palette = new SecondaryRules2021((byte) 1);
        outline2021Builder.tone = new SecondaryRules2021((byte) 2);
        // The background is a bound one-argument reference to highestSurface on tokens, taking a
        // scheme and returning a color. The surface to contrast against is therefore looked up
        // from the scheme at resolution time rather than fixed here.
        outline2021Builder.background = new FunctionRef(1, tokens, SchemeSpec.class, "highestSurface",
                "highestSurface(Lcom/materialkolor/scheme/DynamicScheme;)Lcom/materialkolor/dynamiccolor/DynamicColor;",
                0, (byte) 5);
        outline2021Builder.contrastCurve = new SecondaryRules2021((byte) 3);
        long outline = ColorMath.toColor(scheme.argbOf(outline2021Builder.build().toBuilder().extend(spec, outline2025).build()));

        // Outline variant follows the outline pattern, with a chroma multiplier in its 2025 rules
        // and a tone in its 2021 rules.
        TokenBuilder outlineVariant2025Builder = new TokenBuilder();
        outlineVariant2025Builder.name = "outline_variant";
        outlineVariant2025Builder.palette = new ColorRules2025((byte) 24);
        outlineVariant2025Builder.chromaMultiplier = new ColorRules2025((byte) 25);
        outlineVariant2025Builder.background = new ColorRules2025((byte) 27);
        outlineVariant2025Builder.contrastCurve = new ColorRules2025((byte) 28);
        SchemeColor outlineVariant2025 = outlineVariant2025Builder.build();
        TokenBuilder outlineVariant2021Builder = new TokenBuilder();
        outlineVariant2021Builder.name = "outline_variant";
        // The 2021 palette here comes from CommonLambdas rather than from a 2021 rule family.
        outlineVariant2021Builder.palette = new CommonLambdas((byte) 29);
        outlineVariant2021Builder.tone = new ColorRules2021((byte) 0);
        outlineVariant2021Builder.background = new FunctionRef(1, tokens, SchemeSpec.class, "highestSurface",
                "highestSurface(Lcom/materialkolor/scheme/DynamicScheme;)Lcom/materialkolor/dynamiccolor/DynamicColor;",
                0, (byte) 6);
        outlineVariant2021Builder.contrastCurve = new ColorRules2021((byte) 1);
        long outlineVariant = ColorMath.toColor(scheme.argbOf(outlineVariant2021Builder.build().toBuilder().extend(spec, outlineVariant2025).build()));

        // The 2025 rules again replace tone with a chroma multiplier; the 2021 rules below
        // contrast against the highest surface, as outline does.
        TokenBuilder onSurfaceVariant2025Builder = new TokenBuilder();
        onSurfaceVariant2025Builder.name = "on_surface_variant";
        onSurfaceVariant2025Builder.palette = new ColorRules2025((byte) 13);
        onSurfaceVariant2025Builder.chromaMultiplier = new ColorRules2025((byte) 14);
        onSurfaceVariant2025Builder.background = new ColorRules2025((byte) 15);
        onSurfaceVariant2025Builder.contrastCurve = new ColorRules2025((byte) 16);
        SchemeColor onSurfaceVariant2025 = onSurfaceVariant2025Builder.build();
        TokenBuilder onSurfaceVariant2021Builder = new TokenBuilder();
        onSurfaceVariant2021Builder.name = "on_surface_variant";
        onSurfaceVariant2021Builder.palette = new ContainerRules2021((byte) 9);
        onSurfaceVariant2021Builder.tone = new ContainerRules2021((byte) 10);
        onSurfaceVariant2021Builder.background = new FunctionRef(1, tokens, SchemeSpec.class, "highestSurface",
                "highestSurface(Lcom/materialkolor/scheme/DynamicScheme;)Lcom/materialkolor/dynamiccolor/DynamicColor;",
                0, (byte) 4);
        onSurfaceVariant2021Builder.contrastCurve = new ContainerRules2021((byte) 11);
        long onSurfaceVariant = ColorMath.toColor(scheme.argbOf(onSurfaceVariant2021Builder.build().toBuilder().extend(spec, onSurfaceVariant2025).build()));

        // The record's arguments are positional: 27 longs in this exact order. Swapping two of
        // them still compiles but exchanges the colors. dark travels with the record so callers
        // know which mode the colors were resolved for.
        return Tuples.of(new SchemeTokensRecord(
                primary,
                onPrimary,
                primaryFixed,
                onPrimaryFixed,
                error,
                onError,
                errorContainer,
                onErrorContainer,
                primaryContainer,
                onPrimaryContainer,
                secondary,
                onSecondary,
                secondaryContainer,
                onSecondaryContainer,
                tertiaryContainer,
                onTertiaryContainer,
                background,
                onBackground,
                surface,
                onSurface,
                surfaceVariant,
                surfaceContainer,
                surfaceContainerHigh,
                surfaceContainerHighest,
                outline,
                outlineVariant,
                onSurfaceVariant
        ), dark);
    }
}
