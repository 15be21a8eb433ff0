package com.tordaro.dri.module.order.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order/getLogs: state plus the waybill's log entries, oldest first as the server sends them.
 */
public class LogsData extends Commonbase implements Serializable {
    public List<WaybillLog> logs;
}
