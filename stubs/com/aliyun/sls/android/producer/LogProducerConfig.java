package com.aliyun.sls.android.producer;

import android.content.Context;

/**
 * Stand-in for the Aliyun SLS producer's configuration. The stand-in client uses the endpoint, project and log store;
 * the tuning settings (packets, buffers, threads, time-outs, persistence) are accepted and not used.
 */
public class LogProducerConfig {

    final String endpoint;
    final String project;
    final String logstore;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore, String accessKeyId,
                             String accessKeySecret) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setPacketLogBytes(int value) {
    }

    public void setPacketLogCount(int value) {
    }

    public void setPacketTimeout(int value) {
    }

    public void setMaxBufferLimit(int value) {
    }

    public void setSendThreadCount(int value) {
    }

    public void setConnectTimeoutSec(int value) {
    }

    public void setSendTimeoutSec(int value) {
    }

    public void setDestroyFlusherWaitSec(int value) {
    }

    public void setDestroySenderWaitSec(int value) {
    }

    public void setCompressType(int value) {
    }

    public void setNtpTimeOffset(int value) {
    }

    public void setMaxLogDelayTime(int value) {
    }

    public void setDropDelayLog(int value) {
    }

    public void setDropUnauthorizedLog(int value) {
    }

    public void setPersistent(int value) {
    }

    public void setPersistentFilePath(String value) {
    }

    public void setPersistentForceFlush(int value) {
    }

    public void setPersistentMaxFileCount(int value) {
    }

    public void setPersistentMaxFileSize(int value) {
    }

    public void setPersistentMaxLogCount(int value) {
    }
}
