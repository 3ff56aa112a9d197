/*
 * Shows the message center: on creation the presenter is asked for messages and hands them back
 * through setMessageList, which builds a vertical list with an item-appear animation. Each row
 * shows the push date split into day and year-month, the content, and a dot that fades by
 * position; a tap opens the full content in a dialog.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.MessageBean;
import com.taldano.ninestarsreader.presenter.MessagePresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.DateUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.MessageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

//消息中心
public class MessageActivity extends BaseActivity<MessageView, MessagePresenter> implements MessageView {
    @BindView(R.id.title)
    TitleLayout mTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private AlertDialogUtil util;

    public static void actionStart(Activity activity, String data) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("param", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.message);
        ButterKnife.bind(this);
        // The dialog helper is created before the list is requested, since item taps use it.
        util = new AlertDialogUtil();
        mTitle.setText("消息中心");
        mPresenter.setMessageList();
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void setMessageList(final List<MessageBean> mDatas) {

        InitRecyclerView.initLinearLayoutVERTICAL(this, mRecycleView);
        CommonAdapter<MessageBean> adapter = new CommonAdapter<MessageBean>(this, R.layout.information_item, mDatas) {
            float alpha = 1.0f;
            float part = 0.2f;

            @Override
            public void convert(ViewHolder holder, MessageBean messageBean, int position) {
                // The dot fades by 0.2 per row: position 0 is 1.0, 2 is 0.6, 4 is 0.2, and from
                // position 5 on it stays at 0.2.
                if (position < 5) {
                    holder.setAlpha(R.id.imagePoint, alpha - position * part);
                } else {
                    holder.setAlpha(R.id.imagePoint, part);
                }
                String date = DateUtils.timesTwo(messageBean.getPushTime());
                // The formatted push time is split on "-": the third part is the day, the first
                // two rejoin as the year-month label, e.g. "a-b-c" shows "c" and "a-b".
                String[] data = date.split("-");
                holder.setText(R.id.date_day, data[2]);
                holder.setText(R.id.date_year, data[0] + "-" + data[1]);
                holder.setText(R.id.textContent, messageBean.getPushContent());
            }
        };
        // The list shows the animation wrapper, while the click listener below is set on the inner
        // adapter that it wraps.
        mRecycleView.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped item from the final list given to this method, so the dialog
                // shows that message's content.
                util.messgaeDialog(MessageActivity.this, mDatas.get(position).getPushContent());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    /************Activity 生命周期****************************/
    @Override
    public void onResume() {
        // Page tracking and session timing start here and stop in onPause, which must stay paired
        // with it.
        super.onResume();
        MobclickAgent.onPageStart("Message");
        MobclickAgent.onResume(this);// 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Message");
        MobclickAgent.onPause(this);

    }
}
