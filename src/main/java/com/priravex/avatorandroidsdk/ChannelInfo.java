/*
 * Immutable holder for the channel string, whose value may be null.
 */
package com.priravex.avatorandroidsdk;

public final class ChannelInfo {
    public final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }
}
