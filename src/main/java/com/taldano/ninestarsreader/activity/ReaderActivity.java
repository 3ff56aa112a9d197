/*
 * Shows a magazine as a swipeable series of zoomable page images and remembers the last page read.
 * onCreate reads the launch extras and asks ReaderPresenter to load the pages. When reading online
 * with a network type reported, it also starts a zip download into the external cache. Pages reach
 * this screen through the ReaderView callbacks setData and setPosition, and a tap near the screen
 * centre toggles the overlay layout. Leaving by the back button or back key first saves the pager
 * index through the presenter. The flag field, set by the download callbacks, decides whether
 * leaving needs a confirmation dialog that cancels requests and deletes the book's cache folder.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.event.FinishEvent;
import com.taldano.ninestarsreader.presenter.ReaderPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.GetNetUtil;
import com.taldano.ninestarsreader.view.ReaderView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ReaderActivity extends BaseActivity<ReaderView, ReaderPresenter> implements ReaderView {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    /**
     * Screen size in pixels, filled once in onCreate and read on every touch to locate the centre
     * tap zone.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Image source of the page being built, recomputed in each instantiateItem call from the tag
     * and the page entry.
     */
    private String path;
    /**
     * Numeric form of the size extra, handed to mPresenter.show; it stays 0 when the extra is
     * absent.
     */
    private int size;
    private String filePath;
    private String bookName;
    /**
     * Per-book folder in the external cache that receives the download; onError removes it.
     */
    private File filedown;
    /**
     * Chooses where page images come from: "1" reads the external cache, "2" loads from the remote
     * server and also triggers the download in onCreate.
     */
    private String tag;
    /**
     * Set true by download progress or failure and false after success; while true, leaving goes
     * through the confirmation path.
     */
    private boolean flag = false;

    /**
     * 启动
     */
    public static void actionStart(Activity activity, String name, String path, String size, String recourseId, String tag, View view) {
        // Every extra travels as a string; onCreate parses size back into an int.
        Intent intent = new Intent(activity, ReaderActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        intent.putExtra("size", size);
        intent.putExtra("id", recourseId);
        intent.putExtra("tag", tag);
        if (view == null) {
            activity.startActivity(intent);
        } else {
            // Shared-element transitions exist only from API 21, so older devices fall back to a
            // plain start; the name readerImageView pairs the tapped view with a view carrying the
            // same transition name in the new activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, "readerImageView").toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.reader);
        ButterKnife.bind(this);
        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics in place; dispatchTouchEvent needs it before any touch arrives.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        filePath = getIntent().getStringExtra("path");
        // A present size extra must be numeric, since Integer.parseInt throws on anything else; an
        // absent extra leaves size at 0.
        if (getIntent().getStringExtra("size") != null) {
            size = Integer.parseInt(getIntent().getStringExtra("size"));
        }
        bookName = getIntent().getStringExtra("name");
        tag = getIntent().getStringExtra("tag");
        boolean online = "2".equals(tag);
        // The zip is fetched only for online reading, when GetNetUtil reports a non-empty network
        // type; the page display below proceeds either way.
        if (!"".equals(GetNetUtil.GetNetworkType(this)) & online) {
            downloadMagazine(bookName, "zip", filePath);
        }
        mPresenter.show(filePath, size);
        EventBus.getDefault().post(new FinishEvent());
        //添加访问纪录
        mPresenter.addAccessRecode(getIntent().getStringExtra("id"));
        // Looks up stored reading data for this book name; insertPosition writes the position back
        // with setDao.
        mPresenter.getDao(bookName);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example on a 1080 by 1920 screen: height is 960 and width 540, so a finger lifted with y
        // between 760 and 1160 and x between 390 and 690 toggles the overlay.
        int height = displayMetrics.heightPixels / 2;
        int width = displayMetrics.widthPixels / 2;
        // Only ACTION_UP is tested, so a swipe that ends inside the centre box also toggles the
        // overlay.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (ev.getY() > (height - 200) && ev.getY() < (height + 200) && ev.getX() > (width - 150) && ev.getX() < (width + 150)) {
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // The event always continues to normal dispatch, so the pager and PhotoView still get the
        // same tap or swipe.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public ReaderPresenter initPresenter() {
        return new ReaderPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void startIntent(Class<?> clsss) {

    }

    @Override
    public void setData(final List<String> list) {
        // Each call installs a new adapter; every page is a fresh PhotoView created on demand and
        // removed again in destroyItem.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Log.i("TAG", String.valueOf(position));
                PhotoView imageView = new PhotoView(ReaderActivity.this);
                // enable() switches on PhotoView's gesture handling; the limit set below caps
                // magnification at 2.5 times.
                imageView.enable();
                /**
                 * @param tag 1.已经下载完的，2.在线观看的
                 * */
                if ("1".equals(tag)) {
                    path = getExternalCacheDirPath() + "/" + list.get(position);
                } else if ("2".equals(tag)) {
                    path = "http://reader.example:6680/reader/" + list.get(position);
                }
                imageView.setMaxScale(2.5f);
                // DiskCacheStrategy.ALL keeps both source and transformed images in Glide's disk
                // cache, so revisiting a page can be served locally.
                Glide.with(ReaderActivity.this)
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                // Inserting at index 0 is harmless because isViewFromObject matches by identity,
                // not child order.
                container.addView(imageView, 0);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the page view itself as the key object.
                return view == object;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
    }

    @Override
    public void setPosition(int position) {
        // Index 0 is skipped since a freshly set pager already shows the first page.
        if (position != 0) {
            mViewPager.setCurrentItem(position);
        }

    }

    private String getExternalCacheDirPath() {
        File file = getExternalCacheDir();
        if (file == null) {
            return null;
        }
        // mkdirs does nothing when the folder already exists, so the check that follows decides
        // success; null means no usable cache directory.
        file.mkdirs();
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        return file.getPath();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The page index is saved before closing, so it is stored even if the confirmation
                // dialog is then dismissed.
                insertPosition();
                closeActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            insertPosition();
            // With flag clear, the default back handling finishes the activity.
            if (!flag) {
                return super.onKeyDown(keyCode, event);
            } else {
                // With flag set, the key is handled here without calling super, so the activity
                // stays open unless finish runs directly or from the dialog's positive button.
                if ("".equals(GetNetUtil.GetNetworkType(this))) {
                    finish();
                } else {
                    AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                    alertDialogUtil.backDialog(this);
                    alertDialogUtil.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            // Stops every pending OkGo request, so the download ends before its
                            // folder is deleted.
                            OkGo.getInstance().cancelAll();
                            File file = new File(getExternalCacheDirPath() + "/" + bookName);
                            if (file.exists()) {
                                delete(file);
                            }
                            finish();
                        }

                        @Override
                        public void NegativeClick() {
                        }
                    });
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking started here pairs with onPageEnd in onPause; onEvent counts one
        // reader_magazine_id event per resume, returns from other screens included.
        MobclickAgent.onPageStart("magazinereader");
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "reader_magazine_id");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("magazinereader");
        MobclickAgent.onPause(this);
    }

    private void downloadMagazine(final String bookName, String endWith, String filePath) {
        // Example: bookName abc, endWith zip and filePath /mag/abc give the request suffix
        // /mag/abc.zip and the saved file abc.zip inside the cache folder abc.
        String url = filePath + "." + endWith;
        final String path = bookName + "." + endWith;
        filedown = new File(getExternalCacheDirPath() + "/" + bookName);
        // The target folder is created up front so FileCallback can write the zip into it.
        if (!filedown.exists()) {
            filedown.mkdirs();
        }
        OkGo.get("http://reader.example:6680/reader" + url)
                .tag(this)
                .execute(new FileCallback(getExternalCacheDirPath() + "/" + bookName, path) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        //下载成功
                        mPresenter.openZip(ReaderActivity.this, bookName, path);
                        // Clearing flag after a successful download lets the user leave without
                        // the confirmation dialog.
                        flag = false;
                        mProgress.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    }

                    // The fraction is scaled by 100 for the bar, so 0.42 shows as 42, and any
                    // report marks the download as underway.
                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        //这里回调下载进度
                        mProgress.setProgress((int) (progress * 100));
                        flag = true;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        delete(filedown); // a failed download leaves no folder that reads as downloaded
                        // A failed download keeps flag set, so leaving still goes through the
                        // confirmation path.
                        flag = true;
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // Progress bar and text appear just before the request is sent; only
                        // onSuccess hides them again.
                        mProgress.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 关闭当前页
     */
    public void closeActivity() {
        // Same leave logic as the back key: finish at once when flag is clear or the network type
        // is empty, otherwise ask first.
        if (!flag) {
            finish();
        } else {
            if ("".equals(GetNetUtil.GetNetworkType(this))) {
                finish();
            } else {
                AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                alertDialogUtil.backDialog(this);
                alertDialogUtil.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                    @Override
                    public void PositiveClick() {
                        OkGo.getInstance().cancelAll();
                        File file = new File(getExternalCacheDirPath() + "/" + bookName);
                        if (file.exists()) {
                            delete(file);
                        }
                        finish();
                    }

                    @Override
                    public void NegativeClick() {
                    }
                });
            }
        }
    }

    /**
     * Deletes depth first because File.delete cannot remove a directory that still has entries; a
     * path that is neither file nor directory is left alone.
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error; then, as with an empty folder, only the
            // folder itself is deleted.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            // Removed after its children, so the directory is empty by then unless a child
            // deletion failed.
            file.delete();
        }
    }

    public void insertPosition() {
        // Saves the pager's current index under the book name; both exit paths call this before
        // closing.
        int position = mViewPager.getCurrentItem();
        mPresenter.setDao(bookName, position);
    }

}
