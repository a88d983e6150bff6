package com.priravex.base.userpayment;

/**
 * Result of an asynchronous SDK call: exactly one of success or fail is called.
 */
public interface PriraVexCallback<T> {

    void success(T result);

    void fail(AvatorState error);

}
