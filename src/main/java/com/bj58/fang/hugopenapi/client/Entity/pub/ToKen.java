package com.bj58.fang.hugopenapi.client.Entity.pub;

/**
 * 本地缓存的token，deadline 为本地失效时间（毫秒）
 */
public class ToKen {
    private String clientId;
    private String clientSecret;
    private long deadline;
    private String token;

    public ToKen(String clientId, String clientSecret, long deadline) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.deadline = deadline;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
}
