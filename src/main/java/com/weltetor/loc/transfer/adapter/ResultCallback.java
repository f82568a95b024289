/*
 * Set through setResultCallback; delivers results and errors as strings.
 */
package com.weltetor.loc.transfer.adapter;

public interface ResultCallback {

    void onResult(String s);

    void onError(String s);
}
