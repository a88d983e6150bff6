/*
 * Single-method listener reporting success or failure plus a result string.
 */
package com.priravex.base;

public interface AvatorCallback {

    void callback(boolean success, String data);

}
