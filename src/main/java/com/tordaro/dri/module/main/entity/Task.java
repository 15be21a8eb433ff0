/*
 * Carries one task as a flat bean in which every value except the driver is a String, filled
 * through setters and read back through getters; TaskData carries a list of these with a total
 * count. Most getters return the stored field unchanged. The load and deliver address getters pass
 * the value through TextFormatter.format on each read. Three getters build display strings by
 * joining several fields. getLoadDateTime is the one getter that writes state: it fills a blank
 * appointTime before joining it to loadTime. No serialVersionUID is declared, so Java derives one
 * from the class shape, and adding or removing members changes it for already serialized
 * instances.
 */
package com.tordaro.dri.module.main.entity;

import android.text.TextUtils;

import com.tordaro.dri.common.utils.TextFormatter;
import com.tordaro.dri.module.user.entity.User;

import java.io.Serializable;

/**
 * 任务大厅及历史任务列表
 */
public class Task implements Serializable {
    /**
     * Set and read only through setId and getId; nothing here checks that it is present or unique.
     */
    private String id;                  //id
    private String billStatus;          //运单状态
    /**
     * The only field that is not a String; serializing a Task writes the driver object with it, so
     * writing a Task with a driver set throws unless the User class is serializable too.
     */
    private User driver;                //司机
    private String taskNo;              //任务调度单编号
    private String boxNo;               //箱号
    private String closeNo;             //铅封号
    /**
     * Kept as text; getLinkWeightSummary appends it as is, with no unit and no number parsing.
     */
    private String weight;              //重量
    private String factory;             //订单所属货主单位
    /**
     * Stored raw by setLoadAddress; getLoadAddress formats it on every read rather than once on
     * write.
     */
    private String loadAddress;         //装货地址
    /**
     * Read two ways: getDeliverAddress formats it, while getRouteSummary joins the raw value.
     */
    private String deliverAddress;      //送货地址
    private String customerId;          //客户id
    /**
     * Money is kept as text here, as are feeadjust and reward; this class does no arithmetic on
     * any of them.
     */
    private String fee;                 //金额
    private String remark;              //备注
    private String status;              //状态
    private String createTime;          //创建时间
    private String jz;                  //净重
    private String zxgb;                //实际装卸柜门
    private String cycledata;           //装卸柜周期单量
    private String updateTime;          //修改时间
    private String stuftime;            //装柜时间
    private String jznr;
    private String arrivetime;          //到达装柜地点时间
    private String kxgb;                //可卸柜门
    private String boxType;             //集装箱尺寸类型
    private String linkman;             //业务联系人
    private String dostatus;            //交接状态
    /**
     * Joined raw at the head of getRouteSummary.
     */
    private String fetchAddress;        //取货地址
    private String auditor;             //审核人
    private String auditTime;           //审核时间
    private String auditStatus;         //审核状态
    private String demand;              //需求
    private String linkMobile;          //电话
    /**
     * getLoadDateTime replaces a null or empty value here with "00:00", so later getAppointTime
     * calls return that value too.
     */
    private String appointTime;         //预约提货时间
    private String leavetime;           //离开装柜地点时间
    /**
     * Joined between linkMobile and weight in getLinkWeightSummary.
     */
    private String booked;              //预约量
    /**
     * Forms the first half of getLoadDateTime; Java string joining prints a null value as the text
     * "null".
     */
    private String loadTime;            //提货时间
    private String createBy;            //创建人
    private String feeadjust;           //差价
    private String confirmStatus;       //确认付款状态
    private String reward;              //赏金
    /**
     * Public, so callers can read or write it directly as well as through getAccepttime and
     * setAccepttime.
     */
    public String accepttime;           //接单时间
    private String completetime;        //回单时间
    private String auditRemark;         //审核备注
    /**
     * Public like accepttime, with getAcceptuser and setAcceptuser as the other way in.
     */
    public String acceptuser;           //接单人
    /**
     * A separate field from appointTime with its own getter and setter; getLoadDateTime reads
     * appointTime only.
     */
    private String appoStringTime;      //预约提货时间
    private String orderAuditRemark;    //订单审核备注
    private String orderAuditStatus;    //订单审核状态
    private String orderAuditTime;      //订单审核时间
    private String orderAuditor;        //订单审核人


    public String getFeeadjust() {
        return feeadjust;
    }

    public String getFetchAddress() {
        return fetchAddress;
    }

    public void setCompletetime(String completetime) {
        this.completetime = completetime;
    }

    public String getId() {
        return id;
    }

    /**
     * Public like accepttime and acceptuser, so callers may bypass getIssuetime and setIssuetime.
     */
    public String issuetime;


    public String getIssuetime() {
        return issuetime;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getJz() {
        return jz;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getJznr() {
        return jznr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCycledata(String cycledata) {
        this.cycledata = cycledata;
    }

    public String getKxgb() {
        return kxgb;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public String getLeavetime() {
        return leavetime;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setDostatus(String dostatus) {
        this.dostatus = dostatus;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setDriver(User driver) {
        this.driver = driver;
    }

    public String getLoadAddress() {
        // Formats on each call, so repeated reads repeat the formatting and the stored field stays
        // unformatted.
        return TextFormatter.format(this.loadAddress);
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setFeeadjust(String feeadjust) {
        this.feeadjust = feeadjust;
    }

    public String getOrderAuditRemark() {
        return orderAuditRemark;
    }

    public void setFetchAddress(String fetchAddress) {
        this.fetchAddress = fetchAddress;
    }

    public String getOrderAuditStatus() {
        return orderAuditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssuetime(String issuetime) {
        this.issuetime = issuetime;
    }

    public String getOrderAuditTime() {
        return orderAuditTime;
    }

    public void setJz(String jz) {
        this.jz = jz;
    }

    public String getOrderAuditor() {
        return orderAuditor;
    }

    public void setJznr(String jznr) {
        this.jznr = jznr;
    }

    public String getRemark() {
        return remark;
    }

    public void setKxgb(String kxgb) {
        this.kxgb = kxgb;
    }

    public String getReward() {
        return reward;
    }

    public void setLeavetime(String leavetime) {
        this.leavetime = leavetime;
    }

    public String getStatus() {
        return status;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getStuftime() {
        return stuftime;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public String getLinkWeightSummary() {
        // Joins the three fields with "/" and does no trimming or null checks: linkMobile "A",
        // booked "3" and weight "20" give "A/3/20", and a null booked gives "A/null/20".
        return linkMobile + "/" + booked + "/" + weight;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getAcceptuser() {
        return acceptuser;
    }

    public String getRouteSummary() {
        // Uses the raw deliverAddress field rather than getDeliverAddress, so this text can differ
        // from what that getter shows: fetch "X", deliver "Y" and box type "Z" give "X--Y/Z".
        return fetchAddress + "--" + deliverAddress + "/" + boxType;
    }

    public void setOrderAuditRemark(String orderAuditRemark) {
        this.orderAuditRemark = orderAuditRemark;
    }

    public String getAppoStringTime() {
        return appoStringTime;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setOrderAuditStatus(String orderAuditStatus) {
        this.orderAuditStatus = orderAuditStatus;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setOrderAuditTime(String orderAuditTime) {
        this.orderAuditTime = orderAuditTime;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public String getLoadDateTime() {
        // A null or empty appointTime is replaced by "00:00" in the field itself, not just in the
        // returned text.
        if (this.appointTime == null || TextUtils.isEmpty(this.appointTime)) {
            this.appointTime = "00:00";
        }
        // loadTime "D" with no appointment gives "D 00:00"; a null loadTime gives "null 00:00".
        return loadTime + " " + this.appointTime;
    }

    public void setOrderAuditor(String orderAuditor) {
        this.orderAuditor = orderAuditor;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getWeight() {
        return weight;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getZxgb() {
        return zxgb;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setStuftime(String stuftime) {
        this.stuftime = stuftime;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getBooked() {
        return booked;
    }

    public void setAcceptuser(String acceptuser) {
        this.acceptuser = acceptuser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setAppoStringTime(String appoStringTime) {
        this.appoStringTime = appoStringTime;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setAppointTime(String appointTime) {
        // Storing null or empty here lasts only until the next getLoadDateTime call, which writes
        // "00:00" over it.
        this.appointTime = appointTime;
    }

    public void setZxgb(String zxgb) {
        this.zxgb = zxgb;
    }

    public String getCloseNo() {
        return closeNo;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getCompletetime() {
        return completetime;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCycledata() {
        return cycledata;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getDeliverAddress() {
        // Same per-read formatting as getLoadAddress.
        return TextFormatter.format(this.deliverAddress);
    }

    public String getDemand() {
        return demand;
    }

    public void setBooked(String booked) {
        this.booked = booked;
    }

    public String getDostatus() {
        return dostatus;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    /**
     * Returns the held User instance itself, so changes made through it show up in this Task.
     */
    public User getDriver() {
        return driver;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public String getFactory() {
        return factory;
    }

    public void setCloseNo(String closeNo) {
        this.closeNo = closeNo;
    }

    public String getFee() {
        return fee;
    }


}
