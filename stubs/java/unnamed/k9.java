// Stands in for Compose UI's AndroidPathMeasure (obfuscated): a PathMeasure over the platform one.
package unnamed;

import android.graphics.PathMeasure;

public final class k9 {
    public final PathMeasure measure;

    public k9(PathMeasure measure) {
        this.measure = measure;
    }
}
