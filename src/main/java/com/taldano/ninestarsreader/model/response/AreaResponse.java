package com.taldano.ninestarsreader.model.response;

import com.taldano.ninestarsreader.model.bean.Area;

import java.util.List;

/**
 * The districts whose names start with one letter.
 */
public class AreaResponse {

    private String firstLetter;
    private List<Area> list;

    public String getFirstLetter() {
        return firstLetter;
    }

    public List<Area> getList() {
        return list;
    }
}
