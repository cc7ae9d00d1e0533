/*
 * Unchecked exception for failed server results; the int constructor builds its message from the
 * code through codeToMessage.
 */
package com.norrorex.zsdt.data.exception;

public class ApiException extends RuntimeException {

    public ApiException(int resultCode) {
        this(codeToMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String codeToMessage(int code) {
        return "";
    }
}
