/*
 * Single callback that receives a list of AreaResponse entries from the response model.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.response.AreaResponse;

import java.util.List;

public interface ChangeCityView {

    void setAreas(List<AreaResponse> areaResponses);
}
