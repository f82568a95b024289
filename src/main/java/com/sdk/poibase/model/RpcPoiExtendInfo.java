/*
 * Holds a POI's optional display extras in serializable form. Each of the three parts, and each
 * nested card and text class, is a holder with public fields that may be null.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.poi.AddressAttribute;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Display extras of a POI: the pickup bubble, the drop-off guide card and a recommendation tag.
 */
public class RpcPoiExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public StartBubbleInfo startBubbleInfo;
    public DropOffCardInfo dropOffCardInfo;
    public RecTag recTag;

    /** The "go here" guide card: a title line and a content line with coloured ranges. */
    public static class DropOffCardInfo implements Serializable {
        public CardText cardTop;
        public CardText cardBottom;
    }

    public static class CardText implements Serializable {
        public String content;
        public String contentColor;
        /**
         * Starts as an empty list, so a new CardText never has a null list unless one is assigned.
         * Each AddressAttribute colours one range of content.
         */
        public ArrayList<AddressAttribute> contentattribute = new ArrayList<>();
    }

    /** A small label shown beside a POI name. */
    public static class RecTag implements Serializable {
        public String name;
        public String contentColor;
        public String backgroundColor;
        public String borderColor;
        /**
         * A float that defaults to 0 when the server sends none.
         */
        public float borderWidth;
    }
}
