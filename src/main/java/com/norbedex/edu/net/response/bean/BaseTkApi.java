package com.norbedex.edu.net.response.bean;

/**
 * The {code, message} envelope of the question-bank API; code 1 is success.
 */
public class BaseTkApi {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
