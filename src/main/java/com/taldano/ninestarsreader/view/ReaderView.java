package com.taldano.ninestarsreader.view;

import java.util.List;

/**
 * Extends BaseView; position here is an int, unlike the String positions of the shelf views.
 */
public interface ReaderView extends BaseView {

    void setPosition(int position);

    void setData(List<String> strings);
}
