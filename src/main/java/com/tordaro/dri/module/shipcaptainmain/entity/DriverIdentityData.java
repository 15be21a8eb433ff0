/*
 * Pairs a list of DriverIdentity entries with a total count. Both are public fields and start as
 * null and zero until set.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class DriverIdentityData extends Commonbase implements Serializable {
    public List<DriverIdentity> driverIdentityList;
    /**
     * Set on its own, so nothing keeps it equal to the list's size.
     */
    public int total;

    public List<DriverIdentity> getDriverIdentityList() {
        return driverIdentityList;
    }
    public int getTotal(){
        return total;
    }
    public void setDriverIdentityList(List<DriverIdentity> driverIdentityList){
        this.driverIdentityList=driverIdentityList;
    }
    public void setTotal(int total){
        this.total=total;
    }
}
