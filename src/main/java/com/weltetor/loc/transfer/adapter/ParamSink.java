/*
 * Listener registered via attachListener, receiving an int state plus string parameters.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface ParamSink {

    void onParams(int state, Map<String, String> param);
}
