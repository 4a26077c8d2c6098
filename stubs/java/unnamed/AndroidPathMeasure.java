// Stands in for Compose UI's AndroidPathMeasure (obfuscated): a PathMeasure over the platform one.
package unnamed;

import android.graphics.PathMeasure;

public final class AndroidPathMeasure {
    public final PathMeasure measure;

    public AndroidPathMeasure(PathMeasure measure) {
        this.measure = measure;
    }
}
