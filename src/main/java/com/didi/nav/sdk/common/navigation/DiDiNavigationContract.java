/*
 * Declares the contract between a navigation presenter, NavigationView, and its view, Mode2, with
 * no logic beyond a few default methods. Mode2 is typed as a BaseView of NavigationView.
 * NavigationView returns the view from getController and receives it in attachTo, so each side is
 * wired to the other. The presenter exposes route, map, voice and session state and accepts the
 * many listener and provider interfaces nested inside it. The view renders guidance data such as
 * ProgressData, NavEndData and BigViewData and reports show, hide and update through ViewCallback.
 */
package com.didi.nav.sdk.common.navigation;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.MapClickElement;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapCallback;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.sdk.assistant.SimpleCallback;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.nav.sdk.common.BaseView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.assistant.NavAssistantConfig;
import com.didi.nav.sdk.common.navigationdata.BigViewData;
import com.didi.nav.sdk.common.navigationdata.NavEndData;
import com.didi.nav.sdk.common.navigationdata.NavGuidance;
import com.didi.nav.sdk.common.navigationdata.ProgressData;
import com.didi.nav.sdk.common.navigationdata.RouteKey;
import com.didi.nav.sdk.common.navigationdata.TimeRange;
import com.didi.nav.sdk.common.navigationdata.VoiceItem;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.data.RouteDetail;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.ExploreCameraInfo;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationEvent;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.NavigationSign;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.navigation.VoiceSpeedInfo;
import com.didi.navi.outer.navigation.route.RouteListener;
import com.didi.navi.outer.navigation.route.RouteRequestCallback;
import com.didi.navi.outer.navigation.route.RouteStatus;
import com.didi.navi.outer.navigation.route.RouteStepListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every interface member is implicitly public, and every interface field implicitly static final,
 * so the explicit modifiers here and inside Mode2 change nothing.
 */
public interface DiDiNavigationContract {

    /**
     * Four distinct codes, 1 through 4. Nothing ties them by type to an int parameter such as
     * setNavMode's, so callers can pass any int there.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    /** Presenter side of the navigation page; its view is {@link Mode2}. */
    interface NavigationView {

        /**
         * SCENE_ONE to SCENE_FOUR take the values 1 to 4 but are declared out of order.
         * getSceneType falls back to SCENE_THREE.
         */
        int SCENE_THREE = 3;

        int SCENE_TWO = 2;

        /**
         * This is a String constant, so comparisons should use equals rather than ==, because a
         * tag built at run time may be a separate object with the same text.
         */
        String DEFAULT_TAG = "999";

        /**
         * LEVEL_ONE to LEVEL_THREE are 1 to 3, the same numbers as SCENE_ONE to SCENE_THREE, so an
         * int alone cannot tell a level from a scene.
         */
        int LEVEL_THREE = 3;

        int LEVEL_ONE = 1;

        int SCENE_FOUR = 4;

        int LEVEL_TWO = 2;

        int SCENE_ONE = 1;

        boolean isAutoMode();

        /**
         * The default body is empty, so implementers may skip this method and calls to it then do
         * nothing.
         */
        default void refreshUi() {}

        boolean isOffRoute();

        List<Integer> getTrafficLevels();

        void start();

        List<Long> getRouteIds();

        boolean isStarted();

        boolean isPaused();

        void stop();

        String getOrderId();

        void pause();

        void resume();

        void destroy();

        void refreshRoute();

        boolean isMultiRoute();

        void clearRoutes();

        String getRouteId();

        RouteStatus getRouteStatus();

        int getRouteCount();

        /**
         * Takes an int position, whereas selectRoute and removeRoute take a long route id, so an
         * index and an id must not be swapped.
         */
        int getRouteEta(int index);

        void showFullView();

        void setFullView(boolean fullView);

        int getNavMode();

        void setNavMode(int mode);

        /**
         * The one-argument overload leaves animation up to the implementer, while the two-argument
         * form passes it explicitly; removeRoute follows the same pattern.
         */
        void selectRoute(long routeId);

        void selectRoute(long routeId, boolean animated);

        void setScene(String scene);

        void setNightMode(boolean night);

        NavigationAdapter.ViewMode getViewMode();

        void setViewModeLocked(boolean locked);

        /**
         * Returns SCENE_THREE unless overridden. setSceneType is abstract and this default ignores
         * it, so an implementer that stores the type must also override this method for the stored
         * value to be read back.
         */
        default int getSceneType() {
            return SCENE_THREE;
        }

        void setSceneType(int type);

        void setMapPadding(int left, int top, int right, int bottom);

        void removeRoute(long routeId);

        void removeRoute(long routeId, boolean animated);

        void setOnSettingClickListener(View.OnClickListener listener);

        void attachBottomView(ViewGroup container);

        void setDestination(LatLng destination);

        void switchViewMode(NavigationAdapter.ViewMode mode);

        void setTitle(String title);

        void setNodes(List<NavigationNodeDescriptor> list);

        /**
         * zoomToBestView and zoomToBounds have identical parameter lists: view bounds, then four
         * insets in left, top, right, bottom order, then padding.
         */
        void zoomToBestView(List<DidiMap.ViewBounds> viewBounds, int left, int top, int right, int bottom,
                int padding);

        void setVoiceEnabled(boolean enabled);

        void setVoiceEnabled(boolean enabled, String source);

        void showOverview();

        void setOverview(boolean overview);

        void hideCard();

        void setCardType(int type);

        void setCardVisible(boolean visible);

        void showTrafficBar();

        void setTrafficBarHeight(int height);

        void setTrafficBarVisible(boolean visible);

        void showCompass();

        void setCompassMargin(int margin);

        void setCompassVisible(boolean visible);

        int getRemainDistance();

        void showZoomButtons();

        void setZoomLevel(int level);

        void setZoomButtonsVisible(boolean visible);

        boolean isSameOrder(String orderId);

        String getDriverId();

        void setDriverMode(boolean enabled);

        LatLng getCurrentPosition();

        void setFollowMode(boolean follow);

        String getDestinationName();

        void setMuted(boolean muted);

        boolean isMuted();

        void showExitDialog();

        void setExitDelay(int delay);

        void setExitText(String text);

        void setExitable(boolean exitable);

        String getTraceId();

        String getSessionId();

        void setSessionActive(boolean active);

        String getProductId();

        void showSpeed();

        void setSpeedMode(int mode);

        void setSpeedVisible(boolean visible);

        void setLocked(boolean locked);

        boolean isLocked();

        void setBlocked(boolean blocked);

        boolean isBlocked();

        void showLoading();

        void setLoading(boolean loading);

        /**
         * The setter is a no-op by default while isRecording is abstract, so an implementer that
         * keeps the default setter still has to answer isRecording itself.
         */
        default void setRecording(boolean recording) {}

        boolean isRecording();

        int getItemAt(int index);

        void unbind();

        void setBound(boolean bound);

        RouteDetail getRouteDetail(long routeId);

        void release();

        void setName(String name);

        void setReleaseEnabled(boolean enabled);

        boolean isTypeSupported(int type);

        void showGuide();

        void setGuideIndex(int index);

        void setGuideText(String text);

        void setGuideVisible(boolean visible);

        void showRouteLabel();

        void setRouteLabelIndex(int index);

        void setRouteLabelText(String text);

        void setRouteLabelVisible(boolean visible);

        void setTracking(boolean tracking);

        boolean isTracking();

        void setMapVisible(boolean visible);

        boolean isMapVisible();

        void clearFocus();

        void setFocusable(boolean focusable);

        void showTips();

        void setTipsIndex(int index);

        void setTipsVisible(boolean visible);

        boolean hasTip(String tip);

        void setRetry(boolean retry);

        boolean canRetry();

        void dispose();

        void setDisposeDelay(int delay);

        void setDisposeTag(String tag);

        void setDisposable(boolean disposable);

        void setScrollable(boolean scrollable);

        boolean isScrollable();

        void setClickable(boolean clickable);

        boolean isClickable();

        boolean hasRoute();

        void finishAll();

        /**
         * No-op by default. The abstract, overloaded setTimeoutDelay below takes the same long
         * value.
         */
        default void setTimeoutMillis(long timeMillis) {}

        void setTag(String tag);

        void setAutoFinish(boolean autoFinish);

        boolean isIndexValid(int index);

        void setHighlight(boolean highlight);

        boolean isHighlighted();

        void setAutoZoom(boolean autoZoom);

        boolean isAutoZoom();

        String getHeader();

        void removeAll();

        void setMaxCount(int count);

        void setRemoveEnabled(boolean enabled);

        void resetView();

        /**
         * The default ignores the flag, so it has no effect on resetView unless an implementer
         * overrides this method.
         */
        default void setResetEnabled(boolean enabled) {}

        float getZoom();

        boolean setZoomEnabled(boolean enabled);

        /**
         * Returns the view side of the contract. That is the same Mode2 type that attachTo
         * receives, and its nested ViewCallback is what setViewCallback accepts.
         */
        DiDiNavigationContract.Mode2 getController();

        List<TrafficEventRoutePoint> getEventPoints(long routeId);

        void setEventIndex(int index);

        void setEventTag(String tag);

        void setEventEnabled(boolean enabled);

        TimeRange getTimeRange(String tag);

        void clearRange();

        void setRangeEnabled(boolean enabled);

        boolean isRangeValid(int index);

        void setCompact(boolean compact);

        boolean isCompact();

        String getAddress();

        /**
         * Takes zoom and rotation as doubles and two PointF values in from, then to, order.
         */
        void animateTo(double zoom, PointF from, PointF to, double rotation);

        void setStyle(int style);

        void setMargins(int left, int top, int right, int bottom);

        void setStepListener(int step, RouteStepListener listener);

        void setTimeoutDelay(long timeoutDelay);

        void setTimeoutDelay(long timeoutDelay, boolean enabled);

        void setOnCloseListener(View.OnClickListener listener);

        void mount(ViewGroup group);

        /**
         * Receives both the container and a Mode2 instance, so the presenter gets the view
         * together with the group it is attached to.
         */
        void attachTo(ViewGroup target, DiDiNavigationContract.Mode2 controller);

        void setPoi(NaviPoi poi);

        /**
         * Passing a bare null as the second argument does not compile, because null matches both
         * this RouteRequestCallback overload and the String overload. Cast the null to pick one.
         */
        void setPoi(NaviPoi poi, RouteRequestCallback callback);

        void setPoi(NaviPoi poi, String tag);

        /**
         * The default body is empty, so map element clicks have no effect unless an implementer
         * overrides it.
         */
        default void onElementClick(MapClickElement element) {}

        void setMapCallback(MapCallback callback);

        void setPosition(LatLng position);

        void applyViewMode(NavigationAdapter.ViewMode mode);

        void applyViewMode(NavigationAdapter.ViewMode mode, boolean enabled);

        void setTouchStatus(TouchToCloseStatus status);

        void setViewCallback(DiDiNavigationContract.Mode2.ViewCallback callback);

        void setPointsProvider(PointsProvider provider);

        void setIndexListener(IndexListener listener);

        void setFlagListener(FlagListener listener);

        void setVoiceListener(VoiceListener listener);

        void setCountProvider(CountProvider provider);

        /**
         * Overloaded on unrelated interface types, ArrivalCallback and ArrivalListener. A bare
         * null argument is ambiguous between the two overloads and needs a cast.
         */
        void setArrivalListener(ArrivalCallback callback);

        void setArrivalListener(ArrivalListener listener);

        void setSwitchListener(SwitchListener listener);

        void setToggleListener(ToggleListener listener);

        void setArrivedListener(ArrivedListener listener);

        void setTextListener(TextListener listener);

        void setRouteEventListener(RouteEventListener listener);

        void setStateCallback(StateCallback callback);

        void setStringListener(StringListener listener);

        void setTrafficDialogListener(TrafficDialogListener listener);

        void setStatusCallback(StatusCallback callback);

        void setSimpleListener(SimpleListener listener);

        void setTouchCloseListener(NavTouchToCloseView.TouchCloseListener listener);

        void setDynamicRouteListener(DynamicRouteListener listener);

        void setMissionListener(NaviMissionListener listener);

        void setNavListener(RouteListener listener);

        void setNavEvent(NavigationEvent event, String value);

        void updateLocation(DIDILocation location);

        void setText(String text);

        void setText(String text, boolean is);

        void setRouteParams(List<DriverRouteParamReq.RouteParam> list);

        void showRoute(List<MapElement> list, int left, int top, int right, int bottom);

        void zoomToBounds(List<DidiMap.ViewBounds> viewBounds, int left, int top, int right, int bottom,
                int padding);

        void showRouteWithPoints(List<MapElement> list, List<LatLng> points, int padding);

        void showRouteWithBounds(List<MapElement> list, List<LatLng> points, int padding,
                List<DidiMap.ViewBounds> bounds, int left, int top, int right, int bottom);

        /**
         * Each MapElement key maps to one Integer. A Map cannot hold duplicate keys, so an element
         * carries at most one count per call.
         */
        void setRouteCounts(Map<MapElement, Integer> counts, boolean animated);

        void setAutoRefresh(boolean is);

        /**
         * The two setRefresh overloads differ only by the middle int, so leaving it out selects
         * the other method.
         */
        void setRefresh(boolean is, int type, String tag);

        void setRefresh(boolean is, String tag);

        /**
         * Six positional booleans. The order, first through sixth, is the only thing that links
         * each value to its flag at the call site.
         */
        void setAllFlags(boolean first, boolean second, boolean third, boolean fourth, boolean fifth,
                boolean sixth);

        boolean isNavEventSupported(NavigationEvent event);

        /**
         * Returns a boolean and also takes a SimpleCallback. Its two booleans are positional:
         * enabled comes second and inActive last.
         */
        boolean startWake(String condition, boolean enabled, SimpleCallback callback, WakeScene scene,
                boolean inActive);

        NavigationStatus getNavigationStatus();

        void setStatusEnabled(boolean enabled);

        String getStatusText();

        boolean isOpen();

        int getLocationIndex();

        boolean isActive();

        boolean isReady();

        /**
         * Returns null unless overridden, so callers must handle a missing speed info object.
         */
        default NavSpeedInfo getSpeedInfo() {
            return null;
        }

        /**
         * Returns -1 unless overridden, so callers reading a limit must handle that negative value
         * separately from real limits.
         */
        default int getSpeedLimit() {
            return -1;
        }

        TrafficCauseInfo getTrafficCause();

        void close();

        int getWidth();

        String getTag();

        boolean isLoaded();

        void rebuild();

        /**
         * Has a single abstract method, so a lambda or method reference can implement it. The same
         * holds for StringListener, RouteEventListener, PointsProvider, FlagListener,
         * CountProvider, SimpleListener, IndexListener and SwitchListener.
         */
        interface SpeedInfoListener {
            void onSpeedInfo(NavSpeedInfo navSpeedInfo);
        }

        interface StringListener {

            void onValue(String value);
        }

        /**
         * None of its four methods has a default, so an implementer must supply all of them and
         * cannot use a lambda. The three onDialog overloads are told apart only by their parameter
         * types.
         */
        interface TrafficDialogListener {
            void onDialog(MapClickElement element);

            void onDialog(MapClickElement element, boolean isTrafficRoute);

            void onDialog(boolean isTrafficRoute);

            void onNotifyTrafficDialogEvent(ClickBlockBubbleParam param);
        }

        interface RouteEventListener {
            public void onRouteEvent(NavigationEvent event);
        }

        interface PointsProvider {
            List<MapElement> getPoints();
        }

        /**
         * All four methods are abstract. onVoiceText receives the start text first and the ended
         * text second.
         */
        interface VoiceListener {

            void onVoiceStart();

            void onVoiceLost(NavLostVoicesInfo info);

            void onVoiceSpeed(VoiceSpeedInfo info);

            void onVoiceText(String startText, String endedText);

        }

        /**
         * onToggle is overloaded as a single flag or a flag plus an int style, and both forms must
         * be implemented.
         */
        interface ToggleListener {
            void onToggle(boolean on);

            void onToggle(boolean start, int style);
        }

        /**
         * A distinct type from ArrivalCallback below, even though setArrivalListener has an
         * overload for each, so one object receives only the callbacks of the interface it
         * implements.
         */
        interface ArrivalListener {
            void onArrival(NavigationEvent event, String label);

            void onArrival(String text);
        }

        interface ArrivalCallback {
            void onArrivalStart();

            void onArrivalEnd();

            void onArrivalInfo(String mainText, NavArrivedEventBackInfo navArrivedEventBackInfo);
        }

        interface FlagListener {

            void onFlagChanged(boolean flagChanged);

        }

        interface CountProvider {
            int getCount();
        }

        interface SimpleListener {

            void onEvent();

        }

        interface IndexListener {

            /**
             * The previous index comes first and the new index second.
             */
            void onIndexChanged(int oldIndex, int newIndex);

        }

        interface SwitchListener {

            void onSwitch(boolean on);

        }

        /**
         * Has eight abstract methods, five boolean queries and three event hooks, so it cannot be
         * written as a lambda.
         */
        interface StateCallback {

            boolean isDone();

            boolean isIdle();

            boolean isBusy();

            void onStop();

            void onStart();

            boolean isPending();

            void onReset();

            boolean isReady();

        }

        /**
         * isOn and isOff are separate queries rather than one boolean, so whether both can be
         * false at once is up to the implementer.
         */
        interface StatusCallback {

            boolean isEnabled();

            boolean isOn();

            void onChange();

            boolean isOff();

        }

        interface TextListener {

            /**
             * Only the clear hook has a default, so implementers need exactly onTextItem and
             * onText.
             */
            default void onTextCleared() {}

            void onTextItem(VoiceItem pair);

            void onText(String content);
        }

        interface ArrivedListener {

            void onArrivedStart();

            void onArrivedEnd();

            void onArrived(NavArrivedEventBackInfo eventBackInfo, boolean showUi);
        }
    }

    /**
     * Values are passed to NavigationView.setTouchStatus. As an enum it can be compared with ==
     * and switched on, and ordinal() follows the declaration order.
     */
    enum TouchToCloseStatus {
        ACTION_DOWN, ACTION_UP_CANCEL, ACTION_UP_EXECUTE, ACTION_CANCEL
    }

    /**
     * Parameterizing BaseView with NavigationView ties each view to the presenter interface above.
     */
    public static interface Mode2 extends BaseView<DiDiNavigationContract.NavigationView> {
        /**
         * These eight constants hold only three distinct values. STYLE_ONE and its B and C
         * variants are all 1, the TWO variants are 2 and the THREE variants are 3, so an int
         * comparison cannot tell variants of one number apart.
         */
        final int STYLE_ONE = 1;
        final int STYLE_ONE_B = 1;
        final int STYLE_THREE = 3;
        final int STYLE_THREE_B = 3;
        final int STYLE_TWO = 2;
        final int STYLE_ONE_C = 1;
        final int STYLE_TWO_B = 2;
        final int STYLE_TWO_C = 2;

        void setHidden(boolean isHidden);
        boolean isHidden();

        String getLabelText();
        void setLabelIndex(int index);
        default void setLabelText(String s) {}
        void setLabelVisible(boolean isVisible);
        /**
         * Positional order is an enabled flag, an int speed, then a visible flag. setSummaryState
         * below has the same shape.
         */
        void setLabelState(boolean enabled, int speed, boolean visible);
        void clearLabel();
        View wrapView(View view);
        String getSummary();
        void setSummaryIndex(int index);
        void setSummary(String summary);
        void setFacilities(ArrayList<NavHighwayFacility> facilities);
        void setSummaryVisible(boolean visible);
        void setSummaryState(boolean enabled, int speed, boolean visible);
        void setSummaryFlags(boolean enabled, boolean visible);
        void resetSummary();
        void openSpeaker();
        void setSpeakerEnabled(boolean isEnabled);
        void hideCounter();
        void setCounterVisible(boolean isVisible);
        void clearRoute();
        void setRouteOn(boolean isOn);
        void collapse();
        void setCollapsed(boolean isCollapsed);
        void showNote();
        int getLocationIndex();
        int getNameIndex();
        void unlock();
        View getContentView();
        void setContentVisible(boolean isVisible);
        void refreshLabel();
        int getHintIndex();
        /**
         * Returns 0 unless overridden. clearDefault below is likewise a no-op by default.
         */
        default int getDefaultIndex() {
            return 0;
        }
        void expand();
        void setExpanded(boolean isExpanded);
        void mute();
        void showShadow();
        void reload();
        void animate();
        RoadConditionView getRoadCondition();
        void setRoadConditionVisible(boolean isVisible);
        void setNavEnabled(boolean isEnabled);
        boolean isNavEnabled();
        boolean isNavTagged(String tag);
        void toggleView();
        void setToggled(boolean isToggled);
        void setResumable(boolean isResumable);
        boolean isResumable();
        void compact();
        void block();
        void showLoading();
        void finishView();
        void setFinishable(boolean isFinishable);
        int getTrackCount();
        default void clearDefault() {}
        void setDefaultEnabled(boolean isEnabled);
        void hideMap();
        void retry();
        void refreshRoute();
        void dismissView();
        void setDismissTag(String tag);
        void setDismissible(boolean isDismissible);
        void scroll();
        void click();
        boolean isHeaderShown();
        void clearHeader();
        void setHeaderEnabled(boolean isHeaderEnabled);
        void highlight();
        void zoomIn();
        void setValueIndex(int valueIndex);
        void setValueText(String valueText);
        void setValueEnabled(boolean isValueEnabled);
        boolean hasValue();
        void clearValue();
        void setValueName(String valueName);
        void setValueVisible(boolean isValueVisible);
        void lockZoom();
        String getTitleText();
        void setTitleIndex(int index);
        /**
         * Two int bounds followed by a float ratio. The interface sets no range for the ratio, so
         * valid values are up to the implementer.
         */
        void setTitleRange(int minIndex, int maxIndex, float timeRatio);
        void setTitleRect(int startX, int startY, int endX);
        /**
         * Default is a no-op, as is setTitleIconText below, so these entry points do nothing
         * unless an implementer overrides them.
         */
        default void showTitle(int titleIndex, NavigationSign sign, String titleName) {}
        void setTitleIcons(Bitmap start, Bitmap end);
        default void setTitleIconText(Bitmap bitmap, String startText, String endText) {}
        void setTitleView(View view);
        /**
         * Fourteen positional arguments, six of them booleans and two of them longs. With no named
         * arguments in Java, the order is the only link between each value and its meaning.
         */
        void bindRoute(ViewGroup parent, long mainTitle, String mainText, int startIcon, int endIcon, boolean mainIconVisible, int subtitleId, boolean startIconVisible, boolean endIconVisible, boolean bold, long highlight, DynamicRouteListener.TextParam textParam, boolean openHighlight, boolean isHot);
        /**
         * mainTitle, highlight and text are three consecutive String parameters, so swapping them
         * still compiles.
         */
        void bindSegment(ViewGroup parent, NavGuidance.SegmentInfo segmentInfo, boolean left, int parentPadding, String mainTitle, String highlight, String text, long childPadding, boolean bold, int mainColor);
        /**
         * Orders similar values differently from bindSegment: childPadding comes before text, and
         * mainColor is a String here rather than an int.
         */
        void bindInfo(ViewGroup parent, boolean left, int parentPadding, String mainTitle, String highlight, long childPadding, String text, String mainColor, boolean bold);
        /**
         * currentIndex and totalTime are longs while startIndex is an int, so the two indexes have
         * different types.
         */
        void bindTimes(ViewGroup parent, boolean visible, long currentIndex, String startText, String endText, int startIndex, String highlight, long totalTime);
        void bindKeys(ViewGroup parent, boolean visible, List<RouteKey> keys, String details);
        void bindView(ViewCallback callback);
        void setProgress(ProgressData progressData);
        void setEndData(NavEndData navEndData);
        void setBigViewData(BigViewData bigViewData);
        void setTrafficCause(TrafficCauseInfo trafficCause);
        /**
         * The four setText overloads differ by their second parameter: none, an int color, a
         * String, or a boolean. setText(s, null) resolves to the String overload because only it
         * accepts null.
         */
        void setText(String s);
        void setText(String s, int mainColor);
        void setText(String leftText, String rightText);
        void setText(String s, boolean isNight);
        void applyFacilities(ArrayList<NavHighwayFacility> facilities);
        /**
         * Among the three-argument setFlag overloads, a String third argument and a boolean third
         * argument select different methods. A null third argument selects the String one.
         */
        void setFlag(boolean isVisible);
        void setFlag(boolean isVisible, int opacity);
        void setFlag(boolean start, int opacity, String endFlag);
        void setFlag(boolean isOn, int opacity, boolean visible);
        void setSpeed(boolean isVisible, NavSpeedInfo navSpeedInfo);
        default void onSpeedEvent(boolean showSpeed, NavigationSign sign) {}
        /**
         * Seven positional arguments with booleans first, fourth and last. It takes the same
         * SimpleCallback and WakeScene types as NavigationView.startWake, but in a different
         * argument order.
         */
        void startAssist(boolean isPending, String text, NavAssistantConfig navAssistantConfig, boolean autoHide, SimpleCallback callback, WakeScene wakeScene, boolean isWakePending);
        void setInfo(boolean hideAllExceptStart, String text, String color);
        void setInfo(boolean isState, String text, boolean hasState);
        void setPair(boolean offset, boolean offset2);
        void setTriple(boolean start, boolean offset, boolean end);
        /**
         * Takes an Android key code together with its KeyEvent and returns a boolean, matching the
         * shape of Android's key callbacks.
         */
        boolean dispatchKey(int keyCode, KeyEvent keyEvent);
        void rebind();
        /**
         * NavigationView also declares void unbind, refreshRoute and showLoading with identical
         * signatures. A class implementing both interfaces satisfies each such pair with one
         * method.
         */
        void unbind();
        void onExploreCameraEvent(List<ExploreCameraInfo> cameras);

        /**
         * Delivered through bindView here and through NavigationView.setViewCallback. onShow and
         * onUpdate carry an int mode, while onHide carries none.
         */
        public static interface ViewCallback {
            void onShow(int mode);
            void onHide();
            void onUpdate(int mode);
        }

    }
}
