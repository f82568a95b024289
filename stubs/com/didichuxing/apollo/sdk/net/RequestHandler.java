// Stand-in for the remote-config (Apollo) SDK: lets the app add its params to a toggle fetch.
package com.didichuxing.apollo.sdk.net;

public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
