package unnamed;

import android.view.Window;

public class WindowStyler extends WindowConfigurer {

    @Override
    public void configure(Window window) {
        window.getClass();
        LayoutParamsHelper.adjust(window.getAttributes());
    }
}
