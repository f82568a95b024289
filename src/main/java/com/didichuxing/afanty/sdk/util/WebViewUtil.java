/*
 * Helpers for the feedback screens: reading the SDK level, formatting sizes, showing a toast, and
 * checking whether a WebView's current page is on an allowed host. validateUrl reads the WebView's
 * URL and passes it to isWhitelisted. isWhitelisted parses the host and matches it against a fixed
 * list of domain suffixes. A null WebView, a null or unparsable URL, or a missing host all end in
 * false.
 */
package com.didichuxing.afanty.sdk.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebViewUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double kb) {
        // Building the BigDecimal from the double's decimal string keeps HALF_UP faithful to what
        // prints: 1.005 becomes 1.01. Built from the raw double it would see 1.00499… and give
        // 1.00.
        return new BigDecimal(kb + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Divides by 1024 per step and stops at the first unit where another step would fall below 1.
     * Counts under 1024, negatives included, come back unrounded: 512 gives "512B", 1536 gives
     * "1.50KB" and 1048576 gives "1.00MB". Anything larger stays in GB.
     */
    public static String formatBytes(long length) {
        double result = length;
        String suffix = "B";
        double tmp = result / 1024;
        if (tmp >= 1) {
            result = tmp;
            suffix = "KB";
        } else {
            return length + suffix;
        }
        tmp = result / 1024;
        if (tmp >= 1) {
            result = tmp;
            suffix = "MB";
        } else {
            return formatDouble(result) + suffix;
        }
        tmp = result / 1024;
        if (tmp >= 1) {
            result = tmp;
            suffix = "GB";
        } else {
            return formatDouble(result) + suffix;
        }
        return formatDouble(result) + suffix;
    }

    public static void showToast(String msg) {
        // Uses the application context from SwarmUtil rather than an activity. Toast.makeText
        // still needs a thread with a Looper, normally the main thread.
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 对当前 WebView 的 URL 进行校验。
     */
    public static boolean validateUrl(WebView webView) {
        if (webView != null) {
            // Checks the current URL, so a redirect to another domain is validated as well.
            final String url = webView.getUrl();
            OmegaLog.i("validateUrl:" + url);
            if (isWhitelisted(url)) {
                OmegaLog.i("validateUrl:true");
                return true;
            }
        }
        OmegaLog.i("validateUrl:false");
        return false;
    }

    private static List<String> domainWhitelist;

    /**
     * Rebuilds the list and reassigns the static field on every call. Entries are bare host names
     * matched as suffixes, so a subdomain is accepted through its parent entry.
     */
    private static List<String> buildDomainWhitelist() {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("short-link.example");
        domainWhitelist.add("meal-order.example");
        domainWhitelist.add("travel-main.example");
        domainWhitelist.add("lift-share.example");
        domainWhitelist.add("transit-corp.example");
        domainWhitelist.add("transit-global.example");
        domainWhitelist.add("dev-gateway.example");
        domainWhitelist.add("checkout-hub.example");
        domainWhitelist.add("car-market.example");
        domainWhitelist.add("commerce-hub.example");
        domainWhitelist.add("asset-cdn.example");
        domainWhitelist.add("cab-service.example");
        domainWhitelist.add("cdn.ride-hub.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("portal.tech-group.example");
        domainWhitelist.add("quick-cab.example");
        domainWhitelist.add("bike-partner.example");
        domainWhitelist.add("bike-partner.example");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("rlab.net.cn");
        domainWhitelist.add("s.travel-main.example");
        domainWhitelist.add("trial.tech-group.example");
        domainWhitelist.add("ride-hub.example");
        domainWhitelist.add("walletranship.com");
        domainWhitelist.add("car-care.example");
        domainWhitelist.add("tech-group.example");
        domainWhitelist.add("xiaomuji.info");
        domainWhitelist.add("zhidabanche.com");
        domainWhitelist.add("zhonganfengshang.com");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    public static boolean isWhitelisted(final String url) {
        // The URL is reparsed for each domain. A parse failure or empty host returns false on the
        // first pass instead of moving on to the next entry.
        for (final String domain : buildDomainWhitelist()) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    uri = new URI("http://" + url);
                }
                String websiteDomain = uri.getHost();
                if (TextUtils.isEmpty(websiteDomain)) {
                    return false;
                }

                String lowerDomain = domain.toLowerCase();
                String lowerWebsiteDomain = websiteDomain.toLowerCase();

                // The leading dot limits matches to whole labels: "m.ride-hub.example" matches
                // ride-hub.example, but "xride-hub.example" does not. Letter case is ignored on
                // both sides.
                if (lowerWebsiteDomain.endsWith("." + lowerDomain) || lowerWebsiteDomain.equals(lowerDomain)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
