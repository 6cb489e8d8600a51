package com.bj58.fang.hugopenapi.client.enumn.ldt;

/**
 * 站点id标记<br/>
 *  <ul>
 *         <li>1.anjuke : 安居客</li>
 *         <li>2.wuba   : 58</li>
 *         <li>3.ganji  : 赶集</li>
 *     </ul>
 */
public enum SiteId {
    anjuke(1),
    wuba(2),
    ganji(3);
    
    private Integer value;
    
    private SiteId(Integer val){
        this.value = val;
    }

    /**
     * Returns the site code listed above, 1 to 3, not the ordinal, which starts at 0.
     */
    public Integer getValue() {
        return value;
    }
    
}
