package com.bj58.fang.hugopenapi.client.exception;

/**
 * 服务端没有给出token
 */
public class TokenGetException extends Exception {
    private static final long serialVersionUID = 1L;

    public TokenGetException(String message) {
        super(message);
    }
}
