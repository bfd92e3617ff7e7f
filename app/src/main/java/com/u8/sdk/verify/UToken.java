/*
 * Immutable login record built by U8SDK.onLoginResult from the data object of the /user/getToken
 * reply.
 */
package com.u8.sdk.verify;

/** The login the U8 server confirmed: its user and token, and the channel's user. */
public class UToken {

    /**
     * The U8 server's numeric user ID; U8Pay sends it as userID when asking for an order.
     */
    private final int userID;
    private final String sdkUserID;
    private final String username;
    private final String sdkUsername;
    /**
     * Set once from data.token; a new login builds a new UToken instead of changing this one.
     */
    private final String token;

    public UToken(int userID, String sdkUserID, String username, String sdkUsername, String token) {
        this.userID = userID;
        this.sdkUserID = sdkUserID;
        this.username = username;
        this.sdkUsername = sdkUsername;
        this.token = token;
    }

    public int getUserID() {
        return userID;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public String getUsername() {
        return username;
    }

    public String getSdkUsername() {
        return sdkUsername;
    }

    public String getToken() {
        return token;
    }
}
