/*
 * Shared top-level constants for the hybrid web layer: string keys and values for headers, events,
 * settings and report attributes, cache sizing numbers, integer source codes, string error codes,
 * and a JavaScript template for publishing load metrics.
 */
package com.didi.onehybrid.business

/**
 * @Description 常量
 */
const val VERSION = 202206
const val FUSION_UA = "FusionKit/2.0.0"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val WEB_DELEGATE = "webDelegate"//web资源代理
const val WEB_ASSEMBLER = "webAssembler"//web页面组装器
const val WHITE_CHECKER = "whiteChecker"//白名单判断
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f
const val MAX_SIZE_MULTIPLIER = 0.1f
const val HYBRID_DIR = "fusioncache"
/**
 * 150 × 1024 × 1024 = 157286400, so "150M" means 150 MiB in bytes.
 */
const val MAX_DIR_LEN = 157286400L//150M
const val FUSION_HEADER_SOURCE_OFFLINE = "offline" //本地

const val TRACE_ID_LENGTH = 11
/**
 * Event types are the strings "1" and "0", not integers, so they must be compared as strings.
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val FUSION_OFFLINE_DEF_EVENT = "0"

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param" //敏感参数配置云控
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor" //返回数据敏感参数上报key
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_HEADER_KEY = "fusion_source"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
/**
 * This is a format template with eight %s slots, filled in order from webviewLoadTime to
 * prior_start_web. Only webviewLoadTime is unquoted, so its argument must be a valid JavaScript
 * expression such as 1234. The other seven are wrapped in single quotes, so their values must not
 * contain an unescaped quote.
 */
const val UPLOAD_JS = "javascript:(function () { " + "\n" +  //template of metrics
        "                             window.FKMetrics={}; " + "\n" +
        "                              window.FKMetrics.webviewLoadTime = %s;" + "\n" +
        "                               window.FKMetrics.behavior_id='%s'; " + "\n" +
        "                               window.FKMetrics.launch_state='%s'; " + "\n" +
        "                               window.FKMetrics.net_state='%s'; " + "\n" +
        "                               window.FKMetrics.brand='%s'; " + "\n" +
        "                               window.FKMetrics.async_load='%s'; " + "\n" +
        "                               window.FKMetrics.login_state='%s'; " + "\n" +
        "                               window.FKMetrics.prior_start_web='%s'; " + "\n" +
        "                              })();"
const val FUSION_HEADER_SOURCE_NET = "net";//web地址来源网络
/**
 * Integer source codes HTTP=1, DISK=2, OFFLINE=3, SYSTEM=4 and ACTIVE=5 are all distinct.
 */
const val OFFLINE = 3;//web地址来源混合包
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace" //web加载性能
/**
 * Error codes are strings "400" to "403", one for each failure kind.
 */
const val ERROR_CODE_NO_MODULE = "400"
const val ERROR_CODE_NO_INTERFACE = "401"
const val ERROR_CODE_INVALID_ARGUMENTS = "402"
const val ERROR_CODE_CALLBACK = "403"
const val ACTIVE = 5
/**
 * ENTRY_METADATA (0) and ENTRY_BODY (1) are indices, and ENTRY_COUNT (2) equals the number of
 * indices.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val SYSTEM = 4
const val HTTP = 1
const val ENTRY_COUNT = 2
const val DISK = 2
/**
 * This is the standard CORS response header name.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"//webview调试
