/*
 * Lists the comments for one resource, whose id arrives in the "param" extra, and lets the user
 * post a rated comment and like comments. onCreate asks the presenter for the list and asks again
 * on pull-to-refresh. The presenter drives showProgress, hideProgress and setComment. setComment
 * binds each Comment into a row, maps avatar numbers 1 to 8 to drawables and handles the like
 * button, then wraps the adapter in a scale-in animation adapter. Posting goes through
 * CustomDialog, whose star rating is doubled into the score sent to the presenter. Liking needs a
 * logged-in user; otherwise a dialog offers the login screen.
 */
package com.taldano.ninestarsreader.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.Interface.RefreshListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Comment;
import com.taldano.ninestarsreader.presenter.CommentPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.CustomDialog;
import com.taldano.ninestarsreader.util.DateUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.CommentView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class CommentActivity extends BaseActivity<CommentView,CommentPresenter> implements CommentView{
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.noneTextView)
    TextView noneTextView;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.commentImageButton)
    ImageButton commentImageButton;
    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Resource id read from the launching intent; the first load, every refresh and every posted
     * comment use it.
     */
    private String mRecourseId;

    /**
     * Created anew each time a logged-out user taps a like button.
     */
    private AlertDialogUtil util;
    /**
     * Entry point for other screens: the id goes under the "param" key that onCreate reads back.
     */
    public static void actionStart(Activity activity,String id){
        Intent intent = new Intent(activity,CommentActivity.class);
        intent.putExtra("param",id);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.comment);
        ButterKnife.bind(this);
        title.setText("评论更多");
        //获得资源Id
        mRecourseId = getIntent().getStringExtra("param");
        // Initial load; the refresh listener below repeats the same call, and each answer replaces
        // the adapter in setComment.
        mPresenter.setCommentList(mRecourseId);
        // RefreshUtil attaches pull-to-refresh to the frame and calls the listener when the user
        // pulls.
        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.refresh(mPtrFrame);
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                mPresenter.setCommentList(mRecourseId);
            }
        });
    }

    @Override
    public CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @OnClick({R.id.commentImageButton})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.commentImageButton:
                // The positive button only dismisses and toasts; the comment itself is sent from
                // the SendText callback registered after show().
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(CommentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                builder.sendTextClick(new CustomDialog.Builder.SendText() {
                    @Override
                    public void send(String text, float numStars) {
                        // Stars are doubled and truncated to an int score, e.g. 3.5 stars become
                        // "7"; the list halves it again when showing the rating bar.
                        mPresenter.sendComment(mRecourseId,String.valueOf((int)(2*numStars)),text);
                    }
                });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Comment");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Comment");
        MobclickAgent.onPause(this);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        noneTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress(String type) {
        progress.setVisibility(View.GONE);
        // Only the type "false" reveals the empty-list message; any other value just hides the
        // spinner.
        if("false".equals(type)){
            noneTextView.setVisibility(View.VISIBLE);
        }
    }

    /*
    引入recycleView的动画适配器
    设置适配器
     */
    @Override
    public void setComment(List<Comment> mData) {
        // Runs on every delivery, so each refresh sets up the layout manager again and installs a
        // new adapter.
        InitRecyclerView.initLinearLayoutVERTICAL(this,mRecycleView);
        CommonAdapter<Comment> adapter = new CommonAdapter<Comment>(this,R.layout.comment_item,mData) {
            @Override
            public void convert(ViewHolder holder,final Comment comment,int position) {
                holder.setText(R.id.userName,comment.getUserName());
                holder.setText(R.id.commentContent,comment.getCommentContent());
                holder.setText(R.id.textDate, DateUtils.timedate(comment.getCommentTime()));
                // Scores are stored on a 0 to 10 scale, e.g. 7 shows as 3.5 stars.
                holder.setRatingBar(R.id.ratingBar, comment.getScore()/2.0f);
                holder.setText(R.id.zanNumberTextView,String.valueOf(comment.getFabulous()));
                //设置头像
                int number = comment.getAvatarId();
                // Defaults to the first avatar, so numbers outside 1 to 8, such as 0, still show
                // an image.
                int i = R.mipmap.touxiang_one;
                switch (number){
                    case 1:i = R.mipmap.touxiang_one;break;
                    case 2:i = R.mipmap.touxiang_two;break;
                    case 3:i = R.mipmap.touxiang_three;break;
                    case 4:i = R.mipmap.touxiang_four;break;
                    case 5:i = R.mipmap.touxiang_five;break;
                    case 6:i = R.mipmap.touxiang_six;break;
                    case 7:i = R.mipmap.touxiang_seven;break;
                    case 8:i = R.mipmap.touxiang_eight;break;
                }
                holder.setImage(R.id.userPhoto,i);
                // Captured as final so the click listener can change the button and count of this
                // row.
                final ImageButton imageButton = holder.getImageButton(R.id.zanImageView);
                final TextView zanTextView = holder.getTextView(R.id.zanNumberTextView);
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty user id is treated as not logged in; the like is not recorded
                        // and the login prompt is shown instead.
                        if("".equals(UserInfo.getUserId())){
                            util = new AlertDialogUtil();
                            util.showDialog(CommentActivity.this);
                            util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                                @Override
                                public void PositiveClick() {
                                    // The positive choice opens the login screen with an empty
                                    // second argument.
                                    LoginActivity.actionStart(CommentActivity.this,"");
                                }

                                @Override
                                public void NegativeClick() {

                                }
                            });
                        }
                        else{
                            Toast.makeText(CommentActivity.this, "点赞", Toast.LENGTH_SHORT).show();
                            imageButton.setBackgroundResource(R.mipmap.zan_s);
                            // Optimistic update: the shown count is the comment's stored count
                            // plus one, e.g. 4 becomes 5, and the button is disabled so repeat
                            // taps cannot like again.
                            int zanNumber = comment.getFabulous();
                            zanNumber++;
                            zanTextView.setText(String.valueOf(zanNumber));
                            imageButton.setClickable(false);
                            //点赞
                            mPresenter.zan(comment.getId());
                            //点赞实现Button反应
                            //实现属性动画
                            final ObjectAnimator animator = ObjectAnimator.ofFloat(imageButton, "ma", 1f, 2f, 1f).setDuration(500);
                            animator.start();
                            // The listener applies the animated value, which goes 1 to 2 to 1 over
                            // 500 ms, to alpha and both scales, so the button swells to twice its
                            // size and back.
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    float cVal = (Float) animation.getAnimatedValue();
                                    imageButton.setAlpha(cVal);
                                    imageButton.setScaleX(cVal);
                                    imageButton.setScaleY(cVal);
                                }
                            });

                        }

                    }
                });
                //是否点赞过
                if(comment.isPraiseUsers()){
                    // Rows are recycled, so both branches reset the background and clickability;
                    // already-liked comments start with the filled icon and a disabled button.
                    imageButton.setBackgroundResource(R.mipmap.zan_s);
                    imageButton.setClickable(false);
                }
                else{
                    imageButton.setBackgroundResource(R.mipmap.zan_d);
                    imageButton.setClickable(true);
                }
            }
        };
        mRecycleView.setAdapter(setAnimationAdapter(adapter));
    }

    /**
     * Every bind animates, not only the first (setFirstOnly false), with a 500 ms scale-in and a
     * mild overshoot of 0.5 tension.
     */
    public AnimationAdapter setAnimationAdapter(CommonAdapter adapter){
        ScaleInAnimationAdapter alphaAdapter = new ScaleInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        alphaAdapter.setFirstOnly(false);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));

        return alphaAdapter;
    }
}
