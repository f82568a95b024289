/*
 * Shared constants for suggestion requests: four request codes plus two aliases, paging and result
 * limits, a parameter key, and a source-retention marker annotation.
 */
package com.didi.map.sug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SugConstants {

    int CODE_NEARBY = 257;

    int CODE_SEARCH = 258;

    int CODE_RECOMMEND = 259;

    int CODE_DETAIL = 260;

    /**
     * This is an alias, so CODE_REVERSE and CODE_DETAIL are equal and cannot both appear as case
     * labels in one switch.
     */
    int CODE_REVERSE = CODE_DETAIL;

    int CODE_SEARCH_ALT = CODE_SEARCH;

    int PAGE_SIZE = 2;

    int MAX_RESULTS = 6;

    String PARAMS_KEY = "params_poi";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {
    }
}
