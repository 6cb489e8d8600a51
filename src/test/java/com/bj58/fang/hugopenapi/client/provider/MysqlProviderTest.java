package com.bj58.fang.hugopenapi.client.provider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Properties;

import org.junit.Test;

/** Needs the MariaDB database and user that .ci/run makes. */
public class MysqlProviderTest extends SharedTokenTestBase {

    @Override
    protected void addStoreSettings(Properties settings) {
        settings.setProperty("lockType", "1");
        settings.setProperty("driver", "org.mariadb.jdbc.Driver");
        settings.setProperty("url", "jdbc:mariadb://127.0.0.1:3306/openapi_test");
        settings.setProperty("username", "openapi");
        settings.setProperty("password", "openapi");
        settings.setProperty("tableName", "openapi_token");
    }

    @Override
    protected Class<? extends CommonProvider> providerClass() {
        return MysqlProvider.class;
    }

    private Connection connect(Properties settings) throws Exception {
        return DriverManager.getConnection(settings.getProperty("url"), settings.getProperty("username"), settings.getProperty("password"));
    }

    @Override
    protected void clearStore(Properties settings) throws Exception {
        Connection con = connect(settings);
        try {
            con.createStatement().execute("DROP TABLE IF EXISTS " + settings.getProperty("tableName"));
        } finally {
            con.close();
        }
    }

    @Override
    protected void storeWithDeadline(Properties settings, String token, long deadline) throws Exception {
        Connection con = connect(settings);
        try {
            PreparedStatement update = con.prepareStatement("UPDATE " + settings.getProperty("tableName") + " SET value=?, deadline=? WHERE id='id'");
            update.setString(1, token);
            update.setTimestamp(2, new Timestamp(deadline));
            update.executeUpdate();
        } finally {
            con.close();
        }
    }

    @Test(expected = IllegalStateException.class)
    public void wrongPasswordFailsAtStart() {
        Properties settings = new Properties();
        addStoreSettings(settings);
        settings.setProperty("password", "wrong");
        TokenProvider.createProvider(settings);
    }
}
