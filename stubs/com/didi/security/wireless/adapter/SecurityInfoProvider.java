// Stand-in for the maker's security SDK (not served): what the SDK asks the app about the user.
package com.didi.security.wireless.adapter;

public interface SecurityInfoProvider {
    void onInit(int code);

    String getUid();

    String getPhone();

    String getTicket();
}
