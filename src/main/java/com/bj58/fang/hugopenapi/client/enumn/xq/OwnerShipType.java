/*
 * Assigns each constant a distinct int code from 1 to 15 in declaration order, so getValue equals
 * ordinal() plus one.
 */
package com.bj58.fang.hugopenapi.client.enumn.xq;

/**
 * 产权性质
 */
public enum OwnerShipType {
    shangpinfangzhuzhai(1),
    baozhangxingzhufang(2),
    dongqianpeitaofang(3),
    xiaochanquanfang(4),
    danweijitizijianfang(5),
    qita(6),
    bangong(7),
    shangye(8),
    jiudian(9),
    gongye(10),
    cangchu(11),
    jitizulinzhufanghechengzhongcun(12),
    junchanfang(13),
    gongzufanghelianzufang(14),
    gongjiangaizaofang(15);
    
    /**
     * Set once by the constructor; no method changes it.
     */
    private int value;
    
    private OwnerShipType(int vl){
        this.value=vl;
    }

    public int getValue() {
        return value;
    }
}
