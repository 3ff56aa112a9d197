/*
 * Downloads one book file into the app's external cache directory with OkGo and shows progress on
 * a bar with a leaf icon sliding along it. It then hands the file to a reader: PDFs open in
 * ReadPDFActivity and this screen finishes, while EPUBs are announced as a BookEvent on EventBus
 * and the screen stays open until a FinishEvent arrives. onCreate reads the extras written by
 * actionStart. A saved Wi-Fi preference decides whether to ask before downloading on another
 * network. The flag field, set by the download callbacks, decides whether the back button offers
 * to cancel and delete the partial file.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.artifex.mupdfdemo.ReadPDFActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.event.BookEvent;
import com.taldano.ninestarsreader.model.event.FinishEvent;
import com.taldano.ninestarsreader.presenter.DownLoadPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.GetNetUtil;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.DownLoadView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownLoadActivity extends BaseActivity<DownLoadView, DownLoadPresenter> implements DownLoadView {
    private static String MAGAZINE = "4";
    private static String BOOK = "1";
    /**
     * True once progress has been reported or the download has failed, and false again after
     * success. The back button does nothing while it is false, including before the first progress
     * callback.
     */
    private boolean flag = false;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    private String mFileSize;
    private String mBookName;
    private String mBookType;
    private String mFilePath;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.imageLeaf)
    ImageView imageLeaf;
    private String mResourceId;
    private String filePathBook;
    private String tryRead;

    /**
     * The keys written here must match those read in onCreate. resourceId must be a decimal
     * integer string when the book is a PDF, because startOpenPdfBookByPath parses it.
     */
    public static void actionStart(Activity activity, String bookName, String
            bookType, String filepath, String fileSize, String resourceId, String tryRead) {
        Intent intent = new Intent(activity, DownLoadActivity.class);
        intent.putExtra("bookName", bookName);
        intent.putExtra("bookType", bookType);
        intent.putExtra("filepath", filepath);
        intent.putExtra("filesize", fileSize);
        intent.putExtra("id", resourceId);
        intent.putExtra("tryRead", tryRead);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so a FinishEvent posted elsewhere can
        // close this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBookName = getIntent().getStringExtra("bookName");
        mBookType = getIntent().getStringExtra("bookType");
        mFilePath = getIntent().getStringExtra("filepath");
        mFileSize = getIntent().getStringExtra("filesize");
        mResourceId = getIntent().getStringExtra("id");
        tryRead = getIntent().getStringExtra("tryRead");

        // With the "wifi" preference on, a Wi-Fi connection starts the download at once and any
        // other network shows a dialog: confirming downloads, cancelling leaves the screen. With
        // the preference off, the download starts without asking.
        if (UserInfo.getWIFIBoolean(DownLoadActivity.this, "wifi")) {
            if ("WIFI".equals(GetNetUtil.GetNetworkType(DownLoadActivity.this))) {
                downLoadBook(mBookName, mBookType, mFilePath);
            } else {
                AlertDialogUtil util = new AlertDialogUtil();
                util.showNetDialog(DownLoadActivity.this);
                util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                    @Override
                    public void PositiveClick() {
                        downLoadBook(mBookName, mBookType, mFilePath);
                    }

                    @Override
                    public void NegativeClick() {
                        finishAfterTransition();
                    }
                });
            }
        } else if (!UserInfo.getWIFIBoolean(DownLoadActivity.this, "wifi")) {
            downLoadBook(mBookName, mBookType, mFilePath);
        }


    }

    @Subscribe
    public void finishActivity(FinishEvent event) {
        finish();
    }

    public void downLoadBook(final String bookName, final String bookType, final String filepath) {
        // Nothing is requested when the launching intent had no filepath extra, which leaves the
        // screen showing an empty progress bar.
        if (getIntent().getStringExtra("filepath") != null) {
            // The server-relative filepath is appended straight after the files root, so it is
            // expected to begin with a slash.
            String url = "http://reader.example:6680/files" + filepath;
            // The file is written to cacheDir/bookName.bookType, the same path that is rebuilt on
            // success and by the back-button cleanup.
            OkGo.get(url)
                    .tag(this)
                    .execute(new FileCallback(getExternalCacheDirPath(), bookName + "." + bookType) {  //文件下载时，可以指定下载的文件目录和文件名
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            // A type other than epub or pdf is saved but opened by neither branch,
                            // so the screen stays as it is.
                            filePathBook = getExternalCacheDirPath() + "/" + bookName + "." + bookType;
                            if ("epub".equals(bookType)) {
                                startOpenEpubBookByPath(filePathBook);
                            } else if ("pdf".equals(bookType)) {
                                startOpenPdfBookByPath(filePathBook);
                            }
                            flag = false;
                            // file 即为文件数据，文件保存在指定目录
                        }

                        @Override
                        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            //回调下载进度，更新进度条和图标位置
                            mProgress.setProgress((int) (progress * 100));
                            // progress is a fraction from 0 to 1. For example, 0.42 sets the bar
                            // to 42 and, on a bar 500 pixels wide, shifts the leaf 210 pixels to
                            // the right.
                            int pro = mProgress.getWidth();
                            imageLeaf.setTranslationX(progress * pro);
                            flag = true;
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Keeping flag true after an error lets the back button still offer to
                            // remove whatever was partly written.
                            super.onError(call, response, e);
                            flag = true;
                        }
                    });
        }
    }

    //进入pdf阅读页面
    private void startOpenPdfBookByPath(String filePathBook) {
        // The data URI is built from the activity's own name and type fields, so it matches the
        // path passed as the url extra.
        Uri uri = Uri.parse(SelectFileUtils.getExternalCacheDirPath() + "/" + mBookName + "." + mBookType);
        Intent intent = new Intent(this, ReadPDFActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("url", filePathBook);
        intent.putExtra("title", mBookName);
        // parseInt throws NumberFormatException if the id is null or not a plain integer.
        intent.putExtra("id", Integer.parseInt(mResourceId));
        intent.putExtra("tryRead", tryRead);
        startActivity(intent);
        // Finishing removes the download screen, so going back from the reader does not return
        // here.
        finish();
    }

    //文件缓存路径
    private String getExternalCacheDirPath() {
        // getExternalCacheDir returns null when shared storage is unavailable, and in that case
        // this method returns null too.
        File dir = getExternalCacheDir();
        if (dir != null) {
            // mkdirs runs every time, and the exists and isDirectory checks then confirm the
            // directory is usable whether or not it was just created.
            dir.mkdirs();
            if (dir.exists() && dir.isDirectory()) {
                return dir.getPath();
            }
        }
        return null;
    }

    //进入epub阅读页面
    private void startOpenEpubBookByPath(String bookPath) {
        try {
            // The one-second pause comes before the event is posted.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The event carries the saved path and the resource id as received from the intent. This
        // screen does not finish itself here; it waits for a FinishEvent.
        EventBus.getDefault().post(new BookEvent(bookPath, mResourceId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops FinishEvents from reaching a destroyed screen. The cancelAll call
        // below cancels every OkGo request in the app, not only the one tagged with this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //退出界面关闭访问网络请求用
        OkGo.getInstance().cancelAll();
    }

    @Override
    public DownLoadPresenter initPresenter() {
        return new DownLoadPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics pairs onPageStart with onPageEnd by page name, so "DownLoad" must match
        // the name used in onPause.
        MobclickAgent.onPageStart("DownLoad");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DownLoad");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Before any progress arrives, and after success, flag is false, so the tap is ignored.
        if (flag) {
            AlertDialogUtil util = new AlertDialogUtil();
            util.backDialog(DownLoadActivity.this);
            util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                @Override
                public void PositiveClick() {
                    OkGo.getInstance().cancelAll();
                    // 下载未完成时 filePathBook 尚未赋值，使用下载目标路径
                    String path = filePathBook != null ? filePathBook
                            : getExternalCacheDirPath() + "/" + mBookName + "." + mBookType;
                    File file = new File(path);
                    // The exists check covers a download that was cancelled before it had created
                    // the file.
                    if (file.exists()) {
                        file.delete();
                    }
                    finishAfterTransition();
                }

                // Declining leaves the download running and the screen open.
                @Override
                public void NegativeClick() {

                }
            });
        }
    }

    //重命名
    private boolean renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        boolean isOK = oldFile.renameTo(new File(newPath));
        return isOK;
    }
}
