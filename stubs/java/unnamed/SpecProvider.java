// Stands in for the CameraX supported-combination presets' initializer (renamed): tag 23 previews at PREVIEW size, 24 at RECORD size, both capturing at MAXIMUM.
package unnamed;

public final class SpecProvider implements Action {
    public final byte tag;

    public SpecProvider(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return ImageSpecs.buildImageSpecs(tag == 23 ? StreamSize.PREVIEW : StreamSize.RECORD, StreamSize.MAXIMUM);
    }
}
