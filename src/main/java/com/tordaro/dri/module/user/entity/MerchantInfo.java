/*
 * Holds an account summary as private strings: balances and credit limit, order and income totals,
 * names and image links, and state flags such as authState, bindingState and realNameState. The
 * first group of fields has a plain setter and getter each, while the fields declared near the end
 * have getters only. Some getters are second names for existing data: getAuthStatus reads
 * realNameState, getBindStatus reads bindingState, getIdentityId reads driverIdentityId and
 * getStat returns the state field inherited from Commonbase. Each alias and the field it reads
 * therefore always agree.
 */
package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * member changes it and breaks reading copies serialized before the change.
 */
public class MerchantInfo extends Commonbase implements Serializable {

    /**
     * Money and count fields such as this one, frozendBalance, creditLimit, priceSum, totalIncome
     * and totalOrder are text. Nothing here parses or sums them, so a caller doing arithmetic must
     * handle null, empty or non-numeric values.
     */
    private String avaliableBalance;
    private String captainName;
    private String carNo;
    private String creditLimit;
    private String driverId;
    private String driverIdentityId;
    private String frozendBalance;
    private String headUrl;
    private String hidePrice;
    private String imgUrl;
    private String name;
    private String payCodeState;
    private String ponitWaitPay;
    private String signAgreementState;
    private String priceSum;

    private String roleNum;
    private String remark;
    /**
     * The setters accept any text, including null, so this class limits no state field to known
     * codes.
     */
    private String realNameState;
    private String authState;
    private String bindingState;
    private String carNum;
    private String totalIncome;
    private String totalOrder;

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setAvaliableBalance(String avaliableBalance) {
        this.avaliableBalance = avaliableBalance;
    }

    public void setBindingState(String bindingState) {
        this.bindingState = bindingState;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverIdentityId(String driverIdentityId) {
        this.driverIdentityId = driverIdentityId;
    }

    public void setFrozendBalance(String frozendBalance) {
        this.frozendBalance = frozendBalance;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHidePrice(String hidePrice) {
        this.hidePrice = hidePrice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayCodeState(String payCodeState) {
        this.payCodeState = payCodeState;
    }

    public void setPonitWaitPay(String ponitWaitPay) {
        this.ponitWaitPay = ponitWaitPay;
    }

    public void setPriceSum(String priceSum) {
        this.priceSum = priceSum;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public void setSignAgreementState(String signAgreementState) {
        this.signAgreementState = signAgreementState;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getAuthState() {
        return authState;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getAvaliableBalance() {
        return avaliableBalance;
    }

    public String getBindingState() {
        return bindingState;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverIdentityId() {
        return driverIdentityId;
    }

    public String getFrozendBalance() {
        return frozendBalance;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHidePrice() {
        return hidePrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPayCodeState() {
        return payCodeState;
    }

    public String getPonitWaitPay() {
        return ponitWaitPay;
    }


    public String getPriceSum() {
        return priceSum;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleNum() {
        return roleNum;
    }


    public String getSignAgreementState() {
        return signAgreementState;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    /**
     * Keys of the user-info reply that the screens read beside the ones above.
     */
    private String authFlag;
    /**
     * These fields, like authFlag above, have getters but no setters in this class, so none of the
     * setters here can fill them; they stay null until written some other way.
     */
    private String linkStatus;
    private String merchantId;
    private String merchantName;
    private String quickAuth;
    private String userType;

    public String getAuthFlag() {
        return authFlag;
    }

    // the real-name (e-sign) state, "1" = verified
    public String getAuthStatus() {
        return realNameState;
    }

    // the binding to a responsible party, "2" = bound
    public String getBindStatus() {
        return bindingState;
    }

    /**
     * Returns driverIdentityId, the same value as getDriverIdentityId, so setDriverIdentityId
     * changes both results.
     */
    public String getIdentityId() {
        return driverIdentityId;
    }

    public String getLinkStatus() {
        return linkStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getQuickAuth() {
        return quickAuth;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * The reply's state under a short name.
     */
    public String getStat() {
        // No state field is declared in this class, so this reads the one inherited from
        // Commonbase, with no conversion; null passes through unchanged.
        return state;
    }
}
