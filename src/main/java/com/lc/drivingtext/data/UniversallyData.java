package com.lc.drivingtext.data;

/**
 * The plain reply {code, message}; 200 means success.
 */
public class UniversallyData {

    /**
     * If the reply carries no code, Java's default 0 remains, and every 200 check treats that as
     * failure.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
