/*
 * Holds a user's session token, role, login name, name, authentication state, head image address
 * and key. Every field has a getter, and all except name also have a setter.
 */
package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 用户实体类
 */
public class User extends Commonbase implements Serializable {


    private String headUrl;//	头像地址  不用管
    /**
     * jsessionId, authState and secretKey are public, unlike the private fields, so they can also
     * be read and written without their accessors.
     */
    public String jsessionId;//令牌
    private String roleNum;//用户权限
    private String loginName;//用户名
    public String authState;//认证状态
    public String secretKey;
    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getAuthState() {
        return authState;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setJsessionId(String jsessionId) {
        this.jsessionId = jsessionId;
    }

    public String getJsessionId() {
        return jsessionId;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Read-only in this class: there is no setter, and nothing here assigns it, so it stays null
     * unless set from outside this class.
     */
    private String name;//用户姓名

    public String getName() {
        return name;
    }


}
