package com.priravex.base.userpayment;

/**
 * Answer to a login check with the cached session token (the token itself is kept, not returned).
 * Filled by Gson; field names are the keys.
 */
public class AvatorCheckLoginResult {

    private String gameId;
    private long gameAccountId;
    private String saveGameId;
    private long saveId;
    private String loginType;

    public String avatorgetGameId() {
        return gameId;
    }

    public long avatorgetGameAccountId() {
        return gameAccountId;
    }

    public String avatorgetSaveGameId() {
        return saveGameId;
    }

    public long avatorgetSaveId() {
        return saveId;
    }

    public String avatorgetLoginType() {
        return loginType;
    }
}
