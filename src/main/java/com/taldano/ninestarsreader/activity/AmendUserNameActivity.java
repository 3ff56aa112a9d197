/*
 * Screen for changing the user name. It passes the typed text to its presenter, and when the
 * presenter reports a result through showToast, it shows a message and closes with the fade
 * transition. The window uses a translucent status bar and half-second fades for entering and
 * leaving.
 */
package com.taldano.ninestarsreader.activity;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.AmendUserNamePresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.AmendUserNameView;

public class AmendUserNameActivity extends BaseActivity<AmendUserNameView, AmendUserNamePresenter> implements AmendUserNameView{

    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.button)
    ImageButton button;
    @BindView(R.id.title)
    TitleLayout title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag is applied only on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 500l is a long literal meaning 500 milliseconds, used for both the enter and the exit
        // fade.
        getWindow().setEnterTransition(new Fade().setDuration(500l));
        getWindow().setExitTransition(new Fade().setDuration(500l));
        setContentView(R.layout.amendname);
        ButterKnife.bind(this);
        title.setText("修改用户名");
    }

    @Override
    public AmendUserNamePresenter initPresenter() {
        return new AmendUserNamePresenter();
    }

    @OnClick(R.id.button)
    public void onClick() {
        mPresenter.amendName(editTextName.getText().toString());
    }

    @Override
    public void showToast(String type) {
        // Both known results close the screen after the message; any other string leaves it open
        // with no message.
        switch (type){
            case "success":
                CustomToast.setToast("用户名修改成功！");
                finishAfterTransition();
                break;
            case "false":
                CustomToast.setToast("用户名修改失败！");
                finishAfterTransition();
                break;
        }
    }
}
