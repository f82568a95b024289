/*
 * Plain mutable holder for a suggestion's title, subtitle and target strings.
 */
package com.didi.map.sdk.assistant;

public class Suggestion {
    public String title;
    public String subtitle;
    public String target;
}
