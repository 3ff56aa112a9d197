/*
 * Robolectric tests cover the app's start and RootActivity's shell: splash to guide to home, the
 * fragment behind each tab, two backs to leave, routing of scanned codes, the storage permission
 * re-request and the forced update dialog. Scans are fed to RootActivity as zxing results through
 * callOnActivityResult with IntentIntegrator's request code, and each resulting start is read back
 * from the shadow. scanCount reads a counter from the statistics endpoint, so tests compare it
 * before and after to see whether a scan was recorded.
 */
package com.taldano.ninestarsreader;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.taldano.ninestarsreader.activity.BookDetailActivity;
import com.taldano.ninestarsreader.activity.MagazineDetailActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.activity.QRWebviewActivity;
import com.taldano.ninestarsreader.activity.QRcodeActivity;
import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.activity.SplashActivity;
import com.taldano.ninestarsreader.activity.WelcomeGuideActivity;
import com.taldano.ninestarsreader.activity.Fragment.NewBookSelfFragment;
import com.taldano.ninestarsreader.activity.Fragment.ReaderCountryFragment;
import com.taldano.ninestarsreader.activity.Fragment.StarsSelectFragment;
import com.taldano.ninestarsreader.activity.Fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the shell: splash, first-run guide, the five tabs, back to leave, the scanner's
 * codes and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Test
    public void firstStartShowsTheGuideThenLaterStartsGoHome() {
        SplashActivity splash = Screens.start(SplashActivity.class);
        ImageView picture = (ImageView) splash.findViewById(R.id.imageView);
        Object placeholder = picture.getDrawable();
        // The first drawable is kept, and the wait lasts until the splash swaps it for the loaded
        // picture; the settle then lets the splash timer run out.
        Screens.waitUntil(() -> picture.getDrawable() != placeholder);
        Screens.settle(2000);
        Activity guide = Screens.follow(splash);
        assertTrue(guide instanceof WelcomeGuideActivity);

        Screens.click(guide, R.id.startReadButton);
        // The guide's button starts RootActivity and finishes the guide.
        assertEquals(RootActivity.class.getName(), Screens.startedClass(guide));
        assertTrue(guide.isFinishing());

        SplashActivity again = Screens.start(SplashActivity.class);
        // On a later start the guide is skipped and the splash goes straight to RootActivity.
        Screens.settle(2100);
        assertEquals(RootActivity.class.getName(), Screens.startedClass(again));
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceLeaves() {
        RootActivity root = Screens.start(RootActivity.class);
        FragmentTabHost tabs = (FragmentTabHost) root.findViewById(android.R.id.tabhost);
        // Tabs 1 and 2 both use StarsSelectFragment; each tab's fragment is tagged with its index.
        Class<?>[] expected = {NewBookSelfFragment.class, StarsSelectFragment.class, StarsSelectFragment.class,
                ReaderCountryFragment.class, UserFragment.class};
        for (int i = 0; i < expected.length; i++) {
            tabs.setCurrentTab(i);
            Screens.settle(100);
            assertTrue(expected[i].isInstance(root.getSupportFragmentManager().findFragmentByTag(String.valueOf(i))));
        }

        // The first back only shows the toast and starts nothing; the second one leaves by
        // starting a HOME-category intent.
        root.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Screens.toast());
        assertNull(shadowOf(root).getNextStartedActivity());
        root.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(root).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void scannedCodesOpenTheirScreens() {
        RootActivity root = Screens.start(RootActivity.class);
        Screens.click(root, R.id.scan);
        Intent scan = shadowOf(root).getNextStartedActivity();
        assertEquals(QRcodeActivity.class.getName(), scan.getComponent().getClassName());

        // The old code form names a resource code that the app turns into the detail id, so B7001
        // opens book 10001.
        assertEquals("10001", scanned(root, "http://reader.example/reader/get_read_url?i=1/B7001/D01", BookDetailActivity.class, "param"));
        assertEquals("N00002", scanned(root, "http://reader.example/reader/get_read_url?i=2/N00002/D01", NewspaperActivity.class, "paperId"));
        assertEquals("20001", scanned(root, "http://reader.example/reader/get_read_url?i=3/30001/D01", MagazineDetailActivity.class, "brandId"));
        assertEquals("10003", scanned(root, "http://store.bookhub.example/book?bookId=B7003", BookDetailActivity.class, "param"));
        assertEquals("N00001", scanned(root, "http://store.bookhub.example/paper?paperid=N00001/&datadate=2017/03/06", NewspaperActivity.class, "paperId"));

        // Counting starts here because only the newer code form, with t, r and c, posts a
        // statistics entry; the three scans below must add exactly three.
        int scans = scanCount();
        assertEquals("10004", scanned(root, "http://books.example/s?t=1&r=10004&c=D02&p=P1", BookDetailActivity.class, "param"));
        assertEquals("N00003", scanned(root, "http://books.example/s?t=5&r=N00003&c=D02&d=2017-03-06", NewspaperActivity.class, "paperId"));
        // A magazine issue code opens its brand's detail screen, here issue 30003 to brand 20002.
        assertEquals("20002", scanned(root, "http://books.example/s?t=4&r=30003&c=D02", MagazineDetailActivity.class, "brandId"));
        Screens.waitUntil(() -> scanCount() == scans + 3);

        // Text that matches no code form opens the web view with the text itself as its url.
        assertEquals("hello reader", scanned(root, "hello reader", QRWebviewActivity.class, "url"));
    }

    @Test
    public void newStoreCodeOfAnotherTypeIsNoMagazine() {
        RootActivity root = Screens.start(RootActivity.class);
        int scans = scanCount();
        // Type 2 in the newer form is handled by neither branch: nothing opens and nothing is
        // counted.
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "http://books.example/s?t=2&r=30003&c=D04");
        shadowOf(root).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
        Screens.settle(1000);
        assertNull(shadowOf(root).getNextStartedActivity());
        assertEquals(scans, scanCount());
    }

    @Test
    public void storagePermissionRefusedForGoodIsNotAskedAgain() {
        // setup runs the start-up calls, which ask for storage permission as an activity started
        // for result.
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        Intent ask = shadowOf(root).getNextStartedActivityForResult().intent;
        // These extras are the keys under which Android returns a permission request's result.
        Intent denied = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With a rationale to show, a denial leads RootActivity to ask again.
        shadowOf(root.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(root).receiveResult(ask, Activity.RESULT_OK, denied);
        ask = shadowOf(root).getNextStartedActivityForResult().intent;
        // "Don't ask again": the system answers denied at once and shows no rationale.
        shadowOf(root.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        shadowOf(root).receiveResult(ask, Activity.RESULT_OK, denied);
        // With no rationale the denial is final, and no new request may start.
        assertNull(shadowOf(root).getNextStartedActivityForResult());
    }

    @Test
    public void olderVersionIsForcedToUpdate() {
        RootActivity root = Screens.start(RootActivity.class);
        Screens.settle(1500);
        // At the current version the update check shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        root.finish();

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "v3.0.1";
        Screens.start(RootActivity.class);
        Screens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新啦", shadowOf(dialog).getTitle().toString());
        // The dialog cannot be cancelled, so the update cannot be dismissed.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    /**
     * Hands the scanner's result to RootActivity as zxing does and returns the extra that the
     * screen it opens was given.
     */
    private String scanned(RootActivity root, String contents, Class<? extends Activity> screen, String extra) {
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, contents);
        shadowOf(root).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
        // A one-slot array lets the lambda keep the intent it took, because getNextStartedActivity
        // removes it.
        Intent[] opened = new Intent[1];
        Screens.waitUntil(() -> (opened[0] = shadowOf(root).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), opened[0].getComponent().getClassName());
        return opened[0].getStringExtra(extra);
    }

    private static int scanCount() {
        // Posting an empty data list adds no entry and returns the current count as a quoted
        // number; -1 when absent makes the count checks fail instead of throwing.
        Matcher count = Pattern.compile("\"data\":\"(\\d+)\"").matcher(Screens.post("nidsStatisticsAPI/addNidsStatistics", "jsonString={\"data\":[]}"));
        return count.find() ? Integer.parseInt(count.group(1)) : -1;
    }
}
