package com.priravex.base.userpayment;

/**
 * Auto-login result sent to Unity with Gson; field names are the keys Unity reads.
 */
public class AvatorAutoLoginResult {

    private final String gameId;
    private final long gameAccountId;
    private final String saveGameId;
    private final long saveId;
    private final String loginType;
    private final boolean isNew;

    public AvatorAutoLoginResult(String gameId, long gameAccountId, String saveGameId, long saveId, String loginType, boolean isNew) {
        this.gameId = gameId;
        this.gameAccountId = gameAccountId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        this.loginType = loginType;
        this.isNew = isNew;
    }
}
