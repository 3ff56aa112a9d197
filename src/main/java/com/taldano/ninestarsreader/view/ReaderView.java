package com.taldano.ninestarsreader.view;

import java.util.List;

/**
 * Extends BaseView; position here is the int page position.
 */
public interface ReaderView extends BaseView {

    void setPosition(int position);

    void setData(List<String> strings);
}
