package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 上传图片实体类
 */
public class Upload extends Commonbase implements Serializable {

    /**
     * Both fields start null until a setter or a direct field write assigns them.
     */
    public String imgFileUrl ;//文件绝对路径
    public String imgUrl ;//文件相对路径

    public String getImgFileUrl() {
        return imgFileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgFileUrl(String imgFileUrl) {
        this.imgFileUrl = imgFileUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The address to show the image from; the same value as getImgUrl.
     */
    public String getUrl() {
        return imgUrl;
    }

    public String getFullImgUrl() {
        return imgUrl;
    }

    /**
     * The stored path that forms send back; the same value as getImgFileUrl.
     */
    public String getRelativeUrl() {
        return imgFileUrl;
    }

}
