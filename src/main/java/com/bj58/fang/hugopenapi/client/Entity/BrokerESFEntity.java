/*
 * Adds broker-level request fields on top of the fields inherited from ESFEntity. Each field is
 * private and has a plain getter and setter, and carries a Request or UpdateRequest annotation
 * whose flags nothing in this class reads.
 */
package com.bj58.fang.hugopenapi.client.Entity;

import com.bj58.fang.hugopenapi.client.annotations.Request;
import com.bj58.fang.hugopenapi.client.annotations.UpdateRequest;

public class BrokerESFEntity extends ESFEntity {

    @Request(needVali=true)
    private Long brokerid;
    /**
     * The same enumVal list "1,2" is put on both a String field and an Integer field.
     */
    @Request(needVali=false, enumVal="1,2")
    private String plats;
    @Request(needVali=false, enumVal="1,2")
    private Integer houseNumFromCo;
    /**
     * houseid is the only field here marked with UpdateRequest rather than Request.
     */
    @UpdateRequest(needVali=true)
    private Long houseid;

    public Long getBrokerid() {
        return brokerid;
    }

    public void setBrokerid(Long brokerid) {
        this.brokerid = brokerid;
    }

    public String getPlats() {
        return plats;
    }

    public void setPlats(String plats) {
        this.plats = plats;
    }

    public Integer getHouseNumFromCo() {
        return houseNumFromCo;
    }

    public void setHouseNumFromCo(Integer houseNumFromCo) {
        this.houseNumFromCo = houseNumFromCo;
    }

    public Long getHouseid() {
        return houseid;
    }

    public void setHouseid(Long houseid) {
        this.houseid = houseid;
    }
}
