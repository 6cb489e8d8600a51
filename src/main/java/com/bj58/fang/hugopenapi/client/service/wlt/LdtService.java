/*
 * Wraps a set of remote calls behind one shared instance. Each method copies its arguments as
 * strings into a new map. It passes that map to the PostUtils singleton's postProxy, together with
 * RequestMethod.POST, an operation name and a relative path, and returns that CommonResult
 * unchanged. Apart from the singletons and the logger, calls share no state, so they can be made
 * in any order. Any exception raised while building the map or posting is printed, logged with the
 * operation name and handed to JSONUtils to build the returned result, so nothing is thrown to the
 * caller.
 */
package com.bj58.fang.hugopenapi.client.service.wlt;

import com.bj58.fang.hugopenapi.client.Entity.result.CommonResult;
import com.bj58.fang.hugopenapi.client.enumn.RequestMethod;
import com.bj58.fang.hugopenapi.client.enumn.ldt.LdtState;
import com.bj58.fang.hugopenapi.client.enumn.ldt.LdtType;
import com.bj58.fang.hugopenapi.client.enumn.ldt.SiteId;
import com.bj58.fang.hugopenapi.client.util.JSONUtils;
import com.bj58.fang.hugopenapi.client.util.PostUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LdtService {
	/**
	 * Used only inside the catch blocks, to record which operation failed.
	 */
	private final static Logger logger = LoggerFactory.getLogger(LdtService.class);
	
	/**
	 * Created eagerly when the class loads; the class still has the default public constructor, so
	 * other instances can also be made.
	 */
	private static LdtService instance = new LdtService();
	public static LdtService getInstance() {
		return instance;
	}
	
	/**
	 * Both dates are passed through exactly as given, with no format or ordering check here.
	 */
	public CommonResult addCompanyWhiteSheet(String startDate
			, String endDate
			, LdtType type) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			data.put("startDate", startDate);
			data.put("endDate", endDate);
			// The enum's value is turned into text by string concatenation; a null type throws
			// here and ends in the catch block.
			data.put("type", type.getValue() + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "laidiantongAddCompanyWhiteSheet"
					, "broker_info/callmaster/add_company"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("laidiantongAddCompanyWhiteSheet failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	/**
	 * No parameters are sent, so the request is identified only by its operation name and path.
	 */
	public CommonResult queryCompanyWhiteSheet() {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "laidiantongCompanyWhiteSheetQuery"
					, "broker_info/callmaster/get_company_config"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("laidiantongCompanyWhiteSheetQuery failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	public CommonResult updateCompanyState(LdtState state) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			// A null state throws here, inside the try, and is handled like any other failure.
			data.put("state", state.getValue() + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "updateCompanyState"
					, "broker_info/callmaster/update_company_state"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("updateCompanyState failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	/**
	 * The ids arrive as one string and are forwarded unchanged, without splitting or validation.
	 */
	public CommonResult addBrokerWhiteSheet(String brokerIds) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			data.put("brokerIds", brokerIds);
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "addCompanyBrokerWhiteSheet"
					, "broker_info/callmaster/add_or_update_broker"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("addCompanyBrokerWhiteSheet failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	public CommonResult queryBrokerExactWhiteSheetConfig(long brokerId) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			// A long is sent as its decimal text, for example 12345L becomes "12345".
			data.put("brokerId", brokerId + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "queryBrokerExactWhiteSheetConfig"
					, "broker_info/callmaster/get_broker_config"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("queryBrokerExactWhiteSheetConfig failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	/**
	 * The paging values are sent without range checks, for example current 2 and size 20 become
	 * "2" and "20".
	 */
	public CommonResult pageQueryCompanyExactWhiteSheet(int current, int size) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			data.put("current", current + "");
			data.put("size", size + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "pageQueryCompanyExactWhiteSheet"
					, "broker_info/callmaster/get_broker_config_by_company"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("pageQueryCompanyExactWhiteSheet failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	/**
	 * Same paging as the unfiltered query, plus the state's value as a third field.
	 */
	public CommonResult pageQueryCompanyExactWhiteSheetByState(int current, int size, LdtState state) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			data.put("current", current + "");
			data.put("size", size + "");
			data.put("state", state.getValue() + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "pageQueryCompanyExactWhiteSheetByState"
					, "broker_info/callmaster/get_broker_config_by_company_and_state"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("pageQueryCompanyExactWhiteSheetByState failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	/**
	 * Sends only the broker id; the result is whatever the remote call returns, not a Java
	 * boolean.
	 */
	public CommonResult isVip(long brokerId) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			data.put("brokerId", brokerId + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "isVip"
					, "broker_info/callmaster/is_vip"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("isVip failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
	
	/**
	 * The site is sent as its enum value; a null siteId throws before posting and goes to the
	 * catch block.
	 */
	public CommonResult queryBrokerSecretPhone(long brokerId, SiteId siteId) {
		String res = null;
		try{
			Map<String, String> data = new HashMap<String, String>();
			data.put("brokerId", brokerId + "");
			data.put("siteId", siteId.getValue() + "");
			return PostUtils.getInstance().postProxy(RequestMethod.POST, "queryBrokerSecretPhone"
					, "broker_info/callmaster/query_broker_secret_phone"
					, data);
		}catch(Exception e){
			e.printStackTrace();
			logger.error("queryBrokerSecretPhone failed");	
			CommonResult result = JSONUtils.getInstance().jsonCommonToJAVACommonResult(res);
			return result;
		}
	}
}
