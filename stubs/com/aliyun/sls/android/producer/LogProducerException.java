package com.aliyun.sls.android.producer;

/** Stand-in for the Aliyun SLS producer's exception. */
public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
