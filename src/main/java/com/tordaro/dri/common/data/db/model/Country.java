/*
 * Entity for one county or district row, read and written by CountryDao. cityId links it to a
 * City's code.
 */
package com.tordaro.dri.common.data.db.model;

/**
 * 县/区. countryId is its code; cityId that of its city.
 */
public class Country {
    /**
     * Row key. It stays null until an insert through CountryDao stores the row id.
     */
    private Long id;
    private String countryId;
    private String name;
    private String cityId;

    public Country() {
    }

    public Country(Long id, String countryId, String name, String cityId) {
        this.id = id;
        this.countryId = countryId;
        this.name = name;
        this.cityId = cityId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns countryId. CountryDao binds COUNTRY_ID from this getter.
     */
    public String getCode() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
