/*
 * Wraps OkGo GET and POST calls. The POST helpers add the app id and device and environment flags.
 * When userinfo returns a logged-in user, they also add the token and union id to headers and
 * parameters, plus an MD5 sign header. postRequestJm sends those parameters only inside one
 * AES-encrypted "data" field. Both POST helpers write into the caller's map, so the map must be
 * mutable and holds the extra keys afterwards.
 */
package com.wd.topon.http.net;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.wd.topon.BaseApp;
import com.wd.topon.Key;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.AESCBCUtils;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.SystemMsgUtil;
import com.wd.topon.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 封装get,post请求
 */

public class OkUtil {

    /**
     * GET adds nothing to the caller's parameters: it sends no app id, headers or user fields,
     * only the url, the tag and the map.
     */
    public static <T> void getRequets(String url, Object tag, Map<String, String> mapparams, JsonCallback<T> jsonCallback) {
        Log.d("OkGoUtil", "method get");
        GetRequest<T> getRequest = OkGo.get(url);
        // OkGo uses the tag to find requests to cancel as a group, and the callback receives the
        // parsed response.
        getRequest.tag(tag).params(mapparams).execute(jsonCallback);
    }

    public static <T> void postRequest(String url, Object tag, Map<String, String> mapparams, JsonCallback<T> jsonCallback) {
        Log.d("OkGoUtil", "method post");
        HttpHeaders headers = new HttpHeaders();
        headers.put("appid", Key.NUM);
        mapparams.put("appid", Key.NUM);
        mapparams.put("phone_firm", SystemMsgUtil.getDeviceBrand());//手机品牌
        mapparams.put("phone_model", SystemMsgUtil.getSystemModel());//手机型号
        mapparams.put("version", Utils.getVersion(BaseApp.getInstance()) + "");//版本号
        mapparams.put("is_accessibility", SystemMsgUtil.isAccessibilityServiceRunning(BaseApp.getInstance()) ? "1" : "0");//无障碍
        mapparams.put("is_simulator", SystemMsgUtil.isEmulator() ? "1" : "0");//是否是模拟器
        mapparams.put("is_root", SystemMsgUtil.isRoot() ? "1" : "0");//是否root
        mapparams.put("is_xposed", SystemMsgUtil.isXposed() ? "1" : "0");//是否有Xposed
        // This flag and is_no_sim_card below both invert their check: a device where isDianchi
        // returns true sends "0", and a device with a SIM card sends is_no_sim_card "0".
        mapparams.put("is_nodianchi", SystemMsgUtil.isDianchi() ? "0" : "1"); //是否有电池
        mapparams.put("is_dianliang", SystemMsgUtil.isDianLiang());
        mapparams.put("is_lanya", SystemMsgUtil.isLanyaKaiqi() ? "1" : "0");
        // Any URL containing the substring getAppConfig skips hardware_info, and every other POST
        // includes it.
        if (!url.contains("getAppConfig")) {
            mapparams.put("hardware_info", BaseApp.hardwareInfo.getMapParams());
        }
        mapparams.put("is_kfz", SystemMsgUtil.isKfz() ? "1" : "0");
        mapparams.put("is_no_sim_card", SystemMsgUtil.isHaveSIMCard() ? "0" : "1");
        mapparams.put("is_chongdian", SystemMsgUtil.isChongDian() ? "1" : "0");
        // userinfo() builds a new ListDataSave and reads storage on each call here. The block runs
        // only when it returns a user with a non-empty union id. The sign is the MD5 of the union
        // id, the app id and a constant string, joined in that order.
        if (userinfo() != null && !TextUtils.isEmpty(userinfo().getUnionId())) {
            headers.put("unionId", userinfo().getUnionId());
            headers.put("token", userinfo().getToken());
            mapparams.put("token", userinfo().getToken());
            mapparams.put("uid", userinfo().getUnionId());
            mapparams.put("unionId", userinfo().getUnionId());
            headers.put("sign", Utils.stringToMD5(userinfo().getUnionId() + Key.NUM + "YOUR_SIGN_SECRET"));
        }

        PostRequest<T> postRequest = OkGo.post(url);
        // appid is set in the map and again as a request parameter. The headers carry appid and,
        // for a logged-in user, unionId, token and sign.
        postRequest.tag(tag).params(mapparams).params("appid", Key.NUM).headers(headers).execute(jsonCallback);
    }

    /**
     * 加密
     */
    public static <T> void postRequestJm(String url, Object tag, Map<String, String> mapparams, JsonCallback<T> jsonCallback) {
        Log.d("OkGoUtil", "method post");
        HttpHeaders headers = new HttpHeaders();
        headers.put("appid", Key.NUM);
        mapparams.put("appid", Key.NUM);
        mapparams.put("phone_firm", SystemMsgUtil.getDeviceBrand());//手机品牌
        mapparams.put("phone_model", SystemMsgUtil.getSystemModel());//手机型号
        mapparams.put("version", Utils.getVersion(BaseApp.getInstance()) + "");//版本号
        mapparams.put("is_accessibility", SystemMsgUtil.isAccessibilityServiceRunning(BaseApp.getInstance()) ? "1" : "0");//无障碍
        mapparams.put("is_simulator", SystemMsgUtil.isEmulator() ? "1" : "0");//是否是模拟器
        mapparams.put("is_root", SystemMsgUtil.isRoot() ? "1" : "0");//是否root
        mapparams.put("is_xposed", SystemMsgUtil.isXposed() ? "1" : "0");//是否有Xposed
        mapparams.put("is_nodianchi", SystemMsgUtil.isDianchi() ? "0" : "1"); //是否有电池
        mapparams.put("is_dianliang", SystemMsgUtil.isDianLiang());
        mapparams.put("is_lanya", SystemMsgUtil.isLanyaKaiqi() ? "1" : "0");
        if (!url.contains("getAppConfig")) {
            mapparams.put("hardware_info", BaseApp.hardwareInfo.getMapParams());
        }
        mapparams.put("is_kfz", SystemMsgUtil.isKfz() ? "1" : "0");
        mapparams.put("is_no_sim_card", SystemMsgUtil.isHaveSIMCard() ? "0" : "1");
        mapparams.put("is_chongdian", SystemMsgUtil.isChongDian() ? "1" : "0");
        if (userinfo() != null && !TextUtils.isEmpty(userinfo().getUnionId())) {
            headers.put("unionId", userinfo().getUnionId());
            headers.put("token", userinfo().getToken());
            mapparams.put("token", userinfo().getToken());
            mapparams.put("uid", userinfo().getUnionId());
            mapparams.put("unionId", userinfo().getUnionId());
            headers.put("sign", Utils.stringToMD5(userinfo().getUnionId() + Key.NUM + "YOUR_SIGN_SECRET"));
        }

        // The whole parameter map, user fields included, becomes one JSON object before
        // encryption, so the server receives only data and appid as plain fields.
        JSONObject paramsJson = new JSONObject(mapparams);
        try {
            String encryptedParams = AESCBCUtils.encrypt_AES(paramsJson.toString());
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("data", encryptedParams);

            PostRequest<T> postRequest = OkGo.post(url);
            postRequest.tag(tag).params(hashMap).params("appid", Key.NUM).headers(headers).execute(jsonCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用户信息
    protected static UserBean userinfo() {
        ListDataSave shareUtil = new ListDataSave(BaseApp.getInstance());
        UserBean bean = null;
        // Returns a user only if one is stored with a non-empty union id, and either
        // BaseApp.isQudao equals 2 or the open id is non-empty. For example, isQudao 1 with an
        // empty open id yields null, so requests go out without user fields.
        if (shareUtil.getDataList() != null) {
            bean = shareUtil.getDataList();
            if (!TextUtils.isEmpty(bean.getUnionId())) {
                if (BaseApp.isQudao == 2) {
                    return bean;
                } else {
                    if (!TextUtils.isEmpty(bean.getOpenId())) {
                        return bean;
                    }
                }
            }
        }
        return null;
    }
}
