package com.bj58.fang.hugopenapi.client.provider;

import com.bj58.fang.hugopenapi.client.Entity.pub.ToKen;
import com.bj58.fang.hugopenapi.client.exception.TokenGetException;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * token 获取的公共基类，具体的分布式共享方式由子类实现
 *
 */
public abstract class CommonProvider {
    protected static Logger logger = LoggerFactory.getLogger(CommonProvider.class);

    protected long saveTime = 120 * 60 * 60 * 1000L;//120小时
    /**
     * 86,400,000 ms, one day.
     */
    protected long refreshTime = 24 * 60 * 60 * 1000L;  //在token失效前一天更新
    
    //节点数据通用存放接口。key--clientId+clientSecret;
    protected static Map<String, ToKen> tokenMap = new ConcurrentHashMap<String, ToKen>();
    
    protected String clientId;
    protected String clientSecret;
    /**
     * The deadline that the shared store holds for the token getTokenDistributelyByYourself
     * returns. It stays at the time of the call when no token is got.
     */
    protected long tokenDeadline;

    /**
     * 返回true，刷新
     *
     * 用来判断是否滞后了，在目前时间加上1天，看超过了失效时间没有，超过了，就刷新token
     * @param deadline
     * @return
     */
    protected boolean overtime(long deadline) {
        long now = System.currentTimeMillis();
        // Example: with a deadline 5 days away this returns false. With a deadline 12 hours away,
        // now plus one day passes it and this returns true.
        if (now + refreshTime > deadline) {
            return true;
        }
        return false;
    }

    public abstract void initFile(Properties provider);

    /**
     * Asks TokenProvider for a first token when this key has no cache entry, and for a refresh
     * otherwise. Any failure returns null.
     */
    protected String getToken() {
        try {
            String key = clientId + clientSecret;
            ToKen token = tokenMap.get(key);
            if (token == null) {
                return TokenProvider.getInstance().getTokenFirst(clientId,clientSecret);
            }
            return TokenProvider.getInstance().refreshToken(clientId,clientSecret);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getTokenForClient(){
        String tokenData = null;
        try {
            String key = clientId + clientSecret;
            ToKen token = tokenMap.get(key);
            long now = System.currentTimeMillis();
            // Refreshes when there is no entry or the entry is within one day of its deadline. The
            // local deadline becomes the one the shared store holds, or now when no token was got,
            // so that the next call asks again.
            if (token == null || now + refreshTime >= token.getDeadline()) {
                tokenDeadline = now;
                tokenData = getTokenDistributelyByYourself(tokenData);
                if(token==null){
                    token = new ToKen(clientId,clientSecret,tokenDeadline);
                    token.setToken(tokenData);
                    tokenMap.put(key,token);
                }else{
                    token.setToken(tokenData);
                    token.setDeadline(tokenDeadline);
                }
            }else{
                tokenData = token.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tokenData;
    }

    protected String getByCenterService(String clientId, String clientSecret, int refreshForce) throws TokenGetException {
        // The credentials are stored on the instance first, because getTokenForClient builds its
        // cache key from them.
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        return getTokenForClient();
    }

    protected abstract String getTokenDistributelyByYourself(String tokenData);
}
