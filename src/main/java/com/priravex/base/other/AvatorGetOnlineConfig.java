package com.priravex.base.other;

/**
 * Receives the remote (online) config once it is fetched, or its failure.
 */
public interface AvatorGetOnlineConfig {

    void complete(AvatorOnlineConfigResult result);

}
