// Stand-in for the OCR SDK's guide-page framework (not served): the server's page styling.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {

    /** A button's gradient, colours as "#RRGGBB". */
    public static class ViewColor {
        public String gradientStartColor;
        public String gradientEndColor;
    }
}
