package com.bj58.fang.hugopenapi.client.provider;

import com.bj58.fang.hugopenapi.client.Entity.result.CommonResult;
import com.bj58.fang.hugopenapi.client.enumn.RequestMethod;
import com.bj58.fang.hugopenapi.client.enumn.dislock.DisLockType;
import com.bj58.fang.hugopenapi.client.exception.TokenGetException;
import com.bj58.fang.hugopenapi.client.util.PostUtils;
import com.bj58.fang.hugopenapi.client.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取 classpath 下的 openapi.properties（apiUrl, clientId, clientSecret, lockType），
 * 向服务端取token；配置了 lockType 时由对应的 provider 在进程间共享token
 */
public class TokenProvider {
    private static Logger logger = LoggerFactory.getLogger(TokenProvider.class);

    private static TokenProvider instance = new TokenProvider();
    public static TokenProvider getInstance() {
        return instance;
    }

    private Properties settings = new Properties();
    private CommonProvider provider;

    private TokenProvider() {
        InputStream in = TokenProvider.class.getClassLoader().getResourceAsStream("openapi.properties");
        try {
            settings.load(in);
        } catch (Exception e) {
            logger.error("openapi.properties not loaded", e);
        }
    }

    public String getApiUrl() {
        return settings.getProperty("apiUrl");
    }

    /**
     * 取服务端当前的token，没有则由服务端生成
     */
    public String getTokenFirst(String clientId, String clientSecret) throws TokenGetException, IOException {
        return requestToken(clientId, clientSecret, "first");
    }

    /**
     * 向服务端换一个新的token，旧的随即失效
     */
    public String refreshToken(String clientId, String clientSecret) throws TokenGetException, IOException {
        return requestToken(clientId, clientSecret, "refresh");
    }

    private String requestToken(String clientId, String clientSecret, String type) throws TokenGetException, IOException {
        Map<String, String> data = new HashMap<String, String>();
        data.put("clientId", clientId);
        data.put("clientSecret", clientSecret);
        data.put("type", type);
        CommonResult result = PostUtils.getInstance().post(RequestMethod.POST, "oauth/token", data);
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            throw new TokenGetException("token " + type + " failed: " + (result == null ? null : result.getMsg()));
        }
        return result.getData().toString();
    }

    /**
     * 请求接口用的token：没有 lockType 时直接向服务端取，否则经由所选 provider 共享
     */
    public String getToken() throws TokenGetException, IOException {
        String clientId = settings.getProperty("clientId");
        String clientSecret = settings.getProperty("clientSecret");
        CommonProvider provider = getProvider();
        if (provider == null) {
            return getTokenFirst(clientId, clientSecret);
        }
        return provider.getByCenterService(clientId, clientSecret, 0);
    }

    /**
     * The provider is made on first use, not in the constructor, because its initFile calls back
     * into getInstance().
     */
    private synchronized CommonProvider getProvider() {
        if (provider == null) {
            provider = createProvider(settings);
        }
        return provider;
    }

    /**
     * 按 lockType（DisLockType 的编码）创建并初始化 provider，未配置时返回 null
     */
    static CommonProvider createProvider(Properties settings) {
        String lockType = settings.getProperty("lockType");
        if (StringUtils.isEmptyString(lockType)) {
            return null;
        }
        int code = Integer.valueOf(lockType.trim());
        CommonProvider provider;
        if (code == DisLockType.mysql.getValue()) {
            provider = new MysqlProvider();
        } else if (code == DisLockType.redis.getValue()) {
            provider = new RedisProvider();
        } else if (code == DisLockType.zookeeper.getValue()) {
            provider = new ZookeeperProvider();
        } else {
            logger.error("no provider for lockType " + code);
            return null;
        }
        // initFile may already ask for a token, so the credentials are set first.
        provider.clientId = settings.getProperty("clientId");
        provider.clientSecret = settings.getProperty("clientSecret");
        provider.initFile(settings);
        return provider;
    }
}
