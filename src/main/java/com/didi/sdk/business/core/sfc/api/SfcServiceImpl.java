/*
 * Exposes a lazily created singleton that looks up the registered SfcService once, when it is
 * constructed, and passes each call through to it. When no implementation is registered, the
 * getters return null and the start and stop calls do nothing.
 */
package com.didi.sdk.business.core.sfc.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.sfc.api.invite.CardProvider;
import com.didichuxing.foundation.service.ServiceLoader;

/**
 * Forwards every call to the loaded {@link SfcService} implementation, if one is present.
 */
public final class SfcServiceImpl implements SfcService {
  /**
   * Resolved a single time; a null result is kept and checked by every method rather than
   * triggering a new lookup.
   */
  private final SfcService delegate =
          (SfcService) ServiceLoader.load(SfcService.class)
                  .get();

  private SfcServiceImpl() {
  }

  public static final SfcServiceImpl getInstance() {
    return SfcServiceImpl.InstanceHolder.INSTANCE;
  }

  @Override
  public final CardProvider getCardProvider() {
    SfcService service = this.delegate;
    return service == null ? null : service.getCardProvider();
  }

  @Override
  public final Fragment getFragment() {
    SfcService service = this.delegate;
    return service == null ? null : service.getFragment();
  }

  @Override
  public final void start(Context context, String s) {
    SfcService service = this.delegate;
    if (service != null) {
      service.start(context, s);
    }

  }

  @Override
  public final void startWithExtra(Context context, String origin, String ext) {
    SfcService service = this.delegate;
    if (service != null) {
      service.startWithExtra(context, origin, ext);
    }

  }

  @Override
  public final void stopService() {
    SfcService service = this.delegate;
    if (service != null) {
      service.stopService();
    }

  }

  /**
   * Holder idiom: the JVM initializes this class, and so runs the service lookup, only on the
   * first getInstance call, and class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final SfcServiceImpl INSTANCE;

    static {
      SfcServiceImpl instance = new SfcServiceImpl();
      INSTANCE = instance;
    }
  }
}
