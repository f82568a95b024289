/*
 * Process-wide singleton holding the serving order list and the current order. The serving page
 * replaces both through updateOrders, which then runs every registered listener on the caller's
 * thread. Readers get an unmodifiable snapshot of the list. updateRecord edits the cached order
 * objects in place and may start audio recording. handleVerifySuccess broadcasts a status change
 * inside the app's own package.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.api.serving.order.ServingBroadcast;
import com.peltelin.driver.app.AppInfoHolder;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingStartType;
import com.peltelin.driver.app.third.audiorecorder.ServingAudioRecordStarter;
import com.peltelin.driver.app.third.audiorecorder.VoiceCollectCheckManager;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The orders being served, as the serving page last loaded them, and the one on screen. Push
 * messages and intercept results act on them here.
 */
public final class OrderCacheManager {
    private static final String TAG = "OrderCacheManager -> ";
    private static final OrderCacheManager INSTANCE = new OrderCacheManager();

    /**
     * Both fields are volatile and replaced whole, so other threads see either the old or the new
     * value. The list starts empty and is never null; currentOrder may be null.
     */
    private volatile List<NOrderInfo> orders = Collections.emptyList();
    private volatile NOrderInfo currentOrder;
    /**
     * A copy-on-write set: listeners can be added while another thread iterates, and adding the
     * same Runnable twice keeps one entry.
     */
    private final CopyOnWriteArraySet<Runnable> listeners = new CopyOnWriteArraySet<>();

    private OrderCacheManager() {
    }

    public static OrderCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Same instance as getInstance(); likewise getOrderInfo and getCurrentOrder below return the
     * same field.
     */
    public static OrderCacheManager get() {
        return INSTANCE;
    }

    /** Called by the serving page when it loads the orders. */
    public void updateOrders(List<NOrderInfo> orders, NOrderInfo current) {
        // Copies the caller's list, so later changes to it do not reach the cache; a null list
        // throws here before either field changes.
        this.orders = Collections.unmodifiableList(new ArrayList<>(orders));
        // The current order is stored without checking that it is in the list.
        currentOrder = current;
        // Listeners run synchronously after both fields are set, so each sees the new list and
        // current order together.
        for (Runnable listener : listeners) listener.run();
    }

    /** {@code listener} hears each change of the serving orders. */
    public void addOrdersListener(Runnable listener) {
        listeners.add(listener);
    }

    public NOrderInfo getCurrentOrder() {
        return currentOrder;
    }

    public NOrderInfo getOrderInfo() {
        return currentOrder;
    }

    public List<NOrderInfo> getServingOrderList() {
        return orders;
    }

    /**
     * The server changed the recording flag ({@code flag}, 1 = record) of the orders of
     * {@code businessId} (all orders when null); when the current order's flag turned on, its
     * recording is started, unless that has to wait.
     */
    public void updateRecord(Integer businessId, Integer flag) {
        // A null flag is treated as 0, turning recording off.
        int value = flag == null ? 0 : flag;
        boolean changed = false;
        for (NOrderInfo order : orders) {
            // businessId is unboxed for the comparison; businessId 7 matches only orders whose
            // mBusinessId is 7.
            if (businessId != null && order.mBusinessId != businessId) continue;
            // Orders already at the target value are skipped, so a repeated push changes nothing
            // and starts nothing.
            if (order.recordFlag() == value) continue;
            // A missing record_info block is created so the flag can be stored.
            if (order.mRecordInfo == null) order.mRecordInfo = new NOrderInfo.RecordInfo();
            order.mRecordInfo.flag = value;
            // Identity comparison: only the very object held as currentOrder counts, not another
            // object with the same id.
            if (order == currentOrder) changed = true;
        }
        ErrorReporter.getInstance().log(TAG, "updateRecord businessId = " + businessId + ", flag = " + flag + ", current changed = " + changed);
        // Recording starts only when the current order's flag actually changed and the new value
        // is 1; turning it off, or changing only other orders, just logs.
        if (changed && value == 1) {
            String type = AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE;
            // The voice-collect check runs first; when it returns true, recording is not started
            // here.
            if (!VoiceCollectCheckManager.INSTANCE.voiceCollectIntercept(type)) ServingAudioRecordStarter.startRecord(type);
        }
    }

    /**
     * The driver passed the face verification the serving intercept asked for: the serving page is
     * told (status-changed broadcast) to reload the current order and go on.
     */
    public void handleVerifySuccess() {
        // Read once into a local, so the log and the broadcast name the same order even if
        // updateOrders runs meanwhile.
        NOrderInfo current = currentOrder;
        String oid = current == null ? null : current.mOrderId;
        ErrorReporter.getInstance().log(TAG, "face verify passed, order = " + oid);
        Application app = AppInfoHolder.getApplication();
        // setPackage limits delivery to receivers in this app's package; the order id extra is
        // null when no order is current.
        app.sendBroadcast(new Intent(ServingBroadcast.Keys.ActionKeys.ACTION_STATUS_CHANGED)
                .setPackage(app.getPackageName())
                .putExtra(ServingBroadcast.Keys.ParamKeys.ORDER_ID, oid));
    }
}
