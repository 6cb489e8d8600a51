package com.bj58.fang.hugopenapi.client.provider;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the ZooKeeper server of the zookeeper jar in this JVM, on a loopback port, with an empty data folder. */
public class ZookeeperProviderTest extends SharedTokenTestBase {
    private static final String CONNECT = "127.0.0.1:21810";
    private static ServerCnxnFactory factory;

    @BeforeClass
    public static void startZooKeeper() throws Exception {
        File dir = Files.createTempDirectory("zookeeper").toFile();
        factory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 21810), 60);
        factory.startup(new ZooKeeperServer(dir, dir, 2000));
    }

    @AfterClass
    public static void stopZooKeeper() {
        factory.shutdown();
    }

    @Override
    protected void addStoreSettings(Properties settings) {
        settings.setProperty("lockType", "3");
        settings.setProperty("connectString", CONNECT);
        settings.setProperty("root", "/openapi_nodes");
        settings.setProperty("dataPath", "/openapi_token");
        settings.setProperty("sessionNodePrexName", "node");
        settings.setProperty("sessionTimeout", "30000");
    }

    @Override
    protected Class<? extends CommonProvider> providerClass() {
        return ZookeeperProvider.class;
    }

    @Override
    protected void clearStore(Properties settings) {
        // the server starts with an empty data folder
    }

    @Override
    protected void storeWithDeadline(Properties settings, String token, long deadline) throws Exception {
        ZooKeeper zk = new ZooKeeper(CONNECT, 30000, new Watcher() {
            @Override
            public void process(WatchedEvent event) {
            }
        });
        zk.setData(settings.getProperty("dataPath"), (token + "|" + deadline).getBytes(), -1);
        zk.close();
    }

    @Test
    public void readingTheTokenOpensNoSession() throws Exception {
        Properties settings = emptyStore();
        // nodes of its own, so that the shared test's first provider stays the least
        settings.setProperty("root", "/sessions_nodes");
        settings.setProperty("dataPath", "/sessions_token");
        CommonProvider provider = TokenProvider.createProvider(settings);
        int connections = factory.getNumAliveConnections();
        provider.getTokenDistributelyByYourself(null);
        provider.getTokenDistributelyByYourself(null);
        assertEquals(connections, factory.getNumAliveConnections());
    }
}
