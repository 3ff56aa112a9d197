/*
 * Exercises downloading and reading. A book's detail page is opened from RootActivity, and its
 * read button leads to DownLoadActivity. The finished download starts ReadPDFActivity for PDFs or
 * the KooReader host for an EPUB. The PDF tests drive the reader through its seek bar, page taps,
 * preview strip and more-button popup, then check the page index, percent text, bookmark list and
 * the page restored on reopening. Each next screen is built by hand from the intent the previous
 * one recorded.
 */
package com.taldano.ninestarsreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artifex.mupdfdemo.BookMarkActivity;
import com.artifex.mupdfdemo.ReadPDFActivity;
import com.artifex.mupdfdemo.ReaderView;
import com.koolearn.android.kooreader.KooReader;
import com.taldano.ninestarsreader.activity.BookDetailActivity;
import com.taldano.ninestarsreader.activity.DownLoadActivity;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J22-J24: downloading a book from its detail page, the PDF reader with progress, bookmarks and the
 * trial limit, and an EPUB handed to the reader host through RootActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {
    /**
     * A RootActivity is set up for each test as the screen the others are started from, and it is
     * destroyed after each test.
     */
    private final ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();

    @After
    public void leaveTheApp() {
        root.destroy();
    }

    /** The book's detail page as the home tab's banner opens it, loaded. */
    private BookDetailActivity detail(String id) {
        BookDetailActivity.actionStart(root.get(), null, id);
        BookDetailActivity detail = (BookDetailActivity) Screens.follow(root.get());
        // Waits for the detail reply, shown by a non-empty book name, before any button is
        // pressed.
        Screens.waitUntil(() -> ((TextView) detail.findViewById(R.id.bookName)).getText().length() > 0);
        return detail;
    }

    /** Taps read on a book that is not downloaded yet and waits for the download screen to finish. */
    private DownLoadActivity download(BookDetailActivity detail) {
        Screens.click(detail, R.id.readBookImageButton);
        DownLoadActivity download = (DownLoadActivity) Screens.follow(detail);
        // The download screen closes itself when done, so isFinishing marks the end of the
        // download.
        Screens.waitUntil(download::isFinishing);
        return download;
    }

    /**
     * Builds the reader from the intent that from recorded last: the download screen's, or the
     * detail page's for a book already on disk.
     */
    private ActivityController<ReadPDFActivity> reader(Activity from) {
        return Robolectric.buildActivity(ReadPDFActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /**
     * Sends a down and an up at one point, 50 ms apart, then idles the main looper so any posted
     * page change or dialog runs before the caller checks.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void nextPage(ReadPDFActivity reader) {
        View page = reader.findViewById(R.id.readView);
        // Taps three quarters across and halfway down; the tests take this as going forward one
        // page.
        tap(page, page.getWidth() * 3 / 4f, page.getHeight() / 2f);
    }

    private static int page(ReadPDFActivity reader) {
        return ((ReaderView) reader.findViewById(R.id.readView)).getDisplayedViewIndex();
    }

    private static AlertDialog loginPrompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns the latest dialog only while it is showing with the login message, so an earlier
        // or dismissed dialog counts as none.
        return dialog != null && dialog.isShowing() && "请先登录".equals(shadowOf(dialog).getMessage()) ? dialog : null;
    }

    @Test
    public void downloadShowsProgressSavesTheBookAndOpensTheReader() {
        BookDetailActivity detail = detail("10003");
        DownLoadActivity download = download(detail);
        // A full bar and a saved file the same length as the server's copy show the whole book was
        // written under its title in the external cache.
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progress)).getProgress());
        File saved = new File(download.getExternalCacheDir(), "三国演义.pdf");
        assertEquals(new File("stubs/server/files/books/10003.pdf").length(), saved.length());
        Intent open = shadowOf(download).getNextStartedActivity();
        assertEquals(ReadPDFActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), open.getStringExtra("url"));

        // With the file now on disk, the read button starts the reader directly instead of the
        // download screen.
        Screens.click(detail, R.id.readBookImageButton);
        assertEquals(ReadPDFActivity.class.getName(), Screens.startedClass(detail));
    }

    @Test
    public void wifiOnlyAsksBeforeDownloadingAndNoCloses() {
        UserInfo.setWifiBoolean(root.get(), "wifi", true);
        BookDetailActivity detail = detail("10003");
        Screens.click(detail, R.id.readBookImageButton);
        DownLoadActivity download = (DownLoadActivity) Screens.follow(detail);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前不是WIFI网络，是否继续下载？", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper for half a second so the negative button's closing takes effect,
        // then checks that the screen finished and no file was saved.
        Screens.settle(500);
        assertTrue(download.isFinishing());
        assertFalse(SelectFileUtils.getFile("三国演义.pdf"));
    }

    @Test
    public void readPdfKeepsProgressAndBookmarks() {
        Screens.signIn();
        BookDetailActivity detail = detail("10004");
        ActivityController<ReadPDFActivity> controller = reader(download(detail));
        ReadPDFActivity reader = controller.get();
        TextView percent = reader.findViewById(R.id.progressTextView);
        ViewGroup pages = reader.findViewById(R.id.readView);
        assertTrue(((ImageView) pages.getChildAt(0)).getDrawable() != null);
        // The book has 12 pages, as the preview strip count below shows, and page 1 of 12 is 8.33
        // %.
        assertEquals("8.33 % ", percent.getText().toString());
        ViewGroup strip = reader.findViewById(R.id.PreviewBarHolder);
        assertEquals(12, ((RecyclerView) strip.getChildAt(0)).getAdapter().getItemCount());

        SeekBar seekBar = reader.findViewById(R.id.seekBar);
        // Setting 50 and ending the drag lands on index 6, half of 12 pages. The bar then snaps to
        // 58 and the text to 58.33 %, which is 7 of 12, the shown page counted from one.
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(6, page(reader));
        assertEquals(58, seekBar.getProgress());
        assertEquals("58.33 % ", percent.getText().toString());

        Screens.click(reader, R.id.more_button);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addvew).performClick();
        // The bookmark is for index 6. After one more page, the list shows it as 第7页, counted from
        // one.
        assertEquals("添加成功", Screens.toast());
        nextPage(reader);
        assertEquals(7, page(reader));
        Screens.click(reader, R.id.more_button);
        // The popup's view with the readView id opens the bookmark list for a result, and its
        // intent is used to build BookMarkActivity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.readView).performClick();
        ShadowActivity.IntentForResult marks = shadowOf(reader).getNextStartedActivityForResult();
        BookMarkActivity list = Robolectric.buildActivity(BookMarkActivity.class, marks.intent).setup().get();
        ListView rows = list.findViewById(R.id.bookmarkList);
        assertEquals("水浒传  第7页", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        // Picking the row and handing its result back to the reader jumps to the bookmarked index
        // 6.
        shadowOf(reader).receiveResult(marks.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(6, page(reader));

        // Closing the reader and pressing read again must reopen at index 6, the page last jumped
        // to.
        controller.pause().stop().destroy();
        Screens.click(detail, R.id.readBookImageButton);
        assertEquals(6, page(reader(detail).get()));
    }

    /**
     * Seeks to percent, adds a bookmark from the popup and returns the toast: 添加成功 for a new page,
     * 已添加 for one already marked.
     */
    private static String seekAndBookmark(ReadPDFActivity reader, int percent) {
        SeekBar seekBar = reader.findViewById(R.id.seekBar);
        seekBar.setProgress(percent);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        Screens.click(reader, R.id.more_button);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addvew).performClick();
        return Screens.toast();
    }

    @Test
    public void readPdfJumpBackIsTheBookmarkedAndSavedPage() {
        Screens.signIn();
        BookDetailActivity detail = detail("10004");
        ActivityController<ReadPDFActivity> controller = reader(download(detail));
        ReadPDFActivity reader = controller.get();
        // 90 % of 12 pages lands on index 10 (10.8 rounded down) and 10 % on index 1. These are
        // listed below as 第11页 and 第2页, and marking index 1 again is refused.
        assertEquals("添加成功", seekAndBookmark(reader, 90));
        assertEquals("添加成功", seekAndBookmark(reader, 10));
        assertEquals(1, page(reader));
        assertEquals("已添加", seekAndBookmark(reader, 10));

        Screens.click(reader, R.id.more_button);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.readView).performClick();
        BookMarkActivity list = Robolectric.buildActivity(BookMarkActivity.class, shadowOf(reader).getNextStartedActivityForResult().intent).setup().get();
        ListView rows = list.findViewById(R.id.bookmarkList);
        // The bookmark added first, at index 10, is listed first here.
        assertEquals("水浒传  第11页", rows.getAdapter().getItem(0));
        assertEquals("水浒传  第2页", rows.getAdapter().getItem(1));

        controller.pause().stop().destroy();
        Screens.click(detail, R.id.readBookImageButton);
        // Reopening restores index 1, the page last shown, not the bookmarked index 10.
        assertEquals(1, page(reader(detail).get()));
    }

    @Test
    public void trialBookStopsAtTwentyPercentWithTheLoginPrompt() {
        ReadPDFActivity reader = reader(download(detail("10003"))).get();
        nextPage(reader);
        assertNull(loginPrompt());
        nextPage(reader);
        nextPage(reader);
        // No one is signed in. The first tap turns the page without a prompt, but after three taps
        // the page stays at index 2 and the login prompt shows.
        assertEquals(2, page(reader));
        AlertDialog prompt = loginPrompt();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(root.get()));
    }

    @Test
    public void trialPreviewOpensPagesBelowTheLimitOnly() {
        ReadPDFActivity reader = reader(download(detail("10006"))).get();
        RecyclerView strip = (RecyclerView) ((ViewGroup) reader.findViewById(R.id.PreviewBarHolder)).getChildAt(0);
        View below = strip.getChildAt(1);
        // Taps the middle of the strip's second thumbnail, which opens index 1 with no prompt.
        tap(strip, below.getLeft() + below.getWidth() / 2f, below.getHeight() / 2f);
        assertEquals(1, page(reader));
        assertNull(loginPrompt());
        View limit = strip.getChildAt(2);
        tap(strip, limit.getLeft() + limit.getWidth() / 2f, limit.getHeight() / 2f);
        // The third thumbnail is at the trial limit for book 10006, so the page stays at index 1
        // and the login prompt shows.
        assertEquals(1, page(reader));
        assertTrue(loginPrompt() != null);
    }

    @Test
    public void damagedFileCannotBeOpened() throws Exception {
        // Puts a cut PDF header under the book's cached name. The read button then opens the
        // reader straight away, and the reader must reject the file.
        try (FileWriter partial = new FileWriter(new File(SelectFileUtils.getExternalCacheDirPath(), "三国演义.pdf"))) {
            partial.write("%PDF-1.4 cut");
        }
        BookDetailActivity detail = detail("10003");
        Screens.click(detail, R.id.readBookImageButton);
        reader(detail);
        assertEquals("文件已损坏，无法打开", Screens.toast());
    }

    @Test
    public void epubOpensInTheReaderHostAndClosesTheDownload() {
        DownLoadActivity download = download(detail("10002"));
        // For the EPUB, the reader host is started, its intent is read from root's record, and the
        // download screen has finished.
        Intent host = shadowOf(root.get()).getNextStartedActivity();
        assertEquals(KooReader.class.getName(), host.getComponent().getClassName());
        assertTrue(download.isFinishing());
        KooReader koo = (KooReader) Screens.start(KooReader.class, host);
        TextView named = (TextView) ((ViewGroup) koo.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(named.getText().toString().startsWith("西游记"));
    }
}
