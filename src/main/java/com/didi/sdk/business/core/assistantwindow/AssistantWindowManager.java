/*
 * Singleton that controls an assistant floating window through a WindowAdapter. It keeps a
 * switcher flag that is loaded from preferences under a key for the current id and written back
 * after a delay. Login, online-state, foreground and visibility events show, hide or refresh the
 * window. Showing through either show method turns the switcher on and registers a foreground
 * callback, and hideWindow turns both off. While the callback is registered, foreground changes
 * call adapter.show or adapter.hide.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.AppStateObserver;
import com.didi.sdk.business.api.EventIdProvider;
import com.didi.sdk.business.api.ForegroundMonitor;
import com.didi.sdk.business.api.ForegroundRegistry;
import com.didi.sdk.business.api.ForegroundState;
import com.didi.sdk.business.api.LoginEventCenter;
import com.didi.sdk.business.api.Preferences;
import com.didi.sdk.business.api.PreferencesProvider;
import com.didi.sdk.business.core.assistantwindow.adapter.WindowAdapter;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi;
import com.didi.sdk.business.core.assistantwindow.api.WindowDisplay;
import com.didi.sdk.business.core.assistantwindow.api.WindowEvents;
import com.didi.sdk.business.core.carstatus.api.OnlineStateApi;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.foundation.tools.AssistantWindowLauncher;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didi.sdk.tools.utils.NetManager;

class AssistantWindowManager extends OnlineStateBusinessServiceProvider.OnlineStateAdapter
        implements LoginEventCenter.LoginStateListener, AppStateObserver.ForegroundListener,
        AppStateObserver.Visibility.VisibilityListener {
    private static final boolean ENABLED = true;
    private static final String BG_KEY = "hh_assistant_window_bg";
    /**
     * The current id is appended to this key, so each id keeps its own switcher state in the
     * BG_KEY store.
     */
    private static final String SWITCHER_STATE_KEY = "hh_assistant_window_switcher_state";

    private final Context context;
    private final Preferences.Store bgStore;
    private final WindowAdapter adapter;
    private final WindowPresenter presenter;
    /**
     * The in-memory switcher state; setSwitcherState changes it at once, and SwitchStateSaver
     * writes it back later.
     */
    private boolean switcherOn;

    /** Persists the switcher state for the current user. */
    private class SwitchStateSaver implements Runnable {
        private static final long SWITCH_DELAY_MS = 1000;

        @Override
        public void run() {
            // Both switcherOn and the current id are read when the task runs, not when it is
            // posted, so the latest value set is the one written.
            bgStore.putBoolean(
                    SWITCHER_STATE_KEY + EventIdProvider.getInstance().getCurrentId(),
                    switcherOn
            );
        }
    }

    /**
     * Created on first use in setSwitcherState and reused for every later post.
     */
    private Runnable switchStateSaver;

    boolean hasAdapter() {
        return adapter != null;
    }

    /**
     * Reports the adapter's own enabled flag, not the switcherOn field.
     */
    public boolean isSwitcherOn() {
        return hasAdapter() && adapter.isEnabled();
    }

    public boolean isWindowVisible() {
        // hasAdapter is checked first, so isWindowShown is only reached with a non-null adapter.
        return hasAdapter() && switcherOn && isWindowShown();
    }

    public boolean isWindowShown() {
        // Precondition: the adapter must be non-null; the other callers reach this only after
        // hasAdapter.
        return adapter.isShown(context);
    }

    @Override
    public void onOnlineStateChanged(boolean online) {
        // Only going online triggers a refresh; going offline changes nothing here.
        if (online) {
            refreshWindow();
        }
    }

    @Override
    public void onServiceStateChanged(boolean online) {
        if (online) {
            refreshWindow();
        }
    }

    public void show(WindowDisplay.ShowCallback showCallback) {
        adapter.show(showCallback);
    }

    /**
     * Wraps the caller's callback so that on onShown the switcher is saved as on and the
     * foreground callback is registered before the caller is told; onHidden is just forwarded.
     * Without an adapter nothing happens and the caller is never called back.
     */
    public void showWindow(final WindowDisplay.ShowCallback showCallback) {
        if (hasAdapter()) {
            adapter.show(true, new WindowDisplay.ShowCallback() {
                @Override
                public void onShown(Activity activity) {
                    setSwitcherState(true);
                    setBackgroundEnabled(true);
                    if (showCallback != null) {
                        showCallback.onShown(activity);
                    }
                }

                @Override
                public void onHidden(Activity activity) {
                    if (showCallback != null) {
                        showCallback.onHidden(activity);
                    }
                }
            }, true);
        }
    }

    /**
     * Same wrapping as showWindow, but when there is no adapter the caller's onShown still runs,
     * with a null activity.
     */
    public void showWindowOrNotify(final WindowDisplay.ShowCallback showCallback) {
        if (hasAdapter()) {
            adapter.show(new WindowDisplay.ShowCallback() {
                @Override
                public void onShown(Activity activity) {
                    setSwitcherState(true);
                    setBackgroundEnabled(true);
                    if (showCallback != null) {
                        showCallback.onShown(activity);
                    }
                }

                @Override
                public void onHidden(Activity activity) {
                    if (showCallback != null) {
                        showCallback.onHidden(activity);
                    }
                }
            });
        } else if (showCallback != null) {
            showCallback.onShown(null);
        }
    }

    /**
     * Turns the switcher off (stored after the delay) and unregisters the foreground callback; it
     * does not call adapter.hide itself.
     */
    public void hideWindow() {
        if (hasAdapter()) {
            setSwitcherState(false);
            setBackgroundEnabled(false);
        }
    }

    public void refreshWindow() {
        // Launches the window only when it counts as visible and the screen is not locked.
        if (hasAdapter() && isWindowVisible()) {
            if (!ActivityUtils.keyguardChecker.isScreenLocked(context)) {
                AssistantWindowLauncher.show(context);
            }
        }
    }

    public void registerListeners() {
        EventIdProvider.getInstance().getLoginSession().addListener(this);
    }

    @Override
    public void onLoginStateChanged(boolean loggedIn) {
        // Only logout hides the window; a login is handled by onLoginEvent, which refreshes
        // through AssistantWindowApi.
        if (!loggedIn && adapter != null) {
            adapter.hide();
        }
    }

    @Override
    public void onLoginEvent(LoginEventCenter.LoginEvent event) {
        AssistantWindowApi.getInstance().refresh();
    }

    @Override
    public void onLogoutEvent(LoginEventCenter.LoginEvent logoutEvent) {
    }

    public void setWindowListener(WindowEvents.WindowEventListener listener) {
        presenter.setStateListener(listener);
    }

    /**
     * The holder class is initialised on first access, so the singleton is built on the first
     * call.
     */
    public static AssistantWindowManager getInstance() {
        return AssistantWindowManager.Holder.INSTANCE;
    }

    /**
     * The order matters: the store must exist before the switcher key is read, the adapter is
     * built from that store, and the presenter takes the adapter.
     */
    private AssistantWindowManager() {
        super();
        context = AppContextProvider.getInstance().getContext();
        bgStore = PreferencesProvider.getInstance().getStore(BG_KEY);
        // Defaults to true when nothing is stored for the current id.
        switcherOn = bgStore.getBoolean(
                SWITCHER_STATE_KEY + EventIdProvider.getInstance().getCurrentId(),
                true
        );
        adapter = WindowAdapter.create(context, bgStore);
        presenter = new WindowPresenter(adapter);
        // Runs after the adapter is assigned, because setBackgroundEnabled does nothing while
        // hasAdapter is false.
        setBackgroundEnabled(switcherOn);
        EventIdProvider.getInstance().addLoginListener(this);
        OnlineStateApi.getInstance().addOnlineStateListener(this);
        ForegroundMonitor.getInstance().addListener(2, this);
    }

    @Override
    public void onVisibilityChanged(boolean isActiveForeground) {
        // A state is forwarded only when a foreground callback exists and the screen is unlocked,
        // but updateWindowState runs in every case.
        if (foregroundCallback != null) {
            if (!ActivityUtils.keyguardChecker.isScreenLocked(context)) {
                foregroundCallback.onForegroundStateChanged(isActiveForeground ? 1 : 2);
            }
        }
        updateWindowState();
    }

    public void updateWindowState() {
        // Refreshes the adapter only while the login session reports logged in.
        if (hasAdapter() && EventIdProvider.getInstance().getLoginSession().isLoggedIn()) {
            adapter.refresh();
        }
    }

    /**
     * The field changes immediately, while the stored value changes only after SWITCH_DELAY_MS, so
     * a crash within that time can lose the change.
     */
    private void setSwitcherState(boolean enabled) {
        switcherOn = enabled;
        if (switchStateSaver == null) {
            switchStateSaver = new SwitchStateSaver();
        }
        NetManager.postDelayed(switchStateSaver, SwitchStateSaver.SWITCH_DELAY_MS);
    }

    private class ForegroundStateCallback implements ForegroundState.Listener {
        @Override
        public void onForegroundStateChanged(int state) {
            // State 2 enters the foreground and 1 leaves it; any other value is ignored.
            if (state == 2) {
                onForegroundEntered();
            } else if (state == 1) {
                onForegroundLeft();
            }
        }

        private void onForegroundEntered() {
            // The presenter resumes on every entry, but the window is shown only when the user is
            // logged in, online and isWindowVisible holds.
            presenter.resume();
            EventIdProvider eventId = EventIdProvider.getInstance();
            if (eventId.getLoginSession().isLoggedIn()
                    && eventId.isOnline() && isWindowVisible()) {
                adapter.show();
            }
        }

        private void onForegroundLeft() {
            if (adapter != null) {
                adapter.hide();
            }
        }
    }

    private void setBackgroundEnabled(boolean enabled) {
        // Enabling registers the callback, creating it on first use, and disabling removes it but
        // keeps the instance for reuse; without an adapter, neither happens.
        if (hasAdapter()) {
            if (enabled) {
                if (foregroundCallback == null) {
                    foregroundCallback = new ForegroundStateCallback();
                }
                ForegroundRegistry.getInstance().addCallback(foregroundCallback);
            } else if (foregroundCallback != null) {
                ForegroundRegistry.getInstance().removeCallback(foregroundCallback);
            }
        }
    }

    /**
     * Null until the first enable; a non-null value does not mean the callback is registered,
     * because disabling keeps the instance.
     */
    private ForegroundState.Listener foregroundCallback;

    private static class Holder {
        private static final AssistantWindowManager INSTANCE = new AssistantWindowManager();
    }
}
