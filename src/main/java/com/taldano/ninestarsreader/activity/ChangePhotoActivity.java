/*
 * Lets the user choose one of eight preset avatars and submit the choice through the presenter.
 * Each avatar tap resets all thumbnails with clear(), marks the tapped one with its selected
 * image, previews the large image with Glide and stores its number 1 to 8 in photo. The submit
 * text sends that number as a string, and the presenter reports back through showDialog, which
 * toasts only on "success". The window slides in and out over 500 ms, and the close button
 * finishes after that transition.
 */
package com.taldano.ninestarsreader.activity;

import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.ChangePhotoPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.view.ChangePhotoView;

public class ChangePhotoActivity extends BaseActivity<ChangePhotoView,ChangePhotoPresenter>
    implements ChangePhotoView{
    @BindView(R.id.closeButton)
    ImageButton closeButton;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.three)
    ImageView three;
    @BindView(R.id.four)
    ImageView four;
    @BindView(R.id.five)
    ImageView five;
    @BindView(R.id.six)
    ImageView six;
    @BindView(R.id.seven)
    ImageView seven;
    @BindView(R.id.eight)
    ImageView eight;
    @BindView(R.id.photoImageView)
    ImageView photoImageView;
    @BindView(R.id.successTextView)
    TextView successTextView;

    /**
     * Avatar number of the current selection: 0 until a thumbnail is tapped, then 1 to 8 matching
     * the order of the image views.
     */
    private  int photo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The same 500 ms slide is used when the activity opens and when the close button calls
        // finishAfterTransition.
        getWindow().setEnterTransition(new Slide().setDuration(500));
        getWindow().setExitTransition(new Slide().setDuration(500));
        setContentView(R.layout.changephoto);
        ButterKnife.bind(this);
    }

    @Override
    public ChangePhotoPresenter initPresenter() {
        return new ChangePhotoPresenter();
    }

    @OnClick({R.id.one,R.id.two,R.id.three,R.id.four,R.id.five,R.id.six,R.id.seven,R.id.eight,
    R.id.successTextView,R.id.closeButton})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.successTextView:
                // Sends whatever number is stored, so submitting before choosing sends "0".
                mPresenter.updateUserPhoto(String.valueOf(photo));
                break;
            case R.id.one:
                // Reset first so exactly one thumbnail shows a selected image after each tap.
                clear();
                one.setBackgroundResource(R.mipmap.touxiang_one_s);
                setPhotoImageView(R.mipmap.touxiang_one);
                photo = 1;
                break;
            case R.id.two:
                clear();
                two.setBackgroundResource(R.mipmap.touxiang_two_s);
                setPhotoImageView(R.mipmap.touxiang_two);
                photo = 2;
                break;
            case R.id.three:
                clear();
                three.setBackgroundResource(R.mipmap.touxiang_three_s);
                setPhotoImageView(R.mipmap.touxiang_three);
                photo = 3;
                break;
            case R.id.four:
                clear();
                four.setBackgroundResource(R.mipmap.touxiang_four_s);
                setPhotoImageView(R.mipmap.touxiang_four);
                photo = 4;
                break;
            case R.id.five:
                clear();
                five.setBackgroundResource(R.mipmap.touxiang_five_s);
                setPhotoImageView(R.mipmap.touxiang_five);
                photo = 5;
                break;
            case R.id.six:
                clear();
                six.setBackgroundResource(R.mipmap.touxiang_six_s);
                setPhotoImageView(R.mipmap.touxiang_six);
                photo = 6;
                break;
            case R.id.seven:
                clear();
                seven.setBackgroundResource(R.mipmap.touxiang_seven_s);
                setPhotoImageView(R.mipmap.touxiang_seven);
                photo = 7;
                break;
            case R.id.eight:
                clear();
                eight.setBackgroundResource(R.mipmap.touxiang_eight_s);
                setPhotoImageView(R.mipmap.touxiang_eight);
                photo = 8;
                break;
            case R.id.closeButton:
                // Last case in the switch, so no break is needed to stop fall-through.
                finishAfterTransition();
        }
    }
    /**
     * Restores each thumbnail background to its unselected resource; the _s variants are the
     * selected look applied in onClick.
     */
    public void clear(){
        one.setBackgroundResource(R.mipmap.touxiang_one);
        two.setBackgroundResource(R.mipmap.touxiang_two);
        three.setBackgroundResource(R.mipmap.touxiang_three);
        four.setBackgroundResource(R.mipmap.touxiang_four);
        five.setBackgroundResource(R.mipmap.touxiang_five);
        six.setBackgroundResource(R.mipmap.touxiang_six);
        seven.setBackgroundResource(R.mipmap.touxiang_seven);
        eight.setBackgroundResource(R.mipmap.touxiang_eight);
    }

    public void setPhotoImageView(int id){
        // Loads the drawable resource id into the large preview, replacing the previous choice.
        Glide.with(this).load(id).into(photoImageView);
    }

    @Override
    public void showDialog(String type) {
        // Any type other than "success" gives no feedback.
        if("success".equals(type)){
            CustomToast.setToast("头像修改成功");
        }
    }
}
