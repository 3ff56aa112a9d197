package com.taldano.ninestarsreader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start, as the host does it: the launcher activity from the manifest with its MAIN intent,
 * the splash timer, then each screen started in turn (the guide's button is tapped), with a
 * picture of each screen in target/screens/.
 * Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    private int shot;

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Screens.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Screens.settle(2500);
        save(screen);
        screen = Screens.follow(screen);
        while (screen instanceof WelcomeGuideActivity) {
            Screens.settle(500);
            save(screen);
            Screens.click(screen, R.id.startReadButton);
            screen = Screens.follow(screen);
        }
        Screens.settle(3000);
        save(screen);
        assertTrue(screen instanceof RootActivity);
    }

    private void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++shot + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
