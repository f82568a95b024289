// Stand-in for the remote-config (Apollo) SDK: the log of a failed toggle update.
package com.didichuxing.apollo.sdk.log;

public final class ApolloErrorLog {
    public final String message;

    public ApolloErrorLog(String message) {
        this.message = message;
    }
}
