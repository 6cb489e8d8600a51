package com.bj58.fang.hugopenapi.client.util;

import com.bj58.fang.hugopenapi.client.Entity.result.CommonResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

public class JSONUtils {
    private static JSONUtils instance = new JSONUtils();
    public static JSONUtils getInstance() {
        return instance;
    }

    // Whole numbers in data are read as Long, so ids keep their exact value.
    private Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /**
     * 把服务端返回的JSON转为CommonResult，json 为 null 时返回 null
     */
    public CommonResult jsonCommonToJAVACommonResult(String json) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, CommonResult.class);
    }
}
