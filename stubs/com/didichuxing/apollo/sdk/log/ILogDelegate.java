// Stand-in for the remote-config (Apollo) SDK: where it hands its logs (each toggle read).
package com.didichuxing.apollo.sdk.log;

public interface ILogDelegate {
    void saveErrorLog(ApolloErrorLog errorLog);

    void saveLog(ApolloLog log);
}
