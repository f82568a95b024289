/*
 * Declares the contract that the foundation service loader looks up through its annotation. It
 * lets callers start and stop the business from a context and an origin string, and obtain a
 * fragment and a card provider for display.
 */
package com.didi.sdk.business.core.sfc.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.sfc.api.invite.CardProvider;
import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface SfcService {
  void start(Context context, String origin);

  Fragment getFragment();

  CardProvider getCardProvider();

  void stopService();

  void startWithExtra(Context context, String origin, String extra);

  interface ActionKeys {
    String pickPassengerAgainConfirmAction = "action_pick_passenger_again_confirm";
  }
}
