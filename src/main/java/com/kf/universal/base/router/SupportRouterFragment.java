/*
 * Headless AndroidX fragment that ActivityLauncher attaches to a FragmentActivity; it does the
 * same job as RouterFragment. launch saves the callback under a random unused request code and
 * starts the activity. onActivityResult takes that code out of the map and calls the matching
 * callback once.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

/**
 * Difference from RouterFragment is this SupportRouterFragment is meant for Lib support
 */
public class SupportRouterFragment extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static SupportRouterFragment newInstance() {
        return new SupportRouterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so pending callbacks outlive the activity being recreated, for example on
        // rotation.
        setRetainInstance(true);
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = nextRequstCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    // Picks a random request code not yet in use, giving up after 10 tries
    private int nextRequstCode() {
        int i = 0;
        int requestCode;
        do {
            // nextInt(0xffff) yields 0 to 65534, which stays within the 16 bits allowed for
            // request codes.
            requestCode = random.nextInt(0xffff);
            i += 1;
        } while (callbacks.indexOfKey(requestCode) >= 0 && i < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removed first so each code can be reused; results with no stored callback are ignored.
        callbacks.remove(requestCode);
        if (callback == null) return;
        callback.onResult(resultCode, data);
    }
}
