/*
 * Holds string code constants and two static translators that turn incoming codes into output
 * codes. mapThirdPartyCode turns a code into one starting with "2", and mapResultCode turns a code
 * into a "000"-style value when it is listed, or into one prefixed with "1" otherwise. Each method
 * has one input that maps to the empty string and one fixed output for null or empty input.
 * Neither method keeps any state.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResponseCodes {
    /**
     * Codes are strings, so comparisons must use equals rather than ==; the series skips 10045,
     * 10046 and 10051, which mapResultCode compares as literals instead.
     */
    public static final String ERROR_10000 = "10000";
    public static final String ERROR_10001 = "10001";
    public static final String ERROR_10002 = "10002";
    public static final String ERROR_10003 = "10003";
    public static final String ERROR_10004 = "10004";
    public static final String ERROR_10005 = "10005";
    public static final String ERROR_10006 = "10006";
    public static final String ERROR_10007 = "10007";
    public static final String ERROR_10008 = "10008";
    public static final String ERROR_10009 = "10009";
    public static final String ERROR_10010 = "10010";
    public static final String ERROR_10011 = "10011";
    public static final String ERROR_10012 = "10012";
    public static final String ERROR_10013 = "10013";
    public static final String ERROR_10014 = "10014";
    public static final String ERROR_10015 = "10015";
    public static final String ERROR_10016 = "10016";
    public static final String ERROR_10017 = "10017";
    public static final String ERROR_10018 = "10018";
    public static final String ERROR_10019 = "10019";
    public static final String ERROR_10020 = "10020";
    public static final String ERROR_10021 = "10021";
    public static final String ERROR_10022 = "10022";
    public static final String ERROR_10023 = "10023";
    public static final String ERROR_10024 = "10024";
    public static final String ERROR_10025 = "10025";
    public static final String ERROR_10026 = "10026";
    public static final String ERROR_10027 = "10027";
    public static final String ERROR_10028 = "10028";
    public static final String ERROR_10029 = "10029";
    public static final String ERROR_10030 = "10030";
    public static final String ERROR_10031 = "10031";
    public static final String ERROR_10032 = "10032";
    public static final String ERROR_10033 = "10033";
    public static final String ERROR_10034 = "10034";
    public static final String ERROR_10035 = "10035";
    public static final String ERROR_10036 = "10036";
    public static final String ERROR_10037 = "10037";
    public static final String ERROR_10038 = "10038";
    public static final String ERROR_10039 = "10039";
    public static final String ERROR_10040 = "10040";
    public static final String ERROR_10041 = "10041";
    public static final String ERROR_10042 = "10042";
    /**
     * Declaration order has no effect; 10044 appearing before 10043 changes nothing.
     */
    public static final String ERROR_10044 = "10044";
    public static final String ERROR_10043 = "10043";
    public static final String ERROR_10047 = "10047";
    public static final String ERROR_10048 = "10048";
    public static final String ERROR_10049 = "10049";
    public static final String ERROR_10052 = "10052";
    public static final String ERROR_10050 = "10050";
    public static final String ERROR_10053 = "10053";
    public static final String ERROR_10054 = "10054";
    public static final String ERROR_10055 = "10055";
    public static final String ERROR_10056 = "10056";
    public static final String ERROR_10057 = "10057";
    public static final String ERROR_10058 = "10058";
    public static final String ERROR_10059 = "10059";
    public static final String ERROR_10060 = "10060";
    public static final String ERROR_10061 = "10061";
    /**
     * RESULT_10000 holds the same value as ERROR_10000, so equals treats them as one code.
     */
    public static final String RESULT_10000 = "10000";

    /**
     * Status values are single-digit strings, separate from the five-digit and four-digit series.
     */
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    public static final String STATUS_4 = "4";

    /**
     * Four-digit codes; only CODE_0000 is read by mapResultCode in this class.
     */
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";

    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";

    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";

    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    /**
     * The series jumps from 0036 to 0040, so no constants exist for 0037 to 0039.
     */
    public static final String CODE_0040 = "0040";

    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";

    public static final String CODE_1003 = "1003";

    /**
     * These share values with ERROR_10001 to ERROR_10004, so mapResultCode gives RESULT_10001 and
     * RESULT_10004 each "00001", and passes RESULT_10002 and RESULT_10003 through as "110002" and
     * "110003".
     */
    public static final String RESULT_10001 = "10001";
    public static final String RESULT_10002 = "10002";
    public static final String RESULT_10003 = "10003";
    public static final String RESULT_10004 = "10004";

    /**
     * Checks run in order and return at the first match, and the named cases ignore case, so
     * "third_party_sdk_0001" also yields "20001"; TextUtils.isEmpty is true for both null and "",
     * so either gives "20000".
     */
    public static String mapThirdPartyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return "20000";
        }

        // Only this exact six-zero string, not "0" or "0000", maps to the empty string; "0000"
        // falls through and becomes "20000".
        if ("000000".equalsIgnoreCase(code)) {
            return "";
        }

        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)) {
            return "20001";
        }

        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)) {
            return "20044";
        }

        // Inputs that match no named case reach the prefix rule, so "12" becomes "212" and "0001"
        // becomes "20001", the same output as THIRD_PARTY_SDK_0001.
        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)) {
            return "20045";
        }

        // any other code is passed through with a "2" prefix
        return "2" + code;
    }

    /**
     * Unlike mapThirdPartyCode, matching is case-sensitive equals. Every compared value is
     * distinct, so at most one branch can match and the order of the checks does not change any
     * result; null or "" returns "00000".
     */
    public static String mapResultCode(String result) {
        if (TextUtils.isEmpty(result)) {
            return "00000";
        }

        // Only the four-digit "0000" maps to the empty string; a five-digit "00000" matches
        // nothing and passes through as "100000".
        if (CODE_0000.equals(result)) {
            return "";
        }

        // Several inputs share an output: 10001, 10004, 10010 and 10016 all return "00001".
        if (ERROR_10001.equals(result)) {
            return "00001";
        }

        // Outputs do not follow input order: 10017 gives "00004", 10018 gives "00008" and 10019
        // gives "00005".
        if (ERROR_10017.equals(result)) {
            return "00004";
        }

        if (ERROR_10019.equals(result)) {
            return "00005";
        }

        if (ERROR_10022.equals(result)) {
            return "00006";
        }

        if (ERROR_10023.equals(result)) {
            return "00007";
        }

        if (ERROR_10018.equals(result)) {
            return "00008";
        }

        if (ERROR_10024.equals(result)) {
            return "00009";
        }

        if (ERROR_10021.equals(result)) {
            return "00010";
        }

        if (ERROR_10020.equals(result)) {
            return "00011";
        }

        if (ERROR_10028.equals(result)) {
            return "00012";
        }

        if (ERROR_10004.equals(result)) {
            return "00001";
        }

        if (ERROR_10010.equals(result)) {
            return "00001";
        }

        if (ERROR_10016.equals(result)) {
            return "00001";
        }

        // In this run 10031 gives "00035" while 10032 gives "00025", so each output has to be read
        // from its own branch.
        if (ERROR_10029.equals(result)) {
            return "00023";
        }

        if (ERROR_10030.equals(result)) {
            return "00024";
        }

        if (ERROR_10031.equals(result)) {
            return "00035";
        }

        if (ERROR_10032.equals(result)) {
            return "00025";
        }

        if (ERROR_10027.equals(result)) {
            return "00033";
        }

        if (ERROR_10033.equals(result)) {
            return "00034";
        }

        if (ERROR_10034.equals(result)) {
            return "00029";
        }

        if (ERROR_10035.equals(result)) {
            return "00030";
        }

        if (ERROR_10036.equals(result)) {
            return "00032";
        }

        if (ERROR_10037.equals(result)) {
            return "00026";
        }

        if (ERROR_10038.equals(result)) {
            return "00027";
        }

        if (ERROR_10039.equals(result)) {
            return "00028";
        }

        if (ERROR_10040.equals(result)) {
            return "00036";
        }

        if (ERROR_10042.equals(result)) {
            return "00054";
        }

        // This compares the five-digit code "10045", which has no constant.
        if ("10045".equals(result)) {
            return "00046";
        }

        // 10052 is checked before 10048, and because each input matches at most one branch this
        // placement has no effect.
        if (ERROR_10052.equals(result)) {
            return "00053";
        }

        if (ERROR_10048.equals(result)) {
            return "00048";
        }

        // Like 10045, both 10046 and 10051 are compared as literals because they have no constant.
        if ("10046".equals(result)) {
            return "00049";
        }

        if (ERROR_10047.equals(result)) {
            return "00047";
        }

        if (ERROR_10049.equals(result)) {
            return "00051";
        }

        if (ERROR_10050.equals(result)) {
            return "00052";
        }

        // Codes that are declared but not mapped, such as 10002, 10041 or 10043, reach the prefix
        // rule and become "110002", "110041" and "110043".
        if ("10051".equals(result)) {
            return "00050";
        }

        // any other code is passed through with a "1" prefix
        return "1" + result;
    }
}
