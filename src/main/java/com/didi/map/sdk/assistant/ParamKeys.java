/*
 * Shared string constants used as keys and values, a fallback hint text, and five numbered mode
 * codes.
 */
package com.didi.map.sdk.assistant;

public class ParamKeys {
    public static final String START_REC_PAGE = "start_rec_page";
    public static final String CRUISE = "cruise";
    public static final String END_REC_PAGE = "end_rec_page";
    public static final String SERVICE_TYPE = "ONLINE_CAR_HAILING_PASSENGER";
    public static final String PARAM_CALLER = "param_caller";
    public static final String FLOAT_VIEW_TYPE_KEY = "float_view_type";
    public static final String FLOAT_VIEW_TEXT_KEY = "float_view_text";
    public static final String PASSENGER_REC = "psnger_rec";
    public static final String OLD_MAN_REC = "psnger_old_man_rec";

    public static final String OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";
    public static final String OLD_MAN_PRODUCT_ACCKEY = "psnger_old_man_product_acckey";

    /**
     * Default hint text; as a compile-time constant it is inlined wherever it is used.
     */
    public static final String DEFAULT_HINT = "这可真是难为我了，小滴还是更擅长帮你查询地点";

    /**
     * Plain int codes 1 through 5 with no range check, so any int can be passed where a mode is
     * expected.
     */
    public static class Mode {
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
        public static final int MODE_FOUR = 4;
        public static final int MODE_FIVE = 5;

    }
}
