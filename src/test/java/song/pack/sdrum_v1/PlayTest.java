/*
 * Starts games under different file choices and options, and checks the chart in S.tnodes against
 * its source, the music the MediaPlayer was given and the timing of the first note. Charts are
 * compared as "key:tick" strings, with ".0" stripped from the resource text so that "35:0.0" reads
 * "35:0".
 */
package song.pack.sdrum_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2d.nodes.CCNode;
import org.robolectric.shadows.util.DataSource;
import org.junit.Test;

public class PlayTest extends AppTest {

    @Test
    public void tutorialChartScrollsAndTheMusicStartsAtTheHitLine() throws Exception {
        launch();
        Cmain main = start();
        // The default tutor row 0 plays e01_8beat with its _node chart.
        assertEquals(chart(R.raw.e01_8beat_node), chart(S.tnodes));
        assertEquals(R.raw.e01_8beat, shadowOf(main.mp).getSourceResId());
        idle(100);
        Cnode first = S.tnodes.get(0);
        assertTrue(main.node_layer.getChildren().contains(first));
        // At 3500 ms the first note is not yet at the hit line and the music waits; by 3800 ms
        // both have happened.
        idle(3400);
        assertFalse(first.ymatch);
        assertFalse(main.mp.isPlaying());
        idle(300);
        assertTrue(first.ymatch);
        // A matched note's sprite is faded to opacity 85.
        assertEquals(85, first.sp.getOpacity());
        assertTrue(main.mp.isPlaying());
        // 300 ms after matching the note has left both its parent and S.nodes.
        idle(300);
        assertNull(first.getParent());
        assertFalse(S.nodes.contains(first));
    }

    @Test
    public void higherSpeedBringsTheNotesSooner() throws Exception {
        write("SdrumData.txt", "-1,0,0,0,0,10,2,0,0,");
        launch();
        start();
        // At speed 10 the first note matches by 1900 ms, against 3500 to 3800 ms at the default 5.
        idle(1900);
        assertTrue(S.tnodes.get(0).ymatch);
    }

    @Test
    public void onlyDrumPlaysTheExercisesDrumPart() throws Exception {
        launch();
        click(R.id.checkbox_onlydrum);
        // Only drum swaps the music for the exercise's _onlydrum resource.
        assertEquals(R.raw.e01_8beat_onlydrum, shadowOf(start().mp).getSourceResId());
    }

    @Test
    public void userFilePlaysItsChart() throws Exception {
        write("song.mid", "");
        write("song_node.txt", "38:0.0,42:500.0");
        launch();
        click(R.id.button_listuser);
        list().performItemClick(row(0), 0, 0);
        Cmain main = start();
        // The user chart "38:0.0,42:500.0" comes back as ticks 0 and 500.
        assertEquals("38:0,42:500", chart(S.tnodes));
        // User music plays from the file path instead of a raw resource.
        assertEquals(DataSource.toDataSource("/sdcard/SDrum/song.mid"), shadowOf(main.mp).getDataSource());
        idle(100);
        assertTrue(main.node_layer.getChildren().contains(S.tnodes.get(0)));
    }

    @Test
    public void withNoUserFilesTheSamplePlays() throws Exception {
        launch();
        click(R.id.button_listuser);
        Cmain main = start();
        // An empty user list plays the bundled chaoox2 sample and its chart.
        assertEquals(chart(R.raw.chaoox2_node), chart(S.tnodes));
        assertEquals(R.raw.chaoox2, shadowOf(main.mp).getSourceResId());
    }

    @Test
    public void demoPlayAnimatesTheHitDrum() throws Exception {
        launch();
        click(R.id.checkbox_demoplay);
        Cmain main = start();
        idle(3750);
        // With demo play, by 3750 ms the kick has an animation, and 200 ms later it has removed
        // itself.
        CCNode kick = kickAnimation(main);
        assertTrue(kick != null);
        idle(200);
        assertNull(kick.getParent());
    }

    @Test
    public void noSoundPlaysTheChartWithoutMusic() throws Exception {
        launch();
        // Row 3 is accent; with no sound the chart still scrolls and matches, but the music never
        // plays.
        list().performItemClick(row(3), 3, 3);
        click(R.id.checkbox_nosound);
        Cmain main = start();
        assertEquals(chart(R.raw.e02_accent_node), chart(S.tnodes));
        idle(3750);
        assertTrue(S.tnodes.get(0).ymatch);
        assertFalse(main.mp.isPlaying());
    }

    @Test
    public void unlockedGrock2PlaysItsOwnChart() throws Exception {
        launch();
        // Five round trips between the lists unlock the added tutor songs, after which row 19 is
        // grock2.
        for (int i = 0; i < 5; i++) {
            click(R.id.button_listuser);
            click(R.id.button_listtutor);
        }
        list().performItemClick(row(19), 19, 19);
        assertEquals("grock2", text(R.id.textview_currentfile));
        Cmain main = start();
        assertEquals(chart(R.raw.s05_grock2_node), chart(S.tnodes));
        assertEquals(R.raw.s05_grock2, shadowOf(main.mp).getSourceResId());
    }

    /** The drum-kit piece that a kick (key 35) hit animates: a Ceffect at the kick's place. */
    private static CCNode kickAnimation(Cmain main) {
        // Finds the kick piece by its fixed position (-11, -787) among the game's children.
        for (CCNode child : main.getChildren())
            if (child instanceof Ceffect && child.getPosition().x == -11 && child.getPosition().y == -787)
                return child;
        return null;
    }
}
