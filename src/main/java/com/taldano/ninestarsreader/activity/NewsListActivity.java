/*
 * Shows the news titles of one newspaper page and opens a tapped article in the reader. onCreate
 * reads the paper id, date and page index extras, substitutes fixed defaults for empty strings,
 * and asks the presenter for the news. The presenter answers through setNews, which builds the
 * animated list. selection remembers the last tapped row so that it is drawn in a different
 * colour.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.transition.Slide;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.News;
import com.taldano.ninestarsreader.presenter.NewsListPresenter;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.NewsListView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class NewsListActivity extends BaseActivity<NewsListView,NewsListPresenter> implements NewsListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.closeButton)
    ImageButton closeButton;
    @BindView(R.id.title)
    TextView title;
    private String paperId;private String paperDate;private String paperPageIndex;
    /**
     * Position of the last tapped row. It is -1 before any tap, so convert matches no row.
     */
    private  int selection=-1;


    /**
     * The title extra is shown as the heading and later passed on to the reader.
     */
    public static void actionStart(Activity context,String paperId,String paperDate,String paperPageIndex,String title) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("paperId",paperId);
        intent.putExtra("paperDate",paperDate);
        intent.putExtra("index",paperPageIndex);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.newslist);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Slide transitions of 500 ms each way; finishAfterTransition runs the exit one.
        getWindow().setEnterTransition(new Slide().setDuration(500));
        getWindow().setExitTransition(new Slide().setDuration(500));
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        // Only an empty string falls back to the default. A missing extra is null, which does not
        // equal "", so null is kept.
        paperId=!"".equals(getIntent().getStringExtra("paperId"))?getIntent().getStringExtra("paperId"):"N00001";
        paperDate=!"".equals(getIntent().getStringExtra("paperDate"))?getIntent().getStringExtra("paperDate"):"2017-03-16";
        paperPageIndex=!"".equals(getIntent().getStringExtra("index"))?getIntent().getStringExtra("index"):"0";
        mPresenter.getNews(paperId,paperDate,paperPageIndex);

    }


    @Override
    public NewsListPresenter initPresenter() {
        return new NewsListPresenter();
    }

    /**
     * Ends the activity after playing the exit transition.
     */
    @OnClick(R.id.closeButton)
    public void onClick() {
        finishAfterTransition();
    }

    @Override
    public void setNews(final List<News> mData) {
        // The layout manager is set each time news arrives, not in onCreate.
        InitRecyclerView.initLinearLayoutVERTICAL(this,recyclerView);
        final CommonAdapter<News> adapter=new CommonAdapter<News>(this, R.layout.newsitem, mData) {
            @Override
            public void convert(ViewHolder holder, News news, int position) {
                holder.setText(R.id.newsText,news.getNewsTitleText());

                // The colour is chosen at bind time from selection, so only the tapped row gets
                // theme1.
                if(selection==position){
                    holder.setTextColor(R.id.newsText,getResources().getColor(R.color.theme1));
                }else {
                    holder.setTextColor(R.id.newsText,getResources().getColor(R.color.theme));
                }

            }
        };
        ScaleInAnimationAdapter animationAdapter=new ScaleInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(300);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        recyclerView.setAdapter(animationAdapter);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The old index must be notified before selection is overwritten. Both rows are
                // then rebound: the previous row goes back to the normal colour and the new one is
                // highlighted.
                adapter.notifyItemChanged(selection);
                selection=position;
                adapter.notifyItemChanged(selection);
                // Empty strings fill the first three reader parameters; the title and the row's
                // news id identify the article.
                ReaderNewsActivity.actionStart(NewsListActivity.this,"","","",getIntent().getStringExtra("title") ,mData.get(position).getNewsId());

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
}
