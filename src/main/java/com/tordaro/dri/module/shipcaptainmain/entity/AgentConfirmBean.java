/*
 * Groups four strings (an id, a ship name, a role number and a link id) into one object built in a
 * single constructor call and adjustable through setters.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import com.tordaro.dri.common.data.network.Commonbase;

public class AgentConfirmBean extends Commonbase {

    private String id;
    private String shipName;
    private String roleNum;
    private String carLinkId;

    /**
     * All four parameters are strings, so passing them out of order still compiles and silently
     * stores the values in the wrong fields.
     */
    public AgentConfirmBean(String id, String shipName, String roleNum, String carLinkId) {
        this.id = id;
        this.shipName = shipName;
        this.roleNum = roleNum;
        this.carLinkId = carLinkId;
    }

    public String getCarLinkId() {
        return carLinkId;
    }

    public String getId() {
        return id;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public String getShipName() {
        return shipName;
    }

    public void setCarLinkId(String carLinkId) {
        this.carLinkId = carLinkId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }
}
