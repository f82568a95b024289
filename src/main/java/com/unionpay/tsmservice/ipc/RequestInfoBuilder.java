/*
 * Starts from create, collects values through chained setters, and lets build copy every field
 * into a new RequestInfo. The builder can be reused, and each build takes the field values as they
 * stand at that moment.
 */
package com.unionpay.tsmservice.ipc;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

/**
 * Fluent builder for RequestInfo; fields that are never set are copied as null or zero.
 */
public final class RequestInfoBuilder {
	/**
	 * -1 stays in place unless useDefaultFlags is called.
	 */
	private int flags = -1;

	private Context context;

	private RemoteChannel resultCallback;

	private ServiceCallbacks tsmClient;

	private ResultCallback requestHandler;

	private JSONObject jsonParams;
	
	private TsmServiceControl requestSender;

	private JSONObject jsonData;

	/**
	 * This is the only way to get a builder, since the constructor is private.
	 */
	public static RequestInfoBuilder create() {
		return new RequestInfoBuilder();
	}

	/**
	 * Default timeout; no setter is shown, so build always copies 1000.
	 */
	private int timeout = 1000;
	private int mode;
	private RequestParams requestParams;

	private RequestInfoBuilder() {
	}

	/**
	 * Copies each field into a fresh RequestInfo; the builder keeps its references, so the same
	 * JSON objects are shared with the built request.
	 */
	public final RequestInfo build() {
		RequestInfo request = new RequestInfo((byte) 0);

		// flags is copied as it stands: -1, or 111 if useDefaultFlags ran before build. Calling it
		// after build leaves the built request unchanged.
		request.flags = flags;
		request.context = context;
		request.requestSender = requestSender;
		request.resultCallback = resultCallback;
		request.jsonParams = jsonParams;
		request.jsonData = jsonData;
		request.tsmClient = tsmClient;
		request.timeout = timeout;
		request.mode = mode;
		request.requestParams = requestParams;
		request.requestHandler = requestHandler;
		return request;
	}

	/**
	 * Repeated calls are harmless, since flags simply stays at 111.
	 */
	public final RequestInfoBuilder useDefaultFlags() {
		flags = 111;
		return this;
	}

	/**
	 * Passing null clears an earlier value, and the last call before build wins; the same holds
	 * for every setter here.
	 */
	public final RequestInfoBuilder setJsonParams(JSONObject jsonParams) {
		this.jsonParams = jsonParams;
		return this;
	}

	public final RequestInfoBuilder setTsmClient(ServiceCallbacks tsmClient) {
		this.tsmClient = tsmClient;
		return this;
	}

	/**
	 * Stores into requestHandler; the Channel setter fills the field named resultCallback.
	 */
	public final RequestInfoBuilder setResultCallback(ResultCallback resultCallback) {
		this.requestHandler = resultCallback;
		return this;
	}

	/**
	 * The RemoteChannel goes into the field named resultCallback and becomes
	 * RequestInfo.resultCallback.
	 */
	public final RequestInfoBuilder setChannel(RemoteChannel resultCallback) {
		// The last channel set before build is the one the built request carries; null clears it.
		this.resultCallback = resultCallback;
		return this;
	}

	public final RequestInfoBuilder setJsonData(JSONObject jsonData) {
		this.jsonData = jsonData;
		return this;
	}
}
