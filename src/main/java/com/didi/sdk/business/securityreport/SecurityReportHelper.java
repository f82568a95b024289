/*
 * Wraps the static SecurityWrapper API for order and charging events. init starts the wrapper in
 * one of two modes and registers an info provider that reads identity data from EventIdProvider.
 * The other methods forward to matching SecurityWrapper calls, and six of them pair their argument
 * with a fixed event name from the constants below. Only init catches failures; it reports them
 * and carries on.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.api.EventIdProvider;
import com.didi.security.wireless.adapter.SecurityInfoProvider;
import com.didi.security.wireless.adapter.SecurityWrapper;

public class SecurityReportHelper {

  /**
   * Passed as the tag argument to ErrorReporter when init fails.
   */
  private static final String LOG_PREFIX = "SecurityReportHelper -> ";


  /**
   * 接单
   */
  private static final String EVENT_GRAB_ORDER = "event_grab_order";
  /**
   * 拒单
   */
  private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
  /**
   * 加速接单
   */
  private static final String EVENT_SPEED_ORDER = "event_speed_order";
  /**
   * 抢单加入
   */
  private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
  /**
   * 开始充电
   */
  private static final String EVENT_START_CHARGE = "event_start_charge";
  /**
   * 结束充电
   */
  private static final String EVENT_STOP_CHARGE = "event_stop_charge";


  public static void init(Application application, boolean enable) {
    try {
      // The flag picks the mode: true gives COM, false gives UNCOM. If this call throws, the
      // provider below is never registered.
      SecurityWrapper.init(application, enable ?
          SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);

      // Each getter calls EventIdProvider.getInstance() at the moment it is asked, so it returns
      // the current uid, phone or ticket rather than values captured when init ran.
      SecurityWrapper.setInfoProvider(application, new SecurityInfoProvider() {
        @Override
        public void onInit(int i) {

        }

        @Override
        public String getUid() {
          return EventIdProvider.getInstance().getUid();
        }

        @Override
        public String getPhone() {
          return EventIdProvider.getInstance().getPhone();
        }

        @Override
        public String getTicket() {
          return EventIdProvider.getInstance().getTicket();
        }
      });
    } catch (Exception e) {
      // Any Exception from either call is reported and not rethrown, so the caller carries on
      // without knowing init failed.
      ErrorReporter.getInstance().report(LOG_PREFIX, "Initialize security SDK error", e);
    }
  }


  /**
   * Unlike init, the report methods have no try block, so any exception from SecurityWrapper
   * reaches the caller.
   */
  public static void reportGrabOrderJoin(String identity_id) {

    SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, identity_id);
  }

  public static void reportGrabOrder(String identity_id) {
    SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, identity_id);
  }

  public static void reportRefuseOrder(String identity_id) {
    SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, identity_id);
  }

  public static void reportSpeedOrder(String identity_id) {
    SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, identity_id);
  }

  /**
   * Both charging events send the power serial number instead of an identity id.
   */
  public static void reportStartCharge(String power_sn) {
    SecurityWrapper.reportEvent(EVENT_START_CHARGE, power_sn);
  }

  public static void reportStopCharge(String power_sn) {
    SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, power_sn);
  }


  public static void refresh() {
    SecurityWrapper.refresh();
  }


  public static void reportCustomEvent(String event) {
    SecurityWrapper.reportCustomEvent(event);
  }


  /**
   * The MotionEvent is passed on unchanged.
   */
  public static void reportTouchEvent(MotionEvent event) {
    SecurityWrapper.reportTouchEvent(event);
  }

  public static String getSecureValue(String key) {
    return SecurityWrapper.getSecureValue(key);
  }
}
