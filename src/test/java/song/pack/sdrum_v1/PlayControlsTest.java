/*
 * Plays a game and checks how touches, the options menu, phone calls and activity pause and resume
 * steer it. Progress is read from the y of the game's node layer, which falls while the chart
 * scrolls, and from whether the MediaPlayer plays; the main Looper is idled to run the director's
 * frames. Touches go as MotionEvents to the activity's first content view, and menu items are
 * clicked by id through the activity's shadow.
 */
package song.pack.sdrum_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayControlsTest extends AppTest {

    @Test
    public void tapPausesAndASecondTapResumes() {
        launch();
        Cmain main = start();
        // By 3750 ms the first note has reached the hit line and the music runs.
        idle(3750);
        assertTrue(main.mp.isPlaying());
        tap();
        assertPaused(main);
        // y is taken after the pause; the second tap must make the layer fall again.
        float y = layerY(main);
        tap();
        idle(500);
        assertTrue(layerY(main) < y);
        assertTrue(main.mp.isPlaying());
    }

    @Test
    public void dragScrollsThePausedChartAndRematchesTheNotes() {
        launch();
        Cmain main = start();
        idle(3750);
        Cnode first = S.tnodes.get(0);
        assertTrue(first.ymatch);
        float y = layerY(main);
        // A 300-pixel drag up the screen, from view y 400 to 100, raises the layer by the same 300
        // units.
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        assertEquals(y + 300, layerY(main), 0.01);
        // Scrolling back before the hit line unmatches the first note and puts it back in S.nodes
        // and the layer.
        assertFalse(first.ymatch);
        assertTrue(S.nodes.contains(first) && main.node_layer.getChildren().contains(first));
        // The drag leaves the game paused: y holds for 500 ms until a tap resumes it.
        idle(500);
        assertEquals(y + 300, layerY(main), 0.01);
        tap();
        idle(1200);
        assertTrue(first.ymatch);
    }

    @Test
    public void repeatSectionLoopsUntilItIsReset() {
        launch();
        Cmain main = start();
        idle(1000);
        // Item 1 is chosen near 1000 ms and again, together with item 2, about a second later; the
        // loop below expects play to stay between those two points.
        menu(1);
        tap();
        idle(1000);
        menu(1);
        menu(2);
        tap();
        for (int i = 0; i < 3; i++) {
            idle(900);
            // Converts the layer's y to a time with the factor -3706/1050; each sample must lie
            // between 950 and 2050, the marked section with some slack.
            float t = -3706 * layerY(main) / 1050;
            assertTrue(t > 950 && t < 2050);
        }
        // Item 3 resets the section, so 1500 ms later play has moved past 2050.
        menu(3);
        idle(1500);
        assertTrue(-3706 * layerY(main) / 1050 > 2050);
    }

    @Test
    public void optionsMenuOutsidePlayAsksForPlay() {
        launch();
        // Before Start there is no game, so the item only shows a toast.
        menu(1);
        assertEquals("Available during play.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slowPlaySlowsTheChartAndPlaysTheDrumSamples() throws Exception {
        launch();
        Cmain main = start();
        idle(3000);
        // Item 4 switches to slow play at 3000 ms.
        menu(4);
        float y = layerY(main);
        idle(1000);
        // Worked: 1050 × 500 / 3706 ≈ 141.7, so 1000 ms of slow play moves the layer only as far
        // as the same scale gives for 500 ms, within 5 units.
        assertEquals(-1050 * 500 / 3706f, layerY(main) - y, 5);
        idle(500);
        assertTrue(S.tnodes.get(0).ymatch);
        // In slow play the music stops and key 35 sounds from the SoundPool in Cmain's private
        // pool field, read by reflection.
        assertFalse(main.mp.isPlaying());
        Field pool = Cmain.class.getDeclaredField("pool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(main)).wasResourcePlayed(R.raw.drum35));
        // Item 4 again restores the normal rate: 500 ms now moves the full 141.7 units and the
        // music plays.
        menu(4);
        y = layerY(main);
        idle(500);
        assertEquals(-1050 * 500 / 3706f, layerY(main) - y, 5);
        assertTrue(main.mp.isPlaying());
    }

    @Test
    public void backDuringPlayReturnsToAWorkingMenuAndStartPlaysAgain() throws Exception {
        write("solo.mid", "");
        write("solo_node.txt", "38:0.0");
        launch();
        Cmain main = start();
        idle(2000);
        back();
        // Back removes the game from the shared scene and leaves the menu usable.
        assertTrue(S.scene.getChildren().isEmpty());
        click(R.id.button_speedup);
        assertEquals("6", text(R.id.textview_speed));
        click(R.id.button_listuser);
        list().performItemClick(row(0), 0, 0);
        Cmain again = start();
        assertNotSame(main, again);
        // Only the new chart's one note flashes at the hit line, none of the notes left by the first game.
        Set<CCNode> flashes = new HashSet<>();
        // Watches for 6 s in 50 ms steps, gathering each distinct Ceffect child of the new game.
        for (int i = 0; i < 120; i++) {
            idle(50);
            for (CCNode child : again.getChildren())
                if (child instanceof Ceffect)
                    flashes.add(child);
        }
        assertTrue(S.tnodes.get(0).ymatch);
        assertEquals(1, flashes.size());
    }

    @Test
    public void ringingOrOffHookPausesTheGame() {
        launch();
        Cmain main = start();
        idle(3750);
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses; after a tap resumes, going off hook pauses again.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertPaused(main);
        tap();
        idle(100);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertPaused(main);
    }

    @Test
    public void onPauseStopsTheFrameLoopAndOnResumeRestartsIt() {
        launch();
        Cmain main = start();
        idle(500);
        // controller.pause() runs onPause, which freezes the layer for 500 ms; after resume it
        // moves again within 100 ms.
        controller.pause();
        float y = layerY(main);
        idle(500);
        assertEquals(y, layerY(main), 0);
        controller.resume();
        idle(100);
        assertTrue(layerY(main) < y);
    }

    private static void assertPaused(Cmain main) {
        // The first 20 ms idle lets any frame already due finish before y is sampled; then 500 ms
        // more must leave y unchanged and the music stopped.
        idle(20);
        float y = layerY(main);
        idle(500);
        assertEquals(y, layerY(main), 0);
        assertFalse(main.mp.isPlaying());
    }

    /**
     * Falls as the chart scrolls during play and rises when the chart is dragged back.
     */
    private static float layerY(Cmain main) {
        return main.node_layer.getPosition().y;
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    private void tap() {
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
    }

    private void touch(int action, float y) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Down and event times are 0, x is fixed at 100 and the meta state is 0; only the action
        // and view y vary.
        content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }
}
