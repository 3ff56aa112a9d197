/*
 * Receives NewspaperType and Newspaper lists, an address text value, and progress calls whose hide
 * takes a message String.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.model.bean.NewspaperType;

import java.util.List;

public interface ReaderNewspaperView {

    void setTypeList(List<NewspaperType> typeList);

    void setNewspaperList(List<Newspaper> newspaperList);

    void setAddressText(String value);

    void showProgress();

    void hideProgress(String message);
}
