/*
 * Single callback that receives a list of MessageBean entries.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.MessageBean;

import java.util.List;

public interface MessageView {

    void setMessageList(List<MessageBean> messageBeanList);
}
