package song.pack.sdrum_v1;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts MainActivity as the device would, over a storage folder that each test sets up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final File DIR = new File(new Cfile().dir);
    static final File SETTINGS = new File(DIR, "SdrumData.txt");

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void clearStorage() {
        DIR.mkdirs();
        for (File f : DIR.listFiles())
            f.delete();
        CCDirector.sharedDirector().end();
        // The host decodes every media source as a ten-second piece.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void removeStorage() {
        for (File f : DIR.listFiles())
            f.delete();
    }

    MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    static void write(String name, String text) throws Exception {
        Files.write(new File(DIR, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String settings() throws Exception {
        return new String(Files.readAllBytes(SETTINGS.toPath()), StandardCharsets.UTF_8);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    ListView list() {
        ListView list = (ListView) activity.findViewById(R.id.listview_filelist);
        shadowOf(list).populateItems();
        return list;
    }

    View row(int position) {
        ListView list = list();
        return list.getAdapter().getView(position, null, list);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
