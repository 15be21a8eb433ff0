/*
 * Holds the request codes, media type values and preference key shared by the media-choosing code
 * and the code that handles their results. The request codes defined here all differ from one
 * another, so getFilePath can switch on them.
 */
package com.tordaro.dri.common.utils;

/**
 * 选择多媒体、视频的常量类
 * 文件名：ChooseMediaConstants
 */
public class ChooseMediaConstants {

    /**
     * Shared preferences key for the camera output location, which getFilePath reads back as a
     * file URI string.
     */
    public static final String MEDIA_FILE_PATH = "media.file.path";

    /**
     * 1 图像
     */
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * 2 视频
     */
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * 使用照相机拍摄照相的请求代码
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

    /**
     * 使用照相机拍摄视频的请求代码
     */
    public static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 200;

    /**
     * 裁剪图片的请求代码
     */
    public static final int CAPTURE_CROP_IMAGE_ACTIVITY_REQUEST_CODE = 500;

    /**
     * 从相册中选取图片
     */
    public static final int SELECT_ACTIVITY_REQUEST_IMAGE_CODE = 300;

    /**
     * 从相册中选取视频
     */
    public static final int SELECT_ACTIVITY_REQUEST_VIDEO_CODE = 400;

    /**
     * 裁剪图片的请求代码
     */
    public static final int SELECT_ACTIVITY_REQUEST_CROP_IMAGE_CODE = 600;

}
