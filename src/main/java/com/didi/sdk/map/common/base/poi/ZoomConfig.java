/*
 * Lookup table from map zoom level to a scale factor, used by PoiUtils.isWithinDistance as the
 * largest density-adjusted distance that still fits the view at that level, plus fixed minimum and
 * maximum margin values. Levels 1 to 10, 15 and 16 have factors; any other level yields 0.
 */
package com.didi.sdk.map.common.base.poi;

public class ZoomConfig {
    private static final int valueSixty = 60;
    private static final int valueSixtyFive = 65;
    private static final int valueSixtyEight = 68;
    private static final int valueSeventy = 70;
    private static final int valueSeventyThree = 73;
    private static final int valueSeventyFour = 74;
    private static final int valueSeventyFive = 75;
    private static final int valueEightyFive = 85;
    private static final int valueNinety = 90;
    private static final int valueNinetyFive = 95;
    private static final int valueNinetyFiveAlt = 95;
    private static final int valueOneHundred = 100;
    private static final int valueOneTwenty = 120;
    private static final int valueThirty = 30;

    /**
     * Zoom level values matched by the switch in getZoomFactor; levels 11 to 14 have no constant
     * and no factor.
     */
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;
    public static final int levelFive = 5;
    public static final int levelSix = 6;
    public static final int levelSeven = 7;
    public static final int levelEight = 8;
    public static final int levelNine = 9;
    public static final int levelTen = 10;

    public static final int levelFifteen = 15;
    public static final int levelSixteen = 16;

    /**
     * Smallest margin value, 30, paired with a largest value of 120 from getMaxMargin.
     */
    public static int getMinMargin() {
        return valueThirty;
    }

    public static int getMaxMargin() {
        return valueOneTwenty;
    }

    /**
     * The factor rises from 85 at level 1 to a peak of 100 at level 3, then falls to 60 at level
     * 15 and 68 at level 16. Any unlisted level returns 0, which makes isWithinDistance accept
     * only a distance of zero.
     */
    public static int getZoomFactor(int visitArea) {
        switch (visitArea) {
            case levelFifteen:
                return valueSixty;
            case levelSixteen:
                return valueSixtyEight;
            case levelOne:
                return valueEightyFive;
            case levelTwo:
                return valueNinety;
            case levelThree:
                return valueOneHundred;
            case levelFour:
            case levelFive:
                return valueNinetyFive;
            case levelSix:
                return valueSeventyFive;
            case levelSeven:
                return valueSeventy;
            case levelEight:
                return valueSixtyFive;
            case levelNine:
                return valueSeventyThree;
            case levelTen:
                return valueSeventyFour;
            default:
                return 0;
        }
    }

}
