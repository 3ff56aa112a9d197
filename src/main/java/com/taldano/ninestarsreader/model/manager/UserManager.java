/*
 * Sends account requests through the shared HttpManager: registration, verification codes, login,
 * password recovery and change, profile edits, feedback, update checks and messages. Each method
 * builds a new entity from its arguments, wraps the caller's HttpListener in a fresh
 * HttpSubscriber, and passes the entity to doHttpDeal; nothing is returned. Every argument reaches
 * its entity unchanged, since no method here checks, trims or encodes any value. A single instance
 * is reached through getInstance and created lazily by the nested holder class.
 */
package com.taldano.ninestarsreader.model.manager;

import com.taldano.ninestarsreader.model.entity.AmendNameEntity;
import com.taldano.ninestarsreader.model.entity.AmendPasswordEntity;
import com.taldano.ninestarsreader.model.entity.FeedbackEntity;
import com.taldano.ninestarsreader.model.entity.MessageEntity;
import com.taldano.ninestarsreader.model.entity.UpdateEntity;
import com.taldano.ninestarsreader.model.entity.UpdateUserPthotoEntity;
import com.taldano.ninestarsreader.model.entity.UserAuthCodeEntity;
import com.taldano.ninestarsreader.model.entity.UserForgetAuthCodeEntity;
import com.taldano.ninestarsreader.model.entity.UserForgetEntity;
import com.taldano.ninestarsreader.model.entity.UserLoginEntity;
import com.taldano.ninestarsreader.model.entity.UserRegisterEntity;
import com.taldano.ninestarsreader.model.http.HttpManager;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.subscribe.HttpSubscriber;

public class UserManager {
    HttpManager httpManager = HttpManager.getInstance();

    private UserManager() {
    }

    public static final UserManager getInstance() {
        return UserManagerHolder.INSTANCE;
    }

    /**
     * The four user values go to the entity in the same order as the method's parameters. getCode,
     * which takes only the phone number, is a separate request built from its own entity.
     */
    public void register(HttpListener httpListener, String userphone, String password, String authCode, String organization) {
        UserRegisterEntity userRegisterEntity = new UserRegisterEntity(new HttpSubscriber(httpListener), userphone, password, authCode, organization);
        httpManager.doHttpDeal(userRegisterEntity);
    }

    public void getCode(HttpListener httpListener, String userphone) {
        UserAuthCodeEntity userAuthCodeEntity = new UserAuthCodeEntity(new HttpSubscriber(httpListener), userphone);
        httpManager.doHttpDeal(userAuthCodeEntity);
    }

    /**
     * username and password are passed through as given, without any processing in this class.
     */
    public void login(HttpListener httpListener, String username, String password) {
        UserLoginEntity userLoginEntity = new UserLoginEntity(new HttpSubscriber(httpListener), username, password);
        httpManager.doHttpDeal(userLoginEntity);
    }

    /**
     * The recovery flow uses two methods. getForgetCode builds a request from the username alone,
     * and this method sends the username, the new password and the authcode together.
     */
    public void forget(HttpListener httpListener, String username, String password, String authcode) {
        UserForgetEntity userForgetEntity = new UserForgetEntity(new HttpSubscriber(httpListener), username, password, authcode);
        httpManager.doHttpDeal(userForgetEntity);
    }

    public void getForgetCode(HttpListener httpListener, String username) {
        UserForgetAuthCodeEntity userForgetAuthCodeEntity = new UserForgetAuthCodeEntity(new HttpSubscriber(httpListener), username);
        httpManager.doHttpDeal(userForgetAuthCodeEntity);
    }

    /**
     * userCode and userId are separate arguments, and the entity receives both ahead of newName.
     */
    public void amendName(HttpListener listener, String userCode, String userId, String newName) {
        AmendNameEntity nameEntity = new AmendNameEntity(new HttpSubscriber(listener), userCode, userId, newName);
        httpManager.doHttpDeal(nameEntity);
    }

    /**
     * The new password comes before the old one, both in the parameters and in the entity's
     * arguments. Swapping them at a call site would silently reverse their roles.
     */
    public void amendPassword(HttpListener listener, String userId, String password, String oldPassword) {
        AmendPasswordEntity passwordEntity = new AmendPasswordEntity(new HttpSubscriber(listener), userId, password, oldPassword);
        httpManager.doHttpDeal(passwordEntity);
    }

    /**
     * clientType and version are passed as the caller supplies them, with no version comparison
     * done here.
     */
    public void getUpdate(HttpListener listener,String clientType,String version){
        UpdateEntity entity=new UpdateEntity(new HttpSubscriber(listener),clientType,version);
        httpManager.doHttpDeal(entity);
    }

    /**
     * All five text fields go to the entity in parameter order. Empty or null values are not
     * filtered here.
     */
    public void feedBack(HttpListener listener,String userId,String userName,String email,String complaintContent,String tel){
        FeedbackEntity entity=new FeedbackEntity(new HttpSubscriber(listener),userId,userName,email,complaintContent,tel);
        httpManager.doHttpDeal(entity);
    }

    public void updateUserPhoto(HttpListener listener,String userId,String photoId){
        UpdateUserPthotoEntity entity=new UpdateUserPthotoEntity(new HttpSubscriber(listener),userId,photoId);
        httpManager.doHttpDeal(entity);
    }

    /**
     * Unlike the paging methods in the other managers, pageSize comes before pageIndex here. The
     * entity receives them in that same order, so callers must follow this order.
     */
    public void getMessage(HttpListener listener,String messageType,String userId,String pageSize,String pageIndex){
        MessageEntity entity=new MessageEntity(new HttpSubscriber(listener),messageType,userId,pageSize,pageIndex);
        httpManager.doHttpDeal(entity);
    }

    /**
     * The JVM initializes this class, and so builds INSTANCE, only on the first call to
     * getInstance.
     */
    private static class UserManagerHolder {
        private static final UserManager INSTANCE = new UserManager();
    }
}
