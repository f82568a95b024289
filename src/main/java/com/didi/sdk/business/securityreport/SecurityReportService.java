/*
 * Implements SecurityReportApi and registers itself through the @ServiceProvider annotation, so it
 * can be found as that interface's provider. Each method passes its arguments straight to the
 * matching static method in SecurityReportHelper. refresh, custom events and touch events are not
 * on the service itself and go through the callback object from getCallback.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReportConfig;
import com.didi.sdk.business.api.SecurityReportApi;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = SecurityReportApi.class)
public class SecurityReportService implements SecurityReportApi {

  /**
   * Built once for each service object, so every getCallback call on that object returns the same
   * instance. Callback has no fields, and as a static nested class it holds no reference to this
   * service.
   */
  private final SecurityReportApi.SecurityEventCallback callback = new SecurityReportService.Callback();

  @Override
  public void init(SecurityReportConfig config) {
    // Reads the application and the enable flag from config once and hands both to the helper;
    // config must not be null.
    SecurityReportHelper.init(config.getApplication(), config.isEnable());
  }

  @Override
  public void reportGrabOrderJoin(String params) {
    SecurityReportHelper.reportGrabOrderJoin(params);
  }

  @Override
  public void reportGrabOrder(String params) {
    SecurityReportHelper.reportGrabOrder(params);
  }

  @Override
  public void reportRefuseOrder(String params) {
    SecurityReportHelper.reportRefuseOrder(params);
  }

  @Override
  public void reportSpeedOrder(String params) {
    SecurityReportHelper.reportSpeedOrder(params);
  }

  @Override
  public void reportStartCharge(String params) {
    SecurityReportHelper.reportStartCharge(params);
  }

  @Override
  public void reportStopCharge(String params) {
    SecurityReportHelper.reportStopCharge(params);
  }

  @Override
  public String getSecureValue(String params) {
    return SecurityReportHelper.getSecureValue(params);
  }

  @Override
  public SecurityReportApi.SecurityEventCallback getCallback() {
    return callback;
  }

  /**
   * Every method forwards to SecurityReportHelper, so all callback instances behave the same.
   */
  static class Callback implements SecurityReportApi.SecurityEventCallback {

    @Override
    public void refresh() {
      SecurityReportHelper.refresh();
    }

    @Override
    public void reportCustomEvent(String params) {
      SecurityReportHelper.reportCustomEvent(params);
    }

    @Override
    public void reportTouchEvent(MotionEvent motionEvent) {
      SecurityReportHelper.reportTouchEvent(motionEvent);
    }
  }


}
