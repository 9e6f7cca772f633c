/*
 * Holds one response of the guaranteed-minimum category list. It has a status code, an info
 * message and one entry for each category. The fields can only be read; nothing in the class
 * assigns them.
 */
package com.w.jxshnewz.bean;

import java.util.List;

/**
 * 保底分类（api/LeiXing/zhuanhua_peizhi_fenlei）：peizhi_price 为该类合计（元）
 */
public class BaoDiBean {
    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int code;
    private String info;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Describes one category: id, the is_status flag, image, name, a subtitle and the category's
     * total.
     */
    public static class DataDTO {
        private int id;
        private int is_status;
        private String image;
        private String name;
        private String zhuanhua_title1;
        /**
         * Kept as a string, so any arithmetic on it needs an explicit parse.
         */
        private String peizhi_price;

        public int getId() {
            return id;
        }

        public int getIs_status() {
            return is_status;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getZhuanhua_title1() {
            return zhuanhua_title1;
        }

        public String getPeizhi_price() {
            return peizhi_price;
        }
    }
}
