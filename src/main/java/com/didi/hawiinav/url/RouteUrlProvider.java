package com.didi.hawiinav.url;

import com.didi.hawiinav.http.HttpSigner;
import com.didi.hawiinav.outer.navigation.UrlHandler;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.route.RouteRequest;

public class RouteUrlProvider extends RouteRequest {
    public UrlHandler handler;

    /**
     * Signs a non-null url while encryption is on and appends the signature as its token.
     * Otherwise the input is returned unchanged.
     */
    public String appendToken(String url) {
        if (url != null && HostConstant.ISENCRYPT) {
            StringBuilder sb = new StringBuilder();
            // 签名策略
            sb.append("GET").append("\n").append(HostConstant.getROUTE_SERVER()).append("\n").append(url).append("\n");
            sb.append("User-Agent" + "\uFF1A").append(MapUtil.getUserAgent()).append("\n");
            // The payload uses the platform default charset from getBytes(). The result is stored
            // in the inherited signature field.
            byte payload[] = sb.toString().getBytes();
            signature = HttpSigner.sign(payload);
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + "token=" + signature;
        }

        return url;
    }


}
