/*
 * Runs the app's main screen: a five-tab FragmentTabHost plus a scan button that opens a ZXing
 * capture screen and routes the decoded text to a book, newspaper, magazine or web page. Scan
 * results return through onActivityResult into handleScanResult, which recognises three URL
 * formats. Magazine scans open their detail page only after a brand-id lookup through the shared
 * brandListener, and the newer format also reports each scan to the server as JSON. The activity
 * stays registered with EventBus from onCreate to onDestroy so it can open books in the reader and
 * start login. onCreate also requests storage permission and checks for an app update, using the
 * version name it reads just before.
 */
package com.taldano.ninestarsreader.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.artifex.mupdfdemo.LoginEventPDF;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.koolearn.android.kooreader.KooReader;
import com.koolearn.android.kooreader.libraryService.BookCollectionShadow;
import com.koolearn.kooreader.book.Book;
import com.taldano.LoginEvent;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.Fragment.NewBookSelfFragment;
import com.taldano.ninestarsreader.activity.Fragment.ReaderCountryFragment;
import com.taldano.ninestarsreader.activity.Fragment.StarsSelectFragment;
import com.taldano.ninestarsreader.activity.Fragment.UserFragment;
import com.taldano.ninestarsreader.model.bean.MagazinePast;
import com.taldano.ninestarsreader.model.bean.ScanNumber;
import com.taldano.ninestarsreader.model.bean.UpdateApk;
import com.taldano.ninestarsreader.model.event.BookEvent;
import com.taldano.ninestarsreader.model.event.FinishEvent;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.update.AppUpdater;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RootActivity extends FragmentActivity {
    /**
     * Shadow of the book library service; it is bound on demand in onOpenBookEvent and unbound in
     * onDestroy.
     */
    private final BookCollectionShadow myCollection = new BookCollectionShadow();
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @BindView(R.id.scan)
    ImageButton scan;


    /**
     * Filled by getVersionName and sent with the update check, so it must be set before
     * isUpdateApk runs.
     */
    private String version;
    /**
     * Starts false on every new instance, so onCreate always goes through
     * requestStoragePermission; only the permission callback sets it to true.
     */
    private boolean storagePermissionGranted = false;
    /**
     * Request code that onRequestPermissionsResult matches on.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 0;
    /**
     * Four fragment classes serve five tabs: initView uses fragmentArray[i] for tab i below 2 and
     * fragmentArray[i - 1] from 2 on.
     */
    private Class[] fragmentArray = {NewBookSelfFragment.class, StarsSelectFragment.class, ReaderCountryFragment.class, UserFragment.class};
    /**
     * One drawable per tab; index 2 holds 0, so that tab's indicator is given no real image
     * resource.
     */
    private int[] mImageViewArray = {R.drawable.bookself, R.drawable.stars, 0, R.drawable.readercountry, R.drawable.mine};
    /**
     * Back-press latch that stays true for 3 seconds after a first back press; the Timer thread
     * clears it and the UI thread reads it.
     */
    private boolean isExit = false;
    private BookManager bookManager = BookManager.getInstance();
    private MagazineManager magazineManager = MagazineManager.getInstance();
    private UserManager userManager = UserManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //透明状态栏

        setContentView(R.layout.root_activity);
        // Binds the view fields and the scan click handler before initView and the other setup use
        // them.
        ButterKnife.bind(this);
        // The check avoids registering the same subscriber with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!storagePermissionGranted) {
            requestStoragePermission();
        }
        initView();
        // Must run before isUpdateApk because it fills version, which the update request sends.
        getVersionName();
        isUpdateApk();
    }

    private void initView() {
        mTabHost = findViewById(android.R.id.tabhost);
        // Tab fragments are swapped into R.id.realtabcontent rather than the host's own tab
        // content frame.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null); //设置Tab之间没有分隔线
        // The tab count comes from the icon array (5), not the fragment array (4).
        int count = mImageViewArray.length;
        for (int i = 0; i < count; i++) {
            // Each tab's tag is its index as a string, "0" to "4".
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(String.valueOf(i)).setIndicator(getTabItemView(i));
            // Worked mapping: i=0 gives NewBookSelf, 1 and 2 both give StarsSelect, 3 gives
            // ReaderCountry and 4 gives User.
            if (i >= 2) {
                mTabHost.addTab(tabSpec, fragmentArray[i - 1], null);
            } else {
                mTabHost.addTab(tabSpec, fragmentArray[i], null);
            }
        }
        mTabHost.setBackgroundColor(getResources().getColor(R.color.white));
        // Starts on tag "1", the second tab, which hosts StarsSelectFragment.
        mTabHost.setCurrentTabByTag("1");
    }

    /**
     * 设置tab_item的样式
     */
    private View getTabItemView(int i) {
        // Inflated without a parent; the tab host attaches it as the tab indicator.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[i]);
        return view;
    }

    @OnClick(R.id.scan)
    public void onClick() {
        scan();
    }

    private void scan() {
        // ZXing starts QRcodeActivity as the capture screen with orientation unlocked, and the
        // decoded text comes back in onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator
                .setOrientationLocked(false)
                .setCaptureActivity(QRcodeActivity.class)
                .initiateScan();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Each first press starts a new Timer whose thread clears isExit after 3000 ms, so
                // the second press must come within 3 seconds.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 3000);
            } else {
                // A second press sends the user to the home screen instead of finishing, so the
                // activity stays alive in the background.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // are passed on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan was cancelled, and it is ignored.
            if (result.getContents() != null) {
                L.i("scan", result.getContents());
                handleScanResult(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleScanResult(String recode) {

        // The order of the tests matters: get_read_url links come first, then the old store
        // prefix, then any text holding both t= and r=, and anything else opens as a web page; for
        // example "...?t=1&r=42" goes to jumpToNew.
        if (recode.contains("reader/get_read_url")) {
            handlerQRresult(recode);
        } else if (recode.startsWith("http://store.bookhub.example")) {
            jumpToStore(recode);
        } else if (recode.contains("t=") && recode.contains("r=")) {
            jumpToNew(recode);
        } else {
            // An anonymous Intent subclass whose initializer block puts the raw scanned text into
            // the "url" extra.
            startActivity(new Intent(this, QRWebviewActivity.class) {{
                putExtra("url", recode);
            }});
        }
    }

    /**
     * 解析二维码结果[新书城环境]
     */
    private void jumpToNew(String recode) {
        Log.i("RootActivity", "jumpToNew: " + recode);
        // Query parameters read here: t is the type, r the item id, c the device, p the program
        // and d the newspaper date.
        Uri uri = Uri.parse(recode);
        // Branches are tested as substrings in the order t=1, t=5, t=4; in every branch a missing
        // c or p becomes "" rather than null.
        if (recode.contains("t=1")) {
            String bookId;
            if (uri.getQueryParameter("r") == null) {
                bookId = "";
            } else {
                bookId = uri.getQueryParameter("r");
            }
            String device;
            if (uri.getQueryParameter("c") == null) {
                device = "";
            } else {
                device = uri.getQueryParameter("c");
            }
            String programId;
            if (uri.getQueryParameter("p") == null) {
                programId = "";
            } else {
                programId = uri.getQueryParameter("p");
            }
            // Analytics attributes for the MobclickAgent event: a type label and the device.
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "book");
            map.put("device", device);
            // The detail page opens at once; the scan report below is sent independently and its
            // outcome is only logged.
            BookDetailActivity.actionStart(this, null, bookId);
            MobclickAgent.onEvent(this, "scan_device_book_id", map);
            // Timestamp in device local time, with two spaces between date and time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date curDate = new Date();
            String date = formatter.format(curDate);
            List<ScanNumber> scans = new ArrayList<>();
            ScanNumber scanNumber = new ScanNumber();
            // Scan type 1 is a book; the newspaper branch uses 2 and the magazine branch 3,
            // although their t values are 5 and 4.
            scanNumber.setType(1);
            scanNumber.setItemId(bookId);
            scanNumber.setDate(date);
            scanNumber.setTerminalId(device);
            scanNumber.setProgramId(programId);
            scans.add(scanNumber);
            // Gson turns this into a JSON object with the single key "data" holding a one-element
            // array of the ScanNumber, and that string is the body passed to addScanNumber.
            Map<String, Object> scanmap = new HashMap<>();
            scanmap.put("data", scans);
            Gson gson = new Gson();
            String jsonString = gson.toJson(scanmap);
            bookManager.addScanNumber(new HttpListener<String>() {
                @Override
                public void onNext(String s) {
                    L.i("TAG", s);
                }

                @Override
                public void onError(String error) {
                    L.i("TAG", error);
                }
            }, jsonString);

        } else if (recode.contains("t=5")) {
            // Unlike c and p, the r and d values are passed on as they are, possibly null.
            String paperid = uri.getQueryParameter("r");
            String device;
            if (uri.getQueryParameter("c") == null) {
                device = "";
            } else {
                device = uri.getQueryParameter("c");
            }
            String programId;
            if (uri.getQueryParameter("p") == null) {
                programId = "";
            } else {
                programId = uri.getQueryParameter("p");
            }
            String date = uri.getQueryParameter("d");
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "newspaper");
            map.put("device", device);
            NewspaperActivity.actionStart(this, null, paperid, date);
            MobclickAgent.onEvent(this, "scan_device_newspaper_id", map);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date curDate = new Date();
            String nowDate = formatter.format(curDate);
            List<ScanNumber> scans = new ArrayList<>();
            ScanNumber scanNumber = new ScanNumber();
            scanNumber.setType(2);
            scanNumber.setItemId(paperid);
            scanNumber.setDate(nowDate);
            scanNumber.setTerminalId(device);
            scanNumber.setProgramId(programId);
            scans.add(scanNumber);
            Map<String, Object> scanmap = new HashMap<>();
            scanmap.put("data", scans);
            Gson gson = new Gson();
            String jsonString = gson.toJson(scanmap);
            bookManager.addScanNumber(new HttpListener<String>() {
                @Override
                public void onNext(String s) {
                    L.i("TAG", s);
                }

                @Override
                public void onError(String error) {
                    L.i("TAG", error);
                }
            }, jsonString);

        } else if (recode.contains("t=4")) {
            String id = uri.getQueryParameter("r");
            String device;
            String programId;
            if (uri.getQueryParameter("c") == null) {
                device = "";
            } else {
                device = uri.getQueryParameter("c");
            }
            if (uri.getQueryParameter("p") == null) {
                programId = "";
            } else {
                programId = uri.getQueryParameter("p");
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "magazine");
            map.put("device", device);
            // The magazine detail page needs a brand id, so it opens asynchronously through
            // brandListener while the scan report below is sent at once.
            magazineManager.getBrandID(brandListener, id);
            MobclickAgent.onEvent(this, "scan_device_magazine_id", map);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date curDate = new Date();
            String nowDate = formatter.format(curDate);
            List<ScanNumber> scans = new ArrayList<>();
            ScanNumber scanNumber = new ScanNumber();
            scanNumber.setType(3);
            scanNumber.setItemId(id);
            scanNumber.setDate(nowDate);
            scanNumber.setTerminalId(device);
            scanNumber.setProgramId(programId);
            scans.add(scanNumber);
            Map<String, Object> scanmap = new HashMap<>();
            scanmap.put("data", scans);
            Gson gson = new Gson();
            String jsonString = gson.toJson(scanmap);
            bookManager.addScanNumber(new HttpListener<String>() {
                @Override
                public void onNext(String s) {
                    L.i("TAG", s);
                }

                @Override
                public void onError(String error) {
                    L.i("TAG", error);
                }
            }, jsonString);
        }
    }

    /**
     * Shared by all three magazine paths; on success it opens MagazineDetailActivity with the
     * brand and magazine ids unless the brand id equals "", and errors are dropped.
     */
    HttpListener brandListener = new HttpListener<MagazinePast>() {
        @Override
        public void onNext(MagazinePast magazinePast) {
            if (!"".equals(magazinePast.getBrandId())) {
                MagazineDetailActivity.actionStart(RootActivity.this, null, magazinePast.getBrandId(), magazinePast.getMagazineId());
            }
        }

        @Override
        public void onError(String error) {

        }
    };

    /**
     * 解析二维码结果[旧书城环境]
     */
    private void jumpToStore(String recode) {
        Log.i("RootActivity", "jumpToStore: " + recode);
        // Old store links are told apart by substring, checking MagazineID=, then paperid=, then
        // bookId=.
        Uri uri = Uri.parse(recode);
        if (recode.contains("MagazineID=")) { //杂志
            String id = uri.getQueryParameter("MagazineID");

            magazineManager.getBrandID(brandListener, id);

            L.i("RootActivity", "jumpToDetail: " + id);
        } else if (recode.contains("paperid=")) {  //报纸
            // Slashes are stripped from the paper id, so "12/" becomes "12".
            String paperid = uri.getQueryParameter("paperid").replace("/", "");
            String date;
            // A missing or empty datadate opens the newspaper with ""; otherwise slashes become
            // dashes, so "a/b/c" becomes "a-b-c".
            if (uri.getQueryParameter("datadate") == null || "".equals(uri.getQueryParameter("datadate"))) {
                date = "";
            } else {
                date = uri.getQueryParameter("datadate").replace("/", "-");
            }
            NewspaperActivity.actionStart(this, null, paperid, date);
        } else if (recode.contains("bookId=")) {  //图书和期刊
            String id = uri.getQueryParameter("bookId");
            String isbn = uri.getQueryParameter("ISBN");
            // The server maps the old bookId and ISBN to the id BookDetailActivity takes; a
            // failure opens nothing.
            bookManager.getOldBook(new HttpListener<String>() {
                @Override
                public void onNext(String id) {
                    BookDetailActivity.actionStart(RootActivity.this, null, id);
                }

                @Override
                public void onError(String error) {
                }
            }, id, isbn);
        }
    }


    /**
     * 解析 get_read_url 二维码: i= 之后以/分隔, 依次为类型(1图书 2报纸 3杂志)/id/设备
     */
    private void handlerQRresult(String qrUrl) {
        // Null or empty input, or text without "/get_read_url", does nothing.
        if (!TextUtils.isEmpty(qrUrl)) {
            if (!qrUrl.contains("/get_read_url")) {
                return;
            }
            // Worked example: ".../get_read_url?i=1/42/d7" splits on "i=" into two parts, and the
            // second split on "/" gives ["1","42","d7"], meaning type 1, id 42 and device d7.
            String[] split = qrUrl.split("i=");
            if (split.length > 1) {
                String[] idStr = split[1].split("/");
                // At least a type and an id are needed; the third segment, the device, is optional
                // and becomes "" when absent.
                if (idStr.length > 1) {
                    if (idStr[0].equals("1")) {
                        String device;
                        if(idStr.length < 3 || idStr[2]==null){
                            device="";
                        }else {
                            device=idStr[2];
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "book");
                        map.put("device", device);
                        // Book ids go through getOldBook with an empty ISBN, the same lookup that
                        // old store bookId links use.
                        bookManager.getOldBook(new HttpListener<String>() {
                            @Override
                            public void onNext(String id) {
                                BookDetailActivity.actionStart(RootActivity.this, null, id);
                            }

                            @Override
                            public void onError(String error) {
                            }
                        }, idStr[1], "");
                        MobclickAgent.onEvent(this, "scan_device_book_id", map);
                    } else if (idStr[0].equals("2")) {
                        String paperid = idStr[1];
                        String device;
                        if(idStr.length < 3 || idStr[2]==null){
                             device="";
                        }else {
                             device=idStr[2];
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "newspaper");
                        map.put("device", device);
                        // Newspapers from this format open with no date.
                        NewspaperActivity.actionStart(this, null, paperid, "");
                        MobclickAgent.onEvent(this, "scan_device_newspaper_id", map);
                    } else if (idStr[0].equals("3")) {
                        String magazineId = idStr[1];
                        String device = idStr.length < 3 || idStr[2] == null ? "" : idStr[2];
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "magazine");
                        map.put("device", device);
                        magazineManager.getBrandID(brandListener, magazineId);
                        MobclickAgent.onEvent(this, "scan_device_magazine_id", map);
                    }
                }
            }
        }
    }

    /**
     * EventBus[打开书籍]
     */
    @Subscribe
    public void onOpenBookEvent(final BookEvent event) {
        L.i("onOpenBookEvent", event.bookPath);
        // The Runnable runs once the library service is bound, and the file-path lookup happens
        // inside it; if no Book matches, a retry toast is shown instead.
        myCollection.bindToService(this, new Runnable() {
            @Override
            public void run() {
                Book book = myCollection.getBookByFile(event.bookPath);
                if (book != null) {
                    openBook(book);
                } else {
                    Toast.makeText(RootActivity.this, "打开失败,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void openBook(Book data) {
        KooReader.openBookActivity(this, data, null);
        // Replaces the default window animation with a fade for the switch to the reader.
        overridePendingTransition(R.anim.tran_fade_in, R.anim.tran_fade_out);
        // Broadcast to other EventBus subscribers after the reader starts; this class has no
        // handler for FinishEvent.
        EventBus.getDefault().post(new FinishEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service bound in onOpenBookEvent.
        myCollection.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics library can time the session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Subscribe
    public void loginEPUB(LoginEvent event) {
        LoginActivity.actionStart(this, "");
    }

    @Subscribe
    public void loginPDF(LoginEventPDF eventPDF) {
        LoginActivity.actionStart(this, "");
    }

    /**
     * 软件自动更新
     */
    public void isUpdateApk() {
        // Sends "1" and version; on success it builds a forced update dialog whose download URL is
        // a fixed base plus the server's apk path, and on error it only logs.
        userManager.getUpdate(new HttpListener<UpdateApk>() {
            @Override
            public void onNext(UpdateApk updateApk) {
                // The server's description fills both the content and the description of the
                // dialog.
                AppUpdater appUpdater = new AppUpdater.Builder(RootActivity.this)
                        .url("http://read.bookhub.example:6680/reader" + updateApk.getApkPath())
                        .title("版本更新啦").content(updateApk.getDescription()).app("掌上书房")
                        .description(updateApk.getDescription())
                        .force(true).build();
                appUpdater.update();
            }

            @Override
            public void onError(String error) {
                L.i("TAG_ERROR", error);
            }
        }, "1", version);
    }


    public String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks only for the basic package info, which includes versionName.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = packInfo.versionName;
        return version;
    }


    /**
     * 权限申请结果处理, 被拒绝且未选"不再询问"时重新申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_STORAGE:
                // Only the first result decides the flag, and that result belongs to
                // WRITE_EXTERNAL_STORAGE, listed first in the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    storagePermissionGranted = true;
                } else if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestStoragePermission();
                }
                break;
        }
    }

    private void requestStoragePermission() {
        //检测是否申请了权限，如果没有则弹出dialog 申请
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
            // The dialog is shown only when both checks report not granted, and it asks for both
            // permissions in one request under PERMISSION_REQUEST_STORAGE.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.SYSTEM_ALERT_WINDOW}, PERMISSION_REQUEST_STORAGE);
        }
    }
}
