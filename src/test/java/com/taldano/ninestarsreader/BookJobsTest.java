/*
 * Robolectric tests that drive the app's book screens through their real views: the home tab's
 * lists and banner, the paged "more" lists, search, book categories, the book detail screen, its
 * comments, the shelf, the login prompts and sharing. Each test starts an activity through Screens
 * and waits on conditions over row counts or texts. It then asserts on what the views show, which
 * activity was started next, toasts, dialogs, the local database and answers fetched back from the
 * server with Screens.post. The private helpers at the end read texts and rows by id, find the
 * banner slide in view, and page a list to its end. They start a pull-to-refresh by calling the
 * frame's handler directly. The text and row helpers answer "" or 0 while a view or adapter does
 * not exist yet, so they can sit inside wait conditions without throwing.
 */
package com.taldano.ninestarsreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.taldano.ninestarsreader.activity.BookDetailActivity;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.activity.MagazineDetailActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.activity.ReaderBookTwoActivity;
import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.activity.SearchActivity;
import com.taldano.ninestarsreader.activity.Fragment.ReaderBookFragment;
import com.taldano.ninestarsreader.db.DBManager;
import com.taldano.ninestarsreader.db.DbBook;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The book jobs J14-J21 from the home tab, the reading tab and the detail screen, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * Signed out, the home tab fills its sections independently, so the wait checks every list's
     * count together before any single assertion runs.
     */
    @Test
    public void homeTabSignedOutShowsTheTrialZoneAndABannerOpensItsBook() {
        RootActivity root = Screens.start(RootActivity.class);
        Screens.waitUntil(() -> "【红楼梦】".equals(text(root, R.id.textBookName)) && rows(root, R.id.recycleView_hotBook) == 6
                && rows(root, R.id.recycleView_hotNewspaper) == 6 && rows(root, R.id.recycleView_hotNews) > 0
                && rows(root, R.id.recyclerViewLike) == 10 && rows(root, R.id.recycleView_fashion) == 6
                && banner(root).getAdapter() != null);
        // Signed out, the editors' picks list starts with a different book than the signed-in case
        // in the next test.
        assertEquals("西游记", rowText(root.findViewById(R.id.recycleView_zhubiantuijian), 0, R.id.textName));
        tapBanner(banner(root), 1);
        // The slide at index 1 opens a detail screen whose "param" extra is that slide's resource
        // id.
        assertEquals("10003", shadowOf(root).getNextStartedActivity().getStringExtra("param"));
    }

    @Test
    public void homeTabSignedInShowsTheEditorsPicks() {
        // Signing in before the activity starts makes the home tab load the signed-in editors'
        // picks, which hold 3 rows.
        Screens.signIn();
        RootActivity root = Screens.start(RootActivity.class);
        Screens.waitUntil(() -> rows(root, R.id.recycleView_zhubiantuijian) == 3);
        assertEquals("三国演义", rowText(root.findViewById(R.id.recycleView_zhubiantuijian), 0, R.id.textName));
    }

    @Test
    public void pullToRefreshKeepsOneSetOfBannerSlides() throws Exception {
        RootActivity root = Screens.start(RootActivity.class);
        Screens.waitUntil(() -> banner(root).getAdapter() != null);
        // The adapter object is kept so that the wait below can detect the refresh by identity: a
        // completed refresh installs a different adapter.
        Object slides = banner(root).getAdapter();
        pull(root.findViewById(R.id.rotate_header_grid_view_frame));
        Screens.waitUntil(() -> banner(root).getAdapter() != slides);
        // Three slides after the refresh shows that the new slides replaced the old set rather
        // than being added to it.
        assertEquals(3, banner(root).getAdapter().getCount());
        tapBanner(banner(root), 2);
        assertEquals("10024", shadowOf(root).getNextStartedActivity().getStringExtra("param"));
    }

    @Test
    public void moreListsPageOnAtTheEndAndStopAtTheLastPage() {
        RootActivity root = Screens.start(RootActivity.class);
        int[] buttons = {R.id.moreReCommentBookButton, R.id.moreHotBookButton, R.id.moreHotNewspaperButton, R.id.moreMagazineButton};
        String[] titles = {"试读专区", "热门畅销", "热门报纸", "时尚期刊"};
        // Expected item totals, in the same order as buttons and titles; the row count is one more
        // because the list ends with a footer row, so 21 books give 22 rows.
        int[] totals = {21, 27, 12, 12};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(root, buttons[i]);
            Activity more = Screens.follow(root);
            assertEquals(titles[i], text(more, R.id.text));
            // Waits until the first page has filled the list past a single row before paging.
            Screens.waitUntil(() -> rows(more, R.id.recycleView) > 1);
            pageToTheEnd(more, R.id.recycleView);
            // The title is the assertion message, so a failure names which list stopped at the
            // wrong count.
            assertEquals(titles[i], totals[i] + 1, rows(more, R.id.recycleView));
        }
    }

    @Test
    public void moreListPullToRefreshLoadsItsFirstPageAgainAndPagesOn() throws Exception {
        RootActivity root = Screens.start(RootActivity.class);
        Screens.click(root, R.id.moreHotNewspaperButton);
        Activity more = Screens.follow(root);
        Screens.waitUntil(() -> rows(more, R.id.recycleView) > 1);
        pageToTheEnd(more, R.id.recycleView);
        RecyclerView list = more.findViewById(R.id.recycleView);
        // The list is back at the top before the pull, as it would be when a user pulls.
        list.scrollToPosition(0);
        Screens.settle(200);
        pull(more.findViewById(R.id.rotate_header_grid_view_frame));
        // A fixed settle is used here because the count falls from 13 to 11, and the loop
        // condition is written for growth only.
        Screens.settle(1500);
        // After the refresh only the first page is back: 11 rows are 10 papers plus the footer.
        assertEquals(11, rows(more, R.id.recycleView));
        pageToTheEnd(more, R.id.recycleView);
        // Paging again adds the last 2 of the 12 papers, giving 12 plus the footer, 13 rows, with
        // no page repeated.
        assertEquals(13, rows(more, R.id.recycleView));
    }

    @Test
    public void searchFindsEachTypeByAHotWordAndByTypedText() {
        RootActivity root = Screens.start(RootActivity.class);
        ((TabHost) root.findViewById(android.R.id.tabhost)).setCurrentTabByTag("3");
        Screens.settle(200);
        int[] tabs = {R.id.readerBook, R.id.readerNewspaper, R.id.readerMagazine};
        int[] names = {R.id.mTextViewBookName, R.id.newsName, R.id.mTextViewName};
        // Per kind: the first row after tapping the first hot word, the text typed next, and the
        // first row after that typed search; index 0 is books, 1 newspapers, 2 magazines, matching
        // tabs, names and opened.
        String[][] found = {{"【红楼梦】", "西游", "【西游记】"}, {"晨光日报", "晚报", "江城晚报"}, {"风尚志", "旅行", "旅行者"}};
        Class<?>[] opened = {BookDetailActivity.class, NewspaperActivity.class, MagazineDetailActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the loop index is needed for capture in the lambdas below.
            final int kind = i;
            Screens.click(root, tabs[kind]);
            Screens.click(root, R.id.searchButton);
            Activity search = Screens.follow(root);
            RecyclerView list = search.findViewById(R.id.recyclerView);
            Screens.waitUntil(() -> rows(search, R.id.recyclerView) > 0);
            // Row 0 here is a hot word; tapping it runs that search, and its results replace the
            // rows of the same list.
            click(list, 0);
            Screens.waitUntil(() -> found[kind][0].equals(rowText(list, 0, names[kind])));
            type(search, found[kind][1]);
            Screens.waitUntil(() -> found[kind][2].equals(rowText(list, 0, names[kind])));
            click(list, 0);
            // Tapping the first result must start the detail screen for that kind of resource.
            assertEquals(opened[kind].getName(), Screens.startedClass(search));
        }
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyText() {
        Activity search = Screens.start(SearchActivity.class, new Intent().putExtra("type", "book"));
        // The search field is shown only after this layout is tapped, which the next wait checks.
        Screens.click(search, R.id.linearLayout);
        Screens.waitUntil(() -> search.findViewById(R.id.editText).getVisibility() == View.VISIBLE);
        type(search, "没有这本书");
        Screens.waitUntil(() -> search.findViewById(R.id.errorTextView).getVisibility() == View.VISIBLE);
        // With no match the empty text replaces the list, which goes fully GONE.
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void bookCategoriesListSubCategoriesAndPageTheirBooks() {
        RootActivity root = Screens.start(RootActivity.class);
        ((TabHost) root.findViewById(android.R.id.tabhost)).setCurrentTabByTag("3");
        // bookPage is null until the book page's view exists, so it is checked before the total
        // label is read.
        Screens.waitUntil(() -> bookPage(root) != null && "共27本资源".equals(text(bookPage(root).getView(), R.id.textNumber)));
        bookPage(root).getView().findViewById(R.id.wenxuexiaoshuo).performClick();
        Activity two = Screens.follow(root);
        // Two sub-categories, and the first page of the first one: 10 books plus the footer.
        Screens.waitUntil(() -> rows(two, R.id.recycleViewType) == 2 && rows(two, R.id.recycleViewBook) == 11);
        assertEquals("散文随笔", rowText(two.findViewById(R.id.recycleViewType), 1, R.id.textViewItem));
        pageToTheEnd(two, R.id.recycleViewBook);
        // 12 books plus the footer; row 11 is the last book, which must open its detail screen.
        assertEquals(13, rows(two, R.id.recycleViewBook));
        click(two.findViewById(R.id.recycleViewBook), 11);
        assertEquals(BookDetailActivity.class.getName(), Screens.startedClass(two));
    }

    @Test
    public void switchingSubCategoryPagesTheNewOneFromItsFirstPage() {
        // Started directly with the category name and parent id that the category button would
        // pass.
        Activity two = Screens.start(ReaderBookTwoActivity.class, new Intent().putExtra("param", "文学小说").putExtra("mParentId", "2"));
        Screens.waitUntil(() -> rows(two, R.id.recycleViewBook) == 11);
        click(two.findViewById(R.id.recycleViewType), 1);
        // Selecting sub-category 1 replaces the book list, whose count falls to 1.
        Screens.waitUntil(() -> rows(two, R.id.recycleViewBook) == 1);
        // Lets the switch finish before switching back, so the two loads do not overlap.
        Screens.settle(500);
        click(two.findViewById(R.id.recycleViewType), 0);
        Screens.waitUntil(() -> rows(two, R.id.recycleViewBook) == 11);
        pageToTheEnd(two, R.id.recycleViewBook);
        // Back on sub-category 0, paging restarts from page 1, so the count again stops at 13
        // instead of carrying the other sub-category's page number.
        assertEquals(13, rows(two, R.id.recycleViewBook));
    }

    @Test
    public void bookDetailShowsInfoRecommendationsCommentsAndRecordsTheVisit() {
        Screens.signIn();
        RootActivity root = Screens.start(RootActivity.class);
        Screens.waitUntil(() -> "【红楼梦】".equals(text(root, R.id.textBookName)));
        Screens.click(root, R.id.commendImageView);
        Activity detail = Screens.follow(root);
        // Waits for the book info, 10 recommendations and 2 comments, which arrive from separate
        // requests.
        Screens.waitUntil(() -> "【红楼梦】".equals(text(detail, R.id.bookName)) && rows(detail, R.id.recommendRecycleView) == 10
                && rows(detail, R.id.commentRecycleView) == 2);
        assertTrue(text(detail, R.id.authorTextView).contains("曹雪芹"));
        assertEquals("9.0", text(detail, R.id.textViewNumber));
        // The rating bar is expected at half the score shown above: 9.0 gives 4.5 stars.
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertEquals("2人", text(detail, R.id.textPeople));
        assertEquals("人物刻画细腻。", rowText(detail.findViewById(R.id.commentRecycleView), 0, R.id.commentContent));
        // resourceType=1 is the value these tests use for books, and the query is for the
        // signed-in user.
        String history = "userId=" + UserInfo.getUserId() + "&resourceType=1&pageIndex=1&pageSize=10";
        // Opening the detail screen must record the visit on the server, so the book's id shows up
        // in this user's history.
        Screens.waitUntil(() -> Screens.post("personInfoAPI/queryBrowsingHistory", history).contains("\"id\":\"10001\""));
    }

    @Test
    public void commentsAreListedSentWithStarsAndLikedOnce() throws Exception {
        Screens.signIn();
        Activity detail = detail("10002");
        Screens.click(detail, R.id.moreComment);
        Activity comments = Screens.follow(detail);
        // Book 10002 starts with one comment.
        Screens.waitUntil(() -> rows(comments, R.id.recycleView) == 1);
        Screens.click(comments, R.id.commentImageButton);
        // The latest dialog is the comment composer opened by the button above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.commentEditText)).setText("值得一读");
        ((RatingBar) dialog.findViewById(R.id.commentRatingBar)).setRating(4f);
        dialog.findViewById(R.id.commentSendButton).performClick();
        // The new comment is confirmed on the server first, so the refresh below is sure to fetch
        // it.
        Screens.waitUntil(() -> Screens.post("ResourceCommentAPI/getResourceComment", "resourceType=1&resourceId=10002").contains("值得一读"));
        pull(comments.findViewById(R.id.rotate_header_grid_view_frame));
        RecyclerView list = comments.findViewById(R.id.recycleView);
        // The new comment is now first, with its 4 stars, ahead of the one that was already there.
        Screens.waitUntil(() -> rows(comments, R.id.recycleView) == 2);
        assertEquals("值得一读", rowText(list, 0, R.id.commentContent));
        assertEquals(4f, ((RatingBar) row(list, 0).findViewById(R.id.ratingBar)).getRating(), 0.01f);
        row(list, 1).findViewById(R.id.zanImageView).performClick();
        // The like count rises to 1 in the row at once, before the server answers.
        assertEquals("1", rowText(list, 1, R.id.zanNumberTextView));
        // Asked with this user's id, the server marks the comment as liked by the user once the
        // like has been stored.
        Screens.waitUntil(() -> Screens.post("ResourceCommentAPI/getResourceComment", "resourceType=1&resourceId=10002&userId="
                + UserInfo.getUserId()).contains("\"praiseUsers\":true"));
        // The current adapter is kept so the wait can tell when the refresh has replaced it.
        Object before = list.getAdapter();
        pull(comments.findViewById(R.id.rotate_header_grid_view_frame));
        Screens.waitUntil(() -> list.getAdapter() != before && "1".equals(rowText(list, 1, R.id.zanNumberTextView)));
        // After the refresh the count is still 1 and the like button can no longer be clicked, so
        // one user likes a comment only once.
        assertFalse(row(list, 1).findViewById(R.id.zanImageView).isClickable());
    }

    @Test
    public void addToShelfSignedInThenTheSecondTimeIsRefused() {
        Screens.signIn();
        Activity detail = detail("10005");
        Screens.click(detail, R.id.addBookSelfImageButton);
        // The first add must confirm with this toast.
        Screens.waitUntil(() -> "已添加到书架！".equals(Screens.toast()));
        boolean stored = false;
        // Checks the local database as well; the |= makes any matching row enough, whatever the
        // list's order.
        for (DbBook book : DBManager.getInstance(SingletonApplication.getContext()).queryBookListForUserId(UserInfo.getUserId())) {
            stored |= "10005".equals(book.getBookId());
        }
        assertTrue(stored);
        Screens.click(detail, R.id.addBookSelfImageButton);
        // Adding the same book again is refused with a different toast.
        Screens.waitUntil(() -> "书籍已添加过书架，不需要重复添加".equals(Screens.toast()));
    }

    @Test
    public void signedOutShelfCommentAndLikeAskForLogin() {
        Activity detail = detail("10001");
        // Comments must be loaded so that comment row 1 exists for the like button.
        Screens.waitUntil(() -> rows(detail, R.id.commentRecycleView) > 0);
        // Shelf, comment and like, each of which must ask a signed-out user to log in.
        View[] taps = {detail.findViewById(R.id.addBookSelfImageButton), detail.findViewById(R.id.commentImageButton),
                row(detail.findViewById(R.id.commentRecycleView), 1).findViewById(R.id.zanImageView)};
        for (View tap : taps) {
            tap.performClick();
            // Lets the prompt dialog show before it is read.
            Screens.settle(40);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("请先登录，谢谢！", shadowOf(prompt).getMessage().toString());
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.settle(40);
            // Accepting the prompt must start the login screen, for each of the three taps.
            assertEquals(LoginActivity.class.getName(), Screens.startedClass(detail));
        }
    }

    @Test
    public void shareShowsTheChooserWithTheBooksLinkTitleAndSummary() {
        Activity detail = detail("10001");
        Screens.click(detail, R.id.shareImageButton);
        // The share chooser is an AlertDialog titled with the book's name.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("红楼梦", shadowOf(chooser).getTitle().toString());
        String shown = ((TextView) shadowOf(chooser).getView()).getText().toString();
        assertTrue(shown.contains("《红楼梦》，曹雪芹著。"));
        // The shown text must carry the book's web link, with resource type 1 and id 10001 in its
        // query.
        assertTrue(shown.contains("http://reader.example/web/epubWeixin.jsp?t=1&r=10001"));
        // Choosing item 3 must end with the success toast.
        shadowOf(chooser).clickOnItem(3);
        assertEquals(" 分享成功啦", Screens.toast());
    }

    /**
     * The detail screen of a book, as actionStart opens it, once its name has arrived.
     */
    private static Activity detail(String id) {
        Activity detail = Screens.start(BookDetailActivity.class, new Intent().putExtra("param", id));
        // Waits for the book's name, so callers can rely on the detail having loaded.
        Screens.waitUntil(() -> text(detail, R.id.bookName).length() > 0);
        return detail;
    }

    private static ViewPager banner(Activity root) {
        // The banner view's first child is the ViewPager that holds the slides.
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
    }

    /**
     * Moves the banner to a slide and taps the slide in view.
     */
    private static void tapBanner(ViewPager pager, int index) {
        // Without smooth scrolling the pager is at the slide at once, with no animation to wait
        // for.
        pager.setCurrentItem(index, false);
        Screens.settle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager's child order does not follow adapter positions, so the slide in view is
            // found as the child whose left edge matches the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Fails when no child lines up with the scroll offset, for example before the pager has
        // laid out.
        throw new AssertionError("no slide in view");
    }

    /**
     * Pulls the frame down as the user does: its handler starts the refresh.
     */
    private static void pull(PtrFrameLayout frame) throws Exception {
        // mPtrHandler is a private field of PtrFrameLayout; reading it by reflection lets the test
        // call onRefreshBegin, the same call a completed pull makes, without running the header's
        // pull animation.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
    }

    private static Fragment bookPage(RootActivity root) {
        // The reading tab's fragment hosts its pages as child fragments.
        Fragment reading = root.getSupportFragmentManager().findFragmentByTag("3");
        for (Fragment page : reading.getChildFragmentManager().getFragments()) {
            // A page only counts once its view exists, since callers read views from it.
            if (page instanceof ReaderBookFragment && page.getView() != null) {
                return page;
            }
        }
        // Null while the page is not created yet; callers poll this inside a wait.
        return null;
    }

    /**
     * Scrolls to the list's last row until its footer says the end has come.
     */
    private static void pageToTheEnd(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        while (true) {
            // Each round notes the count, scrolls the last row (the footer) into view to ask for
            // the next page, then waits for more rows or the end text.
            int count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            Screens.waitUntil(() -> list.getAdapter().getItemCount() > count || theEnd(list));
            // With 12 newspapers: 11 rows, scroll to row 10, page 2 arrives and gives 13; next
            // round the footer shows the end text and the loop returns.
            if (theEnd(list)) {
                // Lets the last page's rows bind before the caller counts or taps them.
                Screens.settle(300);
                return;
            }
        }
    }

    private static boolean theEnd(RecyclerView list) {
        // findViewById on the list searches only rows that are bound, so this sees the end text
        // only while the footer is on screen, which the scroll before each check ensures.
        View end = list.findViewById(R.id.textViewEnd);
        return end != null && end.getVisibility() == View.VISIBLE;
    }

    /**
     * Types a query and sends it from the keyboard.
     */
    private static void type(Activity search, String query) {
        EditText field = search.findViewById(R.id.editText);
        field.setText(query);
        // IME_ACTION_SEND runs the field's editor action listener, as the keyboard's send key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view covers the whole window, not just the content view.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // "" while the view is missing, so the helper can be polled in waits.
        return view == null ? "" : view.getText().toString();
    }

    private static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // 0 while the list or its adapter is missing, so waits can poll before the first load.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // The holder is null when the row is not laid out, for example when it is off screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Answers "" instead of throwing when the row is not shown, unlike row, so it can be used
        // in waits.
        return holder == null ? "" : text(holder.itemView, id);
    }

    private static void click(RecyclerView list, int position) {
        // The row is scrolled into view and laid out first, otherwise row would find no holder for
        // it.
        list.scrollToPosition(position);
        Screens.settle(100);
        row(list, position).performClick();
        // Lets the click's effects, such as a started activity, happen before the caller checks
        // them.
        Screens.settle(40);
    }
}
