/*
 * Validates a request, packs its JSON body and header, stamps the interface id into the header,
 * and hands everything to the client together with the result parser. execute returns -8 before
 * any packing when the client reports the named service unavailable, and -3 when the packer is
 * invalid, the parser is null or packing throws. Otherwise it returns whatever sendRequest
 * returns.
 */
package com.unionpay.tsmservice.ipc;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.core.RequestPacker;
import com.unionpay.tsmservice.mi.result.core.ResultParser;

import org.json.JSONObject;

final class RequestTask {
    final ServiceCallbacks client;
    private final int interfaceId;
    private final String serviceName;
    private final RequestPacker requestPacker;
    private final ResultParser resultParser;
    private final RemoteChannel callback;

    public RequestTask(ServiceCallbacks client, int interfaceId,
                       String serviceName,
                       RequestPacker requestPacker,
                       ResultParser resultParser) {
        this.client = client;
        this.interfaceId = interfaceId;
        this.serviceName = serviceName;
        this.requestPacker = requestPacker;
        this.resultParser = resultParser;
        // No constructor sets this field to anything else, so sendRequest always receives a null
        // channel.
        this.callback = null;
    }

    public final int execute() throws RemoteException {
        if (!client.isServiceAvailable(serviceName)) {
            return -8;
        }
        if (!requestPacker.isValid() || resultParser == null) {
            return -3;
        }
        JSONObject data;
        JSONObject header;
        try{
            data = requestPacker.packData();
            header = requestPacker.packHeader();
            header.put("interfaceId", interfaceId);
        }catch(Exception e){
            e.printStackTrace();
            return -3;
        }

        return this.client.sendRequest(header, data, resultParser, this.callback);
    }
}
