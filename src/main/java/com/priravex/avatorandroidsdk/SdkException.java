package com.priravex.avatorandroidsdk;

/**
 * Checked exception that carries only a message. Callers must catch or declare it.
 */
public final class SdkException extends Exception {

    public SdkException(String s) {
        super(s);
    }
}
