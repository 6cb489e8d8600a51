package com.bj58.fang.hugopenapi.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bj58.fang.hugopenapi.client.StandIn;

import java.util.Properties;

import org.junit.Test;

/**
 * Two providers made from the same settings, as two processes would make them, share the token
 * through one store. tokenMap is static, so it is emptied where the second one must reach the store.
 */
public abstract class SharedTokenTestBase {
    private static final long HOUR = 60 * 60 * 1000L;

    /** lockType and the store's own keys */
    protected abstract void addStoreSettings(Properties settings);

    protected abstract Class<? extends CommonProvider> providerClass();

    protected abstract void clearStore(Properties settings) throws Exception;

    /** Writes the token back with a deadline that is within a day. */
    protected abstract void storeWithDeadline(Properties settings, String token, long deadline) throws Exception;

    @Test
    public void twoProvidersShareTheTokenAndOneRefreshesIt() throws Exception {
        Properties settings = new Properties();
        settings.putAll(StandIn.start());
        addStoreSettings(settings);
        String clientId = settings.getProperty("clientId");
        String clientSecret = settings.getProperty("clientSecret");
        clearStore(settings);
        CommonProvider.tokenMap.clear();

        CommonProvider first = TokenProvider.createProvider(settings);
        CommonProvider second = TokenProvider.createProvider(settings);
        assertEquals(providerClass(), first.getClass());

        String token = first.getByCenterService(clientId, clientSecret, 0);
        assertEquals(TokenProvider.getInstance().getTokenFirst(clientId, clientSecret), token);

        storeWithDeadline(settings, token, System.currentTimeMillis() + HOUR);
        CommonProvider.tokenMap.get(clientId + clientSecret).setDeadline(0);
        String refreshed = first.getByCenterService(clientId, clientSecret, 0);
        assertNotEquals(token, refreshed);

        CommonProvider.tokenMap.clear();
        assertEquals(refreshed, second.getByCenterService(clientId, clientSecret, 0));
        assertEquals(TokenProvider.getInstance().getTokenFirst(clientId, clientSecret), refreshed);
    }
}
