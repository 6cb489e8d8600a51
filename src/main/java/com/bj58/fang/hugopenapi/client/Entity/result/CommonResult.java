package com.bj58.fang.hugopenapi.client.Entity.result;

/**
 * 服务端的返回：code 为 0 表示成功，msg 为说明，data 为返回数据
 * （JSON 对象为 Map，数组为 List，整数为 Long）
 */
public class CommonResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
