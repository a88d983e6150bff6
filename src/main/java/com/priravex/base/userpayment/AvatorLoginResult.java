package com.priravex.base.userpayment;

/**
 * Login answer, filled by Gson from the server's data and sent to Unity the same way: the field
 * names are the keys of both.
 */
public class AvatorLoginResult {

    private long gameAccountId;
    private String saveGameId;
    private long saveId;
    private String loginType;
    private String sessionToken;
    private boolean isNew;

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

    public String avatorgetSessionToken() {
        return sessionToken;
    }

    public boolean avatorisNew() {
        return isNew;
    }
}
