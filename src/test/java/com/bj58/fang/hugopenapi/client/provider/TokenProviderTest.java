package com.bj58.fang.hugopenapi.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bj58.fang.hugopenapi.client.StandIn;
import com.bj58.fang.hugopenapi.client.exception.TokenGetException;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class TokenProviderTest {
    private static String clientId;
    private static String clientSecret;
    private TokenProvider tokenProvider = TokenProvider.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        Properties settings = StandIn.start();
        clientId = settings.getProperty("clientId");
        clientSecret = settings.getProperty("clientSecret");
    }

    @Test
    public void firstTokenStaysUntilARefreshReplacesIt() throws Exception {
        String first = tokenProvider.getTokenFirst(clientId, clientSecret);
        assertEquals(first, tokenProvider.getTokenFirst(clientId, clientSecret));
        String refreshed = tokenProvider.refreshToken(clientId, clientSecret);
        assertNotEquals(first, refreshed);
        assertEquals(refreshed, tokenProvider.getTokenFirst(clientId, clientSecret));
    }

    @Test(expected = TokenGetException.class)
    public void wrongSecretGetsNoToken() throws Exception {
        tokenProvider.getTokenFirst(clientId, "wrong");
    }
}
