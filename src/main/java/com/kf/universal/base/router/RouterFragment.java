/*
 * Headless platform fragment that ActivityLauncher attaches to an Activity. launch stores the
 * callback under a fresh request code and then starts the activity. onActivityResult looks that
 * code up, drops it, and calls the callback once.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 *
 * Add functionality of StartActivityForResult
 *
 */
public class RouterFragment extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so the callbacks map survives the activity being recreated while the started
        // activity is still open.
        setRetainInstance(true);
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    // Picks a random request code not yet in use, giving up after 10 tries
    private int nextRequestCode() {
        int i = 0;
        int requestCode;
        do {
            // nextInt(0xffff) yields 0 to 65534, inside the 16-bit range startActivityForResult
            // accepts.
            requestCode = random.nextInt(0xffff);
            i += 1;
        } while (callbacks.indexOfKey(requestCode) >= 0 && i < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removed before the null check, so a code is freed whether or not a callback was stored.
        callbacks.remove(requestCode);
        if (callback == null) return;
        callback.onResult(resultCode, data);
    }
}
