package unnamed;

import android.content.Context;
import android.util.Size;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/** The scanner's image analysis use: each frame's luminance is read for a QR code, whose text goes to onCode. */
public final class ScanAnalyzer implements ImageListener {
    public final Callback onCode;

    public ScanAnalyzer(Callback onCode) {
        this.onCode = onCode;
    }

    /**
     * Binds one analysis stream, of the analysis defaults' size, of camera "0"; its frames are read on the
     * main thread. The result unbinds it.
     */
    public VoidCallback bind(Context context) {
        Size size = (Size) ImageAnalysisDefaults.DEFAULT_CONFIG.config.retrieveOption(ImageOutputKeys.SIZE_KEY);
        StreamGroupConfig group = new StreamGroupConfig(List.of(new StreamConfig(size, 0, null, 0, null, null, null, Map.of())));
        GraphConfig config = new GraphConfig("0", 0, List.of(List.of(group)), List.of(group), null);
        GraphHandle graph = new CameraGraph(new PipeComponent(null)).createGraph(config, new StreamConfigMap(null));
        StreamGraphImpl streams = new StreamGraphImpl(new CameraInfoImpl(Map.of()), config, null, null);
        ImageSource reader = new ImageSource();
        reader.setOnImageAvailableListener(this, context.getMainExecutor());
        graph.setSurface(((GraphStream) streams.streams.get(0)).id, reader);
        graph.start();
        return () -> {
            reader.close();
            streams.close();
        };
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        ImageFrame frame = source.acquireLatestImage();
        if (frame == null) {
            return;
        }
        PlaneProxy luminance = frame.planes[0];
        ByteBuffer buffer = luminance.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, luminance.getRowStride(), frame.height, 0, 0, frame.width, frame.height, false)))).getText();
            onCode.invoke(text);
        } catch (ReaderException e) {
            // No readable code in this frame.
        } finally {
            frame.close();
        }
    }
}
