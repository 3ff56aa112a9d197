/*
 * Shows one newspaper issue with a cover image, name, author and a two-column grid of page titles.
 * From there the user can step to the previous or next issue, pick a date, subscribe or open a
 * page. Each load goes through NewspaperPresenter.getNewspaper, which answers through the
 * NewspaperView callbacks here (setImageUrl, setNews, setNext, setPrevious, setPid, setPaperDate,
 * showProgress and hideProgress). Those callbacks fill the fields that the click handlers read
 * later, so previous, next, paperPid and the page index only mean something once a load has
 * reported back. Subscribing, reading and opening a page each first check for a logged-in user and
 * otherwise offer a login dialog.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.Interface.RefreshListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.NewsTitle;
import com.taldano.ninestarsreader.presenter.NewspaperPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.CustomProgressDialog;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetSDKUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.PickerView;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.NewspaperView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NewspaperActivity extends BaseActivity<NewspaperView, NewspaperPresenter> implements NewspaperView {
   @BindView(R.id.relativeBack)
    LinearLayout relativeBack;
    @BindView(R.id.newspaperImageView)
    ImageView newspaperImageView;
    @BindView(R.id.past)
    ImageButton past;
    @BindView(R.id.dingyue)
    ImageButton dingyue;
    @BindView(R.id.shangyiqi)
    ImageButton shangyiqi;
    @BindView(R.id.xiayiqi)
    ImageButton xiayiqi;
    @BindView(R.id.bookName)
    TextView mTextName;
    @BindView(R.id.authorTextView)
    TextView mAuthorTextView;
    @BindView(R.id.newsRecycleView)
    RecyclerView mNewsRecycleView;
    @BindView(R.id.readerImageButton)
    ImageButton readerImageButton;
    @BindView(R.id.pickerYear)
    PickerView pickerYear;
    @BindView(R.id.pickerMonth)
    PickerView pickerMonth;
    @BindView(R.id.pickerDay)
    PickerView pickerDay;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonPositive)
    Button buttonPositive;
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPFrame;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;
    @BindView(R.id.pickerLayout)
    RelativeLayout pickerLayout;
    @BindView(R.id.buttonLayout)
    LinearLayout buttonLayout;
    /**
     * Identifies the paper for every load; moving between issues changes only the date sent
     * alongside it.
     */
    private String paperId;
    /**
     * Dates of the neighbouring issues, set by the presenter through setNext and setPrevious and
     * sent back by the xiayiqi and shangyiqi buttons; they stay null until a load reports them.
     */
    private String next;
    private String previous;
    /**
     * Page index and the "pageNo + pageTitle" label of the first grid entry, captured in setNews
     * for the readerImageButton.
     */
    private String mPaperPageIndex;
    private String mNewsTitleName;
    /**
     * Id passed to addBookSelf when subscribing; it arrives through setPid.
     */
    private String paperPid;
    /**
     * Date of the issue on screen, kept as year, month and day joined by hyphens, because
     * initPicker splits it on "-" and expects three parts.
     */
    private String paperDate;
    /**
     * Date parts held by the picker: initPicker seeds them from paperDate, the picker listeners
     * overwrite them, and selectNewspaper joins them.
     */
    private String mYear;
    private String mMonth;
    private String mDay;
    /**
     * A new progress dialog is created by each showProgress call and dismissed by hideProgress.
     */
    private CustomProgressDialog dialog;
    private AlertDialogUtil util;

    /**
     * Opens this screen for a paper and a date. With a non-null view, that view is shared into the
     * new screen under the transition name "newspaper". The animated start is used only when
     * GetSDKUtil.getSDK() returns true; otherwise the screen starts plainly.
     */
    public static void actionStart(Activity activity, View view, String paperId, String paperDate) {
       Intent intent = new Intent(activity, NewspaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperDate", paperDate);
        if (view == null) {
            activity.startActivity(intent);
        } else {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, "newspaper");
            if (GetSDKUtil.getSDK()) {
                activity.startActivity(intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.newspaper);
        ButterKnife.bind(this);
        // Only an extra that is exactly empty is replaced by the fixed default id or date; an
        // absent extra comes back as null and is kept as is.
        paperId = !"".equals(getIntent().getStringExtra("paperId")) ? getIntent().getStringExtra("paperId") : "N00001";
        paperDate = !"".equals(getIntent().getStringExtra("paperDate")) ? getIntent().getStringExtra("paperDate") : "";
        // First load; the presenter fills the screen through the view callbacks below.
        mPresenter.getNewspaper(paperId, paperDate);
        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.refresh(mPFrame);
        // Pull-to-refresh reloads with the current field values, so after moving to another issue
        // it refreshes that issue, since setPaperDate keeps paperDate in step.
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                mPresenter.getNewspaper(paperId, paperDate);
            }
        });
    }

    @Override
    public NewspaperPresenter initPresenter() {
        return new NewspaperPresenter();
    }

    /**
     * One handler serves all eight bound buttons and dispatches on the view id.
     */
    @OnClick({R.id.relativeBack, R.id.past, R.id.dingyue, R.id.shangyiqi, R.id.xiayiqi, R.id.readerImageButton, R.id.buttonCancel, R.id.buttonPositive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                // Closes with the reverse of the shared-element transition started in actionStart.
                finishAfterTransition();
                break;
            case R.id.past:
                // The pickers are rebuilt from the current paperDate before the panel is shown, so
                // they open on the issue that is on screen.
                initPicker();
                showPast();
                break;
            case R.id.dingyue:
                // An empty user id means no one is logged in; the positive answer opens
                // LoginActivity and the negative answer does nothing.
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(NewspaperActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else {
                    // paperPid comes from setPid, and the result comes back through showDialog.
                    mPresenter.addBookSelf(paperPid);
                }
                break;
            case R.id.shangyiqi:
                // Moves by date only; paperId stays the same.
                mPresenter.getNewspaper(paperId, previous);
                break;
            case R.id.xiayiqi:
                mPresenter.getNewspaper(paperId, next);
                break;
            case R.id.readerImageButton:
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(NewspaperActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else {
                    // Opens the reader on the first grid page, as captured by setNews.
                    ReaderNewsActivity.actionStart(NewspaperActivity.this, paperId, paperDate, mPaperPageIndex, mNewsTitleName, "");
                }
                break;
            case R.id.buttonCancel:
                hidePast();
                break;
            case R.id.buttonPositive:
                selectNewspaper();
                break;
        }
    }

    /**
     * Joins the picked year, month and day with hyphens, loads that issue and closes the picker
     * panel; the day is not checked against the month.
     */
    private void selectNewspaper() {
        paperDate = mYear + "-" + mMonth + "-" + mDay;
        L.i("paperDate", paperDate);
        L.i("paperId", paperId);
        mPresenter.getNewspaper(paperId, paperDate);
        hidePast();
    }

    @Override
    public void setImageUrl(String path) {
        Glide.with(this).load(path).into(newspaperImageView);
        newspaperImageView.setFocusable(true);
        newspaperImageView.setFocusableInTouchMode(true);
        newspaperImageView.requestFocus();
    }

    @Override
    public void setNewspaperName(String name) {
        // Wraps the name in corner brackets.
        mTextName.setText("【" + name + "】");
    }

    @Override
    public void setAuthor(String name) {
        mAuthorTextView.setText(name);
    }

    @Override
    public void setNews(final List<NewsTitle> mDatas) {
        // Reads entry 0, so the presenter must pass a non-empty list.
        mPaperPageIndex = mDatas.get(0).getPageIndex();
        mNewsTitleName = mDatas.get(0).getPageNo()+ mDatas.get(0).getPageTitle();
        InitRecyclerView.initStaggered(2, mNewsRecycleView);
        // Each cell shows the page number, two spaces, then the title; an empty field shows as
        // nothing.
        final CommonAdapter<NewsTitle> adapter = new CommonAdapter<NewsTitle>(NewspaperActivity.this, R.layout.news_module_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, NewsTitle news, int position) {
                String number = "";
                String title = "";
                if (!"".equals(news.getPageNo())) {
                    number = news.getPageNo();
                }
                if (!"".equals(news.getPageTitle())) {
                    title = news.getPageTitle();
                }
                holder.setText(R.id.textView, number + "  " + title);
            }
        };
        mNewsRecycleView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same login check as the toolbar buttons, applied to each grid cell.
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(NewspaperActivity.this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(NewspaperActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else {
                    // Opens the news list of the clicked page; its label is built as pageNo +
                    // pageTitle, the same way as mNewsTitleName.
                    NewsListActivity.actionStart(NewspaperActivity.this, paperId, paperDate,mDatas.get(position).getPageIndex(), mDatas.get(position).getPageNo()+mDatas.get(position).getPageTitle());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void setNext(String date) {
        this.next = date;
    }

    @Override
    public void setPrevious(String date) {
        this.previous = date;
    }

    @Override
    public void setPid(String pid) {
        // Keeps the id for subscribing and reports an access record to the presenter each time a
        // load delivers a pid.
        this.paperPid = pid;
        mPresenter.addAccessRecode(pid);
    }

    @Override
    public void showDialog(String type) {
        // Only the exact type "success" shows the success toast; any other value, null included,
        // shows the already-subscribed toast.
        if ("success".equals(type)){
            CustomToast.setToast("订阅成功！");
        }else{
            CustomToast.setToast("已经订阅过了，不需要重复订阅！");
        }
    }

    @Override
    public void setPaperDate(String date) {
       this.paperDate = date;
    }

    @Override
    public void showProgress() {
        // Not cancelable, so the user can't dismiss it while a load runs.
        dialog = new CustomProgressDialog(this, R.style.Dialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void hideProgress(String type) {
        // Relies on showProgress having created the dialog first. Only the type "false" adds the
        // load-failure toast.
        dialog.dismiss();
        if ("false".equals(type)) {
            CustomToast.setToast("数据加载失败");
        }
    }

    /**
     * Fills the year, month and day pickers and preselects the parts of paperDate. The selected
     * index and mYear, mMonth and mDay are set separately, so they agree only when the part is
     * found in the list.
     */
    private void initPicker() {
        // An empty date, such as the onCreate fallback, is replaced by a fixed default so that the
        // split below yields three parts.
        if ("".equals(paperDate)) {
            paperDate = "2017-03-07";
        }
        String[] str = paperDate.split("-");
        int i;
        int select = 0;
        List<String> years = new ArrayList<>();
        String text;
        // Years run from "2010" to "2017" (i = 0..7), so a year part of "2013" selects index 3. A
        // year outside that range leaves index 0 selected, while mYear still holds the original
        // part, so confirming without scrolling keeps it.
        for (i = 0; i < 8; i++) {
            text = "201"+i;
            years.add(text);
            if (str[0] != null && text.equals(str[0])) {
                select = i;
            }
        }
        pickerYear.setData(years);
        pickerYear.setSelected(select);
        mYear = str[0];
        pickerYear.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mYear = text;
            }
        });
        select = 0;
        List<String> months = new ArrayList<>();
        // Months are zero-padded from "01" to "12" to match the date text. Since i starts at 1,
        // "11" selects index 10.
        for (i = 1; i < 13; i++) {
            if (i < 10) {
                text = "0"+i;
            } else {
                text = String.valueOf(i);
            }
            months.add(text);
            if (str[1] != null && text.equals(str[1])) {
                select = i - 1;
            }
        }
        pickerMonth.setData(months);
        pickerMonth.setSelected(select);
        mMonth = str[1];
        pickerMonth.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mMonth = text;

            }
        });
        select = 0;
        List<String> days = new ArrayList<>();
        // Days from "01" to "31" are offered for every month and indexed the same way as months.
        for (i = 1; i < 32; i++) {
            if (i < 10) {
                text = "0"+i;
            } else {
                text = String.valueOf(i);
            }
            days.add(text);
            if (str[2] != null && text.equals(str[2])) {
                select = i - 1;
            }
        }
        pickerDay.setData(days);
        pickerDay.setSelected(select);
        mDay = str[2];
        pickerDay.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mDay = text;

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page, paired with onPageEnd under the same name in onPause.
        MobclickAgent.onPageStart("Newspaper");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this,"detail_news_id");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Newspaper");
        MobclickAgent.onPause(this);
    }

    /**
     * Shows the dimmed background, the pickers and the buttons together; hidePast hides the same
     * three views.
     */
    public void showPast() {
        imageViewBackground.setVisibility(View.VISIBLE);
        pickerLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    public void hidePast() {
        imageViewBackground.setVisibility(View.GONE);
        pickerLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
    }
}
