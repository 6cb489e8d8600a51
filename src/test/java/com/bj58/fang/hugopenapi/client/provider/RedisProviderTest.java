package com.bj58.fang.hugopenapi.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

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

    @Test
    public void storedTokenIsAnsweredWhenThisProcessDoesNotRefresh() throws Exception {
        final Properties settings = emptyStore();
        String clientId = settings.getProperty("clientId");
        String clientSecret = settings.getProperty("clientSecret");
        final long now = System.currentTimeMillis();

        // another process holds the lock: no token yet, and none kept for the next call
        Jedis other = new Jedis("127.0.0.1", 6379);
        other.set("lock", "other", "NX", "PX", 10000);
        CommonProvider provider = TokenProvider.createProvider(settings);
        assertNull(provider.getByCenterService(clientId, clientSecret, 0));
        // then a token within the refresh window
        storeWithDeadline(settings, "held", now + 60 * 60 * 1000L);
        assertEquals("held", provider.getByCenterService(clientId, clientSecret, 0));
        other.del("lock");
        other.close();

        // another process refreshes between this one's read and its lock
        CommonProvider late = new RedisProvider() {
            @Override
            protected boolean getLock() {
                storeWithDeadline(settings, "fresh", now + saveTime);
                return super.getLock();
            }
        };
        late.initFile(settings);
        CommonProvider.tokenMap.clear();
        assertEquals("fresh", late.getByCenterService(clientId, clientSecret, 0));
    }
}
