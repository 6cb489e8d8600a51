package com.bj58.fang.hugopenapi.client.service.wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bj58.fang.hugopenapi.client.Entity.result.CommonResult;
import com.bj58.fang.hugopenapi.client.StandIn;
import com.bj58.fang.hugopenapi.client.enumn.ldt.LdtState;
import com.bj58.fang.hugopenapi.client.enumn.ldt.LdtType;
import com.bj58.fang.hugopenapi.client.enumn.ldt.SiteId;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class LdtServiceTest {
    private LdtService service = LdtService.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    /** The answer's data, once its code says it succeeded. */
    @SuppressWarnings("unchecked")
    private static <T> T data(CommonResult result) {
        assertEquals(result.getMsg(), 0, result.getCode());
        return (T) result.getData();
    }

    private void companyInUse() {
        data(service.addCompanyWhiteSheet("2026-01-01", "2026-12-31", LdtType.SECRET_EXACT_MATCH));
        data(service.updateCompanyState(LdtState.used));
    }

    @Test
    public void companyWhiteSheetIsAddedAndReadBack() {
        data(service.addCompanyWhiteSheet("2026-03-01", "2027-02-28", LdtType.SECRET_EXACT_MATCH));
        Map<String, Object> company = data(service.queryCompanyWhiteSheet());
        assertEquals("2026-03-01", company.get("startDate"));
        assertEquals("2027-02-28", company.get("endDate"));
        assertEquals(2L, company.get("type"));
    }

    @Test
    public void companyStateIsSwitched() {
        companyInUse();
        data(service.updateCompanyState(LdtState.closed));
        assertEquals(1L, this.<Map<String, Object>>data(service.queryCompanyWhiteSheet()).get("state"));
        data(service.updateCompanyState(LdtState.used));
        assertEquals(0L, this.<Map<String, Object>>data(service.queryCompanyWhiteSheet()).get("state"));
    }

    @Test
    public void brokersAreAddedThenReadOneByOneAndByPage() {
        companyInUse();
        data(service.addBrokerWhiteSheet("101,102,103"));
        assertEquals(102L, this.<Map<String, Object>>data(service.queryBrokerExactWhiteSheetConfig(102)).get("brokerId"));

        Map<String, Object> page = data(service.pageQueryCompanyExactWhiteSheet(1, 2));
        assertTrue((Long) page.get("total") >= 3);
        assertEquals(2, ((List<?>) page.get("records")).size());

        Map<String, Object> used = data(service.pageQueryCompanyExactWhiteSheetByState(1, 100, LdtState.used));
        assertEquals(page.get("total"), used.get("total"));
        Map<String, Object> closed = data(service.pageQueryCompanyExactWhiteSheetByState(1, 100, LdtState.closed));
        assertEquals(0L, closed.get("total"));
    }

    @Test
    public void onlyAWhiteSheetBrokerIsVip() {
        companyInUse();
        data(service.addBrokerWhiteSheet("201"));
        assertTrue(this.<Boolean>data(service.isVip(201)));
        assertFalse(this.<Boolean>data(service.isVip(299)));
    }

    @Test
    public void secretPhoneIsGivenForAWhiteSheetBrokerOnly() {
        companyInUse();
        data(service.addBrokerWhiteSheet("301"));
        // the stand-in builds the number from the site code, so wuba must go out as 2
        assertEquals("12000000301", data(service.queryBrokerSecretPhone(301, SiteId.wuba)));
        assertNotEquals(0, service.queryBrokerSecretPhone(399, SiteId.wuba).getCode());
    }

    @Test
    public void nullTypeAnswersNullAndPostsNothing() {
        assertNull(service.addCompanyWhiteSheet("2099-01-01", "2099-12-31", null));
        CommonResult stored = service.queryCompanyWhiteSheet();
        assertTrue(stored.getCode() != 0 || !"2099-01-01".equals(((Map<?, ?>) stored.getData()).get("startDate")));
    }
}
