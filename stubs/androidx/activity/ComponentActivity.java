// Stand-in for AndroidX ComponentActivity: an Activity with a Lifecycle and activity-result registration.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.util.HashMap;

/**
 * Request codes count up from FIRST_REQUEST_CODE in registration order and live only in this
 * instance's map, so a result delivered after the activity is recreated finds no registration;
 * AndroidX keeps them in an ActivityResultRegistry restored from saved state.
 */
public class ComponentActivity extends Activity implements LifecycleOwner {
    private static final int FIRST_REQUEST_CODE = 0xF000;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final HashMap<Integer, Registration<?, ?>> registrations = new HashMap<>();

    private static final class Registration<I, O> {
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;
        Registration(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) { this.contract = contract; this.callback = callback; }
        void deliver(int resultCode, Intent data) { callback.onActivityResult(contract.parseResult(resultCode, data)); }
    }

    /** Holds a runnable waiting to run once (e.g. after the first frame is drawn). */
    public static final class f_2 {
        public Runnable b;
    }

    @Override public Lifecycle getLifecycle() { return lifecycleRegistry; }

    /** Registers a contract; the launcher starts its Intent and the callback gets the parsed result. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        final int requestCode = FIRST_REQUEST_CODE + registrations.size();
        // Registering after the activity has started is not rejected here, whereas AndroidX throws
        // IllegalStateException for it.
        registrations.put(requestCode, new Registration<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override public void launch(I input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?, ?> r = registrations.get(requestCode);
        if (r != null) r.deliver(resultCode, data);
        else super.onActivityResult(requestCode, resultCode, data);
    }

    /** Asks for the options menu to be rebuilt. */
    public void invalidateMenu() { invalidateOptionsMenu(); }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ProcessLifecycleOwner.get().activityStarted();
    }

    @Override protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        ProcessLifecycleOwner.get().activityResumed();
    }

    @Override protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        ProcessLifecycleOwner.get().activityPaused();
        super.onPause();
    }

    @Override protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ProcessLifecycleOwner.get().activityStopped();
        super.onStop();
    }

    @Override protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
