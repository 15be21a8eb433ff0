package com.tordaro.dri.common.data.network;

import java.util.List;

/**
 * Data of dataRemind/getDataRemindList: the reminders shown on the home and waybill screens.
 */
public class WarnEvent {
    public List<DataRemindListBean> dataRemindList;

    public List<DataRemindListBean> getDataRemindList() {
        return dataRemindList;
    }

    public static class DataRemindListBean {
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
