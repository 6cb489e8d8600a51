/*
 * Shares one token among processes through a single row with id 'id' in a configured MySQL table.
 * initFile loads the driver, opens the static connection and creates the table if it is absent.
 * getTokenDistributelyByYourself, called from the base class, reads the row and answers its value
 * while the deadline is more than refreshTime away. Otherwise it locks the row with SELECT ... FOR
 * UPDATE, re-checks, and only then fetches a token through getToken and writes the value with a
 * deadline saveTime ahead. Every successful path sets tokenDeadline, which getTokenForClient
 * copies into its cache entry.
 */
package com.bj58.fang.hugopenapi.client.provider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MysqlProvider extends CommonProvider{
    private static Logger logger = LoggerFactory.getLogger(MysqlProvider.class);
    /**
     * Static, so all MysqlProvider instances share one connection and the latest initFile call
     * replaces it.
     */
    private static Connection con;
    private String tableName;
    @Override
    public void initFile(Properties provider) {
        String username = provider.getProperty("username");
        String password = provider.getProperty("password");
        String driverName = provider.getProperty("driver");
        String tableName = provider.getProperty("tableName");
        this.tableName = tableName;
        String url = provider.getProperty("url");
        
        try {
            // A missing driver class is only printed; the connection attempt below still runs.
            Class.forName(driverName);
            logger.error("load success");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Any SQLException aborts setup as an IllegalStateException, so initCreateTable runs
            // only once a connection is open.
            con = DriverManager.getConnection(url, username, password);
            initCreateTable();
        } catch (SQLException e) {
            throw new IllegalStateException("no connection to " + url, e);
        }
    }
    /**
     * Checks with SHOW TABLES LIKE whether the configured table exists and creates it when the
     * result is empty, then commits; SQL errors are only printed, and autocommit stays off on the
     * shared connection afterwards.
     */
    public void initCreateTable(){
        try {
            con.setAutoCommit(false);
            Statement statement = con.createStatement();
            // The table name is inserted into the SQL text itself, here and in every query below.
            boolean res = statement.execute("SHOW TABLES LIKE '"+tableName+"';");
            if(res){
                ResultSet rs = statement.getResultSet();
                if (rs.next()) {
                    String tableName = rs.getString(1);
                    logger.info(" table " + tableName + " exists!");
                    
                }else{
                    int count = statement.executeUpdate("CREATE TABLE `"+tableName+"` ("+
                            "   `id` varchar(32) NOT NULL,"+
                            "   `value` varchar(256) DEFAULT NULL,"+
                            "   `deadline` timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,"+
                            "   `has_update` int(1) DEFAULT NULL,"+
                            "   `insert_timestamp` timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,"+
                            "   PRIMARY KEY (`id`)"+
                            " ) ENGINE=InnoDB DEFAULT CHARSET=utf8 ");
                    if(count>0){
                        logger.info("create table success!");
                    }else{
                        logger.error("create table '"+tableName+"' error:");
                    }
                }
            }else{
                logger.error("table "+tableName+" exists");
            }
            con.commit();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTokenDistributelyByYourself(String tokenData) {
        try {
            Statement statement = con.createStatement();
            // A plain read without a lock, so a fresh token is answered without waiting on other
            // processes.
            boolean res = statement.execute("select value, deadline from "+tableName+" where id='id'");
            if(res){
                ResultSet rs = statement.getResultSet();
                if(rs.next()){
                    Timestamp time = rs.getTimestamp(2);
                    long deadline = time.getTime();
                    
                    // overtime is true when the deadline is under refreshTime (one day) away; e.g.
                    // a deadline 20 hours ahead refreshes, one 30 hours ahead does not.
                    if(overtime(deadline)){
                        con.setAutoCommit(false);
                        // Locks the row so concurrent processes queue here; whoever gets it next
                        // re-checks the deadline in updateToken and finds it already refreshed.
                        ResultSet result = statement.executeQuery("select value, deadline from "+tableName+" where id='id' for update");
                        boolean has = result.next();
                        if(!has){
                            // Reached when the row vanished between the two reads.
                            tokenData = insertTokenUnderLock(statement, tokenData);
                        }else{
                            tokenData = updateToken(statement, tokenData,result);
                        }
                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The commit ends the transaction and releases the row lock.
                        con.commit();
                    }else{
                        tokenData = rs.getString(1);
                        // Carries the stored deadline to the base class, which puts it into its
                        // cache entry.
                        tokenDeadline = deadline;
                    }
                }else{
                    //锁住待更新及当前token
                    tokenData = insertToken(statement, tokenData);
                }
            }
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A lock taken with FOR UPDATE is released here, as no commit follows.
            try {
                con.rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        } 
        // Returns the incoming value, null from getTokenForClient, when nothing was read or
        // written.
        return tokenData;
    }
    /**
     * Inserts value from getToken, deadline now plus saveTime, has_update 1 and insert_timestamp
     * NOW(), and nothing when getToken gets no token. It runs inside the caller's locked
     * transaction, and the caller commits.
     */
    private String insertTokenUnderLock(Statement statement, String tokenData) {
        String token = getToken();
        try {
            long now = System.currentTimeMillis();
            // saveTime is 432,000,000 ms, so the stored deadline lies five days after now.
            Timestamp ts = new Timestamp(now + saveTime);
            
            // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff text that MySQL reads as
            // a timestamp.
            int update = token == null ? 0 : statement.executeUpdate("INSERT INTO "+tableName+" VALUES('id', '"+token+"','"+ts.toString()+"', 1, NOW());");
            if (update > 0) {
                tokenData = token;
                tokenDeadline = ts.getTime();
                logger.info("insert token 1 ok");
            } else {
                logger.error("insert token failed");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tokenData;
    }
    /**
     * Runs under the row lock its caller holds: re-checks the locked row's deadline and fetches a
     * new token only if it is still due, otherwise answers the value another process already
     * wrote.
     */
    private String updateToken(Statement statement, String tokenData,ResultSet result) throws SQLException {
        Timestamp time = result.getTimestamp(2);
        long deadline = time.getTime();
        
        if(overtime(deadline)){
            String token = getToken();
            long now = System.currentTimeMillis();
            Timestamp ts = new Timestamp(now + saveTime);
            // Setting deadline explicitly overrides the column's ON UPDATE CURRENT_TIMESTAMP
            // clause.
            // Without a token from getToken the stored row stays as it is.
            int update = token == null ? 0 : statement.executeUpdate("update "+tableName+" set value='"+token+"', deadline='"+ts.toString()+"' where id='id'");
            if (update > 0) {
                tokenData = token;
                tokenDeadline = ts.getTime();
                logger.info("update token 1 ok");
            } else {
                logger.error("update token failed");
            }
        }else{
            // Another process refreshed the row while this one waited for the lock.
            tokenData = result.getString(1);
            tokenDeadline = deadline;
        }
        return tokenData;
    }
    /**
     * Runs when the unlocked read found no row: locks with FOR UPDATE, inserts a new token if the
     * row is still absent, otherwise answers the row another process inserted meanwhile, and
     * commits either way.
     */
    private String insertToken(Statement statement, String tokenData)
            throws SQLException {
        con.setAutoCommit(false);
        ResultSet result = statement.executeQuery("select value, deadline from "+tableName+" where id='id' for update");
        boolean has = result.next();
        if(!has){
            String token = getToken();
            long now = System.currentTimeMillis();
            Timestamp ts = new Timestamp(now + saveTime);
            int update = token == null ? 0 : statement.executeUpdate("INSERT INTO "+tableName+" VALUES('id', '"+token+"','"+ts.toString()+"', 1, NOW());");
            if (update > 0) {
                tokenData = token;
                tokenDeadline = ts.getTime();
                logger.info("insert token 1 ok");
            } else {
                logger.error("insert token failed");
            }
        }else{
            tokenData = result.getString(1);
            tokenDeadline = result.getTimestamp(2).getTime();
        }
        // Releases the lock taken above.
        con.commit();
        return tokenData;
    }
}
