/*
 * Shows ten book-category buttons and a total resource count. When the view is created, it binds
 * the widgets and asks the presenter for the count, and the presenter reports back through
 * setNumber. A tap on a category resets all ten buttons to their _d background, gives the tapped
 * one its _s background, and opens ReaderBookTwoActivity with the category's display name and an
 * id from "1" to "10". Analytics page tracking starts in onResume and ends in onPause under the
 * page name "ReaderBook".
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.ReaderBookTwoActivity;
import com.taldano.ninestarsreader.presenter.ReaderBookPresenter;
import com.taldano.ninestarsreader.view.ReaderBookView;
import com.umeng.analytics.MobclickAgent;

/**
 * 图书页面
 */
public class ReaderBookFragment extends BaseFragment<ReaderBookView, ReaderBookPresenter> implements ReaderBookView {

    /**
     * Filled only by setNumber. ButterKnife binds it in onCreateView, so it is null until then.
     */
    @BindView(R.id.textNumber)
    TextView mTextNumber;
    @BindView(R.id.line4)
    LinearLayout line4;
    //财经管理
    @BindView(R.id.caijingguanli)
    ImageButton caijingguanli;
    //文学小说
    @BindView(R.id.wenxuexiaoshuo)
    ImageButton wenxuexiaoshuo;
    //职场励志
    @BindView(R.id.zhichanglizhi)
    ImageButton zhichanglizhi;
    //人文社科
    @BindView(R.id.renwensheke)
    ImageButton renwensheke;
    //时尚生活
    @BindView(R.id.shishangshenghuo)
    ImageButton shishangshenghuo;
    //学习教育
    @BindView(R.id.xuexijiaoyu)
    ImageButton xuexijiaoyu;
    //艺术动漫
    @BindView(R.id.yishudongman)
    ImageButton yishudongman;
    //精品原创
    @BindView(R.id.jingpinyuanchuang)
    ImageButton jingpinyuanchuang;
    //自然科学
    @BindView(R.id.zirankexue)
    ImageButton zirankexue;
    //综合与其他
    @BindView(R.id.zongheyuqita)
    ImageButton zongheyuqita;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.readerbook, container, false);
        // Binding must come before getBookNumber, so that if the presenter calls setNumber at
        // once, mTextNumber is already bound.
        ButterKnife.bind(this, view);
        mPresenter.getBookNumber();  // 返回资源数数量
        return view;
    }

    /**
     * Builds this fragment's presenter; each call returns a new instance.
     */
    @Override
    public ReaderBookPresenter initPresenter() {
        return new ReaderBookPresenter();
    }

    /**
     * One handler serves all ten category buttons and tells them apart by view id; ids not listed
     * here never reach it.
     */
    @OnClick({R.id.caijingguanli, R.id.wenxuexiaoshuo, R.id.zhichanglizhi, R.id.renwensheke,
            R.id.shishangshenghuo,
            R.id.xuexijiaoyu, R.id.yishudongman, R.id.jingpinyuanchuang, R.id.zirankexue, R.id.zongheyuqita
    })
    public void onClick(View view) {
        // Every case follows the same three steps: clear(), set the selected background, then
        // start the book list. For example, tapping wenxuexiaoshuo resets all ten buttons, shows
        // wenxuexiaoshuo_s and passes ("文学小说", "2").
        switch (view.getId()) {
            case R.id.caijingguanli:
                // clear() must run before the highlight because it also resets the tapped button;
                // in the reverse order the new selection would be wiped at once.
                clear();
                caijingguanli.setBackgroundResource(R.mipmap.caijingguanli_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "财经管理", "1");
                break;
            case R.id.wenxuexiaoshuo:
                clear();
                wenxuexiaoshuo.setBackgroundResource(R.mipmap.wenxuexiaoshuo_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "文学小说", "2");
                break;
            case R.id.zhichanglizhi:
                clear();
                zhichanglizhi.setBackgroundResource(R.mipmap.zhichanglizhi_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "职场励志", "3");
                break;
            case R.id.renwensheke:
                clear();
                renwensheke.setBackgroundResource(R.mipmap.renwensheke_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "人文社科", "4");
                break;
            case R.id.shishangshenghuo:
                clear();
                shishangshenghuo.setBackgroundResource(R.mipmap.shishangshenghuo_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "时尚生活", "5");
                break;
            case R.id.xuexijiaoyu:
                clear();
                xuexijiaoyu.setBackgroundResource(R.mipmap.xuexijiaoyu_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "学习教育", "6");
                break;
            case R.id.yishudongman:
                clear();
                yishudongman.setBackgroundResource(R.mipmap.yishudongman_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "艺术动漫", "7");
                break;
            case R.id.jingpinyuanchuang:
                clear();
                jingpinyuanchuang.setBackgroundResource(R.mipmap.jingpinyuanchuang_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "精品原创", "8");
                break;
            case R.id.zirankexue:
                clear();
                zirankexue.setBackgroundResource(R.mipmap.zirankexue_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "自然科学", "9");
                break;
            case R.id.zongheyuqita:
                clear();
                zongheyuqita.setBackgroundResource(R.mipmap.zongheyuqita_s);
                ReaderBookTwoActivity.actionStart(getActivity(), "综合与其他", "10");
                break;
        }
    }

    /**
     * Puts every category button back to its unselected _d image, so that after a tap only the
     * button highlighted next looks selected.
     */
    private void clear() {
        wenxuexiaoshuo.setBackgroundResource(R.mipmap.wenxuexiaoshuo_d);
        zhichanglizhi.setBackgroundResource(R.mipmap.zhichanglizhi_d);
        renwensheke.setBackgroundResource(R.mipmap.renwensheke_d);
        caijingguanli.setBackgroundResource(R.mipmap.caijingguanli_d);
        shishangshenghuo.setBackgroundResource(R.mipmap.shishangshenghuo_d);
        xuexijiaoyu.setBackgroundResource(R.mipmap.xuexijiaoyu_d);
        yishudongman.setBackgroundResource(R.mipmap.yishudongman_d);
        jingpinyuanchuang.setBackgroundResource(R.mipmap.jingpinyuanchuang_d);
        zirankexue.setBackgroundResource(R.mipmap.zirankexue_d);
        zongheyuqita.setBackgroundResource(R.mipmap.zongheyuqita_d);
    }

    /**
     * onResume and onPause bracket each period the page is visible, so one visit is recorded per
     * resume/pause pair.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ReaderBook"); // 手动统计页面("ReaderBook")
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReaderBook"); //（"ReaderBook"）与onPageStart中保持一致
    }

    /**
     * The presenter hands the count over as a string, and it is inserted unchanged between 共 and
     * 本资源: "120" shows as 共120本资源, and a null would show as 共null本资源.
     */
    @Override
    public void setNumber(String number) {
        mTextNumber.setText("共" + number + "本资源");
    }
}
