/*
 * Builds stream combinations that pair a PRIV preview stream with a still-capture stream, and
 * holds two LiveStatus constants built in the static block from SpecProvider instances given byte
 * codes 23 and 24. buildImageSpecs returns a new list of two combinations. Both use the standard
 * option and a PRIV stream at previewSize. The first adds JPEG at captureSize and the second adds
 * JPEG_R.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ImageSpecs {
    public static final LiveStatus photoPresetA;
    public static final LiveStatus photoPresetB;

    static {
        SpecProvider photoPresetFactoryA = new SpecProvider((byte) 23);
        photoPresetA = new LiveStatus(photoPresetFactoryA);
        SpecProvider photoPresetFactoryB = new SpecProvider((byte) 24);
        photoPresetB = new LiveStatus(photoPresetFactoryB);
    }

    public static ArrayList buildImageSpecs(StreamSize previewSize, StreamSize captureSize) {
        ArrayList list = new ArrayList();

        StreamCombination imageSpecA = new StreamCombination();
        StreamOption defaultSpec = StreamOption.standard;
        ImageFormatType privFormat = ImageFormatType.PRIV;
        imageSpecA.addStream(StreamConfigs.create(privFormat, previewSize, defaultSpec));
        ImageFormatType jpegFormat = ImageFormatType.JPEG;
        imageSpecA.addStream(StreamConfigs.create(jpegFormat, captureSize, defaultSpec));

        ArrayList imageSpecList = list;
        imageSpecList.add(imageSpecA);

        StreamCombination imageSpecB = new StreamCombination();
        // The same PRIV format, preview size and option are reused, so the two combinations differ
        // only in the capture format.
        imageSpecB.addStream(StreamConfigs.create(privFormat, previewSize, defaultSpec));
        ImageFormatType jpegRFormat = ImageFormatType.JPEG_R;
        imageSpecB.addStream(StreamConfigs.create(jpegRFormat, captureSize, defaultSpec));

        // Index 0 of the returned list holds the JPEG pairing and index 1 the JPEG_R pairing.
        imageSpecList.add(imageSpecB);

        return imageSpecList;
    }
}
