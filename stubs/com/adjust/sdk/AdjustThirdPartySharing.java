package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Adjust SDK's third-party sharing record: its granular options as partner, key, value. */
public class AdjustThirdPartySharing {

    public final Boolean enabled;
    public final List<String[]> granularOptions = new ArrayList<>();

    public AdjustThirdPartySharing(Boolean enabled) {
        this.enabled = enabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.add(new String[]{partnerName, key, value});
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("third-party sharing");
        for (String[] option : granularOptions) {
            text.append(' ').append(option[0]).append('.').append(option[1]).append('=').append(option[2]);
        }
        return text.toString();
    }
}
