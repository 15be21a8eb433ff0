package com.tordaro.dri.module.my.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * A message of info/getInfoList (infoId, title, content, time, status "0" unread / "1" read), and
 * the reply of info/getUnlookedCount (state, infoCount).
 */
public class Info extends Commonbase implements Serializable {
    private String infoId;
    private String title;
    private String content;
    private String time;
    private String status;
    private String infoCount;

    public String getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getInfoCount() {
        return infoCount;
    }

    /**
     * The unread count, read by MyFragment under this name.
     */
    public String getCount() {
        return infoCount;
    }
}
