/*
 * Computes the distance between two longitude/latitude points. It turns each point into a unit
 * vector on a sphere, takes the straight chord between the two vectors, and converts that chord
 * back into an arc length.
 */
package com.tordaro.dri.common.utils;

import com.tordaro.dri.common.entity.LngLat;

/**
 * 文件名：AMapUtils
 */
public class AMapUtils {
    /**
     * 求两点之间的距离
     *
     * @param p1 坐标点1
     * @param p2 坐标点2
     * @return 返回两个点的距离
     */
    public static double calculateLineDistance(LngLat p1, LngLat p2) {
        // Null points are rejected up front because their coordinates are read directly.
        if (p1 == null || p2 == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        // 角度转弧度的系数
        double degToRad = 0.01745329251994329D;
        double lng1 = p1.longitude;
        double lat1 = p1.latitude;
        double lng2 = p2.longitude;
        double lat2 = p2.latitude;
        lng1 *= degToRad;
        lat1 = degToRad * lat1;
        lng2 *= degToRad;
        lat2 *= degToRad;
        double sinLng1 = Math.sin(lng1);
        double sinLat1 = Math.sin(lat1);
        double cosLng1 = Math.cos(lng1);
        double cosLat1 = Math.cos(lat1);
        double sinLng2 = Math.sin(lng2);
        double sinLat2 = Math.sin(lat2);
        double cosLng2 = Math.cos(lng2);
        double cosLat2 = Math.cos(lat2);
        double[] point1 = new double[3];
        double[] point2 = new double[3];
        // Each vector is (cos lng·cos lat, sin lng·cos lat, sin lat), so it has length 1, and
        // identical points give identical vectors.
        point1[0] = (cosLng1 * cosLat1);
        point1[1] = (cosLat1 * sinLng1);
        point1[2] = sinLat1;
        point2[0] = (cosLng2 * cosLat2);
        point2[1] = (cosLat2 * sinLng2);
        point2[2] = sinLat2;
        // For a chord of length c, asin(c/2) is half the central angle, and the constant scales it
        // to a distance. Identical points give c = 0 and a distance of 0.
        return Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0]) + (point1[1] - point2[1]) * (point1[1] - point2[1]) + (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0D) * 1.27420015798544E7D;
    }
}
