package com.priravex.base.userpayment;

/**
 * A result code with its message. Sent to Unity with Gson, so the field names are the keys Unity
 * reads. Code 0 is success.
 */
public class AvatorState {

    public static final AvatorState OK = new AvatorState(0, "");

    private final int code;
    private final String msg;

    public AvatorState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int avatorgetCode() {
        return code;
    }

    public String avatorgetMsg() {
        return msg;
    }

    /**
     * Returns a new state with the same code and the text appended to the message. The shared
     * constants (AvatorERROR_CODE, OK) are never changed.
     */
    public AvatorState avatorwithMsg(String text) {
        return new AvatorState(code, msg + " " + text);
    }

    @Override
    public String toString() {
        return code + ":" + msg;
    }
}
