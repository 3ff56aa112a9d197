/*
 * Shows newspapers filtered by a category list and a district. On creation it asks the presenter
 * for the categories, and for newspapers with an empty district id and category "1". The presenter
 * answers through setTypeList and setNewspaperList, and brackets loading with showProgress and
 * hideProgress. Newspapers are reloaded with the current mDistrictId and mCategoryId when a
 * category is picked, when the city picker returns a different area, or when the error text is
 * tapped. Tapping a newspaper opens NewspaperActivity with its paper id and latest day.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.ChangeCityActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.model.bean.NewspaperType;
import com.taldano.ninestarsreader.presenter.ReaderNewspaperPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.ReaderNewspaperView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 报纸
 */
public class ReaderNewspaperFragment extends BaseFragment<ReaderNewspaperView, ReaderNewspaperPresenter> implements ReaderNewspaperView {

    @BindView(R.id.recycleViewType)
    RecyclerView mRecycleViewType;
    @BindView(R.id.NoResourceTextView)
    TextView mNoResourceTextView;
    @BindView(R.id.addressText)
    TextView mAddressText;
    @BindView(R.id.errorTextView)
    TextView mErrorTextView;
    @BindView(R.id.recycleViewNewspaper)
    RecyclerView mRecycleViewNewspaper;

    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.changeText)
    TextView changeText;
    /**
     * Index of the highlighted category row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int selection = 0;
    private String mArea; // 区域
    /**
     * Empty until a city is chosen, and sent unchanged to initNewspaper, so the first load uses an
     * empty district id.
     */
    private String mDistrictId = ""; // 区域代码
    /**
     * Category sent with every newspaper load; it is replaced by the id of the tapped category.
     */
    private String mCategoryId = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.readernewspaper, container, false);
        // Both presenter requests come after binding, because the answers are written into bound
        // views.
        ButterKnife.bind(this, view);
        // 初始化数据
        /**
         *   初始化类别
         */
        mPresenter.initType();
        /**
         *  初始化报纸 参数为地区id与种类id
         */
        mPresenter.initNewspaper(mDistrictId, mCategoryId);
        return view;
    }

    @Override
    public ReaderNewspaperPresenter initPresenter() {
        return new ReaderNewspaperPresenter();
    }

    @Override
    public void setAddressText(String addressText) {

    }

    /**
     * 返回数据
     */
    @Override
    public void setTypeList(final List<NewspaperType> mDatas) {
        //RecycleView的显示为线性
        InitRecyclerView.initLinearLayoutVERTICAL(getActivity(), mRecycleViewType);
        //类型CommonAdapter
        final CommonAdapter<NewspaperType> adapter = new CommonAdapter<NewspaperType>(getActivity(), R.layout.xuanze_item, mDatas) {
            // Runs for each row as it is bound. The row whose position equals selection gets the
            // rectangle background and white text; every other row gets a white background with
            // the theme color.
            @Override
            public void convert(ViewHolder holder, NewspaperType type, int position) {
                holder.setText(R.id.textViewItem, type.getCategoryName());

                if (selection == position) {
                    holder.setTextBackground(R.id.textViewItem, R.mipmap.rectangle);
                    holder.setTextColor(R.id.textViewItem, getResources().getColor(R.color.white));
                } else {
                    holder.setTextBackground(R.id.textViewItem, R.color.white);
                    holder.setTextColor(R.id.textViewItem, getResources().getColor(R.color.theme));
                }
            }
        };
        //类型RecycleView的adapter
        mRecycleViewType.setAdapter(adapter);
        /**
         * 类型的Item的点击事件
         */
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {

                // Refreshes the old row, then the new one, so only those two rows rebind. For
                // example, moving from 0 to 3 refreshes rows 0 and 3, and convert repaints them
                // from the updated selection.
                adapter.notifyItemChanged(selection);
                selection = position;
                adapter.notifyItemChanged(selection);

                // position indexes mDatas, the same list the adapter shows, so the id belongs to
                // the tapped row.
                mCategoryId = mDatas.get(position).getId();
                mPresenter.initNewspaper(mDistrictId, mCategoryId);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 报纸list
     */
    @Override
    public void setNewspaperList(final List<Newspaper> mDatas) {

        // An empty list shows the no-resource text but still installs an empty adapter below,
        // which clears any earlier results.
        if (mDatas.size() == 0) {
            mNoResourceTextView.setVisibility(View.VISIBLE);
        } else {
            mNoResourceTextView.setVisibility(View.GONE);
        }

        //交错显示
        InitRecyclerView.initStaggered(2, mRecycleViewNewspaper);

        //adapter
        CommonAdapter<Newspaper> commonAdapter = new CommonAdapter<Newspaper>(
                getActivity(), R.layout.reader_newspaper_item, mDatas) {
            // Each item shows its paper name in textDate and its latest page picture, loaded by
            // the holder from the URI.
            @Override
            public void convert(ViewHolder holder, Newspaper newspaper, int position) {
                holder.setText(R.id.textDate, newspaper.getPaperName());
                holder.setImageResource(R.id.imageViewNewspaper, newspaper.getLatestPagePicUri());

            }
        };

        // The recycler gets the animation wrapper, while the click listener is set on the inner
        // commonAdapter the wrapper was built from.
        mRecycleViewNewspaper.setAdapter(AnimationUtils.setAnimationAdapter(commonAdapter));

        //报纸点击事件
        commonAdapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {

                // Passes the clicked view along with the paper id and latest day taken from the
                // same list entry.
                NewspaperActivity.actionStart(getActivity(), view,
                        mDatas.get(position).getPaperId(), mDatas.get(position).getLatestDay());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 显示加载进度
     */
    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭加载进度 判断当前是否正确返回数据
     *
     */
    @Override
    public void hideProgress(String type) {
        // type is compared with the string "false". Any other value, null included, counts as
        // success and shows the list instead of the error text.
        mProgress.setVisibility(View.GONE);
        if ("false".equals(type)) {
            mErrorTextView.setVisibility(View.VISIBLE);
            mRecycleViewNewspaper.setVisibility(View.GONE);
        } else {
            mErrorTextView.setVisibility(View.GONE);
            mRecycleViewNewspaper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ReaderNewspaper"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReaderNewspaper"); // 保持 MobclickAgent.onPageEnd 在 MobclickAgent.onPause() 之前调用,因为 MobclickAgent.onPause() 中会保存信息。
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED with a non-null intent is accepted: the city picker returns its
        // choice under that code. The request code is not checked.
        if (resultCode == Activity.RESULT_CANCELED && data != null) {
            // Reads area and id from the returned intent. The label and the reload are skipped
            // when the label's current text equals the returned area.
            mArea = data.getStringExtra("area");
            mDistrictId = data.getStringExtra("id");
            if(!mAddressText.getText().equals(mArea)){
                mAddressText.setText(mArea);
                mPresenter.initNewspaper(mDistrictId, mCategoryId);
            }
        }
    }

    @OnClick({R.id.errorTextView,R.id.changeText})
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the error text and retries with the current district and category; the later
            // showProgress and hideProgress calls decide what is shown.
            case R.id.errorTextView:
                mErrorTextView.setVisibility(View.GONE);
                mPresenter.initNewspaper(mDistrictId, mCategoryId);
                break;
            case R.id.changeText:
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult and not only to the host activity.
                startActivityForResult(new Intent(getActivity(),ChangeCityActivity.class),//第一个参数表示启动哪个Activity(当前activty.this,需要跳转的activity.class)
                        1);//第二个参数表示请求码

                break;
        }
    }

}
