/* Stand-in for the ixbevan login-and-pay SDK's signed-in user, which no registry serves. */
package com.ixbevan.pay.login;

public class IXUser {
    private final String payChannel;
    private final String channelUserId;
    private final String channelUserName;
    private final String ixToken;
    private final String ixTime;
    private final String ixSign;

    public IXUser(String payChannel, String channelUserId, String channelUserName, String ixToken,
                  String ixTime, String ixSign) {
        this.payChannel = payChannel;
        this.channelUserId = channelUserId;
        this.channelUserName = channelUserName;
        this.ixToken = ixToken;
        this.ixTime = ixTime;
        this.ixSign = ixSign;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public String getIXToken() {
        return ixToken;
    }

    public String getIXTime() {
        return ixTime;
    }

    public String getIXSign() {
        return ixSign;
    }
}
