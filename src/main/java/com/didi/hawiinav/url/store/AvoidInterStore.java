/*
 * Keeps one list of NavRouteAvoidInterInfo entries and a dirty flag, with every method
 * synchronized on the store; setting a list marks it dirty until clearDirty() or clear() resets
 * the flag.
 */
package com.didi.hawiinav.url.store;

import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;
import java.util.List;

public class AvoidInterStore {
    public List<NavRouteAvoidInterInfo> interInfos = new ArrayList<>();
    private boolean dirty = false;

    public synchronized void setInterInfos(List<NavRouteAvoidInterInfo> interInfos) {
        this.interInfos = interInfos;
        dirty = true;
    }

    public synchronized List<NavRouteAvoidInterInfo> getInterInfos() {
        return interInfos;
    }

    public synchronized void clearDirty() {
        dirty = false;
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    /**
     * Empties the stored list object in place rather than replacing it, so a list given to
     * setInterInfos is emptied for its caller too.
     */
    public synchronized void clear() {
        if (!CollectionsUtils.isEmpty(interInfos)) {
            interInfos.clear();
        }
        dirty = false;
    }
}
