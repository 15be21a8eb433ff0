/*
 * Describes an available app update as String fields on top of Commonbase, with getters, setters
 * and a readable toString for logging.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class Update extends Commonbase implements Serializable {

    /**
     * The fields are public as well as having accessors, so they can be read or assigned directly,
     * bypassing the setters.
     */
    public String reqUpdateVersion;
    public String version;
    public String isRequiredUpdate;
    public String updateContent;
    public String url;

    public String getIsRequiredUpdate() {
        return isRequiredUpdate;
    }

    public String getReqUpdateVersion() {
        return reqUpdateVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setIsRequiredUpdate(String isRequiredUpdate) {
        this.isRequiredUpdate = isRequiredUpdate;
    }

    public void setReqUpdateVersion(String reqUpdateVersion) {
        this.reqUpdateVersion = reqUpdateVersion;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The text also includes state and info, which are not declared here and so come from
        // Commonbase. StringBuilder.append writes a null field as "null". version is appended
        // without the surrounding quotes the other values get.
        StringBuilder sb = new StringBuilder("Update{reqUpdateVersion='");
        sb.append(reqUpdateVersion)
                .append("', isRequiredUpdate='").append(isRequiredUpdate)
                .append("', state='").append(state)
                .append("', updateContent='").append(updateContent)
                .append("', version=").append(version)
                .append(", url='").append(url)
                .append("', info='").append(info)
                .append("'}");
        return sb.toString();
    }
}
