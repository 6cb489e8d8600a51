/*
 * Fixes each of two states to an Integer code read through getValue; the codes do not follow
 * declaration order.
 */
package com.bj58.fang.hugopenapi.client.enumn.ldt;

/**
 * 雷达通状态
 */
public enum LdtState {
    closed(1),   //关闭
    used(0);//使用
    
    private Integer value;
    
    private LdtState(Integer val){
        this.value = val;
    }

    public Integer getValue() {
        return value;
    }
    
}
