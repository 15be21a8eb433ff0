/*
 * Holds one page of messages as a list of Info, returned unchanged by getList, and null if never
 * set.
 */
package com.tordaro.dri.module.my.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of info/getInfoList.
 */
public class MessageData extends Commonbase implements Serializable {
    private List<Info> list;

    public List<Info> getList() {
        return list;
    }
}
