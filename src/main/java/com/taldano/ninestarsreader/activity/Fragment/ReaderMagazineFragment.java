/*
 * Shows seven magazine-category buttons. Each tap opens MagazineActivity with a category id from
 * "1" to "7" and a display name. Unlike the book page, no button background changes and nothing is
 * requested from the presenter on creation. Page tracking runs from onResume to onPause under the
 * name "ReaderMagazine".
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.MagazineActivity;
import com.taldano.ninestarsreader.presenter.ReaderMagazinePresenter;
import com.taldano.ninestarsreader.view.ReaderMagazineView;
import com.umeng.analytics.MobclickAgent;

public class ReaderMagazineFragment extends BaseFragment<ReaderMagazineView, ReaderMagazinePresenter> implements ReaderMagazineView {

    //时尚生活
    @BindView(R.id.shishangshenghuo)
    ImageButton shishangshenghuo;
    //休闲娱乐
    @BindView(R.id.xiuxianyule)
    ImageButton xiuxianyule;
    //运动健康
    @BindView(R.id.yundongjiankang)
    ImageButton yundongjiankang;
    //教育科技
    @BindView(R.id.jiaoyukeji)
    ImageButton jiaoyukeji;
    //商业财经
    @BindView(R.id.shangyecaijing)
    ImageButton shangyecaijing;
    //新闻人物
    @BindView(R.id.xinwenrenwu)
    ImageButton xinwenrenwu;
    //文化艺术
    @BindView(R.id.wenxueyihu)
    ImageButton wenxueyihu;
    @BindView(R.id.textNumber)
    TextView textNumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.readermagazine, container, false);
        // ButterKnife.bind also wires the @OnClick handler below, so no button reacts until this
        // call has run.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds this fragment's presenter; each call returns a new instance.
     */
    @Override
    public ReaderMagazinePresenter initPresenter() {
        return new ReaderMagazinePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ReaderMagazine"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReaderMagazine"); // 保持 MobclickAgent.onPageEnd 在 MobclickAgent.onPause() 之前调用,因为 MobclickAgent.onPause() 中会保存信息。
    }

    /**
     * Seven ids map to seven cases. The arguments go id first and name second, the reverse of
     * ReaderBookTwoActivity.actionStart.
     */
    @OnClick({R.id.shishangshenghuo, R.id.xiuxianyule, R.id.yundongjiankang, R.id.jiaoyukeji, R.id.shangyecaijing, R.id.xinwenrenwu,
            R.id.wenxueyihu})
    public void onClick(View view) {

        // For example, a tap on jiaoyukeji starts MagazineActivity with ("4", "教育科技").
        switch (view.getId()) {
            case R.id.shishangshenghuo:
                MagazineActivity.actionStart(getActivity(), "1", "时尚生活");
                break;
            case R.id.xiuxianyule:
                MagazineActivity.actionStart(getActivity(), "2", "娱乐休闲");
                break;
            case R.id.yundongjiankang:
                MagazineActivity.actionStart(getActivity(), "3", "运动健康");
                break;
            case R.id.jiaoyukeji:
                MagazineActivity.actionStart(getActivity(), "4", "教育科技");
                break;
            case R.id.shangyecaijing:
                MagazineActivity.actionStart(getActivity(), "5", "商业财经");
                break;
            case R.id.xinwenrenwu:
                MagazineActivity.actionStart(getActivity(), "6", "新闻人物");
                break;
            case R.id.wenxueyihu:
                MagazineActivity.actionStart(getActivity(), "7", "文化艺术");
                break;
        }
    }
}
