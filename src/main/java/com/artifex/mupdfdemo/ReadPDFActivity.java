/*
 * Shows a PDF full screen in a ReaderView, with a horizontal thumbnail strip, a seek bar and
 * percent label for progress, a bookmark popup, and a login prompt for trial reading. onCreate
 * takes the path, trial flag, id and title from the intent, opens the file with MuPDFCore, and
 * wires the adapters and listeners only if it opened with at least one page. The page callback
 * keeps the shown page in selection, which the bookmark popup and onDestroy both read. Bookmarks
 * are one comma-joined string in a per-title preferences file. Progress is a 1-based page in a
 * second per-title file.
 */
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadPDFActivity extends Activity{

    private ReaderView mDocView;
    private FrameLayout mPreviewBarHolder;
    private MuPDFCore mCore;
    private boolean buttonsVisible;
    /**
     * Thumbnail index last centred in the strip, reused when the bar is shown again.
     */
    private int currentlyViewing;
    private String mPdfProgress;
    private SeekBar mSeekBar;
    /**
     * Float so that (position+1)/totalPage divides as a fraction, not as integers.
     */
    private float totalPage;
    private TextView mProgressTextView;
    RecyclerView mPreview;
    PopupWindow popupWindow;
    private RelativeLayout moreButton;
    LinearLayoutManager listLayoutManager;
    SharedPreferences share;
    SharedPreferences mShareProgress;//保存阅读进度
    private ImageView backButton;
    private MuPDFPageAdapter mAdapter;
    PDFPreviewPagerAdapter pdfPreviewPagerAdapter;
    private String pdfName;// 文件名
    private String bookId;//书籍id
    /** 存储阅读的进度 */
    private int selection = 0;
    private String mPdfFilePath;
    List<String> list = new ArrayList<>();

    /**
     * "1" turns on trial limits; onCreate turns null or empty into "0" once the file has opened.
     */
    private String tryRead = "0";// 是否是试读，1代表试读
    AlertDialog alertDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPdfFilePath = getIntent().getStringExtra("url");//pdf地址
        tryRead = getIntent().getStringExtra("tryRead");
        // A missing id extra gives "0".
        bookId = getIntent().getIntExtra("id", 0)+"";
        pdfName = getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(pdfName)){
            // Fallback title is the text between the last "/" and the first ".pdf", e.g.
            // "/sdcard/books/guide.pdf" gives "guide"; the path must contain ".pdf" after its last
            // "/" for substring to succeed.
            int start = mPdfFilePath.lastIndexOf("/");
            int end = mPdfFilePath.indexOf(".pdf");
            pdfName = mPdfFilePath.substring(start+1,end);
        }
        // Both files are named by title, so books with the same title share bookmarks and
        // progress.
        share = getSharedPreferences("pdf_"+pdfName, Context.MODE_PRIVATE);
        mShareProgress = getSharedPreferences("pdf_progress_" + pdfName, MODE_PRIVATE);
        // Default "1" is page 1, 1-based; the last line of onCreate subtracts one for the view
        // index.
        mPdfProgress = mShareProgress.getString("pdfProgress", "1");
        Log.i("pdfProgress", String.valueOf(mPdfProgress));
        setContentView(R.layout.activity_mains);

        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        FrameLayout previewBarHolder = (FrameLayout) findViewById(R.id.PreviewBarHolder);
        mProgressTextView = (TextView) findViewById(R.id.progressTextView);
        mDocView = (ReaderView)findViewById(R.id.readView);
        backButton = (ImageView)findViewById(R.id.back_button);
        moreButton = (RelativeLayout)findViewById(R.id.more_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp(v);
            }
        });

        // A constructor failure leaves mCore null, which the checks below handle.
        try {
            mCore = new MuPDFCore(this, mPdfFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A document with zero pages is released and then treated like one that failed to open.
        if (mCore != null && mCore.countPages() == 0)
        {
            mCore.onDestroy();
            mCore = null;
        }
        // On failure only the toast shows: no adapter is set and none of the listeners below are
        // added.
        if (mCore == null)
        {
            Toast.makeText(this, "文件已损坏，无法打开", Toast.LENGTH_LONG).show();
        }else {
            if(tryRead == null || "".equals(tryRead)){
                tryRead = "0";
            }
            mAdapter = new MuPDFPageAdapter(this, mCore, tryRead);
            mDocView.setAdapter(mAdapter);
            mPreview = new RecyclerView(this);
            listLayoutManager = new LinearLayoutManager(this);
            listLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPreview.setLayoutManager(listLayoutManager);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mPreview.setLayoutParams(lp);
            pdfPreviewPagerAdapter = new PDFPreviewPagerAdapter(this,mCore,pdfName);
            mPreview.setAdapter(pdfPreviewPagerAdapter);
            previewBarHolder.addView(mPreview);


            // In trial mode only the first 20% of pages, truncated, can be opened from the strip;
            // e.g. 23 pages gives 4, so thumbnails 0 to 3 jump and the rest show the login dialog.
            // The dialog is built later in onCreate, before any tap can arrive.
            mPreview.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if("1".equals(tryRead)){
                        // 试读
                        int countTryRead = (int)(mCore.countPages() * 0.2);
                        if(position < countTryRead){
                            mDocView.setDisplayedViewIndex(position);
                        }else {
                            if(alertDialogBuilder != null && !alertDialogBuilder.isShowing())
                                alertDialogBuilder.show();
                        }
                    }else {
                        mDocView.setDisplayedViewIndex(position);
                    }
                }
            }));


            totalPage = mCore.countPages();//得pdf页数
            Log.i("pagesize == ", String.valueOf(mCore.countPages()));
            mAdapter.setOnClickListener(new MuPDFPageAdapter.OnClickListener() {
                @Override
                public void setPosition(int position) {
                    // Bookmarks and saved progress both use selection, the page shown.
                    selection = position;
                    if (position == 0) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Worked example: position 4 of 20 pages gives 5/20 = 0.25, so the seek bar is
                    // set to 25 and the label reads "25.00 % ".
                    float progress = (position+1) / totalPage;
                    mSeekBar.setProgress((int)(progress*100));
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String progresss = myformat.format(progress*100);
                    mProgressTextView.setText(progresss + " % ");
                    Log.i("progress == ", String.valueOf(progress));
                }
            });
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.i("onStopTrackingTouch", String.valueOf(seekBar.getProgress()));
                    // Maps the bar back to a 0-based index, truncating: 20 pages at 50 gives index
                    // 10; 100 gives 20, the page count itself. This jump does not check the trial
                    // limit.
                    int pageIndex = (int)(totalPage*seekBar.getProgress()/100);
                    mDocView.setDisplayedViewIndex(pageIndex);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.i("onStartTrackingTouch", String.valueOf(seekBar.getProgress()));
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    Log.i("seekbar_progress", String.valueOf(progress));
                }
            });

            // Built once and reused by the strip and swipe listeners; each caller shows it only if
            // it is not already showing.
            alertDialogBuilder = new AlertDialog.Builder(this).create();
            alertDialogBuilder.setTitle("提示");				//設置警告對話框的標題
            alertDialogBuilder.setMessage("请先登录");
            alertDialogBuilder.setButton2("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Posts an empty LoginEventPDF on the default EventBus for a subscriber to act
                    // on; the activity itself stays open.
                    EventBus.getDefault().post(new LoginEventPDF());
                }
            });
            //取消按钮
            alertDialogBuilder.setButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogo, int which) {
                    dialogo.dismiss();

                }
            });
            // Back and outside taps do not close it; only its two buttons do.
            alertDialogBuilder.setCancelable(false);
            // 监听滑动
            mDocView.setOnMoveListener(new ReaderView.OnMoveListener() {
                @Override
                public void setMovePosition(int currentPosition) {
                    if("1".equals(tryRead)){
                        // 试读
                        int countTryRead = (int)(mCore.countPages() * 0.2);
                        if(currentPosition != countTryRead){
                            setCurrentlyViewedPreview();
                        }else {
                            if(alertDialogBuilder != null && !alertDialogBuilder.isShowing())
                                alertDialogBuilder.show();
                        }
                    }else {
                        setCurrentlyViewedPreview();
                    }
                }

                @Override
                public void showDialog(int currentPosition) {
                    // Same exact-index check as above, raised separately by ReaderView; outside
                    // trial mode it does nothing.
                    if("1".equals(tryRead)){
                        // 试读
                        int countTryRead = (int)(mCore.countPages() * 0.2);
                        if(currentPosition == countTryRead){
                            if(alertDialogBuilder != null && !alertDialogBuilder.isShowing())
                                alertDialogBuilder.show();
                        }
                    }
                }
            });
            // Opens at the saved page: saved "1" becomes index 0.
            mDocView.setDisplayedViewIndex(Integer.parseInt(mPdfProgress)-1);
        }
    }

    /**
     * 弹出pop
     */
    private void showPopUp(final View view){
        View contentView = LayoutInflater.from(ReadPDFActivity.this).inflate(R.layout.buy_layout, null);
        popupWindow = new PopupWindow(contentView,240,300);
        //获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets outside taps dismiss the focusable popup on older Android
        // releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        //设置点击事件
        contentView.findViewById(R.id.readView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string default means no bookmark has been added yet.
                String pdfs = share.getString("pdf", "");
                if(!TextUtils.isEmpty(pdfs)){
                    Intent intent = new Intent(ReadPDFActivity.this,BookMarkActivity.class);
                    intent.putExtra("pdflist", pdfs);
                    startActivityForResult(intent, 100);
                }else {
                    Toast.makeText(ReadPDFActivity.this, "书签为空，请先添加", Toast.LENGTH_SHORT).show();
                }
            }
        });

        contentView.findViewById(R.id.addvew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pdfs = share.getString("pdf", "");
                // Entry is "," + title + "-" + 0-based page, e.g. ",guide-9"; entries pile up as
                // ",guide-3,guide-9".
                String pdf = ","+pdfName+"-" + selection;
                // The contains check, with the next entry's comma, keeps the same entry from being
                // appended twice without taking page 1 for page 10.
                if((pdfs + ",").contains(pdf + ",")){
                    Toast.makeText(ReadPDFActivity.this, "已添加", Toast.LENGTH_SHORT).show();
                }else {
                    pdfs += pdf;

                    // commit writes synchronously, so the entry is stored before the toast.
                    share.edit().putString("pdf",pdfs).commit();
                    Toast.makeText(ReadPDFActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                }
                // Only the add entry closes the popup; the list entry leaves it open.
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(view);


    }

    /**
     * Scrolls the strip so thumbnail pos sits in the middle: a 1080 px strip with 200 px
     * thumbnails gives an offset of 440 px from the left edge.
     */
    public void centerPreviewAtPosition(int pos)
    {
        int width = mPreview.getWidth();
        int w = getResources().getDimensionPixelSize(R.dimen.page_preview_size_width);
        int c = (width / 2) - (w / 2);
        listLayoutManager.scrollToPositionWithOffset(pos, c);
    }

    private void setCurrentlyViewedPreview() {
        int pos = mDocView.getDisplayedViewIndex();
        Log.i("posioton == ", String.valueOf(pos));
        // In two-page display the view index is mapped to a thumbnail index: view 3 gives 5, view
        // 0 gives -1.
        if(mCore.getDisplayPages() == 2){
            pos = pos * 2 -1;
        }

        Log.i("posioton1 == ", String.valueOf(pos));
        pdfPreviewPagerAdapter.setCurrentlyViewing(pos);
        currentlyViewing = pos;
        centerPreviewAtPosition(currentlyViewing);
        // Each page move also slides the thumbnail bar away if it was showing.
        hideButtons();
    }
    /**
     * Slides the bar up from its own height to its place over 200 ms; buttonsVisible keeps repeat
     * calls from restarting the animation.
     */
    void showButtons() {
        if (mCore == null || buttonsVisible)
            return;
        buttonsVisible = true;
        centerPreviewAtPosition(currentlyViewing);
        Animation anim = new TranslateAnimation(0, 0, mPreviewBarHolder.getHeight(), 0);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Made visible at the start, so the slide-in itself is seen.
                mPreviewBarHolder.setVisibility(View.VISIBLE);
            }
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {}
        });
        mPreviewBarHolder.startAnimation(anim);

    }

    /**
     * Reverse of showButtons: slides the bar down by its height over 200 ms and does nothing if
     * already hidden.
     */
    void hideButtons() {
        if (!buttonsVisible)
            return;
        buttonsVisible = false;
        Animation anim = new TranslateAnimation(0, 0, 0, mPreviewBarHolder.getHeight());
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Hidden as soon as the slide starts, so the outward motion is not seen.
                mPreviewBarHolder.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationEnd(Animation animation) {}
        });
        mPreviewBarHolder.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when BookMarkActivity closes without setting a result, and the page then
        // stays as it is.
        if(data != null){
            String result = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
            // result is a 1-based page; a missing or non-numeric value throws and is ignored,
            // leaving the current page.
            try {
                int position = Integer.parseInt(result);
                mDocView.setDisplayedViewIndex(position-1);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native document; mCore is null when opening failed.
        if (mCore != null) {
            mCore.onDestroy();
        }
        // Saves selection as the 1-based page that onCreate reads back, only when it differs from
        // the saved value. The file is cleared before the single key is put back.
        String progress = mShareProgress.getString("pdfProgress", "1");
        if(!progress.equals(String.valueOf(selection + 1))){
            mShareProgress.edit().clear().commit();
            mShareProgress.edit().putString("pdfProgress",String.valueOf(selection + 1)).commit();
        }
    }
}
