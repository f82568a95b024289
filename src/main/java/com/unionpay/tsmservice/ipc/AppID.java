/*
 * Carries an app id and an app key through a Parcel: writeToParcel writes the id and then the key,
 * and the Parcel constructor reads them back in that same order, so the two methods must stay in
 * step.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
	String appId = "";
	String appKey = "";

	@Override
	public int describeContents() {
		// Returns 0 because only two strings are written and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.appId);
		dest.writeString(this.appKey);

	}

	public static final Parcelable.Creator CREATOR = new AppIdCreator();

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public AppID(Parcel source) {
		this.appId = source.readString();
		this.appKey = source.readString();
	}

}
