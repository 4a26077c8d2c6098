package com.selvoto.keyboard;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.IntState;
import unnamed.Api26BarController;
import unnamed.Api29BarController;
import unnamed.Api30BarController;
import unnamed.Api35BarController;
import unnamed.AppUpdater;
import unnamed.CommonHelpers;
import unnamed.ComponentActivity;
import unnamed.ComposableContent;
import unnamed.ComposeLambda;
import unnamed.ComposeView;
import unnamed.ContentDefaults;
import unnamed.DarkModeCheck;
import unnamed.DownloadInfo;
import unnamed.DownloadReceiver;
import unnamed.EdgeToEdge;
import unnamed.InsetsView;
import unnamed.LegacyBarController;
import unnamed.MutableState;
import unnamed.ReceiverCompat;
import unnamed.TaskRunnable2;
import unnamed.SavedStateHelpers;
import unnamed.StateFactory;
import unnamed.SystemBarController;
import unnamed.SystemBarStyle;
import unnamed.SystemBarsRunnable;
import unnamed.WindowStyler;
import unnamed.ViewModelHelpers;

/**
 * Settings/info screen; its content is a Compose tree hosted in the classic Activity/View model,
 * drawn edge-to-edge behind transparent system bars.
 */
public final class MainActivity extends ComponentActivity {

    /** Bumped on every window-focus gain. */
    public final IntState windowFocusCount = new IntState(0);

    /** Bumped on every permission result, so a screen that asked for one checks again. */
    public final IntState permissionResults = new IntState(0);

    /** Pending route from the launching intent, or null. */
    public final MutableState route = StateFactory.mutableStateOf(null);

    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is fully transparent in both modes. The navigation bar uses the shared
        // light and dark scrims.
        SystemBarStyle statusBarStyle = new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT,
                new DarkModeCheck((byte) 11));
        int lightScrim = EdgeToEdge.lightScrim;
        int darkScrim = EdgeToEdge.darkScrim;
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim,
                new DarkModeCheck((byte) 11));
        View decorView = getWindow().getDecorView();
        // Pick the bar controller for this API level once per process.
        SystemBarController controller = EdgeToEdge.controller;
        if (controller == null) {
            int sdk = Build.VERSION.SDK_INT;
            // API levels are checked from highest down and the first match wins. A controller for
            // a new level must go above the lower checks.
            if (sdk >= 35) {
                controller = new Api35BarController();
            } else if (sdk >= 30) {
                controller = new Api30BarController();
            } else if (sdk >= 29) {
                controller = new Api29BarController();
            } else if (sdk >= 28) {
                controller = new WindowStyler();
            } else if (sdk >= 26) {
                controller = new Api26BarController();
            } else {
                controller = new LegacyBarController();
            }
            EdgeToEdge.controller = controller;
        }
        SystemBarsRunnable barsUpdater = new SystemBarsRunnable(controller, statusBarStyle,
                navigationBarStyle, this, decorView, (byte) 2);
        ViewGroup group = (ViewGroup) decorView;
        // Attach a hidden view tagged with the controller, unless the decor view already has one.
        int i = 0;
        // The loop stops at the first child tagged with a SystemBarController, so the hidden view
        // is added at most once per decor view.
        while (true) {
            if (i >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new InsetsView(barsUpdater, context);
                view.setTag(controller);
                // The view takes no layout space and draws nothing.
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = i + 1;
            View child = group.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof SystemBarController) {
                break;
            }
            i = next;
        }
        // The bar styles are applied once right away. The hidden view holds the same runnable.
        barsUpdater.run();
        Window window = getWindow();
        controller.adjustCutoutMode(window);
        // With saved state, the route and update intent are not processed again, so a recreation
        // does not repeat navigation or start another download.
        if (savedInstanceState == null) {
            String r = getIntent().getStringExtra("route");
            route.setValue(r);
            handleUpdateIntent(getIntent());
        }
        ComposeLambda lambda = new ComposeLambda(this, (byte) 18);
        ComposableContent content = new ComposableContent(-220692766, true, lambda);
        // Reuse an existing ComposeView in the content frame if there is one.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (existing instanceof ComposeView) {
            composeView = (ComposeView) existing;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView newView = new ComposeView(this);
        newView.setParentCompositionContext(null);
        newView.setContent(content);
        View root = getWindow().getDecorView();
        // The view-tree owners are tagged on the decor view before setContentView, so Compose can
        // find them. Owners that already exist are kept.
        if (CommonHelpers.findLifecycleOwner(root) == null) {
            root.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelHelpers.findViewModelStoreOwner(root) == null) {
            root.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateHelpers.findSavedStateRegistryOwner(root) == null) {
            root.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newView, ContentDefaults.layoutParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String r = intent.getStringExtra("route");
        // A new intent without a route keeps the current one. onCreate, by contrast, stores the
        // extra even when it is null.
        if (r != null) route.setValue(r);
        handleUpdateIntent(intent);
    }

    public final void handleUpdateIntent(Intent intent) {
        if (!intent.getBooleanExtra("update", false)) return;
        // Only a cached update with a version code above 30 is acted on.
        DownloadInfo info = AppUpdater.readCachedUpdate(this);
        if (info == null || info.versionCode <= 30) return;
        AppUpdater.downloadUpdate(this, info);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listen for DownloadManager completion while update sources are configured.
        if (AppUpdater.hasUpdateSources()) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registration differs by API level: 33+ and 26+ use the ReceiverCompat helpers, and
            // older levels use the plain four-argument call.
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.registerFlagged33(this, downloadReceiver, filter);
            } else if (Build.VERSION.SDK_INT >= 26) {
                ReceiverCompat.registerFlagged26(this, downloadReceiver, filter);
            } else {
                registerReceiver(downloadReceiver, filter, null, null);
            }
        }
    }

    @Override
    public final void onStop() {
        if (AppUpdater.hasUpdateSources()) {
            // This must use the same condition as onStart, because unregistering a receiver that
            // was never registered throws IllegalArgumentException.
            unregisterReceiver(downloadReceiver);
        }
        super.onStop();
    }

    /**
     * One thread is shared by all instances, so tasks queued on resume run one at a time in
     * submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onResume() {
        super.onResume();
        // Queue background work on every resume while update sources are configured.
        if (AppUpdater.hasUpdateSources()) {
            executor.execute(new TaskRunnable2(this, (byte) 18));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionResults.setValue(permissionResults.getValue() + 1);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only focus gains are counted. Losses leave the value unchanged.
        if (hasFocus) windowFocusCount.setValue(windowFocusCount.getValue() + 1);
    }
}
