/*
 * Carries a larger request bean than XQEntity: the same seventeen fields, plus community_id, a
 * block of house_ fields and a block of further fields from phase to ownership_types. Every field
 * is private and annotated Request with needVali false, and is accessed through a getter and
 * setter that only store or return it. All fields except house_price are object types and read
 * back as null until set, while house_price is a primitive double and reads back as 0.0. Nothing
 * derives one field from another, so callers must fill related fields themselves.
 */
package com.bj58.fang.hugopenapi.client.Entity.xq;

import com.bj58.fang.hugopenapi.client.annotations.Request;

/**
 * Stands alone rather than extending XQEntity, so its seventeen shared fields are separate
 * declarations. A change of type or annotation in one class must be repeated by hand in the other
 * to keep them aligned.
 */
public class XQRecoveryEntity {

	
	@Request(needVali=false)
	private Integer city_id;
	@Request(needVali=false)
	private String community_name;
	/**
	 * community_id is a String here, not a number, and has no counterpart in XQEntity.
	 */
	@Request(needVali=false)
	private String community_id;
	@Request(needVali=false)
	private String address;
	/**
	 * lat and lng are plain Strings with no parsing or range check. They are stored apart from
	 * gaode_lat and gaode_lng further down, and no code keeps the two pairs in step.
	 */
	@Request(needVali=false)
	private String lat;
	@Request(needVali=false)
	private String lng;
	@Request(needVali=false)
	private Integer panshi_property_type;
	/**
	 * ownership_type is an Integer, distinct from the String field ownership_types near the end of
	 * the class. The names differ only by the trailing s, so check which one a caller means.
	 */
	@Request(needVali=false)
	private Integer ownership_type;
	@Request(needVali=false)
	private String base_images;
	@Request(needVali=false)
	private String community_alias;
	@Request(needVali=false)
	private String ajk_area_block;
	@Request(needVali=false)
	private String wuba_area_block;
	@Request(needVali=false)
	private String ganji_area_block;
	@Request(needVali=false)
	private String shangquan;

	/**
	 * The submit_ group repeats the types used in XQEntity: three Strings and one Integer.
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
	 * The house_ fields form a separate group. house_build_no, house_unit_no and house_room_no are
	 * Strings, so a value such as "03" keeps its leading zero, which an Integer field would drop.
	 */
	@Request(needVali=false)
	private String house_build_no;
	@Request(needVali=false)
	private String house_unit_no;
	@Request(needVali=false)
	private String house_room_no;
	/**
	 * house_floor and house_floor_num are both nullable Integers, and no relation between them is
	 * enforced.
	 */
	@Request(needVali=false)
	private Integer house_floor;
	@Request(needVali=false)
	private Integer house_floor_num;
	@Request(needVali=false)
	private Integer house_area;
	@Request(needVali=false)
	private String house_house_images;
	/**
	 * house_house_id is an Integer, so it holds at most 2147483647, unlike the Long ids used in
	 * BrokerESFEntity.
	 */
	@Request(needVali=false)
	private Integer house_house_id;
	@Request(needVali=false)
	private Integer house_houses;
	/**
	 * house_price is the only primitive field. A fresh instance holds 0.0, so reading the getter
	 * cannot tell an unset price apart from a price of zero.
	 */
	@Request(needVali=false)
	private double house_price;
	@Request(needVali=false)
	private String house_price_images;
	@Request(needVali=false)
	private String house_desc;
	
	/**
	 * From phase onward all fields are Strings except the Integers phase, number_type and
	 * community_houses.
	 */
	@Request(needVali=false)
	private Integer phase;
	@Request(needVali=false)
	private String community_abbr;
	@Request(needVali=false)
	private String search_name;
	@Request(needVali=false)
	private String factor_name;
	@Request(needVali=false)
	private String new_house_show_name;
	@Request(needVali=false)
	private String navigation_address;
	@Request(needVali=false)
	private String gaode_lat;
	@Request(needVali=false)
	private String gaode_lng;
	@Request(needVali=false)
	private String district_name;
	@Request(needVali=false)
	private String circle_name;
	@Request(needVali=false)
	private String postcode;
	@Request(needVali=false)
	private String street_name;
	@Request(needVali=false)
	private Integer number_type;
	/**
	 * established_year is text, so any string is accepted and it is never checked as a number.
	 */
	@Request(needVali=false)
	private String established_year;
	@Request(needVali=false)
	private Integer community_houses;
	/**
	 * green_rate and plot_rate are Strings, so a rate is kept exactly as written, for example
	 * "35%" or "0.35", and no arithmetic is done on it here.
	 */
	@Request(needVali=false)
	private String green_rate;
	@Request(needVali=false)
	private String plot_rate;
	@Request(needVali=false)
	private String property_company_name;
	/**
	 * property_fee is a String too, so a unit or a range can be written into the same value.
	 */
	@Request(needVali=false)
	private String property_fee;
	@Request(needVali=false)
	private String property_features;
	@Request(needVali=false)
	private String property_office_address;
	/**
	 * property_telephone is stored as a String, so formatting characters such as spaces or dashes
	 * are kept as given.
	 */
	@Request(needVali=false)
	private String property_telephone;
	@Request(needVali=false)
	private String property_others;
	@Request(needVali=false)
	private String developer_name;
	@Request(needVali=false)
	private String investor_name;
	@Request(needVali=false)
	private String merits;
	@Request(needVali=false)
	private String demerits;
	@Request(needVali=false)
	private String others;
	@Request(needVali=false)
	private String ownership_types;
	
	
	
    /**
     * Each setter stores its argument as given, including null, and each getter returns the stored
     * reference; there is no trimming or checking anywhere in the class.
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
    
    /**
     * The community_id accessors sit between the community_name and address accessors, matching
     * the field order.
     */
    public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public String getCommunity_id() {
		return community_id;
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

    public void setAjk_area_block(String ajk_area_block) {
		this.ajk_area_block = ajk_area_block;
	}

	public String getAjk_area_block() {
		return ajk_area_block;
	}

	public void setWuba_area_block(String wuba_area_block) {
		this.wuba_area_block = wuba_area_block;
	}

	public String getWuba_area_block() {
		return wuba_area_block;
	}

	public void setGanji_area_block(String ganji_area_block) {
		this.ganji_area_block = ganji_area_block;
	}

	public String getGanji_area_block() {
		return ganji_area_block;
	}

	public void setShangquan(String shangquan) {
		this.shangquan = shangquan;
	}

	public String getShangquan() {
		return shangquan;
	}

	public void setSubmit_id(String submit_id) {

        this.submit_id = submit_id;

	}

	public String getSubmit_id() {

        return submit_id;

	}

	public void setSubmit_name(String submit_name) {

		this.submit_name = submit_name;

	}

	public String getSubmit_name() {

		return submit_name;

	}

	public void setSubmit_phone(String submit_phone) {

		this.submit_phone = submit_phone;

	}

	public String getSubmit_phone() {

		return submit_phone;

	}

	public void setSubmit_type(Integer submit_type) {

		this.submit_type = submit_type;

	}

	public Integer getSubmit_type() {

		return submit_type;

	}
	
	/**
	 * setHouse_build_no is separated from its getter, which is placed after the house_desc
	 * accessors.
	 */
	public void setHouse_build_no(String house_build_no) {

        this.house_build_no = house_build_no;

	}

	public String getHouse_unit_no() {

        return house_unit_no;

	}

	public void setHouse_unit_no(String house_unit_no) {

		this.house_unit_no = house_unit_no;

	}

	public String getHouse_room_no() {

		return house_room_no;

	}

	public void setHouse_room_no(String house_room_no) {

		this.house_room_no = house_room_no;

	}

	public Integer getHouse_floor() {

		return house_floor;

	}

	public void setHouse_floor(Integer house_floor) {

		this.house_floor = house_floor;

	}
	
	public Integer getHouse_floor_num() {

        return house_floor_num;

	}

    public void setHouse_floor_num(Integer house_floor_num) {

        this.house_floor_num = house_floor_num;

	}

	public Integer getHouse_area() {

		return house_area;

	}

	public void setHouse_area(Integer house_area) {

		this.house_area = house_area;

	}

	public String getHouse_house_images() {

		return house_house_images;

	}

	public void setHouse_house_images(String house_house_images) {

		this.house_house_images = house_house_images;

	}

	public Integer getHouse_house_id() {

        return house_house_id;

	}

    /**
     * Accepts an Integer, so a long id must be narrowed by the caller before it can be stored
     * here.
     */
    public void setHouse_house_id(Integer house_house_id) {

        this.house_house_id = house_house_id;

	}

	public Integer getHouse_houses() {

		return house_houses;

	}

	public void setHouse_houses(Integer house_houses) {

		this.house_houses = house_houses;

	}

	/**
	 * Returns 0.0 when setHouse_price has never been called.
	 */
	public double getHouse_price() {

	    return house_price;

	}

	/**
	 * Takes a primitive double, so passing a null Double unboxes at the call and throws
	 * NullPointerException before this body runs; a value such as 1500 is widened to 1500.0.
	 */
	public void setHouse_price(double house_price) {

		this.house_price = house_price;

	}
	
	public String getHouse_price_images() {

        return house_price_images;

	}

    public void setHouse_price_images(String house_price_images) {

        this.house_price_images = house_price_images;

	}

	public String getHouse_desc() {

		return house_desc;

	}

	public void setHouse_desc(String house_desc) {

		this.house_desc = house_desc;

	}

	public String getHouse_build_no() {
		return house_build_no;
	}

	/**
	 * phase is a nullable Integer with no range enforced.
	 */
	public void setPhase(Integer phase) {
		this.phase = phase;
	}

	public Integer getPhase() {
		return phase;
	}

	public void setCommunity_abbr(String community_abbr) {
		this.community_abbr = community_abbr;
	}

	public String getCommunity_abbr() {
		return community_abbr;
	}

	public void setSearch_name(String search_name) {
		this.search_name = search_name;
	}

	public String getSearch_name() {
		return search_name;
	}

	public void setFactor_name(String factor_name) {
		this.factor_name = factor_name;
	}

	public String getFactor_name() {
		return factor_name;
	}

	public void setNew_house_show_name(String new_house_show_name) {
		this.new_house_show_name = new_house_show_name;
	}

	public String getNew_house_show_name() {
		return new_house_show_name;
	}

	public void setNavigation_address(String navigation_address) {
		this.navigation_address = navigation_address;
	}

	public String getNavigation_address() {
		return navigation_address;
	}

	public void setGaode_lat(String gaode_lat) {
		this.gaode_lat = gaode_lat;
	}

	public String getGaode_lat() {
		return gaode_lat;
	}

	public void setGaode_lng(String gaode_lng) {
		this.gaode_lng = gaode_lng;
	}

	public String getGaode_lng() {
		return gaode_lng;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setCircle_name(String circle_name) {
		this.circle_name = circle_name;
	}

	public String getCircle_name() {
		return circle_name;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setStreet_name(String street_name) {
		this.street_name = street_name;
	}

	public String getStreet_name() {
		return street_name;
	}

	/**
	 * number_type is an Integer with no allowed-value list, unlike the enumVal lists used in
	 * BrokerESFEntity.
	 */
	public void setNumber_type(Integer number_type) {
		this.number_type = number_type;
	}

	public Integer getNumber_type() {
		return number_type;
	}

	public void setEstablished_year(String established_year) {
		this.established_year = established_year;
	}

	public String getEstablished_year() {
		return established_year;
	}

	public void setCommunity_houses(Integer community_houses) {
		this.community_houses = community_houses;
	}

	public Integer getCommunity_houses() {
		return community_houses;
	}

	public void setGreen_rate(String green_rate) {
		this.green_rate = green_rate;
	}

	public String getGreen_rate() {
		return green_rate;
	}

	public void setPlot_rate(String plot_rate) {
		this.plot_rate = plot_rate;
	}

	public String getPlot_rate() {
		return plot_rate;
	}

	public void setProperty_company_name(String property_company_name) {
		this.property_company_name = property_company_name;
	}

	public String getProperty_company_name() {
		return property_company_name;
	}

	public void setProperty_fee(String property_fee) {
		this.property_fee = property_fee;
	}

	public String getProperty_fee() {
		return property_fee;
	}

	public void setProperty_features(String property_features) {
		this.property_features = property_features;
	}

	public String getProperty_features() {
		return property_features;
	}

	public void setProperty_office_address(String property_office_address) {
		this.property_office_address = property_office_address;
	}

	public String getProperty_office_address() {
		return property_office_address;
	}

	public void setProperty_telephone(String property_telephone) {
		this.property_telephone = property_telephone;
	}

	public String getProperty_telephone() {
		return property_telephone;
	}

	public void setProperty_others(String property_others) {
		this.property_others = property_others;
	}

	public String getProperty_others() {
		return property_others;
	}

	public void setDeveloper_name(String developer_name) {
		this.developer_name = developer_name;
	}

	public String getDeveloper_name() {
		return developer_name;
	}

	public void setInvestor_name(String investor_name) {
		this.investor_name = investor_name;
	}

	public String getInvestor_name() {
		return investor_name;
	}

	public void setMerits(String merits) {
		this.merits = merits;
	}

	public String getMerits() {
		return merits;
	}

	public void setDemerits(String demerits) {
		this.demerits = demerits;
	}

	public String getDemerits() {
		return demerits;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public String getOthers() {
		return others;
	}

	/**
	 * ownership_types takes a String while setOwnership_type takes an Integer; both can be set
	 * independently, and neither is derived from the other.
	 */
	public void setOwnership_types(String ownership_types) {
		this.ownership_types = ownership_types;
	}

	public String getOwnership_types() {
		return ownership_types;
	}
	
}
