/*
 * Gives each lock backend constant a distinct int code from 1 to 5, read back through getValue.
 */
package com.bj58.fang.hugopenapi.client.enumn.dislock;

/**
 * 锁控规划
 */
public enum DisLockType {
    redis(2),
    mysql(1),
    zookeeper(3),
    netty3server(4),
    netty4server(5);
    
    private int value;
    
    private DisLockType(int v){
        this.value = v;
    }

    public int getValue() {
        return value;
    }
    
    
}
