/*
 * Interface passed to attachController, declaring init, close and integer state setters.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface Controller {
    void init();

    void close();

    void setState(int state);

    void setStateWithParams(int state, Map<String, String> param);
}
