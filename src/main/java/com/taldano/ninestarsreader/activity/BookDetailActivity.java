/*
 * Shows the detail screen of one e-book: the presenter loads the book for the id passed in the
 * start intent and pushes cover, texts, catalog, score, comments and recommendations back through
 * the BookDetailView callbacks. Several of those callbacks also store the name, type, file path
 * and trial flag, which the click handler later joins into a cache file name to choose between
 * opening the book, starting a download or asking for login. Comments are reloaded on every
 * resume, and pull-to-refresh reloads detail, comments and recommendations. Likes, shelf adds and
 * comments treat an empty user id as a guest and offer login instead; sharing needs no login.
 */
package com.taldano.ninestarsreader.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.artifex.mupdfdemo.ReadPDFActivity;
import com.bumptech.glide.Glide;
import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.Interface.RefreshListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.Comment;
import com.taldano.ninestarsreader.model.event.BookEvent;
import com.taldano.ninestarsreader.presenter.BookDetailPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.CustomDialog;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.DateUtils;
import com.taldano.ninestarsreader.util.GetSDKUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.BookDetailView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：电子书详情页面
 */
public class BookDetailActivity extends BaseActivity<BookDetailView, BookDetailPresenter> implements BookDetailView {
    @BindView(R.id.readBookImageButton)
    ImageButton readBookImageButton;
    @BindView(R.id.shareImageButton)
    ImageButton shareImageButton;
    @BindView(R.id.commentImageButton)
    ImageButton commentImageButton;
    @BindView(R.id.addBookSelfImageButton)
    ImageButton addBookSelfImageButton;
    @BindView(R.id.bookImageView)
    ImageView bookImageView;
    @BindView(R.id.bookName)
    TextView bookName;
    @BindView(R.id.authorTextView)
    TextView authorTextView;
    @BindView(R.id.orderTextView)
    ExpandableTextView orderTextView;
    @BindView(R.id.catalogTextView)
    ExpandableTextView catalogTextView;
    @BindView(R.id.commentRecycleView)
    RecyclerView mCommentRecycleView;
    @BindView(R.id.recommendRecycleView)
    RecyclerView mRecommendRecycleView;
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPFrame;
    @BindView(R.id.relativeBack)
    LinearLayout relativeBack;
    @BindView(R.id.sizeText)
    TextView sizeText;
    @BindView(R.id.progress)
    RelativeLayout mProgress;
    @BindView(R.id.moreComment)
    ImageButton moreComment;
    @BindView(R.id.textViewNumber)
    TextView textViewNumber;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.textPeople)
    TextView textPeople;

    /**
     * Dialog helper from the latest login prompt; each guest action replaces it with a new
     * instance.
     */
    private AlertDialogUtil util;
    /**
     * Download path supplied by the presenter; it is handed to DownLoadActivity only when the book
     * is not yet in the cache.
     */
    private String mFilePath;
    /**
     * Book introduction kept so share() can use it as the link description.
     */
    private String mContent;
    /**
     * Stays null until setBookName receives a non-null name; it forms the cache file name and the
     * share title.
     */
    private String mBookName;
    /**
     * File extension such as "epub" or "pdf"; it completes the cache file name and selects the
     * reader.
     */
    private String mBookType;
    /**
     * Book id read from the "param" extra; every presenter request, the share link and the reader
     * extras use it.
     */
    private String id;
    /**
     * Trial flag from the presenter; the value "1" lets a guest read or download without logging
     * in.
     */
    private String tryRead;


    /**
     * Opens the detail page for the book id in param, which onCreate reads back from the "param"
     * extra.
     */
    public static void actionStart(Activity context, View view, String param) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("param", param);
        // With no view there is nothing to animate from, so the activity starts without a
        // transition.
        if (view == null) {
            context.startActivity(intent);
        } else {
            // The shared-element transition runs only when GetSDKUtil.getSDK() returns true; the
            // name "imageViewBook" pairs the tapped view with the view of that transition name in
            // the new layout.
            if (GetSDKUtil.getSDK()) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, view, "imageViewBook");
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The translucent status flag is set before the content view is built.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.bookdetail);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("param");
        // Detail, recommendations and the access record are requested only while no book name has
        // been stored yet; the comment list is left to onResume, which runs after this.
        if (mBookName == null) {
            mPresenter.getBookDetail(id);
            mPresenter.setRecommend();
            mPresenter.addAccessRecode(id);

        }
        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.refresh(mPFrame);
        // Refreshing repeats the detail, comment and recommendation requests but not the access
        // record.
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                mPresenter.getBookDetail(id);
                mPresenter.setCommentList(id);
                mPresenter.setRecommend();
            }
        });

    }

    @Override
    public BookDetailPresenter initPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    public void showImageView(String type) {
        // Reports the shelf-add result: "success" and "false" each show a toast, and any other
        // value shows nothing.
        if ("success".equals(type)) {
            CustomToast.setToast("已添加到书架！");
        } else if ("false".equals(type)) {
            CustomToast.setToast("书籍已添加过书架，不需要重复添加");
        }
    }

    @Override
    public void setImageUrl(String url) {
        Glide.with(this).load(url).centerCrop().into(bookImageView);
    }

    @Override
    public void setBookName(String bookName) {
        // A null name is ignored, so the stored name and the title text keep their previous
        // values.
        if (bookName != null) {
            mBookName = bookName;
            // The title is wrapped in 【】 brackets, e.g. a name of X is shown as 【X】.
            this.bookName.setText("【" + bookName + "】");
        }
    }

    @Override
    public void setAuthor(String author) {
        authorTextView.setText(author);
    }

    @Override
    public void setTextContent(String content) {
        // Kept as well as shown, because share() sends it as the description.
        mContent = content;
        orderTextView.setText(content);
    }

    @Override
    public void setCatalog(final String catalog) {
        // The catalog arrives as HTML markup and is shown as styled text.
        catalogTextView.setText(Html.fromHtml(catalog));
    }


    @Override
    public void setCommentList(final List<Comment> mDatas) {

        InitRecyclerView.initLinearLayoutVERTICALNOScroll(this, mCommentRecycleView);
        CommonAdapter<Comment> adapter = new CommonAdapter<Comment>(this, R.layout.comment_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, final Comment comment, final int position) {
                holder.setText(R.id.userName, comment.getUserName());
                holder.setText(R.id.commentContent, comment.getCommentContent());
                holder.setText(R.id.textDate, DateUtils.timedate(comment.getCommentTime()));
                // Scores use a 10-point scale while the row rating bar shows stars, so the score
                // is halved, e.g. 7 becomes 3.5 stars.
                holder.setRatingBar(R.id.ratingBar, comment.getScore() / 2.0F);
                holder.setText(R.id.zanNumberTextView, String.valueOf(comment.getFabulous()));
                int number = comment.getAvatarId();
                int touxiang;
                // Avatar ids 1 to 8 select their matching picture; any other id falls back to the
                // first picture.
                switch (number) {
                    case 1:
                        touxiang = R.mipmap.touxiang_one;
                        break;
                    case 2:
                        touxiang = R.mipmap.touxiang_two;
                        break;
                    case 3:
                        touxiang = R.mipmap.touxiang_three;
                        break;
                    case 4:
                        touxiang = R.mipmap.touxiang_four;
                        break;
                    case 5:
                        touxiang = R.mipmap.touxiang_five;
                        break;
                    case 6:
                        touxiang = R.mipmap.touxiang_six;
                        break;
                    case 7:
                        touxiang = R.mipmap.touxiang_seven;
                        break;
                    case 8:
                        touxiang = R.mipmap.touxiang_eight;
                        break;
                    default:
                        touxiang = R.mipmap.touxiang_one;
                        break;
                }
                holder.setImage(R.id.userPhoto, touxiang);
                final ImageButton imageButton = holder.getImageButton(R.id.zanImageView);
                final TextView zanTextView = holder.getTextView(R.id.zanNumberTextView);
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty user id means no one is logged in, so a like is replaced by a
                        // prompt whose positive button opens LoginActivity.
                        if ("".equals(UserInfo.getUserId())) {
                            util = new AlertDialogUtil();
                            util.showDialog(BookDetailActivity.this);
                            util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                                @Override
                                public void PositiveClick() {
                                    LoginActivity.actionStart(BookDetailActivity.this, "");
                                }

                                @Override
                                public void NegativeClick() {

                                }
                            });
                        } else {
                            imageButton.setBackgroundResource(R.mipmap.zan_s);
                            // The shown count is raised locally from the comment's stored count,
                            // e.g. 12 likes display as "13", without waiting for the presenter.
                            int zanNumber = comment.getFabulous();
                            zanNumber++;
                            String number = String.valueOf(zanNumber);
                            zanTextView.setText(number);
                            // Disabling the button keeps a second tap from sending another like
                            // for the same comment.
                            imageButton.setClickable(false);
                            mPresenter.zan(comment.getId());
                            // The animated value runs 1, 2, 1 over 500 ms and the update listener
                            // copies it into alpha and both scales, so the button swells to double
                            // size and returns.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(imageButton, "ma", 1f, 2f, 1f).
                                    setDuration(500);
                            animator.start();
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float cVal = (Float) animation.getAnimatedValue();
                                    imageButton.setAlpha(cVal);
                                    imageButton.setScaleX(cVal);
                                    imageButton.setScaleY(cVal);
                                }
                            });
                        }
                    }
                });
                // Runs on every bind; the else branch resets clickability and icon, since a
                // recycled row may still carry the disabled state of a comment liked earlier.
                if (comment.isPraiseUsers()) {
                    imageButton.setBackgroundResource(R.mipmap.zan_s);
                    imageButton.setClickable(false);
                } else {
                    imageButton.setClickable(true);
                    imageButton.setBackgroundResource(R.mipmap.zan_d);
                }

            }
        };
        mCommentRecycleView.setAdapter(adapter);
    }

    @Override
    public void setRecommend(final List<Book> mDatas) {
        // A null list leaves the current recommendations in place.
        if (mDatas != null) {
            InitRecyclerView.initLinearLayoutHorizontal(this, mRecommendRecycleView);
            CommonAdapter<Book> adapter = new CommonAdapter<Book>(this, R.layout.book_item, mDatas) {
                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    holder.setText(R.id.textName, book.getName());
                    holder.setImageResource(R.id.imageViewBook, book.getCoverImageFile());
                }
            };
            adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens another detail page for the tapped book, animating from the tapped
                    // item view.
                    actionStart(BookDetailActivity.this, view, mDatas.get(position).getId());

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // setRecommend runs again on each refresh, so the divider is added only when none is
            // present; otherwise dividers would stack.
            if (mRecommendRecycleView.getItemDecorationCount() == 0) {
                mRecommendRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
            }
            mRecommendRecycleView.setAdapter(adapter);

        }

    }


    @Override
    public void setTextSize(String size) {
        // Shows the file size as the presenter formatted it.
        sizeText.setText(size);
    }

    @Override
    public void setFilepath(String path) {
        mFilePath = path;
    }

    @Override
    public void setBookType(String type) {
        mBookType = type;
    }

    @Override
    public void showDialog() {
        // The progress overlay is a view in the layout toggled by visibility, not a separate
        // dialog.
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialog() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void tryRead(String TryRead) {
        this.tryRead = TryRead;
    }

    @Override
    public void setRecommendNumber(String number) {
        // A null count clears the text; otherwise 人 is appended, e.g. "25" shows as "25人".
        textPeople.setText(number == null ? "" : number + "人");
    }

    /**
     * number is on a 10-point scale: the bar shows half of it, and the text shows it rounded to
     * one decimal, e.g. 7.36 gives 3.68 stars and the text "7.4".
     */
    @Override
    public void setStar(float number) {
        ratingBar.setRating(number / 2);
        // Indicator mode makes the average read-only so the user cannot drag it.
        ratingBar.setIsIndicator(true);
        number = Math.round(number * 10) / 10f;
        String sendNumber = String.valueOf(number);
        textViewNumber.setText(sendNumber);
    }

    @Override
    public void showComment(String success) {
        if ("success".equals(success)) {
            CustomToast.setToast("评论成功！");
        } else {
            CustomToast.setToast("评论失败！");
        }
    }

    @OnClick({R.id.relativeBack, R.id.readBookImageButton, R.id.shareImageButton, R.id.commentImageButton,
            R.id.addBookSelfImageButton, R.id.moreComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                // Finishing after the transition plays any shared-element animation in reverse on
                // the way back.
                BookDetailActivity.this.finishAfterTransition();
                break;
            case R.id.readBookImageButton:
                // A logged-in user may always read; a guest only when tryRead is "1", otherwise
                // the login prompt is shown.
                if (!"".equals(UserInfo.getUserId())) {
                    // The cache file is named from the stored name and type, e.g. name X and type
                    // pdf give "X.pdf"; when SelectFileUtils.getFile does not report it, the book
                    // is downloaded instead.
                    if (SelectFileUtils.getFile(mBookName + "." + mBookType)) {
                        if ("epub".equals(mBookType)) {
                            // EPUB books are not opened here; the cache path and book id are
                            // posted on the EventBus for its subscribers.
                            EventBus.getDefault().post(new BookEvent(SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType,id));
                        } else if ("pdf".equals(mBookType)) {

                            // Types other than epub and pdf match neither branch, so a cached file
                            // of another type opens nothing.
                            Uri uri = Uri.parse(SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType);
                            Intent intent = new Intent(this, ReadPDFActivity.class);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            intent.putExtra("url", SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType);
                            intent.putExtra("title", mBookName);
                            // In this branch the id is sent as an int parsed from the string, so a
                            // non-numeric id throws NumberFormatException.
                            intent.putExtra("id", Integer.parseInt(id));
                            intent.putExtra("tryRead", tryRead);
                            startActivity(intent);
                        }

                    } else {
                        // The empty string fills the fifth argument of
                        // DownLoadActivity.actionStart; the trial flag travels on so the
                        // downloaded book can be handled the same way.
                        DownLoadActivity.actionStart(this, mBookName, mBookType, mFilePath, "", id, tryRead);
                    }
                } else {
                    if ("1".equals(tryRead)) {
                        if (SelectFileUtils.getFile(mBookName + "." + mBookType)) {
                            if ("epub".equals(mBookType)) {
                                EventBus.getDefault().post(new BookEvent(SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType,id));
                            } else if ("pdf".equals(mBookType)) {
                                Uri uri = Uri.parse(SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType);
                                Intent intent = new Intent(this, ReadPDFActivity.class);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                intent.putExtra("url", SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType);
                                intent.putExtra("title", mBookName);
                                // In this branch the id extra is sent as the raw string rather
                                // than a parsed int.
                                intent.putExtra("id", id);
                                intent.putExtra("tryRead", tryRead);
                                startActivity(intent);

                            }

                        } else {
                            DownLoadActivity.actionStart(this, mBookName, mBookType, mFilePath, "", id, tryRead);
                        }
                    } else {
                        util = new AlertDialogUtil();
                        util.showDialog(BookDetailActivity.this);
                        util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                            @Override
                            public void PositiveClick() {
                                LoginActivity.actionStart(BookDetailActivity.this, "");
                            }

                            @Override
                            public void NegativeClick() {

                            }
                        });

                    }

                }
                break;
            case R.id.addBookSelfImageButton:
                // Adding to the shelf needs a logged-in user; the presenter reports the result
                // through showImageView.
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(BookDetailActivity.this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(BookDetailActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else {
                    // No id is passed here; the presenter works from its own state.
                    mPresenter.addBookSelf();
                }
                break;
            case R.id.commentImageButton:
                if ("".equals(UserInfo.getUserId())) {
                    util = new AlertDialogUtil();
                    util.showDialog(BookDetailActivity.this);
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(BookDetailActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                } else {
                    // The comment dialog's positive button only dismisses and shows a toast; the
                    // text itself reaches the presenter through the sendTextClick callback.
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Toast.makeText(BookDetailActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    // The send callback is registered after the dialog is already shown.
                    builder.sendTextClick(new CustomDialog.Builder.SendText() {
                        @Override
                        public void send(String text, float numStars) {
                            // The dialog gives stars on a 5-point scale, doubled to the 10-point
                            // score used elsewhere, e.g. 3.5 stars becomes "7"; the int cast drops
                            // any remaining fraction.
                            numStars = numStars * 2;
                            String number = String.valueOf((int) numStars);
                            mPresenter.sendComment(id, number, text);
                        }
                    });
                }

                break;
            case R.id.shareImageButton:
                share();
                break;
            case R.id.moreComment:
                // Opens the full comment list for this book id.
                CommentActivity.actionStart(this,id);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a web link ending in the book id, titled with the book name and described by the
     * introduction, and opens the share panel limited to five platforms; results come back through
     * umShareListener.
     */
    public void share() {
        String url = "http://reader.example/web/epubWeixin.jsp?t=1&r=";
        UMImage image = new UMImage(this, R.mipmap.app_icon);//资源文件
        UMImage thumb = new UMImage(this, R.mipmap.app_icon);
        image.setThumb(thumb);
        // SCALE tells the share library to shrink the image by scaling its dimensions.
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        UMWeb web = new UMWeb(url + id);
        web.setTitle(mBookName);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(mContent);//描述

        new ShareAction(this)
                .withMedia(image)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    /**
     * Only a successful share gives feedback, as a toast; start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BookDetailActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Reloading comments here refreshes the list after returning from login, the comment page or a
     * posted comment, and also gives the first load after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.setCommentList(id);
        // The page start here is paired with the page end in onPause, so the analytics agent can
        // time visits to this screen.
        MobclickAgent.onPageStart("BookDetail");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(BookDetailActivity.this, "detail_book_id");
        MobclickAgent.onEvent(BookDetailActivity.this, "reader_book_id");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BookDetail");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share platform screens are forwarded to the share API so it can deliver
        // them to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API resources tied to this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
