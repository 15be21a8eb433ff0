/*
 * Wraps one GoodsTrdePageData under the name pageDate with a plain getter and setter; the getter
 * returns null until the value is set.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class GoodsTrdeData extends Commonbase implements Serializable{
    private GoodsTrdePageData pageDate;

    public GoodsTrdePageData getPageDate() {
        return pageDate;
    }

    public void setPageDate(GoodsTrdePageData pageDate) {
        this.pageDate = pageDate;
    }

}
