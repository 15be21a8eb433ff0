/*
 * Entity for one province row, with the nullable row key, the province code and the name.
 */
package com.tordaro.dri.common.data.db.model;

/**
 * 省. provinceId is the province's code.
 */
public class Province {
    /**
     * Null until ProvinceDao's insert writes back the row id.
     */
    private Long id;
    private String provinceId;
    private String name;

    public Province() {
    }

    public Province(Long id, String provinceId, String name) {
        this.id = id;
        this.provinceId = provinceId;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns provinceId. ProvinceDao binds PROVINCE_ID from this getter.
     */
    public String getCode() {
        return provinceId;
    }

    public String getName() {
        return name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
