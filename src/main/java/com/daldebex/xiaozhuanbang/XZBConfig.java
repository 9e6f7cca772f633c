/*
 * Holds the settings the task-wall pages need: the media id, the app key, the media user's id,
 * nickname and avatar URL, the OAID and a debug flag. Every setter returns this, so a whole config
 * can be built in one chained expression. The two refresh methods write the same fields but return
 * nothing, for values that only become known after init. XZBUtils.mergeUrl copies every field
 * except debug into the page URL as query parameters.
 */
package com.daldebex.xiaozhuanbang;

/**
 * 接入配置：媒体id、appKey、媒体用户信息、OAID、调试开关
 */
public class XZBConfig {
    private String mediaId;
    private String appKey;
    private String mediaUserId;
    private String OAID;
    private String mediaUserNickName;
    private String mediaUserHeadImageUrl;
    private boolean debug;

    public String getMediaId() {
        return mediaId;
    }

    public XZBConfig setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public XZBConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getMediaUserId() {
        return mediaUserId;
    }

    public XZBConfig setMediaUserId(String mediaUserId) {
        this.mediaUserId = mediaUserId;
        return this;
    }

    /**
     * init时拿不到媒体用户id的，打开页面前调用此方法补上
     */
    public void refreshMediaId(String mediaUserId) {
        // Writes mediaUserId, the same field setMediaUserId writes. A URL that mergeUrl builds
        // afterwards from this config carries the new user id.
        this.mediaUserId = mediaUserId;
    }

    public String getOAID() {
        return OAID;
    }

    public XZBConfig setOAID(String OAID) {
        this.OAID = OAID;
        return this;
    }

    /**
     * init时拿不到OAID的，打开页面前调用此方法补上
     */
    public void refreshOAID(String OAID) {
        // Same field as setOAID. An OAID that was null before this call is sent as an empty oaid
        // parameter.
        this.OAID = OAID;
    }

    public String getMediaUserNickName() {
        return mediaUserNickName;
    }

    public XZBConfig setMediaUserNickName(String mediaUserNickName) {
        this.mediaUserNickName = mediaUserNickName;
        return this;
    }

    public String getMediaUserHeadImageUrl() {
        return mediaUserHeadImageUrl;
    }

    public XZBConfig setMediaUserHeadImageUrl(String mediaUserHeadImageUrl) {
        this.mediaUserHeadImageUrl = mediaUserHeadImageUrl;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public XZBConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
