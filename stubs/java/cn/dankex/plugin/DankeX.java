// Stand-in for the DankeX install-attribution SDK: getInstallQuery answers, on the main thread, the install
// parameters recorded for this install; a plain install has none, so it answers "".
package cn.dankex.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DankeX {
    /** the install parameters of this install ("" when it was not installed through a shared link) */
    public static String installQuery = "";

    public DankeX(Context context, String appKey) {
    }

    public void getInstallQuery(Function1<String, Unit> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(installQuery));
    }
}
