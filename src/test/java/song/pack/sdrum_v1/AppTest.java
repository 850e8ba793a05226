package song.pack.sdrum_v1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts MainActivity as the device would, over a storage folder that each test sets up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * mkdirs comes first: listFiles() gives null for a folder that does not exist, and the loop
     * would then throw.
     */
    static final File DIR = new File(new Cfile().dir);
    static final File SETTINGS = new File(DIR, "SdrumData.txt");

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void clearStorage() {
        DIR.mkdirs();
        for (File f : DIR.listFiles())
            f.delete();
        // A game of an earlier test in this sandbox leaves the shared scene as the Back key would.
        CCScene scene = CCDirector.sharedDirector().getRunningScene();
        if (scene != null)
            scene.removeAllChildren(true);
        // The director is one static instance shared by all tests; end() stops its posted frames
        // and drops the old scene before the next launch.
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
        // Robolectric lays out no list rows unless asked.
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

    /** Presses Start and returns the game that it put in the scene. */
    Cmain start() {
        click(R.id.button_start);
        return (Cmain) S.scene.getChildren().get(0);
    }

    /** The chart of a raw resource as "key:time" entries, to compare with chart(S.tnodes). */
    String chart(int rawId) throws Exception {
        String text = new String(activity.getResources().openRawResource(rawId).readAllBytes(), StandardCharsets.UTF_8);
        // Times in the raw charts are whole numbers written with .0: "38:0.0,42:500.0" becomes
        // "38:0,42:500", as chart(List) prints them.
        return text.replace(".0", "");
    }

    static String chart(List<Cnode> nodes) {
        StringBuilder b = new StringBuilder();
        for (Cnode n : nodes)
            b.append(b.length() == 0 ? "" : ",").append(n.key).append(':').append(n.tick);
        return b.toString();
    }

    static void idle(long millis) {
        // Moves the main Looper's clock, which runs the director's frames and the media player's
        // timed events due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
