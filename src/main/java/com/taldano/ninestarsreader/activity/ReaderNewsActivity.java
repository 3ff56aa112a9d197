/*
 * Shows a single news article. onCreate reads paper and article identifiers from the launching
 * intent, then asks the presenter either to load the article directly or first to look up article
 * ids for the paper page. The presenter answers through the ReaderNewsView callbacks, which fill
 * the time, title and HTML body views; setNewsId chains into a content load for the first listed
 * article. setNextId stores the id of the following article, which the change button loads later,
 * and a null id means there is none. Umeng page tracking starts on resume and ends on pause.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.News;
import com.taldano.ninestarsreader.presenter.ReaderNewsPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetSDKUtil;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.ReaderNewsView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ReaderNewsActivity extends BaseActivity<ReaderNewsView, ReaderNewsPresenter> implements ReaderNewsView {

    @BindView(R.id.time)
    TextView mTimeTextView;
    @BindView(R.id.newsTitle)
    TextView newsTitle;
    private String paperId;
    private String paperDate;
    private String paperPageIndex;
    private String name;
    @BindView(R.id.textViewChange)
    TextView textViewChange;
    @BindView(R.id.textViewContent)
    TextView textViewContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.title)
    TitleLayout title;
    private String mNextId;

    /**
     * Builds the intent whose extra keys must match the ones onCreate reads back. An empty newsId
     * makes the screen look the article up by paper, date and page instead.
     */
    public static void actionStart(Activity context, String paperId, String paperDate,
                                   String paperPageIndex, String newsTitleName, String newsId) {
        Intent intent = new Intent(context, ReaderNewsActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperDate", paperDate);
        intent.putExtra("paperPageIndex", paperPageIndex);
        intent.putExtra("name", newsTitleName);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is applied only when GetSDKUtil.getSDK returns true.
        if (GetSDKUtil.getSDK()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.newsreader);
        // Binding must follow setContentView so the annotated views exist before the title and the
        // presenter callbacks use them.
        ButterKnife.bind(this);

        // Missing extras fall back to fixed defaults. For example, an intent without
        // paperPageIndex gives page "1".
        paperId = getIntent().getStringExtra("paperId") != null ? getIntent().getStringExtra("paperId") : "0";
        paperDate = getIntent().getStringExtra("paperDate") != null ? getIntent().getStringExtra("paperDate") : "2017-01-02";
        paperPageIndex = getIntent().getStringExtra("paperPageIndex") != null ? getIntent().getStringExtra("paperPageIndex") : "1";
        name = getIntent().getStringExtra("name") != null ? getIntent().getStringExtra("name") : "";
        // Only an empty-string newsId selects the id lookup path; any other value is passed to
        // getNewsContent unchanged.
        if (!"".equals(getIntent().getStringExtra("newsId"))) {
            mPresenter.getNewsContent(getIntent().getStringExtra("newsId"));
        } else {
            mPresenter.getNewsId(paperId, paperDate, paperPageIndex);
        }
        title.setText(name);
    }

    @Override
    public ReaderNewsPresenter initPresenter() {
        return new ReaderNewsPresenter();
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(time);
    }

    @Override
    public void setTitle(String title) {
        newsTitle.setText(title);
    }

    @Override
    public void setContent(String content) {
        textViewContent.setText(Html.fromHtml(content));
    }

    @Override
    public void setNewsId(List<News> mData) {
        // Loads the first article in the returned list, so the list must hold at least one entry.
        mPresenter.getNewsContent(mData.get(0).getNewsId());
    }

    @Override
    public void setNextId(String next) {
        mNextId = next;
    }

    @OnClick({R.id.textViewChange})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.textViewChange:
                // mNextId stays null until the presenter calls setNextId, so until then a click
                // only shows the toast.
                if (mNextId == null) {
                    CustomToast.setToast("已经到最后了，没有下一条新闻了");
                } else {
                    mPresenter.getNewsContent(mNextId);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("newsreader");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "reader_news_id");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("newsreader");
        MobclickAgent.onPause(this);
    }
}
