/*
 * Carries a flat set of 37 values, mostly strings, as one mutable bean in which every private
 * field has exactly one getter and one setter. Nothing in the class computes, combines or checks
 * values, so any meaning or fallback is left to the code that reads them. Only the implicit
 * no-argument constructor exists, so a fresh instance holds null in each String field and 0 in the
 * two int fields, code and ad_time.
 */
package com.wd.topon.models;

public class UpdataBean {

    private String version_text;
    private String version;
    private String img;
    private String href;
    /**
     * Being an int, code reads 0 both when never set and when set to 0, so a caller cannot tell
     * those two cases apart from this field alone.
     */
    private int code;
    private String qq;
    /**
     * qq, qq_key, qq_key1 and qq_key2 are four separate fields; writing one never changes the
     * others, and nothing here requires them to be set together.
     */
    private String qq_key;
    private String qq_key1;
    private String qq_key2;
    private String gw_website;
    private String wan_game_notice;
    /**
     * ad_time is stored as given: any int, negatives included, is accepted, and its unit or range
     * is decided only by whoever reads it.
     */
    private int ad_time;
    private String wmq_title;
    private String wmq_img;
    private String prompt_game_notice;
    private String wx_prompt_game_img;
    private String wx_prompt_game_notice;
    private String wfjc_website;
    private String introduction_card;
    private String guquan_website;
    private String pos_prompt_game_notice;
    private String pos_prompt_game_img;
    private String guquan_prompt_game_img;
    private String pyq_website;
    private String zfb_tx_website;
    private String tx_cg_website;
    private String wx_qiye_img;
    private String home_game_notice;
    private String meiri_red_bao_neirong;
    private String wx_yuedu_url;
    private String wx_yuedu_id;
    private String wx_yuedu_notice;
    /**
     * The numbered pair wx_yuedu_url2 and wx_yuedu_id2 is kept apart from wx_yuedu_url and
     * wx_yuedu_id; no getter falls back from one pair to the other when a value is null.
     */
    private String wx_yuedu_url2;
    private String wx_yuedu_id2;
    private String xingkong_website;
    /**
     * xingkong_website1 likewise stands apart from xingkong_website, and each has its own
     * accessors.
     */
    private String xingkong_website1;
    private String xin_package_name;



    /**
     * Each accessor is get or set followed by the field name with its first letter capitalised, so
     * java.beans introspection derives the property xin_package_name, matching the field; keeping
     * method and field names aligned preserves that match.
     */
    public String getXin_package_name() {
        return xin_package_name;
    }

    /**
     * Replaces the stored reference outright, null included; the previous value is not merged or
     * kept.
     */
    public void setXin_package_name(String xin_package_name) {
        this.xin_package_name = xin_package_name;
    }

    /**
     * Returns the same String reference held in the field; because String is immutable, a caller
     * cannot change this bean through the returned value.
     */
    public String getXingkong_website1() {
        return xingkong_website1;
    }

    public void setXingkong_website1(String xingkong_website1) {
        this.xingkong_website1 = xingkong_website1;
    }

    public String getXingkong_website() {
        return xingkong_website;
    }

    public void setXingkong_website(String xingkong_website) {
        this.xingkong_website = xingkong_website;
    }

    public String getWx_yuedu_id2() {
        return wx_yuedu_id2;
    }

    public void setWx_yuedu_id2(String wx_yuedu_id2) {
        this.wx_yuedu_id2 = wx_yuedu_id2;
    }

    public String getWx_yuedu_url2() {
        return wx_yuedu_url2;
    }

    public void setWx_yuedu_url2(String wx_yuedu_url2) {
        this.wx_yuedu_url2 = wx_yuedu_url2;
    }

    public String getWx_yuedu_id() {
        return wx_yuedu_id;
    }

    public void setWx_yuedu_id(String wx_yuedu_id) {
        this.wx_yuedu_id = wx_yuedu_id;
    }

    public String getWx_yuedu_url() {
        return wx_yuedu_url;
    }

    public void setWx_yuedu_url(String wx_yuedu_url) {
        this.wx_yuedu_url = wx_yuedu_url;
    }

    /**
     * The accessor order differs from the field order, which has no effect on behaviour because
     * Java does not pair members by position.
     */
    public String getMeiri_red_bao_neirong() {
        return meiri_red_bao_neirong;
    }

    public void setMeiri_red_bao_neirong(String meiri_red_bao_neirong) {
        this.meiri_red_bao_neirong = meiri_red_bao_neirong;
    }

    public String getWx_qiye_img() {
        return wx_qiye_img;
    }

    public void setWx_qiye_img(String wx_qiye_img) {
        this.wx_qiye_img = wx_qiye_img;
    }

    public String getWx_yuedu_notice() {
        return wx_yuedu_notice;
    }

    public void setWx_yuedu_notice(String wx_yuedu_notice) {
        this.wx_yuedu_notice = wx_yuedu_notice;
    }

    public String getTx_cg_website() {
        return tx_cg_website;
    }

    public void setTx_cg_website(String tx_cg_website) {
        this.tx_cg_website = tx_cg_website;
    }

    public String getZfb_tx_website() {
        return zfb_tx_website;
    }

    public void setZfb_tx_website(String zfb_tx_website) {
        this.zfb_tx_website = zfb_tx_website;
    }

    public String getPyq_website() {
        return pyq_website;
    }

    public void setPyq_website(String pyq_website) {
        this.pyq_website = pyq_website;
    }

    public String getGuquan_prompt_game_img() {
        return guquan_prompt_game_img;
    }

    public void setGuquan_prompt_game_img(String guquan_prompt_game_img) {
        this.guquan_prompt_game_img = guquan_prompt_game_img;
    }

    public String getPos_prompt_game_notice() {
        return pos_prompt_game_notice;
    }

    public void setPos_prompt_game_notice(String pos_prompt_game_notice) {
        this.pos_prompt_game_notice = pos_prompt_game_notice;
    }

    public String getPos_prompt_game_img() {
        return pos_prompt_game_img;
    }

    public void setPos_prompt_game_img(String pos_prompt_game_img) {
        this.pos_prompt_game_img = pos_prompt_game_img;
    }

    public String getGuquan_website() {
        return guquan_website;
    }

    public void setGuquan_website(String guquan_website) {
        this.guquan_website = guquan_website;
    }

    public String getIntroduction_card() {
        return introduction_card;
    }

    public void setIntroduction_card(String introduction_card) {
        this.introduction_card = introduction_card;
    }

    public String getWfjc_website() {
        return wfjc_website;
    }

    public void setWfjc_website(String wfjc_website) {
        this.wfjc_website = wfjc_website;
    }

    public String getWx_prompt_game_notice() {
        return wx_prompt_game_notice;
    }

    public void setWx_prompt_game_notice(String wx_prompt_game_notice) {
        this.wx_prompt_game_notice = wx_prompt_game_notice;
    }

    public String getWx_prompt_game_img() {
        return wx_prompt_game_img;
    }

    public void setWx_prompt_game_img(String wx_prompt_game_img) {
        this.wx_prompt_game_img = wx_prompt_game_img;
    }

    public String getWmq_img() {
        return wmq_img;
    }

    public void setWmq_img(String wmq_img) {
        this.wmq_img = wmq_img;
    }

    public String getWmq_title() {
        return wmq_title;
    }

    public void setWmq_title(String wmq_title) {
        this.wmq_title = wmq_title;
    }

    public String getPrompt_game_notice() {
        return prompt_game_notice;
    }

    public void setPrompt_game_notice(String prompt_game_notice) {
        this.prompt_game_notice = prompt_game_notice;
    }

    /**
     * Returns the raw int with no default substituted, so an unset instance yields 0 here.
     */
    public int getAd_time() {
        return ad_time;
    }

    public void setAd_time(int ad_time) {
        this.ad_time = ad_time;
    }

    public String getWan_game_notice() {
        return wan_game_notice;
    }

    public void setWan_game_notice(String wan_game_notice) {
        this.wan_game_notice = wan_game_notice;
    }

    public String getGw_website() {
        return gw_website;
    }

    public void setGw_website(String gw_website) {
        this.gw_website = gw_website;
    }

    public String getQq_key1() {
        return qq_key1;
    }

    public void setQq_key1(String qq_key1) {
        this.qq_key1 = qq_key1;
    }

    public String getQq_key2() {
        return qq_key2;
    }

    public void setQq_key2(String qq_key2) {
        this.qq_key2 = qq_key2;
    }

    public String getQq_key() {
        return qq_key;
    }

    public void setQq_key(String qq_key) {
        this.qq_key = qq_key;
    }

    public String getHome_game_notice() {
        return home_game_notice;
    }

    public void setHome_game_notice(String home_game_notice) {
        this.home_game_notice = home_game_notice;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * href and img also exist in MoreBean, but the two classes share no code, and setting one
     * object's value leaves the other untouched.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * version and version_text are separate Strings; nothing here parses version, compares it with
     * anything or derives one field from the other.
     */
    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any int is accepted, negatives included; the setter does no range check and keeps no earlier
     * value.
     */
    public void setCode(int code) {
        this.code = code;
    }
}
