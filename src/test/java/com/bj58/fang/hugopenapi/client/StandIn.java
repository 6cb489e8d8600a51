package com.bj58.fang.hugopenapi.client;

import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.util.Properties;

/**
 * Starts the stand-in API server (stubs/ApiServer.java) once per test JVM, on the port and with
 * the client of the test openapi.properties, and stops it when the JVM ends.
 */
public class StandIn {
    private static Properties settings;

    public static synchronized Properties start() throws Exception {
        if (settings == null) {
            Properties p = new Properties();
            p.load(StandIn.class.getClassLoader().getResourceAsStream("openapi.properties"));
            URL url = new URL(p.getProperty("apiUrl"));
            final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ApiServer.java",
                    String.valueOf(url.getPort()), p.getProperty("clientId"), p.getProperty("clientSecret"))
                    .redirectErrorStream(true).redirectOutput(new File("target/stand-in.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    server.destroy();
                }
            });
            for (int i = 0; ; i++) {
                try {
                    new Socket(url.getHost(), url.getPort()).close();
                    break;
                } catch (Exception e) {
                    if (i > 300 || !server.isAlive()) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
            settings = p;
        }
        return settings;
    }
}
