/*
 * Robolectric tests for the reading tab's magazine and newspaper pages: magazine paging and
 * refresh, the magazine detail's issues and subscribing, the issue reader's download and offline
 * reopening, newspaper filtering by category and area, issue dates, subscribing, the news reader,
 * and the login prompts. Tests start screens through Screens or from RootActivity's tabs, follow
 * the started activities, and assert on views, toasts, the local magazine database and what the
 * server returns to Screens.post. readingPage opens a reading-tab page; tapRow taps a bound row
 * and runs the main looper. pickArea runs the city picker and hands its result back to
 * RootActivity. refresh calls the refresh handler through reflection, and drag feeds raw touch
 * events to a picker wheel.
 */
package com.taldano.ninestarsreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.taldano.ninestarsreader.activity.ChangeCityActivity;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.activity.MagazineActivity;
import com.taldano.ninestarsreader.activity.MagazineDetailActivity;
import com.taldano.ninestarsreader.activity.NewsListActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.activity.ReaderActivity;
import com.taldano.ninestarsreader.activity.ReaderNewsActivity;
import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.activity.Fragment.ReaderMagazineFragment;
import com.taldano.ninestarsreader.activity.Fragment.ReaderNewspaperFragment;
import com.taldano.ninestarsreader.activity.Fragment.StarsSelectFragment;
import com.taldano.ninestarsreader.db.magazine.DBMagazineManager;
import com.taldano.ninestarsreader.util.PickerView;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reading tab's magazine and newspaper pages, their detail and reader screens, and the news
 * screens (J25-J30), driven from where the user starts them against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MagazineNewspaperJobsTest {

    @Test
    public void j25MagazineCategoryPagesOnAndRefreshesWithoutRepeats() throws Exception {
        RootActivity root = Screens.start(RootActivity.class);
        // Opens the magazine page of the reading tab before tapping its category button.
        Fragment page = readingPage(root, R.id.readerMagazine, ReaderMagazineFragment.class);
        page.getView().findViewById(R.id.shishangshenghuo).performClick();
        MagazineActivity magazines = (MagazineActivity) Screens.follow(root);
        // The category button must start the magazine list with id "1" for that category.
        assertEquals("1", magazines.getIntent().getStringExtra("id"));
        RecyclerView grid = magazines.findViewById(R.id.recyclerView);
        // 16 magazines in the category: 15 on page 1, one more once the end is reached, and the footer.
        Screens.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 16);
        // Scrolling to the footer asks for page 2, which adds the 16th magazine.
        grid.scrollToPosition(15);
        Screens.waitUntil(() -> grid.getAdapter().getItemCount() == 17);
        grid.scrollToPosition(0);
        Screens.settle(200);
        // Refreshing from the top must reload only page 1, giving 16 rows again rather than 17 or
        // more.
        refresh(magazines);
        Screens.settle(1500);
        assertEquals(16, grid.getAdapter().getItemCount());
        // Paging after the refresh adds the last magazine once; row 15 is then that 16th magazine,
        // and it must open its detail screen.
        grid.scrollToPosition(15);
        Screens.waitUntil(() -> grid.getAdapter().getItemCount() == 17);
        tapRow(grid, 15);
        assertEquals(MagazineDetailActivity.class.getName(), Screens.startedClass(magazines));
    }

    @Test
    public void j26MagazineDetailStepsThroughIssuesAndSubscribes() {
        Screens.signIn();
        MagazineDetailActivity detail = magazineDetail("20002");
        // Brand 20002 opens on its newest issue, 2017 issue 3.
        TextView date = detail.findViewById(R.id.magazineDate);
        assertEquals("2017年第3期", date.getText().toString());
        Screens.click(detail, R.id.xiayiqi);
        assertEquals("2017年第2期", date.getText().toString());
        // xiayiqi steps to the older issue; pressed again at the oldest, the date stays the same.
        Screens.click(detail, R.id.xiayiqi);
        assertEquals("2017年第2期", date.getText().toString());
        Screens.click(detail, R.id.shangyiqi);
        assertEquals("2017年第3期", date.getText().toString());
        // Tapping issue row 1 selects that issue, as the date shows.
        tapRow(detail.findViewById(R.id.recyclerView), 1);
        assertEquals("2017年第2期", date.getText().toString());
        Screens.click(detail, R.id.dingyue);
        Screens.waitUntil(() -> "已添加到书架！".equals(Screens.toast()));
        // The subscribed issue is the one selected, 30004, and it must appear on the server shelf
        // for resourceType=4, the value used for magazines.
        assertTrue(Screens.post("personInfoAPI/queryResourceShelf", "resourceType=4&pageIndex=1&pageSize=10&userId="
                + UserInfo.getUserId()).contains("\"magazineId\":\"30004\""));
        Screens.click(detail, R.id.dingyue);
        // Subscribing again is refused with a toast.
        Screens.waitUntil(() -> "期刊已添加过书架，不需要重复添加".equals(Screens.toast()));
    }

    @Test
    public void j26MagazineDetailOfABrandWithNoIssuesYetShowsAnEmptyIssueGrid() {
        MagazineDetailActivity detail = magazineDetail("20023");
        RecyclerView issues = detail.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> issues.getAdapter() != null);
        // The adapter is set even when the brand has no issues, so the grid is empty rather than
        // missing.
        assertEquals(0, issues.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheSubscribeAnswersStillKeepsTheMagazineOnTheLocalShelf() {
        Screens.signIn();
        // A controller is built directly, so the test can end the activity's lifecycle right after
        // the tap.
        ActivityController<MagazineDetailActivity> detail = Robolectric.buildActivity(MagazineDetailActivity.class,
                new Intent().putExtra("brandId", "20002").putExtra("magazineId", "")).setup();
        TextView name = detail.get().findViewById(R.id.bookName);
        Screens.waitUntil(() -> name.getText().length() > 0);
        detail.get().findViewById(R.id.dingyue).performClick();
        // The activity is destroyed before the subscribe request has answered.
        detail.pause().stop().destroy();
        // The local shelf must still receive the magazine after the screen is gone.
        Screens.waitUntil(() -> !DBMagazineManager.getInstance(SingletonApplication.getContext())
                .queryMagazineListForUserId(UserInfo.getUserId()).isEmpty());
    }

    @Test
    public void j27ReadingAnIssueDownloadsItAndReopensOfflineAtThePageLeft() {
        Screens.signIn();
        MagazineDetailActivity detail = magazineDetail("20003");
        Screens.click(detail, R.id.reader);
        ReaderActivity reader = (ReaderActivity) Screens.follow(detail);
        // Tag "2" is what the detail passes for an issue not downloaded yet.
        assertEquals("2", reader.getIntent().getStringExtra("tag"));
        ViewPager pages = reader.findViewById(R.id.viewPager);
        // The pager has one page per image, three for this issue.
        assertEquals(3, pages.getAdapter().getCount());
        Screens.waitUntil(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        // The issue is stored in a folder named after the "name" extra, under the external cache
        // directory.
        File folder = new File(reader.getExternalCacheDir(), reader.getIntent().getStringExtra("name"));
        // The third page's image and a hidden progress bar show that the whole download has
        // finished.
        Screens.waitUntil(() -> new File(folder, "3.jpg").exists()
                && reader.findViewById(R.id.progress).getVisibility() == View.GONE);
        // The reader is left on the last page, index 2, before going back.
        pages.setCurrentItem(2);
        Screens.click(reader, R.id.back);
        assertTrue(reader.isFinishing());

        Screens.click(detail, R.id.reader);
        ReaderActivity again = (ReaderActivity) Screens.follow(detail);
        // Once downloaded, the same button opens the reader with tag "1".
        assertEquals("1", again.getIntent().getStringExtra("tag"));
        ViewPager offline = again.findViewById(R.id.viewPager);
        // The offline reader reopens at index 2, the page left.
        assertEquals(2, offline.getCurrentItem());
        Screens.waitUntil(() -> offline.getChildCount() > 0 && ((ImageView) offline.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void j28NewspaperCategoriesAndAreasFilterTheGrid() {
        RootActivity root = Screens.start(RootActivity.class);
        ReaderNewspaperFragment page = readingPage(root, R.id.readerNewspaper, ReaderNewspaperFragment.class);
        RecyclerView types = page.getView().findViewById(R.id.recycleViewType);
        RecyclerView papers = page.getView().findViewById(R.id.recycleViewNewspaper);
        // Five papers before any filter.
        Screens.waitUntil(() -> types.getAdapter() != null && papers.getAdapter() != null && papers.getAdapter().getItemCount() == 5);
        tapRow(types, 1);
        // Category row 1 narrows the grid to four papers.
        Screens.waitUntil(() -> papers.getAdapter().getItemCount() == 4);

        // changeText starts the city picker for a result; pickArea reads that request.
        Screens.click(root, R.id.changeText);
        pickArea(root, "广州");
        assertEquals("广州", ((TextView) page.getView().findViewById(R.id.addressText)).getText().toString());
        // One paper of the chosen category has the area 广州.
        Screens.waitUntil(() -> papers.getAdapter().getItemCount() == 1);
        Screens.click(root, R.id.changeText);
        pickArea(root, "杭州");
        Screens.waitUntil(() -> papers.getAdapter().getItemCount() == 0);
        // No paper matches 杭州, so the empty text shows.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.NoResourceTextView).getVisibility());
        Screens.click(root, R.id.changeText);
        pickArea(root, "全部");
        // 全部 clears only the area, so the category stays selected and the grid shows its four
        // papers, not the first five.
        Screens.waitUntil(() -> papers.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, page.getView().findViewById(R.id.NoResourceTextView).getVisibility());

        tapRow(papers, 0);
        Intent opened = shadowOf(root).getNextStartedActivity();
        assertEquals(NewspaperActivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 of the filtered grid opens paper N00006.
        assertEquals("N00006", opened.getStringExtra("paperId"));
    }

    @Test
    public void j29NewspaperIssueDatesSubscribeAndWholeIssue() {
        Screens.signIn();
        NewspaperActivity paper = newspaper("N00002", "2017-03-07");
        TextView info = paper.findViewById(R.id.authorTextView);
        RecyclerView pages = paper.findViewById(R.id.newsRecycleView);
        // This issue has two pages.
        assertEquals(2, pages.getAdapter().getItemCount());
        Screens.click(paper, R.id.shangyiqi);
        // shangyiqi moves to the previous day's issue and xiayiqi back to the next one.
        Screens.waitUntil(() -> info.getText().toString().contains("2017-03-06"));
        Screens.click(paper, R.id.xiayiqi);
        Screens.waitUntil(() -> info.getText().toString().contains("2017-03-07"));

        Screens.click(paper, R.id.past);
        // past shows the date picker.
        assertEquals(View.VISIBLE, paper.findViewById(R.id.pickerLayout).getVisibility());
        PickerView day = paper.findViewById(R.id.pickerDay);
        // Scaled by scaledDensity so the distance is the same in any density; the test expects
        // this downward drag to select two days earlier, 2017-03-05.
        drag(day, 2.2f * 36 * paper.getResources().getDisplayMetrics().scaledDensity);
        Screens.click(paper, R.id.buttonPositive);
        // Confirming hides the picker and loads the picked date's issue.
        assertEquals(View.GONE, paper.findViewById(R.id.pickerLayout).getVisibility());
        Screens.waitUntil(() -> info.getText().toString().contains("2017-03-05"));

        Screens.click(paper, R.id.dingyue);
        // Subscribing twice: the first time succeeds, the second is refused.
        Screens.waitUntil(() -> "订阅成功！".equals(Screens.toast()));
        Screens.click(paper, R.id.dingyue);
        Screens.waitUntil(() -> "已经订阅过了，不需要重复订阅！".equals(Screens.toast()));

        Screens.click(paper, R.id.readerImageButton);
        ReaderNewsActivity story = (ReaderNewsActivity) Screens.follow(paper);
        TextView title = story.findViewById(R.id.newsTitle);
        Screens.waitUntil(() -> title.getText().length() > 0);
        // The whole issue opens in the news reader, dated with the picked day.
        assertEquals("2017-03-05", ((TextView) story.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void j30StoriesOfAPageNextStoryAndHotNews() {
        Screens.signIn();
        NewspaperActivity paper = newspaper("N00003", "2017-03-07");
        tapRow(paper.findViewById(R.id.newsRecycleView), 0);
        NewsListActivity list = (NewsListActivity) Screens.follow(paper);
        RecyclerView stories = list.findViewById(R.id.recyclerView);
        // Page 0 of this paper holds two stories.
        Screens.waitUntil(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2);
        tapRow(stories, 0);
        ReaderNewsActivity story = (ReaderNewsActivity) Screens.follow(list);
        TextView title = story.findViewById(R.id.newsTitle);
        Screens.waitUntil(() -> title.getText().length() > 0);
        String first = title.getText().toString();
        // Each of the first two presses of textViewChange must show a different title; the third
        // must report that there is no next story.
        Screens.click(story, R.id.textViewChange);
        Screens.waitUntil(() -> !first.equals(title.getText().toString()));
        String second = title.getText().toString();
        Screens.click(story, R.id.textViewChange);
        Screens.waitUntil(() -> !second.equals(title.getText().toString()));
        Screens.click(story, R.id.textViewChange);
        Screens.waitUntil(() -> "已经到最后了，没有下一条新闻了".equals(Screens.toast()));

        RootActivity root = Screens.start(RootActivity.class);
        Fragment home = root.getSupportFragmentManager().findFragmentByTag("1");
        // Tag "1" in RootActivity is the home fragment, which holds the hot news list.
        assertTrue(home instanceof StarsSelectFragment);
        RecyclerView hot = home.getView().findViewById(R.id.recycleView_hotNews);
        Screens.waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        tapRow(hot, 0);
        // A hot news row opens the news reader.
        ReaderNewsActivity hotStory = (ReaderNewsActivity) Screens.follow(root);
        TextView hotTitle = hotStory.findViewById(R.id.newsTitle);
        Screens.waitUntil(() -> hotTitle.getText().length() > 0);
    }

    @Test
    public void issueOpenedFromTheShelfIsAMagazineVisitAndAFailedDownloadLeavesNoCache() {
        Screens.signIn();
        // As the magazine shelf opens an issue it has not downloaded; the server has no zip for it.
        String name = "潮流前线2017年第9期";
        ReaderActivity reader = Screens.start(ReaderActivity.class, new Intent().putExtra("name", name)
                .putExtra("path", "/magazines/none").putExtra("size", "4").putExtra("id", "20004").putExtra("tag", "2"));
        File folder = new File(reader.getExternalCacheDir(), name);
        // After the failed download the issue's cache folder must be gone.
        Screens.waitUntil(() -> !folder.exists());
        // SelectFileUtils must not find the issue either, so a later open will not take it for
        // downloaded.
        assertFalse(SelectFileUtils.getFile(name));
        // The visit is recorded under resourceType=4 with the brand id, as a magazine visit.
        Screens.waitUntil(() -> Screens.post("personInfoAPI/queryBrowsingHistory", "resourceType=4&pageIndex=1&pageSize=10&userId="
                + UserInfo.getUserId()).contains("\"brandId\":\"20004\""));
    }

    @Test
    public void magazineDetailSelectsTheIssueItWasOpenedWith() {
        MagazineDetailActivity detail = Screens.start(MagazineDetailActivity.class,
                new Intent().putExtra("brandId", "20005").putExtra("magazineId", "30010"));
        TextView date = detail.findViewById(R.id.magazineDate);
        // The date must become that of issue 30010 given in the intent.
        Screens.waitUntil(() -> "2017年第2期".equals(date.getText().toString()));
    }

    @Test
    public void signedOutSubscribeAndReadAskToLogIn() {
        MagazineDetailActivity detail = magazineDetail("20006");
        // Subscribe and read on a magazine detail each ask a signed-out user to log in.
        for (int button : new int[]{R.id.dingyue, R.id.reader}) {
            Screens.click(detail, button);
            acceptLoginPrompt(detail);
        }
        // An empty date is passed; the screen must still load, and then its subscribe and read
        // buttons ask to log in too.
        NewspaperActivity paper = newspaper("N00005", "");
        for (int button : new int[]{R.id.dingyue, R.id.readerImageButton}) {
            Screens.click(paper, button);
            acceptLoginPrompt(paper);
        }
        tapRow(paper.findViewById(R.id.newsRecycleView), 0);
        // Tapping a page row of the newspaper asks for login as well.
        acceptLoginPrompt(paper);
    }

    @Test
    public void pickingADateWithoutAnIssueReportsTheFailure() {
        NewspaperActivity paper = newspaper("N00004", "2017-03-07");
        Screens.click(paper, R.id.past);
        // A negative distance drags upward; the test expects the date reached to have no issue, so
        // loading it fails with a toast.
        drag(paper.findViewById(R.id.pickerDay), -1.2f * 36 * paper.getResources().getDisplayMetrics().scaledDensity);
        Screens.click(paper, R.id.buttonPositive);
        Screens.waitUntil(() -> "数据加载失败".equals(Screens.toast()));
    }

    private static void acceptLoginPrompt(Activity screen) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录，谢谢！", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the started login activity is recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(screen));
        // Resets the shadow, so the next call to getLatestAlertDialog cannot return this prompt
        // again.
        ShadowAlertDialog.reset();
    }

    private static MagazineDetailActivity magazineDetail(String brandId) {
        MagazineDetailActivity detail = Screens.start(MagazineDetailActivity.class,
                new Intent().putExtra("brandId", brandId).putExtra("magazineId", ""));
        TextView name = detail.findViewById(R.id.bookName);
        // Waits for the brand's name, so callers start from a loaded detail.
        Screens.waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    private static NewspaperActivity newspaper(String paperId, String date) {
        NewspaperActivity paper = Screens.start(NewspaperActivity.class,
                new Intent().putExtra("paperId", paperId).putExtra("paperDate", date));
        RecyclerView pages = paper.findViewById(R.id.newsRecycleView);
        // Waits until the pages list has an adapter, which the newspaper tests read right away.
        Screens.waitUntil(() -> pages.getAdapter() != null);
        return paper;
    }

    /**
     * Switches RootActivity to the reading tab and its page (book, newspaper or magazine).
     */
    private static <T extends Fragment> T readingPage(RootActivity root, int tab, Class<T> type) {
        ((TabHost) root.findViewById(android.R.id.tabhost)).setCurrentTabByTag("3");
        // Lets the tab switch create its fragment before it is looked up.
        Screens.settle(100);
        Fragment country = root.getSupportFragmentManager().findFragmentByTag("3");
        country.getView().findViewById(tab).performClick();
        // A one-element array lets the lambda store its result, since the lambda cannot assign a
        // local variable.
        Object[] found = new Object[1];
        Screens.waitUntil(() -> {
            for (Fragment f : country.getChildFragmentManager().getFragments()) {
                // Only a page whose view exists is returned, since callers read views from it at
                // once.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void tapRow(RecyclerView list, int position) {
        // The row must be bound before it is tapped; then the looper runs the tap's work.
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ChangeCityActivity, started for a result by the newspaper page, picks an area (or 全部) and
     * its result goes back to the page.
     */
    private static void pickArea(RootActivity root, String area) {
        // Reads the request the page made, so the picker is started with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(root).getNextStartedActivityForResult();
        ChangeCityActivity city = Screens.start(ChangeCityActivity.class, request.intent);
        if ("全部".equals(area)) {
            Screens.click(city, R.id.allCity);
        } else {
            RecyclerView groups = city.findViewById(R.id.recycleView);
            Screens.waitUntil(() -> findText(groups, area) != null);
            findText(groups, area).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Picking an area must finish the picker.
        assertTrue(city.isFinishing());
        // Delivers the picker's result code and intent to RootActivity, as the system would, with
        // the original request intent.
        shadowOf(root).receiveResult(request.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    /**
     * The row view (a child of a nested list) whose text is the given one.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // When the text view is not itself a row of a list, its parent is taken as the row, so
            // the click lands on the view that holds the listener.
            return view.getParent() instanceof RecyclerView ? view : (View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first: the first match in child order is returned.
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pull to refresh, as the frame calls its handler (autoRefresh never settles under Robolectric).
     */
    private static void refresh(Activity screen) throws Exception {
        PtrFrameLayout frame = screen.findViewById(R.id.rotate_header_grid_view_frame);
        // mPtrHandler is private in PtrFrameLayout, so it is read through reflection and its
        // onRefreshBegin is called as a finished pull would call it.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
    }

    /**
     * Drags a picker wheel down by the distance and lifts the finger.
     */
    private static void drag(View wheel, float distance) {
        // All three events share one timestamp; down at (10, 10), then a single move and the lift
        // at the same offset, so the wheel sees the drag as one jump.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }
}
