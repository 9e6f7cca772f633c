/*
 * Reuses the equity record list with a fixed title and the type "0" filter.
 */
package com.w.jxshnewz.activity;

/**
 * 股权兑换记录：只列徒弟提现兑换来的股权（提现股权，type 0）
 */
public class GqDhActivity extends GqlistActivity {
    {
        title = "股权兑换记录";
        type = "0";
    }
}
