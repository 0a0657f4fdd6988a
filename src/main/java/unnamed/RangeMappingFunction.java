/*
 * Maps a double through a range config. Variant 0 decodes and then clamps to [min, max]; any other
 * variant clamps first and then encodes.
 */
package unnamed;

public final class RangeMappingFunction implements DoubleMapper {
    public RangeConfig config;

    public final byte variant;

    public RangeMappingFunction(byte variant) {
        this.variant = variant;
    }


    @Override
    public final double map(double input) {
        switch (variant) {
            case 0: {
                RangeConfig config = this.config;
                double normalized = config.decode.map(input);
                return Utils.clampDouble(normalized, config.min, config.max);
            }
            default: {
                RangeConfig config = this.config;
                // Clamping before encoding means out-of-range inputs reach encode as exactly min
                // or max.
                double clamped = Utils.clampDouble(input, config.min, config.max);
                return config.encode.map(clamped);
            }
        }
    }
}
