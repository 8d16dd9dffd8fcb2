// Stand-in for the app server's user record (not served): one account as the API returns it.
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A user as kept by ApiServer; Gson turns it into the "data" of login and info answers. */
class User {
    String id;
    String phone;
    String token;
    String nickname = "";
    String headimg = "";
    int sex;
    String lcode;
    String parentid = "0";
    int price;
    int money;
    String province = "";
    String city = "";
    String area = "";
    String status = "1";
    List<Work> work = new ArrayList<>();
    int idcardStatus;
    int rzstatus;
    long createtime;
    /** Other profile fields saved by user/supply (real_name, idcard, ...); sent as top-level strings. */
    transient Map<String, String> extra = new LinkedHashMap<>();

    static class Work {
        String id;
        String name;
    }
}
