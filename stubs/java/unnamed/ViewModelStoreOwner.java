// Stands in for AndroidX's ViewModelStoreOwner: anything that keeps a ViewModelStore.
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
