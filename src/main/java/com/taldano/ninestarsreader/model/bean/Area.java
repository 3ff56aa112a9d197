package com.taldano.ninestarsreader.model.bean;

/**
 * A district that newspapers can be filtered by.
 */
public class Area {

    private String id;
    private String districtName;

    public String getId() {
        return id;
    }

    public String getDistrictName() {
        return districtName;
    }
}
