/*
 * Models the bubble as an icon string plus two optional lines, each a BubbleText with content and
 * colours; parts that are not set stay null.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/**
 * The bubble over a pickup point: an icon and an optional top and bottom line.
 */
public class StartBubbleInfo implements Serializable {
    public String bubbleIcon;
    public BubbleText bubbleTop;
    public BubbleText bubbleBottom;

    public static class BubbleText implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
