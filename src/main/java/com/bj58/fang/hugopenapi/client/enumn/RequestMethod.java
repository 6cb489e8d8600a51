package com.bj58.fang.hugopenapi.client.enumn;

/**
 * 请求方式
 */
public enum RequestMethod {
    POST;
}
