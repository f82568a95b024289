/*
 * Declares the read-only view of a serving order that other components query: chat state and
 * message type from the two extended interfaces, display texts, mode and state codes, boolean
 * flags for order progress and display, and the start, end and nearby points of interest. Every
 * method takes no arguments and returns a value, so how each value is derived is left to the
 * implementation.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.MessagingProvider;

import java.util.List;

public interface OrderServingProvider extends IMServiceProvider.ChatState, MessagingProvider.MessageCallback {

    int MODE_PRIMARY = 1;
    int MODE_SECONDARY = 1;
    int MODE_DEFAULT = 0;

    @Override
    int getChatState();

    @Override
    int getMessageType();

    String getServingTitle();

    String getOrderStatusText();

    int getServingMode();

    int getServingState();

    boolean isPickupEnabled();

    boolean isMapLocked();

    boolean isCallAllowed();

    boolean isChatEnabled();

    boolean isSafetyModeOn();

    boolean isReservationMode();

    boolean isWaitingForReservation();

    String getReservationTag();

    boolean isServingActive();

    boolean isDriverArrived();

    boolean isPassengerOnBoard();

    boolean isNavigationStarted();

    boolean isOrderCanceled();

    boolean isFirstOrder();

    boolean isWaitingForPassenger();

    boolean isOrderReassigned();

    boolean isOrderShared();

    boolean isPaymentPending();

    boolean isRouteVisible();

    boolean isFareVisible();

    boolean isRatingRequired();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getNearbyPois();
}
