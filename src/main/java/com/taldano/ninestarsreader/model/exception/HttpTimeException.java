/*
 * Unchecked exception for HTTP failures. It keeps its message in a private field and, whenever an
 * instance is constructed, logs that message at info level under a fixed tag.
 */
package com.taldano.ninestarsreader.model.exception;

import android.util.Log;

public class HttpTimeException extends RuntimeException {

    private String message;

    public HttpTimeException(String message) {
        super(message);
        this.message = message;
        Log.i("HttpTimeException == ", message);
    }

    /**
     * http消息错误码
     */
    private static String getApiExceptionMessage(int code) {
        // Turns a code into text: NO_DATA gives the no-data message, and any other code falls back
        // to the string error.
        String message = "";
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
                break;
        }
        return message;
    }

    public static final int NO_DATA = 0x1;


}
