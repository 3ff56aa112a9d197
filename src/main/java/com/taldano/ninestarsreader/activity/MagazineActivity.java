/*
 * Shows one brand's magazines in a three-column grid filled page by page. The presenter's replies
 * arrive in setMagazines, which builds the grid on first use and then appends, while setTotalCount
 * sets how far scrolling may load. currentPage names the next page to request. Pull-to-refresh and
 * the error-text retry reset it to 1 and request page 1 again. mState blocks new scroll loads
 * between a request and hideProgress.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.EndlessRecyclerOnScrollListener;
import com.taldano.ninestarsreader.Adapter.FooterState;
import com.taldano.ninestarsreader.Adapter.MoreAdapterUtil;
import com.taldano.ninestarsreader.Adapter.MoreCommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.Interface.RefreshListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.presenter.MagazinePresenter;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.MagazineView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MagazineActivity extends BaseActivity<MagazineView, MagazinePresenter> implements MagazineView {
    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPFrame;
    @BindView(R.id.textError)
    TextView textError;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MoreCommonAdapter<Magazine> adapter;
    private List<Magazine> magazines = new ArrayList<>();
    /**
     * Incremented in setMagazines on each delivery, so after page n arrives it holds n + 1.
     */
    private int currentPage = 1;
    /**
     * Until setTotalCount runs, the value 3 lets scrolling load page 2. After that it holds one
     * past the last page number, because loading continues only while currentPage is below it.
     */
    private int totalPage = 3;
    private int pageSize = 15; // 每页数据条数
    /**
     * "2" while a page request is in flight, so scroll-triggered loads are skipped; "1" again once
     * it has been answered.
     */
    protected String mState = "1";
    private MoreAdapterUtil util = new MoreAdapterUtil();

    public static void actionStart(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, MagazineActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.magazine);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        // The id extra selects which magazines the presenter fetches; the page number and page
        // size are sent as strings.
        mPresenter.getMagazines(getIntent().getStringExtra("id"), "1", String.valueOf(pageSize));

        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.refresh(mPFrame);
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                // Reset before the request so that, once page 1 arrives, currentPage is 2 and
                // setMagazines replaces the list instead of appending to it.
                currentPage = 1;
                mPresenter.getMagazines(getIntent().getStringExtra("id"), "1", String.valueOf(pageSize));
            }
        });
    }

    @Override
    public MagazinePresenter initPresenter() {
        return new MagazinePresenter();
    }

    @Override
    public void setMagazines(final List<Magazine> mDatas) {
        // The first delivery builds the layout manager, scroll listener and adapter once; later
        // deliveries append, and page 1 again replaces the list.
        currentPage++;
        // An empty first page leaves magazines empty, so the next delivery runs this setup again.
        if (magazines.size() <= 0) {
            magazines = mDatas;
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(final int position) {
                    // The adapter's last position is treated as the footer and spans all three
                    // columns; every other cell takes one column.
                    boolean isFooter = position == adapter.getItemCount() - 1;
                    return isFooter ? layoutManager.getSpanCount() : 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            // Clearing first keeps a repeated setup from stacking several scroll listeners on the
            // grid.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    super.onLoadNextPage(view);
                    if (mState.equals("2")) { // 正在加载中
                        L.d("@TAG", "the state is Loading, just wait..");
                    } else {
                        // Once currentPage reaches totalPage no request is sent, and the adapter
                        // is given state TheEnd instead.
                        if (currentPage < totalPage) {
                            L.d("TAG", "请求数据");
                            mState = "2";
                            mPresenter.getMagazines(getIntent().getStringExtra("id"), String.valueOf(currentPage), String.valueOf(pageSize));
                        } else {
                            util.setState(MagazineActivity.this, FooterState.TheEnd, adapter);
                        }
                    }
                }
            });
            adapter = new MoreCommonAdapter<Magazine>(this, R.layout.magazine_item, mDatas) {
                @Override
                public void convert(ViewHolder holder, Magazine magazine, int position) {
                    holder.setText(R.id.textName, magazine.getTitle());
                    // Uses the small picture when it is non-null and non-empty, and the full
                    // picture otherwise.
                    if (!"".equals(magazine.getLocalSmallPic()) && magazine.getLocalSmallPic() != null) {
                        holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalSmallPic());
                    } else {
                        holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalPic());
                    }
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickLitener(new MoreCommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the detail screen with the tapped magazine's brand id and an empty
                    // string as the last argument.
                    MagazineDetailActivity.actionStart(MagazineActivity.this, view, mDatas.get(position).getBrandId(), "");
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        } else {
            if (currentPage == 2) { // page 1 again (refresh or retry) replaces the list
                magazines.clear();
            }
            adapter.addAll(mDatas);
        }

    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress(String type) {
        progress.setVisibility(View.GONE);
        // The loading state is cleared here even on error, so the next scroll can send a request
        // again.
        mState = "1";
        switch (type) {
            // Only "false" reveals the error text, and it stays visible until it is tapped.
            case "false":
                textError.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        // With pageSize 15, a totalCount of 30 gives 3 and stops loading after page 2, while 31
        // gives 4 and stops after page 3. A count of 0 gives 1, so scrolling never sends a
        // request.
        totalPage = totalCount % pageSize == 0 ? (totalCount / pageSize + 1) : (totalCount / pageSize + 2);
    }

    @OnClick(R.id.textError)
    public void onClick() {
        // Works like pull-to-refresh: when a grid already exists, the reply replaces the list
        // rather than being appended.
        textError.setVisibility(View.GONE);
        currentPage = 1;
        mPresenter.getMagazines(getIntent().getStringExtra("id"), "1", String.valueOf(pageSize));
    }
}
