/*
 * Connects a DrawerLayout to a sidebar fragment that is created once, added lazily and shown or
 * hidden through fragment transactions. The drawer starts locked closed, so it opens only through
 * openSideBar, which shows the fragment and then opens the drawer. onDrawerOpened records the open
 * state and unlocks the drawer, while onDrawerClosed re-locks it and hides the fragment.
 * drawerOpen follows the drawer callbacks and drives back handling, while sideBarShown follows the
 * last show or hide request. An optional listener is told of each open and close.
 */
package com.didi.sdk.business.core.home.component.widgets.sidebar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.util.ClickLogger;
import com.didi.sdk.tools.utils.ActivityUtils;

public class SideBarDrawerController implements DrawerLayout.DrawerListener {

    /**
     * Set only by setSideBarVisible, so it tracks fragment visibility rather than the drawer's
     * animation state.
     */
    public boolean sideBarShown = false;
    private final DrawerLayout drawerLayout;
    private final FrameLayout contentContainer;
    private FragmentActivity activity;
    private final Fragment fragment;
    private boolean drawerOpen;
    private SideBarToggleListener listener;

    public SideBarDrawerController(FragmentActivity activity, DrawerLayout drawerLayout, FrameLayout sidebarContainer) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.contentContainer = sidebarContainer;
        this.drawerLayout.addDrawerListener(this);
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The single fragment instance is reused for every open and close.
        this.fragment = HomeDriverView.newInstance();
    }

    /**
     * 侧边栏打开时上报页面埋点，返回侧边栏是否处于关闭状态
     */
    public boolean handleBackPressed() {
        if (drawerOpen) {
            ClickLogger.logPage(ClickLogger.getPageName(fragment));
        }
        // Only reports state; it never closes the drawer itself.
        return !drawerOpen;
    }

    public void release() {
        // Clearing the activity makes later visibility changes depend on the ActivityUtils
        // validity check.
        this.activity = null;
        this.drawerLayout.removeDrawerListener(this);
    }

    /**
     * 以动画的方式打开侧边栏
     */
    public void openSideBar() {
        setSideBarVisible(true);
        drawerLayout.openDrawer(contentContainer);
    }

    /**
     * 关闭侧边栏
     */
    public void closeSideBar() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setSideBarVisible(false);
    }

    private void setSideBarVisible(boolean show) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // 避免重复添加 fragment
        if (!fragment.isAdded() && fm.findFragmentByTag("personal_center") == null) {
            ft.add(R.id.home_drawer_content, fragment, "personal_center");
        }

        if (show) {
            ft.show(fragment);
            sideBarShown = true;
        } else {
            ft.hide(fragment);
            sideBarShown = false;
        }
        try {
            // commit throws if it runs after the activity state is saved; the error is reported
            // instead of crashing.
            ft.commit();
        } catch (Exception e) {
            ErrorReporter.getInstance().report("Failed to showSideBar. " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        drawerOpen = true;
        // Unlocking lets the user swipe the open drawer shut.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        if (listener != null) {
            listener.callback(true);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        drawerOpen = false;
        // closeSideBar does not call closeDrawer; here it only re-locks the drawer and hides the
        // fragment after the drawer has finished closing.
        closeSideBar();
        if (listener != null) {
            listener.callback(false);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void setListener(SideBarToggleListener listener) {
        this.listener = listener;
    }

    public interface SideBarToggleListener {

        void callback(boolean open);
    }
}
