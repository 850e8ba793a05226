/*
 * Drives MainActivity's menu through its views and checks both the labels and SdrumData.txt, which
 * each change rewrites as nine comma-separated fields. From these tests, field 0 is the user-list
 * row (-1 until the user list is opened), fields 1 to 4 the demo play, only drum, no drum and no
 * sound boxes, 5 and 6 the two speeds, 7 the list shown (0 tutor, 1 user) and 8 the chosen tutor
 * row. Each test starts from the folder that AppTest empties, and writes files first where it
 * needs saved settings or user songs.
 */
package song.pack.sdrum_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {

    @Test
    public void launchWritesDefaultsAndShowsTheTutorList() throws Exception {
        launch();
        // With no settings file, launch writes the defaults: speed 5, play speed 2, the tutor list
        // and its row 0.
        assertEquals("-1,0,0,0,0,5,2,0,0,", settings());
        assertEquals("5", text(R.id.textview_speed));
        assertEquals("2", text(R.id.textview_playspeed));
        assertEquals("8beat", text(R.id.textview_currentfile));
        // The tutor list starts with 13 exercises, and the last row, 12, carries the star5 icon.
        assertEquals(13, list().getCount());
        ImageView icon = (ImageView) row(12).findViewById(R.id.icon);
        assertEquals(R.drawable.star5, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launchShowsTheSavedSettings() throws Exception {
        // Field 8 = 2 selects the third tutor row, shown as 8beat_addOpenHighHat, and fields 1 and
        // 3 tick demo play and no drum.
        write("SdrumData.txt", "-1,1,0,1,0,7,3,0,2,");
        launch();
        assertEquals("7", text(R.id.textview_speed));
        assertEquals("3", text(R.id.textview_playspeed));
        assertTrue(checkbox(R.id.checkbox_demoplay).isChecked());
        assertTrue(checkbox(R.id.checkbox_nodrum).isChecked());
        assertFalse(checkbox(R.id.checkbox_onlydrum).isChecked());
        assertEquals("8beat_addOpenHighHat", text(R.id.textview_currentfile));
    }

    @Test
    public void speedChangesAndNeverGoesBelowOne() throws Exception {
        launch();
        click(R.id.button_speedup);
        assertEquals("6", text(R.id.textview_speed));
        assertEquals("-1,0,0,0,0,6,2,0,0,", settings());
        // From 6, six presses would reach 0, but the label stops at 1 and field 5 is saved as 1.
        for (int i = 0; i < 6; i++)
            click(R.id.button_speeddown);
        assertEquals("1", text(R.id.textview_speed));
        assertEquals("-1,0,0,0,0,1,2,0,0,", settings());
    }

    @Test
    public void playSpeedChangesAndNeverGoesBelowOne() throws Exception {
        launch();
        click(R.id.button_playup);
        assertEquals("3", text(R.id.textview_playspeed));
        assertEquals("-1,0,0,0,0,5,3,0,0,", settings());
        // From 3, three presses would reach 0, but field 6 stays at 1.
        for (int i = 0; i < 3; i++)
            click(R.id.button_playdown);
        assertEquals("1", text(R.id.textview_playspeed));
        assertEquals("-1,0,0,0,0,5,1,0,0,", settings());
    }

    @Test
    public void optionsExcludeEachOtherAndAreSaved() throws Exception {
        launch();
        click(R.id.checkbox_demoplay);
        click(R.id.checkbox_nosound);
        // Only drum, no drum and no sound act as one choice: ticking one clears the other, while
        // demo play (field 1) stays ticked throughout.
        click(R.id.checkbox_onlydrum);
        assertFalse(checkbox(R.id.checkbox_nosound).isChecked());
        assertEquals("-1,1,1,0,0,5,2,0,0,", settings());
        click(R.id.checkbox_nodrum);
        assertFalse(checkbox(R.id.checkbox_onlydrum).isChecked());
        assertEquals("-1,1,0,1,0,5,2,0,0,", settings());
        click(R.id.checkbox_nosound);
        assertFalse(checkbox(R.id.checkbox_nodrum).isChecked());
        assertEquals("-1,1,0,0,1,5,2,0,0,", settings());
    }

    @Test
    public void userListCurrentFileFollowsTheVariantThatExists() throws Exception {
        launch();
        click(R.id.button_listuser);
        // With an empty folder the user list falls back to the sample, and only drum turns the
        // label into its _onlydrum file name.
        assertEquals("sample", text(R.id.textview_currentfile));
        click(R.id.checkbox_onlydrum);
        assertEquals("sample_onlydrum.mid", text(R.id.textview_currentfile));

        write("song.mid", "");
        write("song_node.txt", "35:0.0");
        write("song_onlydrum.mid", "");
        // Switching lists away and back rereads the folder, so song.mid now appears as row 0.
        click(R.id.button_listtutor);
        click(R.id.button_listuser);
        list().performItemClick(row(0), 0, 0);
        // Only drum is still ticked from above and song_onlydrum.mid exists, so that variant is
        // shown.
        assertEquals("song_onlydrum.mid", text(R.id.textview_currentfile));
        click(R.id.checkbox_nodrum);
        // Ticking no drum clears only drum; with no song_nodrum.mid in the folder, the label falls
        // back to the full mix song.mid.
        assertEquals("song.mid", text(R.id.textview_currentfile));
    }

    @Test
    public void userListShowsChartedFullMixesAndTheFifthSwitchAddsSongs() throws Exception {
        write("song.mid", "");
        write("song_node.txt", "35:0.0");
        write("song_nodrum.mid", "");
        write("lonely.mid", "");
        launch();
        click(R.id.button_listuser);
        // Only song.mid is listed: song_nodrum.mid is one of its variants and lonely.mid has no
        // _node.txt chart.
        assertEquals(1, list().getCount());
        assertEquals("song.mid", list().getItemAtPosition(0));
        // Opening the user list sets field 7 to 1 and field 0 from -1 to 0.
        assertEquals("0,0,0,0,0,5,2,1,0,", settings());
        // Each return to the tutor list counts as a switch, and after four of them it still has 13
        // rows.
        for (int i = 0; i < 4; i++) {
            click(R.id.button_listtutor);
            assertEquals(13, list().getCount());
            click(R.id.button_listuser);
        }
        click(R.id.button_listtutor);
        // The fifth switch to the tutor list adds 13 more songs, giving 26, and a toast says so.
        assertEquals(26, list().getCount());
        assertEquals("New Songs has been added in Tutor List", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userListFallsBackWhenTheChoiceOrTheFolderIsGone() throws Exception {
        write("song.mid", "");
        write("song_node.txt", "35:0.0");
        write("SdrumData.txt", "3,0,0,0,0,5,2,1,0,");
        launch();
        // Saved field 7 = 1 opens the user list at launch; the saved row 3 is beyond its single
        // file, so field 0 is rewritten as 0.
        assertEquals(1, list().getCount());
        assertEquals("0,0,0,0,0,5,2,1,0,", settings());
        for (File f : DIR.listFiles())
            f.delete();
        DIR.delete();
        // The parent folder must be removed too, so the whole storage path is gone.
        assertTrue(DIR.getParentFile().delete());
        try {
            click(R.id.button_listtutor);
            click(R.id.button_listuser);
            // With no folder at all the user list is empty and the current file falls back to
            // sample.
            assertEquals(0, list().getCount());
            assertEquals("sample", text(R.id.textview_currentfile));
        } finally {
            // Recreated even when an assertion fails, because removeStorage loops over
            // DIR.listFiles(), which gives null for a missing folder.
            DIR.mkdirs();
        }
    }

    @Test
    public void tappingARowMakesItTheCurrentFile() throws Exception {
        launch();
        ListView list = list();
        // Row 3 of the tutor list is accent, and its position is saved as field 8.
        list.performItemClick(row(3), 3, 3);
        assertEquals("accent", text(R.id.textview_currentfile));
        assertEquals("-1,0,0,0,0,5,2,0,3,", settings());
    }

    @Test
    public void helpShowsThePageAndBackReturnsToAWorkingMenu() throws Exception {
        launch();
        click(R.id.button_help);
        WebView page = (WebView) activity.findViewById(R.id.wb);
        // The help button loads this page into the WebView with id wb.
        assertEquals("http://help.example/drum-guide", shadowOf(page).getLastLoadedUrl());
        back();
        // After Back the speed buttons respond again, so the menu's views and listeners are live
        // once more.
        click(R.id.button_speedup);
        assertEquals("6", text(R.id.textview_speed));
    }

    @Test
    public void firstBackOnTheMenuAsksForASecond() throws Exception {
        launch();
        // A single Back on the menu only warns with a toast instead of closing.
        back();
        assertEquals("Press once more to exit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkCheckFollowsTheConnections() throws Exception {
        launch();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        // Mobile and Wi-Fi both disconnected gives false; connecting Wi-Fi alone is enough for
        // true.
        assertFalse(activity.checkNetwokState());
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(activity.checkNetwokState());
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Detailed state and state both follow connected; the sub-type is 0 and the network is
        // marked available either way.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private CheckBox checkbox(int id) {
        return (CheckBox) activity.findViewById(id);
    }
}
