/*
 * Builds the default image-analysis configuration once, at class load. A 640x480 target size,
 * priority 1, mode 0, a size selector and the SDR dynamic range are put into the mutable options
 * of a ConfigBuilder. Those options are then turned into an OptionsBundle that backs
 * DEFAULT_CONFIG.
 */
package unnamed;

import android.util.Size;

public final class ImageAnalysisDefaults {
    public static final AnalysisConfig DEFAULT_CONFIG;

    static {
        Size size = new Size(640, 480);
        AspectRatioStrategy strategy = AspectRatioStrategy.DEFAULT;
        ImageSizeState sizeState = new ImageSizeState();
        Size fallbackSize = StandardSizes.DEFAULT_SIZE;
        sizeState.size = fallbackSize;
        sizeState.isSet = true;
        // The selector pairs the default aspect-ratio strategy with a size state that is already
        // marked as set and holds StandardSizes.DEFAULT_SIZE.
        SizeSelector selector = new SizeSelector(strategy, sizeState);
        ConfigBuilder builder = new ConfigBuilder((byte) 3);
        ConfigOption sizeKey = ImageOutputKeys.SIZE_KEY;
        MutableOptions options = builder.options;
        options.put(sizeKey, size);
        options.put(UseCaseKeys.PRIORITY_KEY, 1);
        options.put(ImageOutputKeys.MODE_KEY, 0);
        options.put(ImageOutputKeys.SELECTOR_KEY, selector);
        DynamicRange sdr = DynamicRange.SDR;
        if (!sdr.equals(sdr)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        options.put(InputKeys.RANGE_KEY, sdr);
        DEFAULT_CONFIG = new AnalysisConfig(OptionsBundle.from(options));
    }
}
