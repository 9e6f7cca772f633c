// Stand-in for WeChat sign-in (a sign-in service, not rebuilt): the user approves at once and WeChat answers a
// fresh auth code, which the app hands to its server (api/tj/wx_code).
package wxauth;

import android.content.Context;

import java.util.UUID;

public class WxAuthStandIn {
    public static String authorize(Context context) {
        return "wx_" + UUID.randomUUID().toString().replace("-", "");
    }
}
