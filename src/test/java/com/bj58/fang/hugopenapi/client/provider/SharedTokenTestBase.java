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

    /** Writes the token back with the given deadline. */
    protected abstract void storeWithDeadline(Properties settings, String token, long deadline) throws Exception;

    /** The stand-in's settings and the store's, with the store and the token cache emptied. */
    protected Properties emptyStore() throws Exception {
        Properties settings = new Properties();
        settings.putAll(StandIn.start());
        addStoreSettings(settings);
        clearStore(settings);
        CommonProvider.tokenMap.clear();
        return settings;
    }

    @Test
    public void twoProvidersShareTheTokenAndOneRefreshesIt() throws Exception {
        Properties settings = emptyStore();
        String clientId = settings.getProperty("clientId");
        String clientSecret = settings.getProperty("clientSecret");

        CommonProvider first = TokenProvider.createProvider(settings);
        CommonProvider second = TokenProvider.createProvider(settings);
        assertEquals(providerClass(), first.getClass());

        // a token call that fails stores nothing
        first.getByCenterService(clientId, "wrong", 0);
        String token = first.getByCenterService(clientId, clientSecret, 0);
        assertEquals(TokenProvider.getInstance().getTokenFirst(clientId, clientSecret), token);

        // read with a day and a half left, then a day later by the refresh window: the cache must
        // not outlive the stored deadline
        storeWithDeadline(settings, token, System.currentTimeMillis() + 36 * HOUR);
        CommonProvider.tokenMap.get(clientId + clientSecret).setDeadline(0);
        assertEquals(token, first.getByCenterService(clientId, clientSecret, 0));
        first.refreshTime = 48 * HOUR;
        String refreshed = first.getByCenterService(clientId, clientSecret, 0);
        assertNotEquals(token, refreshed);

        CommonProvider.tokenMap.clear();
        assertEquals(refreshed, second.getByCenterService(clientId, clientSecret, 0));
        assertEquals(TokenProvider.getInstance().getTokenFirst(clientId, clientSecret), refreshed);

        // a refresh that fails leaves the stored token and its deadline as they are
        storeWithDeadline(settings, refreshed, System.currentTimeMillis() + HOUR);
        TokenProvider.createProvider(settings).getByCenterService(clientId, "wrong", 0);
        CommonProvider.tokenMap.clear();
        String current = second.getByCenterService(clientId, clientSecret, 0);
        assertEquals(TokenProvider.getInstance().getTokenFirst(clientId, clientSecret), current);
    }
}
