/*
 * Holds 41 values as a mutable bean, each private field having one getter and one setter that pass
 * the value through unchanged. Ten counters are ints and default to 0; the other 31 fields,
 * amounts such as balance and sum_price included, are Strings and default to null, because only
 * the implicit no-argument constructor exists. No method reads another field, so the object keeps
 * no rule linking any two values.
 */
package com.wd.topon.models;

public class UserBean {

    private String name;
    private String openId;
    /**
     * openId and unionId are camel-case fields, while union_id further down is a separate
     * snake-case field; the two union fields are never synchronised, so a value written to one is
     * not seen through the other.
     */
    private String unionId;
    private int level;
    private int hours;
    /**
     * count and count2 are independent ints; neither is summed into or checked against the other.
     */
    private int count;
    private String precommend_code;
    /**
     * precommend_code and recommend_code are distinct fields, and recommend_code_link is stored on
     * its own rather than built from recommend_code.
     */
    private String recommend_code;
    private String recommend_code_link;
    /**
     * balance is a String, so this class does no arithmetic on it; a caller that needs a number
     * must parse it and handle null, which an unset instance returns. The same applies to the
     * other amount fields such as sum_price, sum_balance, y_balance and day_balance.
     */
    private String balance;
    /**
     * teamnumber and team_all are two separate ints, and nothing keeps one in step with the other.
     */
    private int teamnumber;
    private int count2;
    private String token;
    private String zfb_name;
    private String zfb_number;
    private String level_name;
    private String union_id;
    private int xinren;
    private int meiri;
    private String order_time;
    private String sum_price;
    private String sum_balance;
    private int team_all;
    private String j_yaoqing_ren;
    private String z_yaoqing_ren;
    private String j_jinbi_num;
    private String sum_zhunhua_price;
    private String p_wx_name;
    private String wx_name;
    private String user_pid;
    private String jinri_fensi;
    private String y_balance;
    /**
     * active_sum is an int while active_value is a String; the class never converts between them.
     */
    private int  active_sum;
    /**
     * level_tiixian_baifenbi is an int, so it holds only whole numbers, and any fractional value
     * must be rounded by the caller before it is set.
     */
    private int level_tiixian_baifenbi;
    private String shouyi_sum_price;
    private String yongjin_sum_price;
    private String day_balance ;
    private String active_value;
    private String day_lingqu_price_baodi;
    private String day_yijng_lingqu_price_baodi;
    private String  avatar;

    /**
     * As with the other accessors, the method suffix repeats the field name, so java.beans
     * introspection reports the property as day_balance.
     */
    public String getDay_balance() {
        return day_balance;
    }

    public void setDay_balance(String day_balance) {
        this.day_balance = day_balance;
    }

    public String getDay_lingqu_price_baodi() {
        return day_lingqu_price_baodi;
    }

    public void setDay_lingqu_price_baodi(String day_lingqu_price_baodi) {
        this.day_lingqu_price_baodi = day_lingqu_price_baodi;
    }

    public String getDay_yijng_lingqu_price_baodi() {
        return day_yijng_lingqu_price_baodi;
    }

    public void setDay_yijng_lingqu_price_baodi(String day_yijng_lingqu_price_baodi) {
        this.day_yijng_lingqu_price_baodi = day_yijng_lingqu_price_baodi;
    }

    public int getLevel_tiixian_baifenbi() {
        return level_tiixian_baifenbi;
    }

    public void setLevel_tiixian_baifenbi(int level_tiixian_baifenbi) {
        this.level_tiixian_baifenbi = level_tiixian_baifenbi;
    }

    public String getShouyi_sum_price() {
        return shouyi_sum_price;
    }

    public void setShouyi_sum_price(String shouyi_sum_price) {
        this.shouyi_sum_price = shouyi_sum_price;
    }

    public String getYongjin_sum_price() {
        return yongjin_sum_price;
    }

    public void setYongjin_sum_price(String yongjin_sum_price) {
        this.yongjin_sum_price = yongjin_sum_price;
    }

    public String getY_balance() {
        return y_balance;
    }

    public void setY_balance(String y_balance) {
        this.y_balance = y_balance;
    }

    public String getJinri_fensi() {
        return jinri_fensi;
    }

    public void setJinri_fensi(String jinri_fensi) {
        this.jinri_fensi = jinri_fensi;
    }

    public String getUser_pid() {
        return user_pid;
    }

    public void setUser_pid(String user_pid) {
        this.user_pid = user_pid;
    }

    public int getActive_sum() {
        return active_sum;
    }

    public void setActive_sum(int active_sum) {
        this.active_sum = active_sum;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getP_wx_name() {
        return p_wx_name;
    }

    public void setP_wx_name(String p_wx_name) {
        this.p_wx_name = p_wx_name;
    }

    public String getSum_zhunhua_price() {
        return sum_zhunhua_price;
    }

    public void setSum_zhunhua_price(String sum_zhunhua_price) {
        this.sum_zhunhua_price = sum_zhunhua_price;
    }

    public String getJ_jinbi_num() {
        return j_jinbi_num;
    }

    public void setJ_jinbi_num(String j_jinbi_num) {
        this.j_jinbi_num = j_jinbi_num;
    }

    public String getZ_yaoqing_ren() {
        return z_yaoqing_ren;
    }

    public void setZ_yaoqing_ren(String z_yaoqing_ren) {
        this.z_yaoqing_ren = z_yaoqing_ren;
    }

    public String getJ_yaoqing_ren() {
        return j_yaoqing_ren;
    }

    public void setJ_yaoqing_ren(String j_yaoqing_ren) {
        this.j_yaoqing_ren = j_yaoqing_ren;
    }

    public int getTeam_all() {
        return team_all;
    }

    public void setTeam_all(int team_all) {
        this.team_all = team_all;
    }

    public String getSum_balance() {
        return sum_balance;
    }

    public void setSum_balance(String sum_balance) {
        this.sum_balance = sum_balance;
    }

    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     * xinren and meiri are plain ints that read 0 when unset, which cannot be told apart from an
     * explicit 0.
     */
    public int getXinren() {
        return xinren;
    }

    public void setXinren(int xinren) {
        this.xinren = xinren;
    }

    public int getMeiri() {
        return meiri;
    }

    public void setMeiri(int meiri) {
        this.meiri = meiri;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRecommend_code_link() {
        return recommend_code_link;
    }

    public void setRecommend_code_link(String recommend_code_link) {
        this.recommend_code_link = recommend_code_link;
    }

    public int getTeamnumber() {
        return teamnumber;
    }

    public void setTeamnumber(int teamnumber) {
        this.teamnumber = teamnumber;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public String getZfb_name() {
        return zfb_name;
    }

    /**
     * The active_value accessors sit between getZfb_name and setZfb_name; the split has no effect
     * on behaviour, since each method still touches only its own field.
     */
    public String getActive_value() {
        return active_value;
    }

    public void setActive_value(String active_value) {
        this.active_value = active_value;
    }

    public void setZfb_name(String zfb_name) {
        this.zfb_name = zfb_name;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public void setZfb_number(String zfb_number) {
        this.zfb_number = zfb_number;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Likewise, the avatar accessors separate getLevel from setLevel without changing how either
     * works.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores any int, negatives included; nothing checks level against level_name or any set of
     * known levels.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrecommend_code() {
        return precommend_code;
    }

    public void setPrecommend_code(String precommend_code) {
        this.precommend_code = precommend_code;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Stores the text exactly as given, with no trimming or numeric format check, so non-numeric
     * text is kept here and only fails later if a caller parses it.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Reads only the camel-case unionId field, never union_id.
     */
    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }


    public String getName() {
        return name;
    }

    /**
     * Overwrites name with any value, null included.
     */
    public void setName(String name) {
        this.name = name;
    }

}
