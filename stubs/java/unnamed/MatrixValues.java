// Stands in for Compose UI's Matrix (renamed): a 4x4 column-major matrix.
package unnamed;

public final class MatrixValues {
    public final float[] values;

    public MatrixValues(float[] values) {
        this.values = values;
    }
}
