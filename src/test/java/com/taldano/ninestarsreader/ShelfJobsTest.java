/*
 * Robolectric tests drive the shelf tab and the browsing history through RootActivity,
 * BrowserHistoryActivity and the detail screens, then compare the lists shown with the local
 * database rows, downloaded files and what the server answers. The tests share no fields; each
 * builds its screens through Screens. The shelf helper opens the tab and page, the names helper
 * waits for the rows to lay out, and the add, download and delete helpers replay a user's taps.
 * Server state is read and changed by posting to personInfoAPI with UserInfo's user id, so a test
 * signs in before using those helpers. The tests pair resource type "1" with books, "5" with
 * newspapers and "4" with magazines.
 */
package com.taldano.ninestarsreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.artifex.mupdfdemo.ReadPDFActivity;
import com.taldano.ninestarsreader.activity.BookDetailActivity;
import com.taldano.ninestarsreader.activity.BrowserHistoryActivity;
import com.taldano.ninestarsreader.activity.DownLoadActivity;
import com.taldano.ninestarsreader.activity.Fragment.BookFragemnt;
import com.taldano.ninestarsreader.activity.Fragment.HistoryBookFragment;
import com.taldano.ninestarsreader.activity.Fragment.HistoryMagazineFragment;
import com.taldano.ninestarsreader.activity.Fragment.HistoryNewspaperFragment;
import com.taldano.ninestarsreader.activity.Fragment.MagazineFragment;
import com.taldano.ninestarsreader.activity.Fragment.NewspaperFragment;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.activity.MagazineDetailActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.activity.ReaderActivity;
import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.db.DBManager;
import com.taldano.ninestarsreader.db.magazine.DBMagazineManager;
import com.taldano.ninestarsreader.db.newspaper.DBNewspaperManager;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shelf tab (books, newspapers, magazines) and the browsing history, from the app's start
 * against the stand-in server; items are added as a user does, from the detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest {
    /**
     * Page indexes shared by the shelf ViewPager and the history ViewPager, so both pagers must
     * keep this order; shelf() also maps each index to its fragment class.
     */
    private static final int BOOKS = 0, NEWSPAPERS = 1, MAGAZINES = 2;

    @Test
    public void j31SignedOutShowsTheFreeBooks() {
        // With nobody signed in, the books page shows these four titles in this order.
        assertEquals("[红楼梦, 西游记, 浮生六记, 随园食单]", names(shelf(BOOKS)).toString());
    }

    @Test
    public void j31SignedInSyncsTheLocalRowsAndShowsTheServerShelf() {
        Screens.signIn();
        addBook("10003");
        // The server loses 10003 while the device keeps its row, so the shelf shown next must come
        // from that row and push it back to the server.
        removeOnTheServer("1", "10003");
        // The local row puts it back.
        assertEquals("[三国演义]", names(shelf(BOOKS)).toString());
        // Ids are quoted strings in the JSON, so matching the whole key and value pair cannot hit
        // 10003 inside some other field.
        assertTrue(serverShelf("1").contains("\"id\":\"10003\""));
    }

    @Test
    public void j31OfflineShowsTheLocalRows() {
        Screens.signIn();
        addBook("10003");
        // Shows the shelf once while still online, before the server copy is removed.
        names(shelf(BOOKS));
        removeOnTheServer("1", "10003");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself offline; the shelf must still list the local
        // row, and the server must not get 10003 back.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("[三国演义]", names(shelf(BOOKS)).toString());
        assertFalse(serverShelf("1").contains("10003"));
    }

    @Test
    public void j31TapDownloadsThenOpensTheDownloadedPdf() {
        Screens.signIn();
        addBook("10001");
        RecyclerView list = shelf(BOOKS);
        names(list);
        // A visible noDownloadView marks a book whose PDF is not on the device yet.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.noDownloadView).getVisibility());
        download(list);
        // A fresh shelf is built so the row is bound again after the download.
        list = shelf(BOOKS);
        names(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.noDownloadView).getVisibility());
        // For a downloaded book, the tap opens the PDF reader with the file named after the title
        // in the external cache dir, and with the book id as an int extra.
        Intent read = openFirst(list);
        assertEquals(ReadPDFActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(new File(SelectFileUtils.getExternalCacheDirPath(), "红楼梦.pdf").getPath(), read.getStringExtra("url"));
        assertEquals(10001, read.getIntExtra("id", 0));
    }

    @Test
    public void j31TapOnAnExpiredBookShowsTheNotice() {
        // The seed user's shelf holds a book lent until March 2017.
        LoginActivity login = Screens.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextUsername)).setText("13800000001");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("123456");
        Screens.click(login, R.id.loginButton);
        // The form is filled by hand, so the wait lasts until the sign-in answer stores user id
        // "1".
        Screens.waitUntil(() -> "1".equals(UserInfo.getUserId()));
        RecyclerView list = shelf(BOOKS);
        assertEquals("[儒林外史]", names(list).toString());
        // llTextBg is the overlay the row shows for an expired book.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.llTextBg).getVisibility());
        // getNextStartedActivity removes what it returns, so the loop drains every intent started
        // so far. After it, the null check sees only what the tap itself started.
        while (shadowOf(activityOf(list)).getNextStartedActivity() != null) {
            // the start's permission request
        }
        list.getChildAt(0).performClick();
        assertEquals("书籍已到期，请重新扫码阅读！", Screens.toast());
        // An expired book shows the notice and starts no screen.
        assertEquals(null, shadowOf(activityOf(list)).getNextStartedActivity());
    }

    @Test
    public void j31LongPressAndDeleteRemovesTheBookOnTheServerLocallyAndItsFile() {
        // Signed out first, so the device also holds the free books' rows.
        names(shelf(BOOKS));
        Screens.signIn();
        addBook("10001");
        RecyclerView list = shelf(BOOKS);
        names(list);
        download(list);
        list = shelf(BOOKS);
        // After sign-in the shelf holds only 10001, so the first row is that book.
        deleteFirst(list);
        assertEquals("删除成功！", Screens.toast());
        assertFalse(serverShelf("1").contains("10001"));
        // Only the signed-in user's rows are queried, and none may remain.
        assertTrue(DBManager.getInstance(SingletonApplication.getContext()).queryBookListForUserId(UserInfo.getUserId()).isEmpty());
        // getFile is read as a boolean: false means the downloaded PDF is gone.
        assertFalse(SelectFileUtils.getFile("红楼梦.pdf"));
        assertEquals("[]", names(shelf(BOOKS)).toString());
    }

    @Test
    public void deleteTappedTwiceQuicklyRemovesOnlyThatBook() {
        Screens.signIn();
        addBook("10003");
        addBook("10004");
        RecyclerView list = shelf(BOOKS);
        List<String> shown = names(list);
        // A long press shows the delete mark, which appears some time later, hence the wait.
        list.getChildAt(0).performLongClick();
        Screens.waitUntil(() -> list.getChildAt(0).findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
        View delete = list.getChildAt(0).findViewById(R.id.deleteButton);
        delete.performClick();
        // The second tap comes before the first delete answers; one book must go, not two.
        delete.performClick();
        Screens.waitUntil(() -> Screens.toast() != null && Screens.toast().startsWith("删除成功"));
        // Gives any answer from the second tap time to land before the checks.
        Screens.settle(1000);
        // The second title shown before the delete must be all that is left.
        assertEquals(shown.subList(1, 2), names(list));
        String left = serverShelf("1");
        // The != acts as exclusive or. It is true only when exactly one of the two ids is still on
        // the server. If both were deleted, false != false gives false.
        assertTrue(left.contains("\"id\":\"10003\"") != left.contains("\"id\":\"10004\""));
    }

    @Test
    public void leavingTheShelfBeforeTheDeleteAnswersStillRemovesTheBooksFile() {
        Screens.signIn();
        addBook("10001");
        RecyclerView list = shelf(BOOKS);
        names(list);
        download(list);
        // The test builds RootActivity through a controller of its own so it can destroy the
        // screen right after the tap.
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();
        ((FragmentTabHost) root.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("0");
        Screens.settle(100);
        // The books page lives in the child fragment manager of the fragment tagged "0".
        RecyclerView books = root.get().getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()
                .stream().filter(BookFragemnt.class::isInstance).findFirst().get().getView().findViewById(R.id.recyclerView);
        names(books);
        books.getChildAt(0).performLongClick();
        Screens.waitUntil(() -> books.getChildAt(0).findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
        books.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // The screen is gone before the delete answers. The waits below require the server delete
        // and the file removal to complete anyway.
        root.pause().stop().destroy();
        Screens.waitUntil(() -> !serverShelf("1").contains("10001"));
        Screens.waitUntil(() -> !SelectFileUtils.getFile("红楼梦.pdf"));
    }

    @Test
    public void j32NewspaperShelfSyncsOpensAndDeletes() {
        Screens.signIn();
        // Waits for the paper's name to load, taps subscribe and waits for its toast; an empty
        // paperDate is passed.
        add(Screens.start(NewspaperActivity.class, new Intent().putExtra("paperId", "N00001").putExtra("paperDate", "")),
                R.id.bookName, R.id.dingyue, "订阅成功！");
        // On the server, paper N00001 is shelf item 50001 under type "5".
        removeOnTheServer("5", "50001");
        RecyclerView list = shelf(NEWSPAPERS);
        assertEquals("[晨光日报]", names(list).toString());
        // Newspaper entries carry their id under "pid".
        assertTrue(serverShelf("5").contains("\"pid\":\"50001\""));
        Intent open = openFirst(list);
        assertEquals(NewspaperActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("N00001", open.getStringExtra("paperId"));
        deleteFirst(shelf(NEWSPAPERS));
        // This toast ends in an ASCII "!" while the books' ends in a full-width one; deleteFirst
        // matches only the prefix, so both pass.
        assertEquals("删除成功!", Screens.toast());
        assertFalse(serverShelf("5").contains("50001"));
        assertTrue(DBNewspaperManager.getInstance(SingletonApplication.getContext()).queryNewspaperListForUserId(UserInfo.getUserId()).isEmpty());
    }

    @Test
    public void j32MagazineShelfSyncsOpensAndDeletes() {
        Screens.signIn();
        add(Screens.start(MagazineDetailActivity.class, new Intent().putExtra("brandId", "20001").putExtra("magazineId", "")),
                R.id.magazineDate, R.id.dingyue, "已添加到书架！");
        removeOnTheServer("4", "30001");
        RecyclerView list = shelf(MAGAZINES);
        // Magazine rows show the issue, not the brand.
        assertEquals("[2017年第3期]", names(list).toString());
        assertTrue(serverShelf("4").contains("\"magazineId\":\"30001\""));
        Intent open = openFirst(list);
        assertEquals(ReaderActivity.class.getName(), open.getComponent().getClassName());
        // The reader gets brand and issue joined as its name, the issue's path and tag "2".
        assertEquals("风尚志2017年第3期", open.getStringExtra("name"));
        assertEquals("/magazines/30001", open.getStringExtra("path"));
        assertEquals("2", open.getStringExtra("tag"));
        deleteFirst(list);
        assertEquals("删除成功!", Screens.toast());
        assertFalse(serverShelf("4").contains("30001"));
        assertTrue(DBMagazineManager.getInstance(SingletonApplication.getContext()).queryMagazineListForUserId(UserInfo.getUserId()).isEmpty());
    }

    @Test
    public void leavingTheShelfBeforeItsSyncsAnswerStillStoresTheServerShelves() {
        Screens.signIn();
        add(Screens.start(NewspaperActivity.class, new Intent().putExtra("paperId", "N00001").putExtra("paperDate", "")),
                R.id.bookName, R.id.dingyue, "订阅成功！");
        add(Screens.start(MagazineDetailActivity.class, new Intent().putExtra("brandId", "20001").putExtra("magazineId", "")),
                R.id.magazineDate, R.id.dingyue, "已添加到书架！");
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();
        ((FragmentTabHost) root.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("0");
        Screens.settle(100);
        // This book is added after the root screen exists, so the books page's sync must bring it
        // in.
        addBook("10003");
        // Each page sends its sync as it shows, and the screen is gone before the answers land.
        ViewPager pages = root.get().getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.viewPager);
        // Showing each page starts its sync; the order moves off books and back so each page gets
        // shown.
        pages.setCurrentItem(NEWSPAPERS);
        pages.setCurrentItem(BOOKS);
        pages.setCurrentItem(MAGAZINES);
        root.pause().stop().destroy();
        Context context = SingletonApplication.getContext();
        // Polls until each local table's first row holds the item the server returned, which
        // proves the answers were stored after the screen was destroyed.
        Screens.waitUntil(() -> "三国演义".equals(DBManager.getInstance(context).queryBookListForUserId(UserInfo.getUserId()).get(0).getName())
                && "晨光日报".equals(DBNewspaperManager.getInstance(context).queryNewspaperListForUserId(UserInfo.getUserId()).get(0).getPaperName())
                && "2017年第3期".equals(DBMagazineManager.getInstance(context).queryMagazineListForUserId(UserInfo.getUserId()).get(0).getIssue()));
    }

    @Test
    public void j33HistoryListsTheVisitsAndClearEmptiesThePageShown() {
        Screens.signIn();
        Screens.start(BookDetailActivity.class, new Intent().putExtra("param", "10003"));
        Screens.start(NewspaperActivity.class, new Intent().putExtra("paperId", "N00001").putExtra("paperDate", ""));
        Screens.start(MagazineDetailActivity.class, new Intent().putExtra("brandId", "20001").putExtra("magazineId", ""));
        // Visits reach the server's history in the background, so all three are awaited before
        // history opens.
        Screens.waitUntil(() -> history("1").contains("10003") && history("5").contains("50001") && history("4").contains("20001"));
        RootActivity root = Screens.start(RootActivity.class);
        ((FragmentTabHost) root.findViewById(android.R.id.tabhost)).setCurrentTabByTag("4");
        Screens.settle(200);
        Screens.click(root, R.id.textHistory);
        // follow returns the activity the root screen started.
        BrowserHistoryActivity history = (BrowserHistoryActivity) Screens.follow(root);
        assertEquals("[三国演义]", names(historyPage(history, BOOKS, HistoryBookFragment.class, R.id.recycleView), R.id.textName).toString());
        // The newspaper history page uses its own list id and shows the date field, not the name.
        assertEquals("[晨光日报]", names(historyPage(history, NEWSPAPERS, HistoryNewspaperFragment.class, R.id.mRecycleView), R.id.textDate).toString());
        RecyclerView magazines = historyPage(history, MAGAZINES, HistoryMagazineFragment.class, R.id.recycleView);
        assertEquals("[风尚志]", names(magazines, R.id.textName).toString());
        // Clear acts only on the page shown, which is magazines here.
        Screens.click(history, R.id.clearTextView);
        Screens.waitUntil(() -> !history("4").contains("20001"));
        Screens.settle(200);
        // Both the adapter and the laid-out rows must be empty, while the book history stays on
        // the server.
        assertEquals(0, magazines.getAdapter().getItemCount());
        assertEquals(0, magazines.getChildCount());
        assertTrue(history("1").contains("10003"));
    }

    @Test
    public void clearingTheMagazinePageBeforeItsListArrivesEmptiesItOnTheServer() {
        Screens.signIn();
        Screens.start(MagazineDetailActivity.class, new Intent().putExtra("brandId", "20001").putExtra("magazineId", ""));
        Screens.waitUntil(() -> history("4").contains("20001"));
        BrowserHistoryActivity history = Screens.start(BrowserHistoryActivity.class);
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(MAGAZINES);
        history.findViewById(R.id.clearTextView).performClick();
        Screens.waitUntil(() -> !history("4").contains("20001"));
    }

    /**
     * The app's start (RootActivity) with the shelf tab and the given page shown.
     */
    private static RecyclerView shelf(int index) {
        // Each call starts a new RootActivity, so a list from an earlier call is not refreshed by
        // later steps.
        RootActivity root = Screens.start(RootActivity.class);
        ((FragmentTabHost) root.findViewById(android.R.id.tabhost)).setCurrentTabByTag("0");
        Screens.settle(100);
        Fragment shelf = root.getSupportFragmentManager().findFragmentByTag("0");
        ((ViewPager) shelf.getView().findViewById(R.id.viewPager)).setCurrentItem(index);
        Screens.settle(100);
        // Maps the page index to the fragment class that holds that page's list.
        Class<?> type = index == BOOKS ? BookFragemnt.class : index == NEWSPAPERS ? NewspaperFragment.class : MagazineFragment.class;
        return shelf.getChildFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView historyPage(FragmentActivity history, int index, Class<?> type, int id) {
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(index);
        Screens.settle(100);
        // Unlike the shelf, history pages sit in the activity's own fragment manager, and their
        // list ids differ.
        return history.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().get().getView().findViewById(id);
    }

    /**
     * The names the list shows once loaded.
     */
    private static List<String> names(RecyclerView list) {
        return names(list, R.id.textName);
    }

    private static List<String> names(RecyclerView list, int id) {
        // Waits until an adapter is set and every item has a laid-out row; an empty adapter passes
        // at once with zero rows.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return names;
    }

    private static Activity activityOf(View view) {
        return (Activity) view.getContext();
    }

    private static void addBook(String id) {
        // "param" carries the book id, and the add button's toast marks the end.
        add(Screens.start(BookDetailActivity.class, new Intent().putExtra("param", id)), R.id.bookName, R.id.addBookSelfImageButton, "已添加到书架！");
    }

    /**
     * Once the detail screen shows its loaded text, taps its add (subscribe) button.
     */
    private static void add(Activity detail, int loaded, int button, String done) {
        // Tapping before the detail has loaded would act on an empty screen, so the wait comes
        // first.
        Screens.waitUntil(() -> ((TextView) detail.findViewById(loaded)).getText().length() > 0);
        Screens.click(detail, button);
        Screens.waitUntil(() -> done.equals(Screens.toast()));
    }

    /**
     * As from another device: the server's shelf loses the item while this device keeps its row.
     */
    private static void removeOnTheServer(String type, String id) {
        // Posts straight to the server as a form, leaving the device's database alone.
        Screens.post("personInfoAPI/deleteShelf", "resourceType=" + type + "&resourceId=" + id + "&userId=" + UserInfo.getUserId());
    }

    private static Intent openFirst(RecyclerView list) {
        list.getChildAt(0).performClick();
        // Returns the intent the tap started, or null when it started none.
        return shadowOf(activityOf(list)).getNextStartedActivity();
    }

    /**
     * Taps the first book, which is not downloaded yet, and lets the download screen fetch it.
     */
    private static void download(RecyclerView list) {
        list.getChildAt(0).performClick();
        Activity download = Screens.follow(activityOf(list));
        assertTrue(download instanceof DownLoadActivity);
        // The download screen finishes itself when the fetch is over.
        Screens.waitUntil(() -> download.isFinishing());
    }

    /**
     * Long press, then the first item's delete mark.
     */
    private static void deleteFirst(RecyclerView list) {
        // Waits for the rows to be bound before touching the first one.
        names(list);
        list.getChildAt(0).performLongClick();
        Screens.waitUntil(() -> list.getChildAt(0).findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // A prefix match covers the books' and the other shelves' toasts, which differ only in the
        // final mark.
        Screens.waitUntil(() -> Screens.toast() != null && Screens.toast().startsWith("删除成功"));
    }

    private static String serverShelf(String type) {
        // A page size of 100 fits the whole shelf in one answer.
        return Screens.post("personInfoAPI/queryResourceShelf", "resourceType=" + type + "&userId=" + UserInfo.getUserId() + "&pageIndex=1&pageSize=100");
    }

    private static String history(String type) {
        // Same paging as the shelf query, so one answer holds the whole history.
        return Screens.post("personInfoAPI/queryBrowsingHistory", "resourceType=" + type + "&userId=" + UserInfo.getUserId() + "&pageIndex=1&pageSize=100");
    }
}
