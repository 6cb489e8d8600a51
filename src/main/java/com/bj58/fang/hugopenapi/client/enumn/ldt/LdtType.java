/*
 * One constant fixed to the Integer code 2, which getValue returns.
 */
package com.bj58.fang.hugopenapi.client.enumn.ldt;

/**
 * 雷达通类型
 */
public enum LdtType {
    SECRET_EXACT_MATCH(2);
    
    private Integer value;
    
    private LdtType(Integer val){
        this.value = val;
    }

    public Integer getValue() {
        return value;
    }
    
}
