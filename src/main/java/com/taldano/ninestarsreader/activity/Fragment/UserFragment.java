/*
 * Shows the user account page. It inflates the mine layout once, binds its views, and refreshes
 * the login label and avatar from UserInfo on every resume. Taps on the account entries all go
 * through one onClick. Most entries first check for a non-empty user name in UserInfo; without one
 * they show a toast and open LoginActivity instead of the requested screen. onResume and onPause
 * bracket the page for MobclickAgent analytics, and initPresenter supplies the presenter to the
 * base class.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.AmendPasswordActvity;
import com.taldano.ninestarsreader.activity.AmendUserNameActivity;
import com.taldano.ninestarsreader.activity.BrowserHistoryActivity;
import com.taldano.ninestarsreader.activity.ChangePhotoActivity;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.activity.MessageActivity;
import com.taldano.ninestarsreader.activity.SetActivity;
import com.taldano.ninestarsreader.presenter.UserPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.UserView;
import com.umeng.analytics.MobclickAgent;

public class UserFragment extends BaseFragment<UserView,UserPresenter> implements UserView {

    /**
     * Root view kept across onCreateView calls, so the layout is inflated only on the first call.
     */
    private View mView;

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.photoImageView)
    ImageView userPhoto;
    @BindView(R.id.loginText)
    TextView loginText;
    @BindView(R.id.textMessage)
    TextView textMessage;
    @BindView(R.id.textHistory)
    TextView textHistory;
    @BindView(R.id.textPhoto)
    TextView textPhoto;
    @BindView(R.id.textPassword)
    TextView textPassword;
    @BindView(R.id.textSet)
    TextView textSet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null){
            mView = inflater.inflate(R.layout.mine_fragment,container,false);
        }
        // Binding runs on every call, including when the cached view is returned, so the annotated
        // fields are refilled from mView each time.
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    /**
     * All seven ids share this handler, and the switch on view id picks the action. An empty user
     * name stands for a logged-out user throughout this class.
     */
    @OnClick({R.id.textName, R.id.photoImageView, R.id.textMessage, R.id.textHistory, R.id.textPhoto, R.id.textPassword, R.id.textSet})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.textName:
                // When logged out, the toast asks the user to log in and the login screen opens.
                // The rename screen is reached only with a non-empty name.
                if ("".equals(UserInfo.getUserName())){
                    CustomToast.setToast("请先登录，谢谢！");
                    LoginActivity.actionStart(getActivity(),"");
                }else {
                    startActivity(new Intent(getActivity(), AmendUserNameActivity.class));
                }
                break;
            case R.id.textPhoto:
                if ("".equals(UserInfo.getUserName())){
                    CustomToast.setToast("请先登录，谢谢！");
                    LoginActivity.actionStart(getActivity(),"");
                }else {
                    startActivity(new Intent(getActivity(),ChangePhotoActivity.class));
                }
                break;
            // Opens login without a check. onResume makes the avatar non-clickable while a user
            // name is stored, so in that state clicks here are not delivered.
            case R.id.photoImageView:
                    LoginActivity.actionStart(getActivity(),"");
                break;
            case R.id.textMessage:
                if ("".equals(UserInfo.getUserName())){
                    CustomToast.setToast("请先登录，谢谢！");
                    LoginActivity.actionStart(getActivity(),"");
                }else {
                    MessageActivity.actionStart(getActivity(), "1");
                }
                break;
            case R.id.textHistory:
                if ("".equals(UserInfo.getUserName())){
                    CustomToast.setToast("请先登录，谢谢！");
                    LoginActivity.actionStart(getActivity(),"");
                }else {
                    BrowserHistoryActivity.actionStart(getActivity(), "1");
                }
                break;
            case R.id.textPassword:
                if ("".equals(UserInfo.getUserName())){
                    CustomToast.setToast("请先登录，谢谢！");
                    LoginActivity.actionStart(getActivity(),"");
                }else {
                    AmendPasswordActvity.actionStart(getActivity(), "");
                }
                break;
            // Settings open whether or not a user is logged in.
            case R.id.textSet:
                SetActivity.actionStart(getActivity(),"");
                break;
                default:break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page span covers the time the page is
        // visible.
        MobclickAgent.onPageStart("UserFragment");

        String userName = UserInfo.getUserName();
        // Read again on each resume, so a login or rename done in another activity shows when the
        // user returns here.
        if (!"".equals(userName)){
            loginText.setText(userName);
            userPhoto.setClickable(false);
        }else {
            loginText.setText("点击登录");
            userPhoto.setClickable(true);
        }
        // The stored photo is a string code: "1" to "8" select one of eight avatars, the empty
        // string selects the default image, and any other value maps to -1.
        String photo = UserInfo.getUserPhoto();
        int photoNumber = 0;
        switch (photo){
            case "1" : photoNumber = 1 ;break;
            case "2" : photoNumber = 2 ;break;
            case "3" : photoNumber = 3 ;break;
            case "4" : photoNumber = 4 ;break;
            case "5" : photoNumber = 5 ;break;
            case "6" : photoNumber = 6 ;break;
            case "7" : photoNumber = 7 ;break;
            case "8" : photoNumber = 8 ;break;
            case "" : photoNumber = 0 ;break;
            default:photoNumber = -1;
        }
        // For -1 no case matches, so the avatar keeps its current background. For example, "3"
        // gives 3 and touxiang_three, while "9" gives -1 and no change.
        switch (photoNumber){
            case 0 :userPhoto.setBackgroundResource(R.mipmap.user_d) ; break;
            case 1 : userPhoto.setBackgroundResource(R.mipmap.touxiang_one); break;
            case 2 : userPhoto.setBackgroundResource(R.mipmap.touxiang_two); break;
            case 3 : userPhoto.setBackgroundResource(R.mipmap.touxiang_three); break;
            case 4 : userPhoto.setBackgroundResource(R.mipmap.touxiang_four); break;
            case 5 : userPhoto.setBackgroundResource(R.mipmap.touxiang_five); break;
            case 6 : userPhoto.setBackgroundResource(R.mipmap.touxiang_six); break;
            case 7 : userPhoto.setBackgroundResource(R.mipmap.touxiang_seven); break;
            case 8 : userPhoto.setBackgroundResource(R.mipmap.touxiang_eight); break;
                default:break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page span started in onResume, under the same page name.
        MobclickAgent.onPageEnd("UserFragment");
    }
}
