/*
 * Holds a label's screen box as an immutable centre point plus size in pixels; values are kept
 * exactly as passed.
 */
package com.didi.sdk.map.mappoiselect.collision;

/**
 * A label's box on screen, by its centre and size in pixels.
 */
public class PoiRect {
    private final double centerX;
    private final double centerY;
    /**
     * Full width, so the box reaches width / 2 to each side of centerX.
     */
    private final double width;
    private final double height;

    public PoiRect(double centerX, double centerY, double width, double height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
