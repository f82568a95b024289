/*
 * Read-only view of a detection outcome: a numeric score, a confidence and a text summary.
 */
package com.didi.safety.god;

public interface DetectResult {

    double getScore();

    double getConfidence();

    String getSummary();

}
