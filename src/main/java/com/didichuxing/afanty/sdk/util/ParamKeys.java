/*
 * Collects the string constants the feedback SDK shares: request-parameter names, a file-provider
 * suffix, the UTF-8 charset name and a log tag. Each constant is only a literal, so changing one
 * changes the key written or read everywhere it is referenced.
 */
package com.didichuxing.afanty.sdk.util;

public class ParamKeys {

    public static final String LOGCAT = "logcat";
    public static final String MI = "mi";
    public static final String PT = "pt";
    public static final String IMSI = "imsi";
    public static final String SCREENSHOTS = "screenshots";
    public static final String SS = "ss";
    /**
     * 请求序号 int
     */
    public static final String SEQ = "seq";
    /**
     * 导航状态 int
     */
    public static final String NAV = "nav";
    /**
     * 测试包标记
     */
    public static final String IS_DEBUG = "isDebug";
    /**
     * 操作系统版本 string
     */
    public static final String OV = "ov";
    /**
     * 自定义参数
     */
    public static final String CUSTOM_INFO = "custom_info";
    /**
     * 订单状态 int
     */
    public static final String SI = "si";
    /**
     * Holds the same literal as OID_ALT, so the two constants name one key.
     */
    public static final String OID = "oid";
    /**
     * 用户 id int64
     */
    public static final String UID = "uid";
    public static final String PCC = "pcc";
    public static final String RID = "rid";
    /**
     * 网络类型 int
     */
    public static final String NT = "nt";
    /**
     * 手机型号 string
     */
    public static final String OVN = "ovn";
    /**
     * app版本号 string
     */
    public static final String AVN = "avn";
    public static final String F_SEQ = "f_seq";
    public static final String HUIDUID = "huiduid";
    /**
     * 业务线或app id int
     */
    public static final String BUSINESS_ID = "businessId";
    public static final String OT = "ot";

    /**
     * Begins with a dot, so it reads as a suffix to be joined onto another name rather than as a
     * full authority.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
    /**
     * 扩展信息，一个json字符串，对应json结构 key-value格式
     */
    public static final String M = "m";
    public static final String MSG_ID = "msgid";
    /**
     * oid (与oid一样)
     */
    public static final String OID_ALT = "oid";
    public static final String AN = "an";
    /**
     * Charset name, not a parameter key.
     */
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String CARRIER = "carrier";
    public static final String B = "b";
    public static final String LANG = "lang";
    public static final String SMI = "smi";
    public static final String AV = "av";
    public static final String CITY_ID = "cityId";
    /**
     * Log tag that OmegaLog passes to every Log.i and Log.e call.
     */
    public static final String OMEGASDK = "omegasdk";
    public static final String CCC = "ccc";

}
