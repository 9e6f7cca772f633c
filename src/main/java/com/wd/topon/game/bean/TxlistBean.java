/*
 * Holds a response with a numeric code, an info string and a list of DataDTO entries. It has only
 * fields and accessors and no checks, so any value or null set on it is returned unchanged.
 */
package com.wd.topon.game.bean;

import java.util.List;

public class TxlistBean {
    private int code;
    private String info;
    /**
     * Stays null until setData is called or a deserializer fills it, so code that iterates it must
     * handle null.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * DataDTO is a non-static inner class, so creating one needs an enclosing TxlistBean instance.
     */
    public class DataDTO {
        private String id;
        private String tixian_count_name;
        /**
         * tixian_count and tiixan_count are separate fields with their own accessors, and neither
         * is derived from the other.
         */
        private String tixian_count;
        private String price;
        private String tiixan_count;
        private String ratio_price_sy;
        private String ratio_price_name;
        private String price_switch;
        /**
         * weigh is the only int field in DataDTO. Every other value except the isC flag is held as
         * a String.
         */
        private int weigh;

        /**
         * isC defaults to false. Its accessors follow the boolean pattern isC and setC rather than
         * getIsC.
         */
        private boolean isC;

        public boolean isC() {
            return isC;
        }

        public void setC(boolean isC) {
            this.isC = isC;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTixian_count_name() {
            return tixian_count_name;
        }

        public void setTixian_count_name(String tixian_count_name) {
            this.tixian_count_name = tixian_count_name;
        }

        public String getTixian_count() {
            return tixian_count;
        }

        public void setTixian_count(String tixian_count) {
            this.tixian_count = tixian_count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTiixan_count() {
            return tiixan_count;
        }

        public void setTiixan_count(String tiixan_count) {
            this.tiixan_count = tiixan_count;
        }

        public String getRatio_price_sy() {
            return ratio_price_sy;
        }

        public void setRatio_price_sy(String ratio_price_sy) {
            this.ratio_price_sy = ratio_price_sy;
        }

        public String getRatio_price_name() {
            return ratio_price_name;
        }

        public void setRatio_price_name(String ratio_price_name) {
            this.ratio_price_name = ratio_price_name;
        }

        public String getPrice_switch() {
            return price_switch;
        }

        public void setPrice_switch(String price_switch) {
            this.price_switch = price_switch;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }
    }
}
