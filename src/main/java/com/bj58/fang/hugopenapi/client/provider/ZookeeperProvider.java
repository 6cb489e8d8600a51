/*
 * Shares one token among processes through a persistent ZooKeeper node at dataPath holding
 * "token|deadline", and lets only the instance whose ephemeral sequential node sorts first under
 * root write it. initFile stores the settings and calls jiantingNode, which connects, registers
 * this instance's node and runs scanAndRefreshToken. There the first node publishes through
 * publishToken, and each other node watches its predecessor and rescans when that node is deleted.
 * getTokenDistributelyByYourself reads dataPath and, when the deadline is within refreshTime,
 * calls scanAndRefreshTokenOnce, which publishes only if this node is first, and then rereads.
 * getToken from the base class supplies every new token.
 */
package com.bj58.fang.hugopenapi.client.provider;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.Stat;

/**
 * 依赖第三方，zk
 *
 */
public class ZookeeperProvider extends CommonProvider{

    /**
     * Opened once in jiantingNode and never closed in this class.
     */
    private ZooKeeper zk;
    private String root;
    /**
     * Prefix of this instance's sequential node; the server appends a zero-padded ten-digit
     * counter.
     */
    private String subPrex;
    /**
     * Full path returned by create, e.g. root + "/" + prefix + "0000000003", compared with root +
     * "/" + child in both scans.
     */
    private String sessionNode;
    private String connectString;
    private String dataPath;
    /**
     * In milliseconds, as the ZooKeeper constructor takes it.
     */
    private int sessionTimeout;
    
    @Override
    protected String getTokenDistributelyByYourself(String tokenData) {
        try {  
            // This reads through the session kept in the zk field, which owns this instance's
            // sequential node.
            // The layout is the reverse of the Redis one: das[0] is the token and das[1] the
            // deadline in milliseconds.
            byte[] data = zk.getData(dataPath, new Watcher(){

                @Override
                public void process(WatchedEvent event) {
                    logger.info(event.getPath()+" state:"+event.getState().name()+" type:"+event.getType().name());  
                }
            }, null);
            // Decodes with the platform default charset, as publishToken encodes with getBytes().
            String rev = new String(data);
            String das[] = rev.split("\\|");
            long now = System.currentTimeMillis();
            // e.g. with data "abc|433000000", das[1] is 433000000 and a refresh is due once now
            // passes 346600000 (433000000 minus refreshTime 86,400,000).
            if(now + refreshTime > Long.valueOf(das[1])){
                // Publishes only if this instance's node is currently first; otherwise the reread
                // below returns whatever the first node has written.
                scanAndRefreshTokenOnce(zk,sessionNode);
                // true registers the default watcher given to the ZooKeeper constructor, which
                // only logs.
                data = zk.getData(dataPath, true, null);
                if(data!=null){
                    String td = new String(data);
                    das = td.split("\\|");
                }
            }else{
                logger.info("no need to refresh token");
            }
            tokenDeadline = Long.valueOf(das[1]);
            return das[0];
        } catch (KeeperException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached on any failure, for example when dataPath does not exist yet.
        return null;
    }
    /**
     * Publishes only when this instance's node sorts first among root's children and otherwise has
     * no effect; unlike scanAndRefreshToken it sets no watch on a predecessor.
     */
    private void scanAndRefreshTokenOnce(ZooKeeper zk, String sesNode) throws Exception{
        List<String> childs = zk.getChildren(this.root, new Watcher() {
            @Override
            public void process(WatchedEvent event) {
                logger.info(" root: " + event.getPath() + " state:" + event.getState().name() + " type:"
                        + event.getType().name());
            }
        });
        int i = 0;
        logger.info("curr nodes: "+sesNode);
        logger.info("childs.size:" + childs.size());
        // String order equals creation order because every child shares the prefix and the server
        // zero-pads the counter.
        Collections.sort(childs);
        for(;i<childs.size();i++){
            String node = childs.get(i);
            if (sesNode.equals(root+"/"+node)) {
                if(i==0){
                    logger.info("i am the least scan2");
                    publishToken();
                    break;
                }else{
                    logger.info("else is the least, already has listen");
                }
            }else{
                logger.info("the node is other:" + this.root + "/" + node);
            }
        }
        // i stays 0 only when this node is first (break) or root has no children; e.g. being
        // second of three children leaves i at 3.
        if(i>0){
            logger.info("no need to refresh token");
        }
    }
    @Override
    public void initFile(Properties provider) {
        String root = provider.getProperty("root");
        String dataPath = provider.getProperty("dataPath");
        String connectString = provider.getProperty("connectString");
        String sessionNodePrexName = provider.getProperty("sessionNodePrexName");
        String sessionTimeout = provider.getProperty("sessionTimeout");
        this.root = root;
        this.dataPath = dataPath;
        this.connectString = connectString;
        this.subPrex = sessionNodePrexName;
        // A missing or non-numeric sessionTimeout throws NumberFormatException here, before any
        // connection is made.
        this.sessionTimeout = Integer.valueOf(sessionTimeout);
        // Connects only after every setting is stored, since jiantingNode reads them from the
        // fields.
        jiantingNode();
    }
    /**
     * Opens the session, makes root as a persistent node if needed, registers this instance's
     * ephemeral sequential node and runs the first election scan; every failure is only printed,
     * which may leave zk or sessionNode unset.
     */
    private void jiantingNode() {
        try {
            ZooKeeper zk = new ZooKeeper(this.connectString, sessionTimeout, new Watcher(){  
                @Override  
                public void process(WatchedEvent event) {  
                    logger.info("main:"+event.getPath()+" state:"+event.getState().name()+" type:"+event.getType().name());
                }  
            });
            this.zk = zk;
            String sub = this.root+"/"+this.subPrex;
            try {  
                // Any exception, such as the node already existing, is taken to mean root is
                // present.
                zk.create(this.root, "base".getBytes(),ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
                logger.info("no exists");
            } catch (Exception e) {  
                logger.info("exists");
            }  
            // Ephemeral, so the node is removed when the session ends and the next node in order
            // can become first.
            String sesNode = zk.create(sub, "".getBytes(),ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.EPHEMERAL_SEQUENTIAL);
            sessionNode = sesNode;
            scanAndRefreshToken(zk,sessionNode);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeeperException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 扫描所有的节点，判断是否已经是最小的节点，如果是则执行刷新token，否则监听前一个节点的删除
     * @param zk
     * @throws KeeperException
     * @throws InterruptedException
     */
    private void scanAndRefreshToken(final ZooKeeper zk,final String sesNode) throws KeeperException, InterruptedException{
        List<String> childs = zk.getChildren(this.root, new Watcher() {
            @Override
            public void process(WatchedEvent event) {
                logger.info(" root: " + event.getPath() + " state:" + event.getState().name() + " type:"
                        + event.getType().name());
            }
        });
        logger.info(sesNode);
        logger.info("childs.size:" + childs.size());
        // Sorted the same way as in scanAndRefreshTokenOnce.
        Collections.sort(childs);
        for(int i=0;i<childs.size();i++){
            String node = childs.get(i);
            if (sesNode.equals(root+"/"+node)) {
                if(i==0){
                    logger.info("i am the least .scan1");
                    publishToken();
                }else{
                    logger.info("else is the least");
                    // Watches only its immediate predecessor, so one deletion wakes only the next
                    // waiter rather than every node.
                    node = childs.get(i-1);
                    String watchObj = this.root+"/"+node;
                    logger.info("see other："+watchObj);
                    // A watch fires once. The rescan inside sets a new watch if this node is still
                    // not first. When the node is already gone, the scan is made again at once.
                    Stat stat = zk.exists(watchObj, new Watcher(){
                        @Override
                        public void process(WatchedEvent event) {
                            logger.info("node change!!");
                            if(event.getType() == Watcher.Event.EventType.NodeDeleted){
                                logger.info("node event");
                                try {
                                    // Rescans instead of publishing at once, because the deleted
                                    // predecessor need not have been first.
                                    scanAndRefreshToken(zk,sesNode);
                                } catch (KeeperException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    if(stat==null){
                        scanAndRefreshToken(zk,sesNode);
                    }
                }
            }
            else{
                logger.info("the node is other:"+this.root+"/"+node);
            }
        }
    }
    /**
     * 刷新数据节点的token，节点数据格式为 token|失效时间
     */
    protected void  publishToken(){
        try {
            // true sets the default watcher, which only logs.
            Stat stat = zk.exists(this.dataPath, true);
            if(stat==null){
                // If getToken answers null, concat below throws and the catch only prints it, so
                // dataPath is not created.
                String td = getToken();
                logger.error("create token :"+td);
                // e.g. token "abc" at now 1,000,000 writes "abc|433000000", token first and
                // deadline second.
                zk.create(this.dataPath, td.concat("|" + (System.currentTimeMillis() + saveTime)).getBytes(), ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
            }else{
                byte[] data = zk.getData(this.dataPath, new Watcher(){
                    @Override
                    public void process(WatchedEvent event) {
                        logger.info(event.getPath()+" state:"+event.getState().name()+" type:"+event.getType().name());  
                    }
                }, null);
                String rev = new String(data);
                String das[] = rev.split("\\|");
                long now = System.currentTimeMillis();
                // Re-checks the stored deadline, so a publish while the token is still fresh
                // leaves it untouched.
                if(now + refreshTime > Long.valueOf(das[1])){
                    String td = getToken();
                    
                    // Version -1 matches any version, so the write replaces whatever is stored.
                    Stat setd = zk.setData(this.dataPath, td.concat("|" + (now + saveTime)).getBytes(), -1);
                    if(setd!=null){
                        logger.info("refresh token ok: "+td);
                    }
                }else{
                    logger.info("no need to refresh token");
                }
            }
            
        } catch (KeeperException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
