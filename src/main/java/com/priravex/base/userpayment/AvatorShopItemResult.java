package com.priravex.base.userpayment;

import java.util.List;

/**
 * The shop item list, filled by Gson from the server (or the cached copy) and sent to Unity as is.
 */
public class AvatorShopItemResult {

    private List<AvatorShopItem> items;

    public AvatorShopItemResult(List<AvatorShopItem> items) {
        this.items = items;
    }

    public List<AvatorShopItem> avatorgetItems() {
        return items;
    }
}
