/*
 * Holds seventeen request fields as a mutable bean. Every field is private, wrapper- or
 * String-typed and annotated Request with needVali false, and is reached only through a getter and
 * setter that store and return it unchanged. Nothing in the class validates, converts or links
 * fields, so any mix of nulls is a valid state and an unset field reads back as null.
 */
package com.bj58.fang.hugopenapi.client.Entity.xq;

import com.bj58.fang.hugopenapi.client.annotations.Request;

/**
 * Has no superclass beyond Object. XQRecoveryEntity declares its own copies of these same fields
 * instead of extending this class, so a field added or retyped here is not picked up there.
 */
public class XQEntity {
	@Request(needVali=false)
	private Integer city_id;
	@Request(needVali=false)
	private String community_name;
	@Request(needVali=false)
	private String address;
	/**
	 * lat and lng are kept as Strings, so no numeric format or range is checked when they are set.
	 */
	@Request(needVali=false)
	private String lat;
	@Request(needVali=false)
	private String lng;
	@Request(needVali=false)
	private Integer panshi_property_type;
	@Request(needVali=false)
	private Integer ownership_type;
	@Request(needVali=false)
	private String base_images;
	@Request(needVali=false)
	private String community_alias;
	/**
	 * The four submit_ fields mix types: submit_type is an Integer while the other three are
	 * Strings, so submit_id holds text rather than a number.
	 */
	@Request(needVali=false)
	private String submit_id;
	@Request(needVali=false)
	private String submit_name;
	@Request(needVali=false)
	private String submit_phone;
	@Request(needVali=false)
	private Integer submit_type;
	/**
	 * The three area_block fields and shangquan are independent Strings, and setting one does not
	 * fill or clear the others.
	 */
	@Request(needVali=false)
	private String ajk_area_block;
	@Request(needVali=false)
	private String wuba_area_block;
	@Request(needVali=false)
	private String ganji_area_block;
	@Request(needVali=false)
	private String shangquan;

    /**
     * Setters take boxed Integer values, so a caller may pass null to clear a field; an int
     * literal such as 5 is autoboxed to Integer.
     */
    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setPanshi_property_type(Integer panshi_property_type) {
        this.panshi_property_type = panshi_property_type;
    }

    public Integer getPanshi_property_type() {
        return panshi_property_type;
    }

    public void setOwnership_type(Integer ownership_type) {
        this.ownership_type = ownership_type;
    }

    public Integer getOwnership_type() {
        return ownership_type;
    }

    public void setBase_images(String base_images) {
        this.base_images = base_images;
    }

    public String getBase_images() {
        return base_images;
    }

    public void setCommunity_alias(String community_alias) {
        this.community_alias = community_alias;
    }

    public String getCommunity_alias() {
        return community_alias;
    }

	public String getSubmit_id() {
		return submit_id;
	}

	public void setSubmit_id(String submit_id) {
		this.submit_id = submit_id;
	}

	public String getSubmit_name() {
		return submit_name;
	}

	public void setSubmit_name(String submit_name) {
		this.submit_name = submit_name;
	}

	public String getSubmit_phone() {
		return submit_phone;
	}

	public void setSubmit_phone(String submit_phone) {
		this.submit_phone = submit_phone;
	}

	public Integer getSubmit_type() {
		return submit_type;
	}

	public void setSubmit_type(Integer submit_type) {
		this.submit_type = submit_type;
	}

	public String getAjk_area_block() {
		return ajk_area_block;
	}

	public void setAjk_area_block(String ajk_area_block) {
		this.ajk_area_block = ajk_area_block;
	}

	public String getWuba_area_block() {
		return wuba_area_block;
	}

	public void setWuba_area_block(String wuba_area_block) {
		this.wuba_area_block = wuba_area_block;
	}

	public String getGanji_area_block() {
		return ganji_area_block;
	}

	public void setGanji_area_block(String ganji_area_block) {
		this.ganji_area_block = ganji_area_block;
	}

	public String getShangquan() {
		return shangquan;
	}

	public void setShangquan(String shangquan) {
		this.shangquan = shangquan;
	}
}
