package com.bj58.fang.hugopenapi.client.util;

public class StringUtils {

    /**
     * null 或空串返回 true
     */
    public static boolean isEmptyString(String str) {
        return str == null || "".equals(str);
    }
}
