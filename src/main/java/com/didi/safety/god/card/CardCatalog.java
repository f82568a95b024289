/*
 * Keeps process-wide static state for card capture: the current card type and a map from integer
 * card codes to display labels. initLabels needs an Activity for its string resources and must run
 * before getLabel returns anything; reset clears both. getCards turns a type letter into a list of
 * Card entries, and getCardCode maps each card name, such as "J1", to the code used as a label
 * key. For types with two or three cards, createCards randomly picks which side comes first.
 */
package com.didi.safety.god.card;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 目录管理
 */

public class CardCatalog {

    /**
     * Type letters that getCards and getTypeName switch on; those two also accept "WJ" and "WY",
     * which have no constant.
     */
    public static final String TYPE_DRIVING_LICENSE = "J";
    public static final String TYPE_CAR = "C";
    public static final String TYPE_VEHICLE = "X";
    public static final String TYPE_ID = "S";


    /**
     * Stays null until the first set; reset then sets it to an empty string, not null.
     */
    private static String currentType;
    /**
     * Keyed by card code, negative codes included; putLabel overwrites an existing key rather than
     * adding a second entry.
     */
    private static SparseArray<String> labels = new SparseArray<>();

    public static void reset() {
        currentType = "";
        labels.clear();
    }

    /**
     * Returns null for any code initLabels never registered, for example 88 ("C2"), 12 ("VIN1") or
     * 0 (an unknown name).
     */
    public static String getLabel(int cardCode) {
        return labels.get(cardCode);
    }

    public static void setCurrentType(String cardType) {
        currentType = cardType;
    }

    public static String getCurrentType() {
        return currentType;
    }

    public static void putLabel(int code, String label) {
        labels.put(code, label);
    }

    /**
     * Each label is the type name plus a side suffix, and the codes match getCardCode: "X3" gives
     * 4, which gets the single vehicle_lis_b string. Calling this again replaces the same keys, so
     * labels are never duplicated.
     */
    public static void initLabels(String cardType, Activity mActivity) {
        setCurrentType(cardType);
        putLabel(1, mActivity.getString(R.string.safety_god_driving_lis) + mActivity.getString(R.string.safety_god_detection_card_pre1));
        putLabel(2, mActivity.getString(R.string.safety_god_driving_lis) + mActivity.getString(R.string.safety_god_detection_card_pre2));
        putLabel(3, mActivity.getString(R.string.safety_god_vehicle_lis) + mActivity.getString(R.string.safety_god_detection_card_pre1));
        putLabel(4, mActivity.getString(R.string.safety_god_vehicle_lis_b));
        putLabel(5, mActivity.getString(R.string.safety_god_vehicle_lis) + mActivity.getString(R.string.safety_god_detection_card_pre2));
        putLabel(6, mActivity.getString(R.string.safety_god_id) + mActivity.getString(R.string.safety_god_detection_id_card_pre1));
        putLabel(7, mActivity.getString(R.string.safety_god_id) + mActivity.getString(R.string.safety_god_detection_id_card_pre2));
        putLabel(8, mActivity.getString(R.string.safety_god_car));
        putLabel(9, mActivity.getString(R.string.safety_god_car_plate));

        putLabel(-1, mActivity.getString(R.string.safety_god_wycj));
        putLabel(-2, mActivity.getString(R.string.safety_god_wycy));
    }

    /**
     * An unmatched type returns an empty string, while a null type throws NullPointerException
     * because a Java switch on a String rejects null.
     */
    public static String getTypeName(Context context, String type) {
        String typeName = "";
        switch (type) {
            case TYPE_DRIVING_LICENSE:
                typeName = context.getString(R.string.safety_god_driving_lis);
                break;
            case TYPE_VEHICLE:
                typeName = context.getString(R.string.safety_god_vehicle);
                break;
            case TYPE_CAR:
                typeName = context.getString(R.string.safety_god_car);
                break;
            case TYPE_ID:
                typeName = context.getString(R.string.safety_god_id);
                break;
            case "WJ":
                typeName = context.getString(R.string.safety_god_wycj);
                break;
            case "WY":
                typeName = context.getString(R.string.safety_god_wycy);
                break;
        }
        return typeName;
    }

    /**
     * Names not listed return 0. The X codes do not follow their suffixes: X1 gives 3, X3 gives 4
     * and X2 gives 5.
     */
    public static int getCardCode(String cardName) {
        int cardCode = 0;
        switch (cardName) {
            // 驾驶证
            case "J1":
                cardCode = 1;
                break;
            case "J2":
                cardCode = 2;
                break;
            // 行驶证
            case "X3":
                cardCode = 4;
                break;
            case "X1":
                cardCode = 3;
                break;
            case "X2":
                cardCode = 5;
                break;
            // 车辆
            case "C1":
                cardCode = 8;
                break;
            case "C2":
                cardCode = 88;
                break;

            // 身份证
            case "S1":
                cardCode = 6;
                break;
            case "S2":
                cardCode = 7;
                break;

            case "WJ1":
                cardCode = -1;
                break;

            case "WY1":
                cardCode = -2;
                break;
            case "VIN1":
                cardCode = 12;
                break;

            default:
                break;
        }
        return cardCode;
    }

    /**
     * Card counts per type: C gives 1, X gives 3, S and J give 2, and WJ and WY give 1. WJ and WY
     * pass picAutoDect 0 while the others pass 1, and an unknown type gets an empty list.
     */
    public static List<Card> getCards(String cardType) {
        List<Card> cardInfos;
        switch (cardType) {
            case TYPE_CAR:
                cardInfos = createCards(cardType, 1, 1);
                break;
            case TYPE_VEHICLE:
                cardInfos = createCards(TYPE_VEHICLE, 3, 1);
                break;
            case TYPE_ID:
                cardInfos = createCards(TYPE_ID, 2, 1);
                break;
            case TYPE_DRIVING_LICENSE:
                cardInfos = createCards(TYPE_DRIVING_LICENSE, 2, 1);
                break;
            case "WJ":
                cardInfos = createCards(cardType, 1, 0);
                break;
            case "WY":
                cardInfos = createCards(cardType, 1, 0);
                break;
            default:
                cardInfos = new ArrayList<Card>();
                break;
        }
        return cardInfos;
    }

    /**
     * A num other than 1, 2 or 3 returns an empty list.
     */
    private static List<Card> createCards(String cardType, int num, int picAutoDect) {
        List<Card> cardInfos = new ArrayList<Card>(num);
        Random random = new Random();
        // The draw is 1 or 2. For num 2 with "S", type 2 gives ["S2", "S1"] and type 1 gives
        // ["S1", "S2"].
        int type = random.nextInt(2) + 1;
        /// 是否自动拍照
        if (num == 1) {
            Card cardInfo = new Card();
            cardInfo.setPicAutoDect(picAutoDect);
            // A single card always uses suffix 1; "WJ1" then maps to code -1 in getCardCode.
            cardInfo.setCardName(cardType + "1");
            cardInfos.add(cardInfo);
        } else if (num == 2) {
            Card vehicle;
            //第一张
            vehicle = new Card();
            vehicle.setPicAutoDect(picAutoDect);
            vehicle.setCardName(cardType + type);
            cardInfos.add(vehicle);
            //第二张
            vehicle = new Card();
            vehicle.setPicAutoDect(picAutoDect);
            // The second card takes whichever of sides 1 and 2 the first did not take.
            vehicle.setCardName(cardType + ((type == 1) ? 2 : 1));
            cardInfos.add(vehicle);
        } else if (num == 3) {
            Card vehicle;
            //第一张
            vehicle = new Card();
            vehicle.setPicAutoDect(picAutoDect);
            vehicle.setCardName(cardType + type);
            cardInfos.add(vehicle);
            //第二张
            vehicle = new Card();
            vehicle.setPicAutoDect(picAutoDect);
            vehicle.setCardName(cardType + ((type == 1) ? 2 : 1));
            cardInfos.add(vehicle);
            //第三张
            vehicle = new Card();
            vehicle.setPicAutoDect(picAutoDect);
            // The third card is always suffix 3 and always last, so "X" gives ["X1","X2","X3"] or
            // ["X2","X1","X3"].
            vehicle.setCardName(cardType + 3);
            cardInfos.add(vehicle);
        }
        return cardInfos;
    }

}
