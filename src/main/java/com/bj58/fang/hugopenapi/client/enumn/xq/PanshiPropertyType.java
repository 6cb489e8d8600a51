/*
 * Assigns each constant a distinct int code from 1 to 11 in declaration order, so getValue equals
 * ordinal() plus one.
 */
package com.bj58.fang.hugopenapi.client.enumn.xq;

/**
 * 盘石房源类别
 */
public enum PanshiPropertyType {
    gongyu(1),
    bieshu(2),
    dianpu(3),
    shangye(4),
    bangong(5),
    jiudian(6),
    shangzhulou(7),
    gongchang(8),
    changfang(9),
    qita(10),
    cangchu(11);
    
    private int value;
    
    private PanshiPropertyType(int vl){
        this.value=vl;
    }

    public int getValue() {
        return value;
    }

}
