/*
 * Wraps a list of TxItemBean records, which getList returns as held.
 */
package com.wd.topon.models;

import java.util.List;

public class TxBean {
    private List<TxItemBean> list;

    public List<TxItemBean> getList() {
        return list;
    }
}
