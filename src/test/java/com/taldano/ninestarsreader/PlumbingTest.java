/*
 * Checks three paths under Robolectric. A BookManager request's reply must reach its HttpListener
 * on the main looper, and a UserManager login the server refuses must hand the server's message to
 * onError. A DbBook row must also be inserted, queried and deleted through DBManager. The network
 * tests poll with Screens.waitUntil, which idles the main looper until the shared result slot is
 * filled.
 */
package com.taldano.ninestarsreader;

import android.os.Looper;

import com.taldano.ninestarsreader.db.DBManager;
import com.taldano.ninestarsreader.db.DbBook;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.model.response.BannerResponse;
import com.taldano.ninestarsreader.util.SingletonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The plumbing every screen stands on: a manager's request through HttpManager to the server and
 * back to its listener, the server's refusals, and the greenDAO book table.
 */
@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {
    /**
     * A one-element array so the anonymous listeners can write into it. JUnit makes a new instance
     * for each test, so each test starts with it null.
     */
    private final String[] result = new String[1];

    @Test
    public void replyReachesTheListenerOnTheMainThread() {
        BookManager.getInstance().getBanner(new HttpListener<BannerResponse>() {
            @Override
            public void onNext(BannerResponse response) {
                // Checks that the callback runs on the main looper and not on the thread that made
                // the request.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = response.getSelectionList().get(0).getUrl();
            }

            @Override
            public void onError(String msg) {
                // The error is written into the slot too, so the wait ends and the equality check
                // below reports the message instead of timing out.
                result[0] = "error " + msg;
            }
        }, "2");
        Screens.waitUntil(() -> result[0] != null);
        assertEquals("10001", result[0]);
    }

    @Test
    public void refusalReachesOnErrorWithItsMessage() {
        UserManager.getInstance().login(new HttpListener<Object>() {
            @Override
            public void onNext(Object o) {
                result[0] = "signed in";
            }

            @Override
            public void onError(String msg) {
                result[0] = msg;
            }
        }, "13800000001", "wrong");
        Screens.waitUntil(() -> result[0] != null);
        assertEquals("用户名或密码错误", result[0]);
    }

    @Test
    public void bookRowsAreStoredAndQueried() {
        DBManager manager = DBManager.getInstance(SingletonApplication.getContext());
        // A fresh phone number as user id, so the query below can only find the row inserted here.
        String user = Screens.newPhone();
        DbBook book = new DbBook();
        book.setBookId("10004");
        book.setUserId(user);
        manager.insertBook(book);
        List<DbBook> rows = manager.queryBookListForUserId(user);
        assertEquals(1, rows.size());
        assertEquals("10004", rows.get(0).getBookId());
        manager.deleteBook(rows.get(0));
        assertFalse(manager.queryBookListForUserId(user).size() > 0);
    }
}
