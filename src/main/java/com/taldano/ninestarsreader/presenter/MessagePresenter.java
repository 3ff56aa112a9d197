/*
 * Loads the current user's messages from the server and hands their items to the message view. A
 * failed request is silently ignored, so the view keeps whatever list it already had.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.model.response.MessageResponse;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.MessageView;

/**
 * 消息逻辑
 */
public class MessagePresenter extends BasePresenter<MessageView>{
    UserManager userManager = UserManager.getInstance();

    /**
     * 获取Message数据
     */
    public void setMessageList(){
        // The view is updated only if it is still attached when the reply arrives.
        userManager.getMessage(new HttpListener<MessageResponse>() {
            @Override
            public void onNext(MessageResponse messageResponse) {
                if(mView != null) {
                    mView.setMessageList(messageResponse.getItems());
                }
            }

            @Override
            public void onError(String error) {

            }
        },"1", UserInfo.getUserId(),"100","1");
    }
}
