package com.bj58.fang.hugopenapi.client.util;

import com.bj58.fang.hugopenapi.client.Entity.result.CommonResult;
import com.bj58.fang.hugopenapi.client.enumn.RequestMethod;
import com.bj58.fang.hugopenapi.client.exception.TokenGetException;
import com.bj58.fang.hugopenapi.client.provider.TokenProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 以表单方式请求服务端 apiUrl + path
 */
public class PostUtils {
    private final static Logger logger = LoggerFactory.getLogger(PostUtils.class);

    private static PostUtils instance = new PostUtils();
    public static PostUtils getInstance() {
        return instance;
    }

    /**
     * 带上access token请求接口
     */
    public CommonResult postProxy(RequestMethod method, String methodName, String path, Map<String, String> data)
            throws IOException, TokenGetException {
        Map<String, String> form = new HashMap<String, String>(data);
        form.put("token", TokenProvider.getInstance().getToken());
        logger.info(methodName + " request " + path);
        return post(method, path, form);
    }

    /**
     * 不带token请求，返回服务端JSON转成的CommonResult
     */
    public CommonResult post(RequestMethod method, String path, Map<String, String> data) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(TokenProvider.getInstance().getApiUrl() + path).openConnection();
        con.setRequestMethod(method.name());
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        OutputStream out = con.getOutputStream();
        try {
            out.write(body.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
        InputStream in = con.getInputStream();
        try {
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String res = scanner.hasNext() ? scanner.next() : null;
            return JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
        } finally {
            in.close();
        }
    }
}
