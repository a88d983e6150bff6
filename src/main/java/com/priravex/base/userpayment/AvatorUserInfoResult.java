package com.priravex.base.userpayment;

import java.util.List;

/**
 * The account's user info, filled by Gson from the server's data and sent to Unity as is.
 */
public class AvatorUserInfoResult {

    private long gameAccountId;
    private String saveGameId;
    private long saveId;
    private String loginType;
    private List<String> bindLoginTypes;
}
