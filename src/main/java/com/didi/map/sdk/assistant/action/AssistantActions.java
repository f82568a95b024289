/*
 * Defines the string action identifiers used by the assistant, sorted into static nested holder
 * classes for traffic reporting, suggestions, navigation and general events. Each value is the
 * constant's name in lower case. Callers compare these values against incoming action strings with
 * equals, as AssistantReporter.reportAction does for CHAT_BROADCAST. The classes hold no state or
 * behaviour beyond these constants.
 */
package com.didi.map.sdk.assistant.action;

public class AssistantActions {

    /**
     * Action value for leaving the traffic report flow.
     */
    public static class TrafficReportActions {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }

    /**
     * Suggestion-related action values. REC_FUNC_STAR has the value rec_func_star, so match it
     * exactly as written.
     */
    public static class SuggestionActions {
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_STAR = "rec_func_star";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * Navigation action values, grouped by blank lines into route and timing requests, voice
     * square, navigation start and stop, view modes, destination replacement outcomes, voice
     * volume, traffic layer, position and POI, broadcast, mode switch and traffic report steps.
     */
    public static class NaviActions {
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String CHANGE_ROAD = "change_road";
        public static final String REFRESH_ROAD = "refresh_road";

        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";

        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_FULL = "navi_view_full";

        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";

        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";

        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";

        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";

        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";

        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

        /**
         * Traffic report steps live here, while TRAFFIC_REPORT_EXIT sits in TrafficReportActions,
         * so both classes are needed to cover that flow.
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
    }

    /**
     * General event action values. CHAT_BROADCAST is the one AssistantReporter.reportAction checks
     * to decide whether to add a chat_purpose parameter.
     */
    public static class EventActions {
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        public static final String SHUTDOWN = "shutdown";
        public static final String VOLUME_CHANGE = "volume_change";
        public static final String BRIGHT_CHANGE = "bright_change";
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        public static final String IGNORE = "ignore";
        public static final String EXCEPTION = "exception";

        public static final String TELEVI_CHANGE = "televi_change";

        /**
         * This value is distinct from EXCEPTION, so an equals match on exception does not catch
         * it.
         */
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
    }

}
