// Stands in for AndroidX's ComponentActivity: an Activity that owns a lifecycle, a view-model store and a saved-state registry.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.selvoto.keyboard.R;

public class ComponentActivity extends Activity implements LifecycleProvider, ViewModelStoreOwner, StateRegistryOwner {
    public final LifecycleTracker lifecycle = new LifecycleTracker(this);
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    private ViewModelStore viewModelStore;
    /** The back callbacks added, the last enabled one handles back (OnBackPressedDispatcher). */
    public final ArrayList<BackListener> backListeners = new ArrayList<>();

    @Override
    public LifecycleTracker getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Returns the store itself; AndroidX wraps it with any custom retained object and makes
        // this method final.
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After a configuration change the store the previous instance retained is taken over.
        Object kept = getLastNonConfigurationInstance();
        if (kept instanceof ViewModelStore) viewModelStore = (ViewModelStore) kept;
        savedStateRegistry.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AndroidX first moves the lifecycle to CREATED before saving; this stub leaves the state
        // unchanged.
        savedStateRegistry.performSave(outState);
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        for (int i = backListeners.size() - 1; i >= 0; i--) {
            if (backListeners.get(i).enabled) {
                backListeners.get(i).handleOnBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    /** Tags this activity as the view tree's owners on the decor view, unless owners are tagged already. */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Only this overload tags the owners; AndroidX also tags them for setContentView(int) and
        // setContentView(View).
        View root = getWindow().getDecorView();
        if (CommonHelpers.findLifecycleOwner(root) == null) root.setTag(R.id.view_tree_lifecycle_owner, this);
        if (ViewModelHelpers.findViewModelStoreOwner(root) == null) root.setTag(R.id.view_tree_view_model_store_owner, this);
        if (SavedStateHelpers.findSavedStateRegistryOwner(root) == null) root.setTag(R.id.view_tree_saved_state_registry_owner, this);
        super.setContentView(view, params);
    }
}
