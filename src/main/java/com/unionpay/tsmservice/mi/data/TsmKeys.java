/*
 * Holds the shared constant values that other classes of the package use instead of literals:
 * string keys for named entries such as keyboard styling, card, order and device fields, string
 * values in small groups, and small integer codes for states, modes, action types, request codes
 * and results. The class has no behaviour and no mutable state; every field is public, static and
 * final, and only utf8Charset needs any work when the class is initialised. Several names share
 * one value, such as resultKey and resultAltKey, so code that compares by value cannot tell those
 * pairs apart.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Every String and int field here is initialised with a constant expression, so the Java compiler
 * copies its value into each class that reads it. After changing a value, every reader must be
 * recompiled, or the old copies stay in use. Reading those fields also does not trigger this
 * class's static initialisation.
 */
public class TsmKeys {
    /**
     * codeOn and typeCodeOne hold the same text "01", and codeOff holds "00"; since String.equals
     * compares content, a check against either on-code accepts both.
     */
    public static final String codeOn = "01";
    public static final String codeOff = "00";
    /**
     * The leading underscore is part of the key text, as with cardListStatusKey further down, so
     * lookups must include it.
     */
    public static final String keyboardTag = "_keyboard";
    /**
     * Keys from here name keyboard layout, feedback and appearance entries. The bitmap keys
     * continue after the labels with delBgBitmapKey, numBgBitmapKey and numForeBitmapsKey,
     * followed by five color keys and five nine-patch keys, one of each for the keyboard, title,
     * done, del and num parts.
     */
    public static final String startYKey = "startY";
    public static final String startXKey = "startX";
    public static final String isDefaultPositionKey = "isDefaultPosition";
    public static final String numSizeKey = "numSize";
    public static final String isAudioKey = "isAudio";
    public static final String isVibrateKey = "isVibrate";
    public static final String enableOKBtnKey = "enableOKBtn";
    public static final String doneRightKey = "doneRight";
    public static final String secureWidthKey = "secureWidth";
    public static final String secureHeightKey = "secureHeight";
    public static final String titleDrawablePaddingKey = "titleDrawablePadding";
    public static final String titleColorKey = "titleColor";
    public static final String titleSizeKey = "titleSize";
    public static final String numberKeyColorKey = "numberKeyColor";
    public static final String titleFontKey = "titleFont";
    public static final String enableLightStatusBarKey = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouchKey = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClickKey = "enableDismissOnConfirmClick";
    public static final String keyboardBgBitmapKey = "keyboardBgBitmap";
    public static final String titleBgBitmapKey = "titleBgBitmap";
    public static final String titleIconBitmapKey = "titleIconBitmap";
    public static final String titleDropBitmapKey = "titleDropBitmap";
    public static final String doneForeBitmapKey = "doneForeBitmap";
    public static final String doneBgBitmapKey = "doneBgBitmap";
    public static final String delForeBitmapKey = "delForeBitmap";
    /**
     * maxLabelLength is 20; okLabel (2 characters) and delLabel (3 characters) both fit under it,
     * but nothing in this class checks any label against it.
     */
    public static final int maxLabelLength = 20;
    public static final String okLabel = "OK";
    public static final String delLabel = "Del";
    /**
     * The four state codes run 0 to 3 with no gaps, so a value outside 0..3 matches none of them;
     * the modes and actionTypeNone through actionTypeSecond likewise run 0..2.
     */
    public static final int stateIdle = 0;
    public static final int stateActive = 1;
    public static final int stateDone = 2;
    public static final int stateFailed = 3;
    public static final String typeCodeOne = "01";
    public static final int modeDefault = 0;
    public static final int modeFirst = 1;
    public static final int modeSecond = 2;
    /**
     * The dot is part of the suffix, so concatenation needs no separator: "core" + jarSuffix gives
     * "core.jar".
     */
    public static final String jarSuffix = ".jar";
    public static final String vendorName = "Xiaomi";
    /**
     * The three message codes are consecutive, 2000, 2001 and 2002, so msgCodeNext equals
     * msgCodeStart + 1 and msgCodeLast equals msgCodeStart + 2.
     */
    public static final int msgCodeStart = 2000;
    public static final int msgCodeNext = 2001;
    public static final int msgCodeLast = 2002;
    /**
     * resultUnknown, codeMinusOne and codeMinusOneB all hold -1, so a result compared against any
     * one of them also matches the others.
     */
    public static final int resultUnknown = -1;
    public static final String startActivityAction = "startActivity";
    public static final String delBgBitmapKey = "delBgBitmap";
    public static final String numBgBitmapKey = "numBgBitmap";
    public static final String numForeBitmapsKey = "numForeBitmaps";
    public static final String keyboardBgColorKey = "keyboardBgColor";
    public static final String titleBgColorKey = "titleBgColor";
    public static final String doneBgColorKey = "doneBgColor";
    public static final String delBgColorKey = "delBgColor";
    public static final String numBgColorKey = "numBgColor";
    public static final String keyboardBgNinePatchKey = "keyboardBgNinePatch";
    public static final String delBgNinePatchKey = "delBgNinePatch";
    public static final String doneBgNinePatchKey = "doneBgNinePatch";
    public static final String numBgNinePatchKey = "numBgNinePatch";
    public static final String titleBgNinePatchKey = "titleBgNinePatch";

    public static final int launchFlag = 1;
    public static final String activityPathKey = "activityPath";
    public static final String activityPackageNameKey = "activityPackageName";
    public static final String startActivityFlagKey = "startActivityFlag";
    /**
     * The version strings share the fixed-width form "01.00.NN" with two-digit zero-padded parts,
     * so String.compareTo orders them as their numbers: "01.00.02" < "01.00.19" < "01.00.31" <
     * "01.00.38" < "01.00.40", the last declared further down as version01040. A value with an
     * unpadded part, such as "1.0.5", would not sort this way.
     */
    public static final String version01002 = "01.00.02";
    public static final String version01019 = "01.00.19";
    public static final String version01031 = "01.00.31";
    public static final String version01038 = "01.00.38";
    public static final String walletPhoneNoKey = "walletPhoneNo";
    public static final String simNumKey = "simNum";
    public static final String simNoKey = "simNo";
    public static final String simNo2Key = "simNo2";
    public static final String rootFlagKey = "rootFlag";
    public static final String sessionIdKey = "sessionId";
    public static final String sceneKey = "scene";
    public static final String userRealNameKey = "userRealName";
    public static final String userIDCardKey = "userIDCard";
    public static final String actionTypeKey = "actionType";
    public static final String confirmBtnWidthKey = "confirmBtnWidth";
    public static final String confirmBtnOutPaddingRightKey = "confirmBtnOutPaddingRight";
    public static final String confirmBtnHeightKey = "confirmBtnHeight";
    public static final int actionTypeNone = 0;
    public static final int actionTypeFirst = 1;
    public static final int actionTypeSecond = 2;

    /**
     * The flags are one-character strings, not booleans: "1" for true and "0" for false. Each Alt
     * name holds the same text as its partner, so an equals check against either gives the same
     * answer.
     */
    public static final String flagFalse = "0";
    public static final String flagTrue = "1";
    public static final String flagTrueAlt = "1";
    public static final String flagFalseAlt = "0";
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";

    /**
     * requestCodeFirst and requestCodeSecond are 1000 and 1001, the same ints as code1000,
     * codeThousand and code1001 further down. A switch therefore cannot use two of those names as
     * separate case labels; the compiler rejects duplicate case constants.
     */
    public static final int requestCodeFirst = 1000;
    public static final int requestCodeSecond = 1001;

    /**
     * retryLimit and retryCount hold the same value, 3, and pinLength (12) is twice shortPinLength
     * (6). None of these limits is checked inside this class, so any bound on a payload, PIN or
     * retry count must be applied by the code that reads them.
     */
    public static final int maxPayloadSize = 245;
    public static final int retryLimit = 3;
    public static final int pinLength = 12;
    public static final int shortPinLength = 6;
    public static final int retryCount = 3;
    /**
     * A bare int with no unit type; used with an API that takes milliseconds it needs converting,
     * for example 10 * 1000 = 10000.
     */
    public static final int timeoutSeconds = 10;
    public static final String callbackFlagKey = "callbackFlag";

    /**
     * Made only of '0' characters; substring(0, n) on it gives n zeros for any n up to its length,
     * and a larger n throws StringIndexOutOfBoundsException.
     */
    public static final String zeroFiller = "0000000000000000000000";
    /**
     * A full package name rather than a map key; Android compares package names as exact strings,
     * so this text must match the installed package character for character.
     */
    public static final String miuiTsmClientPackage = "com.miui.tsmclient";
    public static final String rsaEncryptSeIdKey = "rsaEncryptSeId";
    public static final String sm2EncryptSeIdKey = "sm2EncryptSeId";
    public static final String version01040 = "01.00.40";
    public static final int pageCount = 47;

    /**
     * These are value strings, not keys, in groups of three (account status, guide type, NFC) and
     * of two (login, setup, enabled/disabled). Matching is case-sensitive.
     */
    public static final String accountNormalValue = "accountNormal";
    public static final String accountAbnormalNeedGuideValue = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReasonValue = "accountAbnormalOtherReason";
    public static final String guideTypeNoneValue = "guideTypeNone";
    public static final String guideTypeUnionPayValue = "guideTypeUnionPay";
    public static final String guideTypeVendorPayValue = "guideTypeVendorPay";
    public static final String nfcWithSEValue = "nfcWithSE";
    public static final String nfcWithoutSEValue = "nfcWithoutSE";
    public static final String noNfcValue = "noNfc";
    public static final String loggedInValue = "loggedIn";
    public static final String notLoggedInValue = "notLoggedIn";
    public static final String setupCompleteValue = "setupComplete";
    /**
     * The text is "setupInComplete" with a capital C, unlike the constant's name; String.equals is
     * case-sensitive, so "setupIncomplete" would not match it.
     */
    public static final String setupIncompleteValue = "setupInComplete";
    public static final String enabledValue = "enabled";
    public static final String disabledValue = "disabled";
    /**
     * The option ints cover 0 to 4, with two names each for 1 (optionOne, optionOneAlt) and 2
     * (optionTwo, optionTwoAlt).
     */
    public static final int optionOne = 1;
    public static final int optionTwo = 2;
    public static final int optionZero = 0;
    public static final int optionOneAlt = 1;
    public static final int optionTwoAlt = 2;
    public static final int optionThree = 3;
    public static final int optionFour = 4;
    /**
     * Both card types are upper-case; "credit".equals(creditCardType) is false, while
     * equalsIgnoreCase would return true.
     */
    public static final String creditCardType = "CREDIT";
    public static final String debitCardType = "DEBIT";

    public static final String progressCallbackFlagKey = "progressCallbackFlag";
    public static final String innerInterfaceFlagKey = "innerInterfaceFlag";

    public static final String infoKey = "info";
    public static final String signatureKey = "signature";
    public static final String packageNameKey = "packageName";
    public static final String jarVersionCodeKey = "jarVersionCode";
    public static final String titleKey = "title";
    public static final String widthKey = "width";
    public static final String heightKey = "height";
    public static final String titleHeightKey = "titleHeight";
    public static final String srcPackageNameKey = "srcPackageName";

    /**
     * The numeric codes in this block are mixed in with keys in no order. Together they cover
     * every integer from 0 to 19 and from -1 to -8, plus 111 and 1000 through 1004. codeZero and
     * codeZeroB, and codeMinusOne and codeMinusOneB, name the same values twice.
     */
    public static final int codeSeven = 7;
    public static final int codeMinusTwo = -2;
    public static final String resultKey = "result";
    public static final int codeMinusOne = -1;
    public static final int codeTwelve = 12;
    public static final int codeSix = 6;
    public static final int codeFour = 4;
    public static final int codeNine = 9;
    public static final String hostHashKey = "hostHash";
    public static final int codeMinusEight = -8;
    public static final String errorCodeKey = "errorCode";
    public static final int code111 = 111;
    public static final String hostPackageNameKey = "hostPackageName";
    public static final String errorDescKey = "errorDesc";
    public static final int codeOneB = 1;
    public static final String phoneNumberKey = "phoneNumber";
    public static final int code1004 = 1004;
    /**
     * phoneNumberKey and phoneNumberAltKey hold the same text "phoneNumber", as do resultKey and
     * resultAltKey, and interfaceIdKey and interfaceIdAltKey. Putting a value under one name in a
     * String-keyed map such as a HashMap replaces any value put under the other.
     */
    public static final String phoneNumberAltKey = "phoneNumber";
    public static final int codeFive = 5;
    public static final int codeSixteen = 16;
    public static final int codeEleven = 11;
    public static final int codeNineteen = 19;
    public static final String interfaceIdAltKey = "interfaceId";
    public static final int codeEight = 8;
    public static final int codeMinusFour = -4;
    public static final int codeZero = 0;
    public static final int codeMinusSeven = -7;
    public static final int codeEighteen = 18;
    public static final int codeFourteen = 14;
    public static final int code1003 = 1003;
    public static final int codeMinusOneB = -1;
    public static final int code1000 = 1000;
    public static final int codeTwo = 2;
    public static final int codeFifteen = 15;
    public static final int codeTen = 10;
    public static final String verifyMsgKey = "verifyMsg";
    public static final int codeMinusFive = -5;
    public static final int codeSeventeen = 17;
    public static final int codeThirteen = 13;
    /**
     * Charset.forName runs once, when the class is initialised. "utf-8" is matched
     * case-insensitively to UTF-8, which every Java platform must support, so it does not throw
     * here. Unlike the other fields this is not a compile-time constant, so reading it does
     * trigger this class's initialisation.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");
    public static final int codeThree = 3;
    public static final String resultAltKey = "result";
    public static final int code1001 = 1001;
    public static final int codeMinusThree = -3;
    public static final int codeMinusSix = -6;
    public static final int code1002 = 1002;
    public static final int codeZeroB = 0;
    public static final int codeThousand = 1000;
    public static final String verifyStatusKey = "verifyStatus";
    public static final String rowKey = "row";
    public static final String colKey = "col";
    public static final String outPaddingLeftKey = "outPaddingLeft";
    public static final String outPaddingTopKey = "outPaddingTop";
    public static final String outPaddingRightKey = "outPaddingRight";
    public static final String outPaddingBottomKey = "outPaddingBottom";
    public static final String innerPaddingLeftKey = "innerPaddingLeft";
    /**
     * The text is "innerPaadingTop", spelled exactly as the constant's name and unlike the
     * "Padding" in the other padding keys. A lookup under "innerPaddingTop" finds nothing stored
     * under this key.
     */
    public static final String innerPaadingTopKey = "innerPaadingTop";
    public static final String innerPaddingRightKey = "innerPaddingRight";
    public static final String innerPaddingBottomKey = "innerPaddingBottom";

    /**
     * sessionKey's text is "sessionKey", while sessionIdKey above is "sessionId"; they are
     * distinct map keys.
     */
    public static final String sessionKey = "sessionKey";
    public static final String mpanKey = "mpan";
    public static final String cardTypeKey = "cardType";
    public static final String opStatusKey = "opStatus";
    public static final String quotaKey = "quota";
    public static final String callCenterNumberKey = "callCenterNumber";
    public static final String emailKey = "email";
    public static final String websiteKey = "website";
    public static final String apkIconKey = "apkIcon";
    public static final String apkNameKey = "apkName";
    public static final String apkPackageNameKey = "apkPackageName";
    public static final String apkDownloadUrlKey = "apkDownloadUrl";
    public static final String apkSignKey = "apkSign";
    public static final String cardCapabilityKey = "cardCapability";
    public static final String tokenIdKey = "tokenId";
    public static final String tagKey = "tag";
    public static final String vendorPayNameKey = "vendorPayName";
    public static final String vendorPayAliasTypeKey = "vendorPayAliasType";
    public static final String vendorPayStatusKey = "vendorPayStatus";
    public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";
    public static final String cardNumberKey = "cardNumber";
    public static final String cardNumberFromVendorKey = "cardNumberFromVendor";
    public static final String accountStatusKey = "accountStatus";
    public static final String unsupportedDescKey = "unsupportedDesc";
    public static final String guideTypeKey = "guideType";
    public static final String nfcStatusKey = "nfcStatus";
    public static final String getCardInfoChannelsKey = "getCardInfoChannels";
    public static final String seIdKey = "seId";
    /**
     * Both card-list keys begin with an underscore that is part of the key text, and the New
     * variant is a separate key, not a replacement.
     */
    public static final String cardListStatusKey = "_cardListStatus";
    public static final String cardListStatusNewKey = "_cardListStatusNew";
    public static final String encryptDataKey = "encryptData";
    public static final String appAidKey = "appAid";
    public static final String isQRCardKey = "isQRCard";
    public static final String appVersionKey = "appVersion";
    public static final String appNameKey = "appName";
    public static final String appIconKey = "appIcon";
    public static final String lastDigitsKey = "lastDigits";
    public static final String mpanStatusKey = "mpanStatus";
    public static final String mpanIdKey = "mpanId";
    public static final String issuerNameKey = "issuerName";
    public static final String interfaceIdKey = "interfaceId";
    public static final String transIdKey = "transId";
    public static final String transTypeKey = "transType";
    public static final String transDateKey = "transDate";
    public static final String amountKey = "amount";
    public static final String orderNoKey = "orderNo";
    public static final String messageIdKey = "messageId";
    public static final String messageDateKey = "messageDate";
    public static final String expirationDateKey = "expirationDate";
    public static final String messagePriorityKey = "messagePriority";
    public static final String windowSizeKey = "windowSize";
    public static final String contentKey = "content";
    public static final String tokenKey = "token";
    public static final String queryIdKey = "queryId";
    public static final String labelKey = "label";
    public static final String valueKey = "value";
    public static final String availableKey = "available";
    /**
     * These two keys are written in snake case ("rel_value", "discount_value") rather than
     * camelCase like their neighbours, so lookups must use that exact form.
     */
    public static final String relValueKey = "rel_value";
    public static final String discountValueKey = "discount_value";
    public static final String promotionIdKey = "promotionId";
    public static final String paramsKey = "params";
    public static final String otpExpirationDateKey = "otpExpirationDate";
    public static final String userNameKey = "userName";
    /**
     * merchantIdLegacyKey and merchantIdKey below both hold "merchantId", so they address one and
     * the same map entry.
     */
    public static final String merchantIdLegacyKey = "merchantId";
    public static final String loginStatusKey = "loginStatus";
    public static final String passwordForPayStatusKey = "passwordForPayStatus";
    public static final String payWithNFCStatusKey = "payWithNFCStatus";

    public static final String orderNumberKey = "orderNumber";
    public static final String merchantNameKey = "merchantName";
    public static final String merchantIdKey = "merchantId";
    public static final String orderAmountKey = "orderAmount";
    public static final String discountAmountKey = "discountAmount";
    public static final String payAmountKey = "payAmount";
    public static final String signedDataKey = "signedData";
    public static final String signKeyIndexKey = "signKeyIndex";
    public static final String currencyCodeKey = "currencyCode";
    public static final String macKey = "mac";
    public static final String macKeyIndexKey = "macKeyIndex";
    public static final String iccDataKey = "iccData";
    public static final String verifyMethodKey = "verifyMethod";
    public static final String secretKeyKey = "secretKey";
    public static final String extraInfoKey = "extraInfo";
    public static final String supportCardAttrKey = "supportCardAttr";
    public static final String issuerIdKey = "issuerId";
    public static final String cardStatusKey = "cardStatus";
    public static final String dpanKey = "dpan";
    public static final String fpanKey = "fpan";
    public static final String deviceTypeKey = "deviceType";
    public static final String cardInfoKey = "cardInfo";
    public static final String isStartInForegroundKey = "isStartInForeground";
    public static final String callbackKey = "callback";

    /**
     * This private constructor is the only one, so other classes cannot create instances or
     * subclass this class. Members are reached through the class name, as in TsmKeys.resultKey.
     */
    private TsmKeys() {
    }
}
