/*
 * Shares one token among processes through a Redis string at tokenKey holding "deadline|token".
 * getTokenDistributelyByYourself answers the stored token while its deadline is more than
 * refreshTime away. Otherwise it tries a lock key set with NX and a 30-second expiry; the winner
 * re-reads the value, fetches and stores a new token only if still due, and releases the lock
 * through a Lua compare-and-delete on lockValue.
 */
package com.bj58.fang.hugopenapi.client.provider;

import com.bj58.fang.hugopenapi.client.util.StringUtils;

import java.util.Collections;
import java.util.Properties;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;

public class RedisProvider extends CommonProvider{
    private static Logger logger = LoggerFactory.getLogger(RedisProvider.class);
    /**
     * One connection opened in initFile; every Redis call of this instance goes through it.
     */
    private Jedis jedis = null;
    private String tokenKey;
    // The lock's value, so that releaseLock deletes only a lock this instance set.
    private String lockValue = UUID.randomUUID().toString();

    /**
     * 判断是否需要刷新
     * @param token
     * @return true : 需要刷新, false : 不需要刷新
     */
    private boolean needRefresh(String token){
        boolean refresh = false;
        if(token==null || "".equals(token)){
            refresh = true;
        }else{
            // The value is "deadline|token"; e.g. "433000000|abc" gives t1 = 433000000.
            String[] tk = token.split("\\|");
            long t1 = Long.valueOf(tk[0]);
            long now = System.currentTimeMillis();
            if(now + refreshTime > t1){
                refresh = true;
            }
        }
        return refresh;
    }
    /**
     * 锁定一个服务token，确保每个服务只进入一次要锁住的代码块
     * @return
     */
    protected boolean getLock(){
        boolean lock = false;
        try {
            // NX writes only when "lock" is absent and PX expires it after 30 s, so a holder that
            // dies cannot block others longer. The key name is fixed, so every instance on this
            // database contends for the same lock whatever its tokenKey.
            String mes = jedis.set("lock".getBytes(),lockValue.getBytes(),"NX".getBytes(),"PX".getBytes(),30000);// 30 秒后过期
            // Jedis answers "OK" on success and null when the key exists; equals on null throws,
            // and the empty catch turns that into no lock.
            lock = mes.equals("OK");
        } catch (Exception e) {
        }
        return lock;
    }
    /**
     * 释放锁，仅当锁的值匹配时才删除
     * @return true = 释放成功, false = 释放失败
     */
    protected boolean releaseLock(){
        String script =
        "if redis.call('get', KEYS[1]) == ARGV[1] then "+
            "return redis.call('del', KEYS[1]) "+
        "else "+
            "return 0 "+
        "end";
        // The script runs atomically, and Redis answers 1 when it deleted the key, which ok+""
        // turns into "1".
        Object ok = jedis.eval(script, Collections.singletonList("lock"), Collections.singletonList(lockValue));
        if("1".equals(ok+"")){
            return true;
        }
        return false;
    }
    @Override
    public void initFile(Properties provider) {
        String host = provider.getProperty("host");
        String port = provider.getProperty("port");
        String db = provider.getProperty("db");
        String auth = provider.getProperty("auth");
        String tokenKey = provider.getProperty("tokenKey");
        this.tokenKey = tokenKey;
        // A missing port makes Integer.valueOf throw NumberFormatException; the db setting passed
        // to select below is parsed the same way.
        jedis = new Jedis(host,Integer.valueOf(port));
        if(!StringUtils.isEmptyString(auth)){
            jedis.auth(auth);
        }
        jedis.select(Integer.valueOf(db));
        
    }
    @Override
    protected String getTokenDistributelyByYourself(String tokenData) {
        try {
            long now = System.currentTimeMillis();
            String token = jedis.get(tokenKey);
            // The incoming argument is discarded.
            tokenData = null;
            boolean needsRefresh = false;
            if(token==null || "".equals(token)){
                needsRefresh = true;
            }else{
                String[] tk = token.split("\\|");
                long t1 = Long.valueOf(tk[0]);
                tokenDeadline = t1;
                // Answered also when a refresh is due and this process does not make it.
                tokenData = tk[1];
                if(now + refreshTime > t1){
                    needsRefresh = true;
                }else{
                    logger.info("no need to refresh token");
                }
            }
            // If the lock is not taken, the stored token is answered, or null when there is none.
            if(needsRefresh){
                boolean lock = getLock();
                if(lock){
                    // Re-read under the lock, since another holder may have refreshed between the
                    // first read and taking the lock.
                    token = jedis.get(tokenKey);
                    boolean refresh = needRefresh(token);
                    if(refresh){
                        String tok = getToken();
                        tokenData = tok;
                        // Example: with now = 1,000,000 this stores "433000000|" followed by the
                        // token, since saveTime is 432,000,000 ms. Without a token nothing is stored.
                        if(tok != null){
                            tokenDeadline = now + saveTime;
                            String rs = jedis.set(tokenKey, (now+saveTime)+"|"+tok);
                            logger.info("refresh token then:"+rs);
                        }
                    }else{
                        String[] tk = token.split("\\|");
                        tokenData = tk[1];
                        tokenDeadline = Long.valueOf(tk[0]);
                    }
                    // Skipped when an exception is thrown above; the lock then lapses after its 30
                    // s expiry.
                    releaseLock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return tokenData;
    }
}
