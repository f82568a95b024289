/*
 * Defines the link to the rabbit server. A call sends a request and gets a response, noting stats
 * in the RequestStat it is given, and the server's pushed messages arrive decoded or raw.
 */
package com.didiglobal.rabbit.trans;

import com.didiglobal.rabbit.stat.RequestStat;
import com.didiglobal.rabbit.trans.pb.PushMsg;

import java.io.IOException;

import okhttp3.Request;

public interface Transport {

	/** 向rabbit服务端请求数据**/
	TransportResult.Response2 send(Request request, RequestStat stat, int flag) throws IOException;

	/** 服务端推送的数据**/
	void onPushMessage(int reason, byte[] data, PushMsg pushMsg);

	/** 服务端推送的原始数据包 **/
	void onRawData(byte[] data);

}
