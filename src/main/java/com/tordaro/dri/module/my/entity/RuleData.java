/*
 * Holds one page of rules as a list of Rule, returned unchanged by getList, and null if never set.
 */
package com.tordaro.dri.module.my.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of receiptrule/getList.
 */
public class RuleData extends Commonbase implements Serializable {
    private List<Rule> list;

    public List<Rule> getList() {
        return list;
    }
}
