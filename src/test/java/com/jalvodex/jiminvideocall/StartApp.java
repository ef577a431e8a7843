package com.jalvodex.jiminvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashSet;

/**
 * Starts the app under Robolectric, its host here (README: mvn test -Dtest=StartApp); not one of
 * the tests. The host's part: the application from the manifest (Robolectric creates it), the
 * manifest's content providers, media for the media player, the asset listing a device gives, then
 * the launcher activity; it prints the first screen's visible texts and writes it to
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The host's asset listing, as a device lists it (set in robolectric.properties): Robolectric
     * lists "aiml/chat.aiml" under "chatbotjson" where a device lists the folder "aiml".
     */
    @Implements(AssetManager.class)
    public static class DeviceAssetList extends ShadowArscAssetManager14 {
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            // An ordered set keeps the listing order and lists a folder once, however many files
            // it holds.
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (String name : ShadowArscAssetManager14.nativeList(ptr, path)) {
                // Keeps only the first path segment: "aiml/chat.aiml" becomes "aiml".
                names.add(name.split("/")[0]);
            }
            return names.toArray(new String[0]);
        }
    }

    /** What the host does before any screen: the providers no manifest merger starts here, and media. */
    public static void host() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Every media source reports 60 s of length and no preparation delay, so the call screens'
        // players prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void start() throws Exception {
        host();
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and then the next line fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // One second of main-looper time, so posted and briefly delayed work has run before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + launcher.getSimpleName() + ":");
        print(root);
        // The decor view must have been laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to its content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
