package com.taldano.ninestarsreader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.util.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens under Robolectric against the stand-in server: requests run on their
 * IO threads while the main looper is idled until the screen shows the result.
 */
public final class Screens {
    public static final String SERVICES = "http://reader.example:6680/reader/services/";

    private Screens() {
    }

    /**
     * Runs the main looper, its clock following real time, until done holds; fails after 15 s.
     */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen never showed the result");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets timers run and requests in flight land: runs the main looper for the given time.
     */
    public static void settle(long millis) {
        for (long time = 0; time < millis; time += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts a screen with the storage permission that RootActivity asks for already granted.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Starts the screen that from asked for last, as the system would.
     */
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Posts a form to the stand-in server as the app does and returns the JSON reply.
     */
    public static String post(String service, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVICES + service).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The code the SMS gateway stand-in sent to this phone last.
     */
    public static String smsCode(String phone) {
        String code = null;
        try (BufferedReader in = new BufferedReader(new FileReader("stubs/server/outbox.log"))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith(phone + " ")) {
                    code = line.substring(phone.length() + 1).trim();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return code;
    }

    /**
     * Registers a new user on the server and signs in through the login screen; returns the phone,
     * whose password is 123456.
     */
    public static String signIn() {
        String phone = newPhone();
        post("Users/getSMSCode", "userCode=" + phone);
        post("Users/register", "userCode=" + phone + "&pwd=123456&verificationCode=" + smsCode(phone) + "&organizationId=");
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(phone);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("123456");
        click(login, R.id.loginButton);
        waitUntil(() -> !"".equals(UserInfo.getUserId()));
        return phone;
    }

    /**
     * A phone number no test has used, so each test's user starts with an empty shelf.
     */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }
}
