/*
 * A feedback form. When the complete button is tapped, it checks that the content and contact
 * fields are filled and that the contact is an 11-digit mobile number. It then sends both through
 * the presenter, whose answer arrives in getType.
 */
package com.taldano.ninestarsreader.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.FeedBackPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.FeedBackView;

public class FeedBackActivity extends BaseActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.completeTextView)
    TextView completeTextView;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextContent)
    EditText editTextContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.feedback);
        ButterKnife.bind(this);
        title.setText("意见反馈");
    }

    @Override
    public FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }

    @OnClick(R.id.completeTextView)
    public void onClick() {
        // The checks below run in order and stop at the first failure, so an empty content field
        // is reported even when the phone field is also empty.
        String phone = editTextPhone.getText().toString();
        String content = editTextContent.getText().toString();
        /*1.内容不能为空
        * 2.联系方式不能为空
        * */
        if ("".equals(content)) {
            CustomToast.setToast("请输入反馈内容");
            return;
        } else if ("".equals(phone)) {
            CustomToast.setToast("请输入手机号");
            return;
        } else if (!isMobile(phone)) {
            CustomToast.setToast("请输入正确的手机号");
            return;
        }

        // email stays empty unless the contact text contains "@".
        String email = "";
        if (phone.contains("@")) {
            email = phone;
        }
        mPresenter.feedBack(email, editTextContent.getText().toString(), phone);
    }

    @Override
    public void getType(String type) {
        // Only "success" thanks the user and closes the form; any other value leaves the form open
        // with no message.
        if ("success".equals(type)) {
            CustomToast.setToast("谢谢您的反馈！");
            finishAfterTransition();
        }
    }

    public static boolean isMobile(String number) {
        // 第一位为1，第二位为3、4、5、7、8中的一个，后面9位为0～9的数字
        String num = "[1][34578]\\d{9}";
        // matches needs the whole string to fit the pattern. For example, "13812345678" passes,
        // "12812345678" fails on its second digit, and "138123456789" fails on length.
        return number.matches(num);
    }
}
