/*
 * Entity for one city row. CityDao builds it from a cursor, or callers build it with the empty
 * constructor and the setters.
 */
package com.tordaro.dri.common.data.db.model;

/**
 * 市. cityId is the city's code; provinceId that of its province.
 */
public class City {
    /**
     * Row key. It is null until CityDao's insert writes the new row id back here.
     */
    private Long id;
    private String cityId;
    private String name;
    private String provinceId;

    public City() {
    }

    public City(Long id, String cityId, String name, String provinceId) {
        this.id = id;
        this.cityId = cityId;
        this.name = name;
        this.provinceId = provinceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns cityId. CityDao binds the CITY_ID column from this getter, and there is no
     * getCityId.
     */
    public String getCode() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
