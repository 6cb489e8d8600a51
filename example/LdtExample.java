import com.bj58.fang.hugopenapi.client.Entity.result.CommonResult;
import com.bj58.fang.hugopenapi.client.enumn.ldt.LdtState;
import com.bj58.fang.hugopenapi.client.enumn.ldt.LdtType;
import com.bj58.fang.hugopenapi.client.enumn.ldt.SiteId;
import com.bj58.fang.hugopenapi.client.service.wlt.LdtService;

/**
 * Calls each LdtService method with the settings of example/openapi.properties (on the classpath)
 * and prints each answer.
 */
public class LdtExample {

    public static void main(String[] args) {
        LdtService service = LdtService.getInstance();
        print("addCompanyWhiteSheet", service.addCompanyWhiteSheet("2026-01-01", "2026-12-31", LdtType.SECRET_EXACT_MATCH));
        print("queryCompanyWhiteSheet", service.queryCompanyWhiteSheet());
        print("updateCompanyState", service.updateCompanyState(LdtState.used));
        print("addBrokerWhiteSheet", service.addBrokerWhiteSheet("1001,1002"));
        print("queryBrokerExactWhiteSheetConfig", service.queryBrokerExactWhiteSheetConfig(1001));
        print("pageQueryCompanyExactWhiteSheet", service.pageQueryCompanyExactWhiteSheet(1, 10));
        print("pageQueryCompanyExactWhiteSheetByState", service.pageQueryCompanyExactWhiteSheetByState(1, 10, LdtState.used));
        print("isVip", service.isVip(1001));
        print("queryBrokerSecretPhone", service.queryBrokerSecretPhone(1001, SiteId.anjuke));
    }

    private static void print(String call, CommonResult result) {
        if (result == null) {
            System.out.println(call + ": no answer");
        } else {
            System.out.println(call + ": code=" + result.getCode() + " msg=" + result.getMsg() + " data=" + result.getData());
        }
    }
}
