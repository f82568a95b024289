package com.didi.nav.sdk.common.widget.roadcondition;

/**
 * The bar that shows the road conditions ahead.
 */
public interface RoadConditionView {
}
