package com.bj58.fang.hugopenapi.client.provider;

import java.util.Properties;

import redis.clients.jedis.Jedis;

/** Needs the Redis server that .ci/run starts. */
public class RedisProviderTest extends SharedTokenTestBase {

    @Override
    protected void addStoreSettings(Properties settings) {
        settings.setProperty("lockType", "2");
        settings.setProperty("host", "127.0.0.1");
        settings.setProperty("port", "6379");
        settings.setProperty("db", "0");
        settings.setProperty("auth", "");
        settings.setProperty("tokenKey", "openapi_test_token");
    }

    @Override
    protected Class<? extends CommonProvider> providerClass() {
        return RedisProvider.class;
    }

    @Override
    protected void clearStore(Properties settings) {
        Jedis jedis = new Jedis("127.0.0.1", 6379);
        jedis.del(settings.getProperty("tokenKey"), "lock");
        jedis.close();
    }

    @Override
    protected void storeWithDeadline(Properties settings, String token, long deadline) {
        Jedis jedis = new Jedis("127.0.0.1", 6379);
        jedis.set(settings.getProperty("tokenKey"), deadline + "|" + token);
        jedis.close();
    }
}
