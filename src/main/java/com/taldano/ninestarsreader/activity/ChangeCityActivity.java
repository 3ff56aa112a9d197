/*
 * Shows a list of areas from the presenter and lets the user pick one, handing the area name and
 * id back to the calling activity in the result intent. onCreate wires the letter side bar and
 * asks the presenter for areas. The presenter answers through setAreas, which builds the layout
 * manager and adapter that the side-bar listener and moveToPosition depend on. Picking a letter
 * turns it into an adapter position and scrolls there. When that row lies below the screen, a
 * scroll listener finishes the alignment once the smooth scroll moves, using the shared mIndex and
 * move fields.
 */
package com.taldano.ninestarsreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.AreasAdapter;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.response.AreaResponse;
import com.taldano.ninestarsreader.presenter.ChangeCityPresenter;
import com.taldano.ninestarsreader.util.CustomSideBar;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.ChangeCityView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChangeCityActivity extends BaseActivity<ChangeCityView,ChangeCityPresenter> implements ChangeCityView{

    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.sideBar)
    CustomSideBar sideBar;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Adapter position of the letter last chosen on the side bar, or -1 when the adapter has no
     * row for it; the scroll listener reads it to finish a pending jump.
     */
    private int mIndex;
    /**
     * Set only when moveToPosition had to scroll toward a row below the last visible one;
     * whichever scroll callback sees it first clears it and pulls that row to the top.
     */
    private boolean move = false;
    private AreasAdapter adapter;

    private LinearLayoutManager manager;
    public SetAddress setAddress;

    @BindView(R.id.allCity)
    TextView allCity;
    public void setAddressListener(SetAddress address){
        this.setAddress = address;
    }
    @OnClick({R.id.allCity})
    public void onClick(){
        // The "all" shortcut returns the area text 全部 with an empty id, so the caller can tell it
        // apart from a real area by the empty id.
        Intent intent = new Intent(){
            {
                putExtra("area","全部");
                putExtra("id","");
            }
        };
        // The result code is RESULT_CANCELED even though the extras carry a choice, so the caller
        // receives the data under that code.
        setResult(RESULT_CANCELED,intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changecity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        // onSelect makes the overlay letter visible, while onMoveUp only updates its text; in
        // both, moveToPosition hides the overlay after scrolling, or it is hidden at once when the
        // letter has no row.
        sideBar.setOnSelectListener(new CustomSideBar.OnSelectListener() {
            @Override
            public void onSelect(String s) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(s);
                // A return of -1 means no area row matches the letter, so nothing scrolls.
                mIndex = adapter.getLetterPosition(s);
                if(mIndex != -1){
                    moveToPosition(mIndex);
                }
                else{
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMoveUp(String s) {
                textView.setText(s);
                mIndex = adapter.getLetterPosition(s);
                if(mIndex != -1){
                    moveToPosition(mIndex);
                }
                else{
                    textView.setVisibility(View.GONE);
                }
            }
        });
        // The presenter delivers the list back through setAreas, which creates adapter and
        // manager, so the side bar has nothing to scroll until then.
        mPresenter.getAreas();
    }

    @Override
    public ChangeCityPresenter initPresenter() {
        return new ChangeCityPresenter();
    }

    @Override
    public void setAreas(List<AreaResponse> mDatas) {
        // Kept in a field because moveToPosition and the scroll listener both ask it for the first
        // and last visible positions.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        adapter = new AreasAdapter(mDatas,this);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new AreasAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(final String area,final String id) {
                Toast.makeText(ChangeCityActivity.this, area, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(){
                  {
                      putExtra("area",area);
                      putExtra("id",id);
                  }
                };
                // Same result code and extras keys as the all-areas shortcut, with the tapped
                // area's name and id.
                setResult(RESULT_CANCELED,intent);
                finish();

            }



        });

        // Second half of a jump to a row below the screen: smoothScrollToPosition only brings the
        // row into view, so this measures its offset from the top and scrolls by that amount to
        // pin it as the first row.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    // Child views are indexed from the first visible row, e.g. mIndex 40 with
                    // first visible 30 gives child 10, whose top is the pixel distance still to
                    // scroll; the range check skips it if that row is not laid out.
                    int n = mIndex - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecycleView.getChildCount()) {
                        int top = mRecycleView.getChildAt(n).getTop();
                        mRecycleView.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires during the smooth scroll itself, so this branch can consume the
                // flag and jump with scrollBy before the idle state arrives.
                if (move) {
                    move = false;
                    int n = mIndex - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecycleView.getChildCount()) {
                        int top = mRecycleView.getChildAt(n).getTop();
                        mRecycleView.scrollBy(0, top);
                    }
                }
            }
        });
    }
    // 滑动到指定位置
    private void moveToPosition(int n) {
        // Three cases: a target at or above the first visible row is scrolled to directly; one
        // inside the visible range is moved up by its own top offset; one further down is scrolled
        // into view and the listener aligns it afterwards.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem){
            mRecycleView.smoothScrollToPosition(n);
        } else if ( n <= lastItem ){

            // Same relative indexing as the listener, e.g. target 12 with first visible 10 uses
            // child 2.
            int top = mRecycleView.getChildAt(n - firstItem).getTop();
            mRecycleView.smoothScrollBy(0, top);
        } else{
            mRecycleView.smoothScrollToPosition(n);
            move = true;
        }
        textView.setVisibility(View.GONE);
    }

    public interface SetAddress{
        void setArea(String area);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking is paired: the ChangeCity page starts here and ends in onPause.
        MobclickAgent.onPageStart("ChangeCity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeCity");
        MobclickAgent.onPause(this);
    }
}
