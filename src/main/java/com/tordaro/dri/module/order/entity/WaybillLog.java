package com.tordaro.dri.module.order.entity;

import java.io.Serializable;

/**
 * One waybill log entry. type: "1" goods published ... "8" waybill done; the app adds "9" (in
 * transit) itself. createTime is "yyyy-MM-dd HH:mm:ss"; imgUrl is the bill photo of types 4 and 5.
 */
public class WaybillLog implements Serializable {
    public String type;
    public String imgUrl;
    public String longitude;
    public String latitude;
    public String createTime;
    public String des;
    public String driverName;
    public String mobile;
    public String merchantName;
    public String loadAddress;
    public String unloadAddress;

    public WaybillLog() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
