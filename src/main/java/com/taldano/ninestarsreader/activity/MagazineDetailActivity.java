/*
 * Shows one periodical's issues and lets the user read, shelve or switch between them. The issue
 * list arrives from the presenter through setMagazinePast, which rebuilds the grid adapter and
 * fills the cover, issue label, size and download path for the chosen issue. The field selection
 * is the shared cursor: the grid's highlight, the next/previous buttons, item taps and the read
 * and subscribe actions all read or move it. The read and subscribe actions need a non-empty user
 * id and a loaded list; pull-to-refresh asks for the list again with the current brandId.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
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
import com.taldano.ninestarsreader.model.bean.MagazinePast;
import com.taldano.ninestarsreader.model.response.MagazinePastResponse;
import com.taldano.ninestarsreader.presenter.MagazineDetailPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetSDKUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.MagazineDetailView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 期刊详情
 */
public class MagazineDetailActivity extends BaseActivity<MagazineDetailView, MagazineDetailPresenter> implements MagazineDetailView {

    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.relativeBack)
    LinearLayout relativeBack;
    @BindView(R.id.reader)
    ImageButton reader;
    @BindView(R.id.bookName)
    TextView bookName;
    @BindView(R.id.dingyue)
    ImageButton dingyue;
    @BindView(R.id.magazineDate)
    TextView mMagazineDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.magazineImageView)
    ImageView magazineImageView;
    @BindView(R.id.authorTextView)
    TextView authorTextView;
    @BindView(R.id.xiayiqi)
    ImageButton xiayiqi;
    @BindView(R.id.shangyiqi)
    ImageButton shangyiqi;
    //下拉刷新
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPFrame;
    private AlertDialogUtil util;
    private String brandId;//报纸id
    private String magazineId;//期数id
    private String downloadFilePath;//下载文件PATH
    private String mSize;
    private List<MagazinePast> list;
    private CommonAdapter<MagazinePast> adapter;
    private int selection = 0;
    private String magazineName;//名字 用于阅读显示

    /**
     * Opens this screen for a brand and an issue id; with a view given, the shared-element
     * transition named "imageViewBook" is used only when GetSDKUtil.getSDK() returns true, else a
     * plain start.
     */
    public static void actionStart(Activity activity, View view, String brandId, String magazineId) {
        Intent intent = new Intent(activity, MagazineDetailActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("magazineId", magazineId);
        if (view == null) {
            activity.startActivity(intent);
        } else {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, "imageViewBook");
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
        setContentView(R.layout.magazinedetail);
        ButterKnife.bind(this);
        // Both extras must be read before the presenter calls below, since the fetch and the
        // access record use brandId.
        brandId = getIntent().getStringExtra("brandId");
        magazineId = getIntent().getStringExtra("magazineId");
        mPresenter.getMagazine(brandId);
        mPresenter.addAccessRecode(brandId);
        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.refresh(mPFrame);
        // The refresh listener reads the field brandId when it fires, so after next/previous has
        // reassigned it the refresh fetches with the selected issue's brand id.
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                mPresenter.getMagazine(brandId);
            }
        });
    }

    @Override
    public MagazineDetailPresenter initPresenter() {
        return new MagazineDetailPresenter();
    }

    @OnClick({R.id.relativeBack, R.id.reader, R.id.dingyue, R.id.xiayiqi, R.id.shangyiqi, R.id.mToolBar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack://返回
                finishAfterTransition();
                break;
            case R.id.reader://阅读
                // An empty user id means not logged in: a dialog offers to open login, and
                // cancelling does nothing.
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(MagazineDetailActivity.this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(MagazineDetailActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else if (list != null && list.size() > 0) {
                    //判断有没有本地缓存文件
                    if (SelectFileUtils.getFile(magazineName + list.get(selection).getIssue())) {
                        // A cached file prefers pageSize and falls back to smallSize when pageSize
                        // is null; the mode argument is "1" for the cached case and "2" for the
                        // remote cases below.
                        String pageSize = list.get(selection).getPageSize() == null ? list.get(selection).getSmallSize() : list.get(selection).getPageSize();
                        ReaderActivity.actionStart(MagazineDetailActivity.this, magazineName + list.get(selection).getIssue(), magazineName + list.get(selection).getIssue(), pageSize, list.get(selection).getBrandId(), "1", null);
                    } else {
                        // Remotely, the full filePath with pageSize is used when it is non-null
                        // and non-empty, otherwise the small file with smallSize.
                        if (list.get(selection).getFilePath() != null && !"".equals(list.get(selection).getFilePath())) {
                            ReaderActivity.actionStart(MagazineDetailActivity.this, magazineName + list.get(selection).getIssue(), list.get(selection).getFilePath(), list.get(selection).getPageSize(), list.get(selection).getBrandId(), "2", null);
                        } else {
                            ReaderActivity.actionStart(MagazineDetailActivity.this, magazineName + list.get(selection).getIssue(), list.get(selection).getSmallFilePath(), list.get(selection).getSmallSize(), list.get(selection).getBrandId(), "2", null);
                        }
                    }
                }
                break;
            case R.id.dingyue://订阅
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(MagazineDetailActivity.this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(MagazineDetailActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else {
                    if (list != null && list.size() > 0) {
                        // Shelves the selected issue by its own magazine id, not the one from the
                        // intent; the result comes back through showImageView.
                        String magazineId = list.get(selection).getMagazineId();
                        mPresenter.addBookSelf(magazineId);
                    }
                }
                break;
            case R.id.xiayiqi://下一期
                if (list != null && list.size() > 0) {
                    // Stops at the last item: with 3 issues and selection 2, nothing changes.
                    if (selection < list.size() - 1) {
                        // The old position is redrawn before the index moves and the new one
                        // after, so convert un-highlights the old card and highlights the new one.
                        adapter.notifyItemChanged(selection);
                        selection++;
                        // Unlike a grid tap, the buttons also move brandId, which later refreshes
                        // use.
                        brandId = list.get(selection).getBrandId();
                        setImageView(list.get(selection).getMagCoverSmall());
                        adapter.notifyItemChanged(selection);
                        mMagazineDate.setText(list.get(selection).getIssue());
                        mSize = list.get(selection).getPageSize();
                        downloadFilePath = "http://reader.example:6680/library" + list.get(selection).getFilePath();
                    }
                }
                break;
            case R.id.shangyiqi://上一期
                if (list != null && list.size() > 0) {
                    // Stops at the first item, so selection never goes below 0.
                    if (selection > 0) {
                        adapter.notifyItemChanged(selection);
                        selection--;
                        brandId = list.get(selection).getBrandId();
                        setImageView(list.get(selection).getMagCoverSmall());
                        adapter.notifyItemChanged(selection);
                        mMagazineDate.setText(list.get(selection).getIssue());
                        mSize = list.get(selection).getPageSize();
                        downloadFilePath = "http://reader.example:6680/library" + list.get(selection).getFilePath();
                    }
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Reports the shelf result: "success" and "false" each show a toast, and any other value shows
     * nothing.
     */
    @Override
    public void showImageView(String type) {
        if ("success".equals(type)) {
            CustomToast.setToast("已添加到书架！");
        } else if ("false".equals(type)) {
            CustomToast.setToast("期刊已添加过书架，不需要重复添加");
        }
    }

    @Override
    public void setImageUrl(String path) {
    }

    @Override
    public void setBookName(String name) {
        // A null name leaves magazineName unchanged, which the read action uses to build the cache
        // key.
        if (name != null) {
            this.magazineName = name;
            bookName.setText("【" + name + "】");
        }
    }

    @Override
    public void setAuthor(String author) {
        authorTextView.setText(author);
    }

    @Override
    public void setFilepath(String filepath) {
    }

    @Override
    public void setDate(String date) {
    }

    @Override
    public void setPageSize(String size) {
    }


    @Override
    public void setMagazinePast(MagazinePastResponse response) {
        // Each response replaces the list; selection is kept unless an issue id match below resets
        // it.
        list = response.getList();
        //根据期数id来判断选中期数
        if (!"".equals(magazineId)) {
            // Every item is checked, so if two items share the id the last match wins; with no
            // match the selection and detail views stay as they were.
            for (int i = 0; i < list.size(); i++) {
                if (magazineId.equals(list.get(i).getMagazineId())) {
                    selection = i;
                    setImageView(list.get(selection).getMagCoverSmall());
                    mMagazineDate.setText(list.get(selection).getIssue());
                    mSize = list.get(selection).getPageSize();
                    downloadFilePath = "http://reader.example:6680/library" + list.get(selection).getFilePath();
                }
            }
        } else if (list.size() > 0) {
            // Without an issue id, the current selection is shown (0 on first load); a brand with
            // no issues yet shows none.
            setImageView(list.get(selection).getMagCoverSmall());
            mMagazineDate.setText(list.get(selection).getIssue());
            mSize = list.get(selection).getPageSize();
            downloadFilePath = "http://reader.example:6680/library" + list.get(selection).getFilePath();
        }
        // The layout manager and adapter are rebuilt on every response, including each
        // pull-to-refresh.
        InitRecyclerView.initStaggered(2, recyclerView);

        adapter = new CommonAdapter<MagazinePast>(this, R.layout.magazinepast_item, list) {

            @Override
            public void convert(ViewHolder holder, MagazinePast magazinePast, int position) {
                holder.setText(R.id.textView, magazinePast.getIssue());
                // Only the card at selection gets the highlight color and white text; every other
                // card gets the plain color and theme text.
                if (selection == position) {
                    holder.setCardViewColor(R.id.magazineCardView, "ffA42f");
                    holder.setTextColor(R.id.textView, getResources().getColor(R.color.white));
                } else {
                    holder.setCardViewColor(R.id.magazineCardView, "ffffff");
                    holder.setTextColor(R.id.textView, getResources().getColor(R.color.theme));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same redraw order as the buttons: old card, then index, then new card; brandId
                // is left unchanged here.
                adapter.notifyItemChanged(selection);
                selection = position;
                adapter.notifyItemChanged(selection);
                setImageView(list.get(position).getMagCoverSmall());
                mMagazineDate.setText(list.get(position).getIssue());
                downloadFilePath = "http://reader.example:6680/library" + list.get(position).getFilePath();
                mSize = list.get(position).getPageSize();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //显示期刊图片
    public void setImageView(String path) {
        Glide.with(this).load("http://reader.example:6680/library" + path).into(magazineImageView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("magazine");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "detail_magazine_id");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("magazine");
        MobclickAgent.onPause(this);
    }
}
