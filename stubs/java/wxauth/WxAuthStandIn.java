// Stand-in for WeChat sign-in (a sign-in service, not rebuilt): the user approves at once and WeChat answers a
// fresh one-time auth code for the one WeChat account of this device ("<account>.<nonce>"), which the app hands to
// its server (api/tj/wx_code); the backend stand-in maps the code to that account.
package wxauth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class WxAuthStandIn {
    public static String authorize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("wx_auth_stand_in", Context.MODE_PRIVATE);
        String account = sp.getString("account", null);
        if (account == null) {
            account = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("account", account).apply();
        }
        return "wx_" + account + "." + UUID.randomUUID().toString().replace("-", "");
    }
}
