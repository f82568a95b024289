/*
 * Wraps a PoiRect as a label collision box and tests it against other boxes using center points
 * and sizes. Boxes sort by center x through compareTo, and the public collided flag and neighbor
 * link hold state for callers.
 */
package com.didi.sdk.map.mappoiselect.collision;

/**
 * 标签碰撞框
 */

public class LabelBox implements Comparable {

    // 标签框的矩形对象
    private PoiRect rect = null;

    // 是否有碰撞
    public boolean collided = false;

    public LabelBox(PoiRect rect) {
        this.rect = rect;
    }

    public PoiRect getRect() {
        return rect;
    }

    // 是否有重叠
    public boolean isBlockingOverlap(LabelBox otherRect) {
        PoiRect otherBox = otherRect.getRect();
        double x1 = centerX(this.rect);
        double y1 = centerY(this.rect);
        double x2 = centerX(otherBox);
        double y2 = centerY(otherBox);

        // Boxes overlap on an axis when their center distance is strictly below half their summed
        // sizes, so boxes whose edges only touch do not count.
        boolean overlapVertically = Math.abs(y1 - y2) - (otherBox.getHeight() + this.rect.getHeight()) / 2.0F < 0;
        boolean overlapHorizontally = Math.abs(x1 - x2) - (otherBox.getWidth() + this.rect.getWidth()) / 2.0F < 0;

        if ( overlapVertically && overlapHorizontally ) {
            return true;
        }
        // Otherwise still blocking when this box, moved right by its own width, would overlap the
        // other; e.g. widths 10, x1=0, x2=15: |0-(15-10)|=5 < 10.
        return (Math.abs(x1 - (x2 - this.rect.getWidth())) - ( otherBox.getWidth() + this.rect.getWidth() )/2.0F) < 0 && overlapVertically;
    }

    public boolean overlaps(LabelBox otherRect) {
        PoiRect otherBox = otherRect.getRect();
        double x1 = centerX(this.rect);
        double y1 = centerY(this.rect);
        double x2 = centerX(otherBox);
        double y2 = centerY(otherBox);

        boolean overlapVertically = Math.abs(y1 - y2) - (otherBox.getHeight() + this.rect.getHeight()) / 2.0F < 0;
        boolean overlapHorizontally = Math.abs(x1 - x2) - (otherBox.getWidth() + this.rect.getWidth()) / 2.0F < 0;

        return overlapVertically && overlapHorizontally;
    }

    private double centerX(PoiRect poiRect) {
        return poiRect.getCenterX();
    }

    private double centerY(PoiRect poiRect) {
        return poiRect.getCenterY();
    }

    // 跟另一个 LabelBox 在x轴上的比较
    public int compareX(LabelBox other) {
        PoiRect otherBox = other.getRect();
        double x1 = centerX(this.rect);
        double x2 = centerX(otherBox);

        if(x1 < x2) {
            return -1;
        } else if (x1 > x2) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without a check, so a non-LabelBox argument throws ClassCastException; equal
        // center x gives 0.
        return compareX((LabelBox) o);
    }

    // 相邻的标签框
    public LabelBox neighbor = null;


    // 标签框之间是否有重叠（考虑边距）
    public boolean overlapsWithMargin(LabelBox otherRect, double MARGIN) {
        PoiRect otherBox = otherRect.getRect();
        double x1 = centerX(this.rect);
        double y1 = centerY(this.rect);
        double w1 = this.rect.getWidth();
        double h1 = this.rect.getHeight();

        double x2 = centerX(otherBox);
        double y2 = centerY(otherBox);
        double w2 = otherBox.getWidth();
        double h2 = otherBox.getHeight();

        double deltaX;
        // The gap takes the full width of the box whose center is further left (the other box's
        // width on a tie), not half-widths; e.g. x1=0, w1=10, x2=12, MARGIN=1 gives 12-10-2=0,
        // which is not below zero.
        if (x1 < x2) {
            deltaX = Math.abs(x1-x2) - w1;
        } else {
            deltaX = Math.abs(x1-x2) - w2;
        }
        deltaX = deltaX - MARGIN*2;

        double deltaY = Math.abs(y1-y2) - (h1 + h2)/2.0 - MARGIN*2;

        // Both gaps must be negative, and the margin counts twice on each axis.
        return deltaX < 0 && deltaY < 0;
    }

}
