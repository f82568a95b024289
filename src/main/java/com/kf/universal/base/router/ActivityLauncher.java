/*
 * Starts activities for a result and hands each outcome to a callback rather than to the host's
 * onActivityResult. A with factory attaches a headless fragment tagged "ActivityLauncher" to the
 * host: SupportRouterFragment for a FragmentActivity, RouterFragment for any other Activity. If a
 * fragment with that tag is already attached, it is reused. launch passes the intent to whichever
 * fragment was set, and that fragment later gives the result to the callback.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityLauncher {

    private static final String TAG = "ActivityLauncher";
    private SupportRouterFragment supportRouterFragment;
    private RouterFragment routerFragment;
    private Context context;

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    /**
     * getActivity() is typed FragmentActivity, so this takes the AndroidX path; a detached
     * fragment yields null, which fails when the constructor reads its fragment manager.
     */
    public static ActivityLauncher with(Fragment activity) {
        return with(activity.getActivity());
    }

    public static ActivityLauncher with(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    /**
     * Chosen by the static type, so a FragmentActivity passed as a plain Activity gets the
     * platform RouterFragment.
     */
    public static ActivityLauncher with(Activity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        context = activity;
        supportRouterFragment = getSupportFragment(activity);
    }

    private ActivityLauncher(Activity activity) {
        context = activity;
        routerFragment = getFragment(activity);
    }

    private SupportRouterFragment getSupportFragment(FragmentActivity activity) {
        SupportRouterFragment fragment = findSupportFragment(activity);
        if (fragment == null) {
            fragment = SupportRouterFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before launch calls
            // startActivityForResult, and so a later with call on the same activity finds it by
            // tag.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private SupportRouterFragment findSupportFragment(FragmentActivity activity) {
        return (SupportRouterFragment) activity.getSupportFragmentManager()
            .findFragmentByTag(TAG);
    }

    private RouterFragment getFragment(Activity activity) {
        RouterFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = RouterFragment.newInstance();
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Same immediate execution as the AndroidX path, for the platform fragment manager.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private RouterFragment findFragment(Activity activity) {
        return (RouterFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    public void launch(Class<?> clazz, ResultCallback resultCallback) {
        launch(new Intent(context, clazz), resultCallback);
    }

    public void launch(Intent intent, ResultCallback resultCallback) {
        if (supportRouterFragment != null) {
            supportRouterFragment.launch(intent, resultCallback);
            return;
        }

        if (routerFragment != null) {
            routerFragment.launch(intent, resultCallback);
            return;
        }

        // Each constructor always sets one of the two fragments, so an instance built by a with
        // factory never gets here.
        throw new RuntimeException("please do init first!");
    }
}
