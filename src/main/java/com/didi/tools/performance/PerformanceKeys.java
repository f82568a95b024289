/*
 * Shared constants for performance data: the three integer launch-mode codes, plus the string keys
 * under which timing values and report sections are stored, with modeName turning a mode code into
 * its display label.
 */
package com.didi.tools.performance;

public class PerformanceKeys {

    /**
     * Launch-mode codes; SafetyMode stores one of these under LAUNCH_MODE and falls back to
     * MODE_LAUNCH when nothing else matches.
     */
    public static final int MODE_LAUNCH = 1;
    public static final int MODE_PULL = 2;
    public static final int MODE_SELF_START = 3;

    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String PROCESS_1 = "process1";
    public static final String PROCESS_2 = "process2";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    /**
     * Written into LaunchStore.values alongside IMPORTANCE each time SafetyMode computes the
     * launch mode.
     */
    public static final String LAUNCH_MODE = "launchMode";
    public static final String LAUNCH_MODE_NAME = "launchModeName";

    public static final String TOTAL_COST = "total_cost";
    public static final String IMPORTANCE = "importance";
    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String BASICS = "basics";
    public static final String STAGES = "stages";
    public static final String CUSTOMS = "customs";
    public static final String APIS = "apis";
    public static final String PAGES = "pages";
    public static final String EXTRAS = "extras";
    public static final String ANDROID = "android";
    public static final String EXCLUDE_TIMES = "excludeTimes";


    /**
     * Maps a mode code to its Chinese display label; any value other than 1, 2 or 3 yields an
     * empty string rather than null, so callers can log or store the result directly.
     */
    public static String modeName(int launchMode) {
        switch (launchMode) {
            case MODE_LAUNCH:
                return "launch启动";
            case MODE_PULL:
                return "拉端启动";
            case MODE_SELF_START:
                return "自启动";
            default:
                return "";
        }
    }
}
