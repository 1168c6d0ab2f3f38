/*
 * Exercises the player's menu dialogs on a bare Robolectric activity, with Player recording, in
 * order, each setting the more-settings dialog hands over. The auto-play row appears only after a
 * SysConfigService row with video auto-play 1 is inserted. With that in place, the tests check
 * volume, brightness and size, and that the auto-play, loop and background switches are saved and
 * read back by fresh dialogs and by real player views. They also check that auto-play and loop
 * switch each other off. The definition and speed tests check list order, the highlighted entry
 * and what a tap reports.
 */
package cn.hungbot.mingdegk.edu.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.SysConfigService;
import com.dravadex.norbedex.view.bean.DefinitionInfo;
import com.dravadex.norbedex.view.fragment.video.YDVideoPlayerView;
import com.dravadex.norbedex.view.fragment.video.dialog.YDMoreSettingsDialog;
import com.dravadex.norbedex.view.fragment.video.dialog.YDSelectDefinitionDialog;
import com.dravadex.norbedex.view.fragment.video.dialog.YDSpeedMenuDialog;
import com.dravadex.norbedex.view.fragment.video.inter.YunDuoMoreSettings;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.util.CommonUtil;

import net.torlevo.android.player.sdk.PLVVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.hungbot.mingdegk.edu.R;

/** The player's menus, shown by a short host that plays the player's part and records its calls. */
@RunWith(RobolectricTestRunner.class)
public class VideoMenusTest {
    /** The player: what its menus told it. */
    static class Player implements YunDuoMoreSettings {
        /**
         * Calls in arrival order as 'name value'; the tests compare the whole list, so an extra,
         * missing or reordered call fails them.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void setBrightness(int brightness) {
            calls.add("brightness " + brightness);
        }

        @Override
        public void setVideoSize(int videoSize) {
            calls.add("size " + videoSize);
        }

        @Override
        public void playAutoVideo(boolean autoPlay) {
            calls.add("auto " + autoPlay);
        }

        @Override
        public void playWhileVideo(boolean loop) {
            calls.add("loop " + loop);
        }

        @Override
        public void playBackGroundVideo(boolean background) {
            calls.add("background " + background);
        }
    }

    Activity host;
    Player player = new Player();
    /**
     * Resolved in setUp through the same CommonUtil lookup the dialogs are compared against: blue
     * marks the selected option and white the rest.
     */
    int blue;
    int white;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        blue = CommonUtil.getColor(R.color.blue);
        white = CommonUtil.getColor(R.color.white);
    }

    /**
     * Shows the dialog and drains the main looper so that its layout and any posted setup are
     * finished before the test reads it.
     */
    private <D extends Dialog> D show(D dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static int color(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void moreSettingsKeepTheSwitchesAndHandThemToThePlayer() {
        // mistake: without the school's configuration there is no auto-play row
        YDMoreSettingsDialog first = show(new YDMoreSettingsDialog(host, player));
        assertEquals(View.GONE, first.findViewById(R.id.ll_play_audio).getVisibility());
        first.dismiss();

        // A config row with video auto-play 1, stored in the app's own DAO session, is what makes
        // the auto-play row visible in the next dialog.
        SysConfigService config = new SysConfigService();
        config.setVideoAutoPlay(1);
        YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().insert(config);
        YDMoreSettingsDialog menu = show(new YDMoreSettingsDialog(host, player));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_play_audio).getVisibility());
        // The 50% option hands size 2 to the player, the first recorded call, and closes the menu
        // straight away.
        menu.findViewById(R.id.tv_fifty_percent).performClick();
        assertFalse(menu.isShowing());

        // Sets stream volume 5 and brightness 40, which the window gets as 40/100 = 0.4f; the last
        // argument, size 1, moves the highlight to the 75% option and records size 1.
        menu.changeData(5, 40, false, 1);
        assertEquals(5, ((AudioManager) host.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0.4f, host.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(blue, color(menu, R.id.tv_seventy_five_percent));
        assertEquals(white, color(menu, R.id.tv_fifty_percent));
        // No brightness entry appears, so changeData applies brightness to the window directly
        // rather than through the player.
        assertEquals(List.of("size 2", "size 1"), player.calls);
    }

    @Test
    public void theSwitchesRoundTripAndAutoPlayAndLoopExcludeEachOther() {
        SysConfigService config = new SysConfigService();
        config.setVideoAutoPlay(1);
        YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().insert(config);

        // Each check below uses a new dialog, so the colours shown come from saved settings rather
        // than from a dialog's own state.
        show(new YDMoreSettingsDialog(host, player)).findViewById(R.id.ll_play_audio).performClick();
        YDMoreSettingsDialog again = show(new YDMoreSettingsDialog(host, player));
        assertEquals(blue, color(again, R.id.tv_play_mode));
        assertEquals(white, color(again, R.id.yd_dm_sett_looper_tv));

        // The loop row saves CYCLE true and clears AUTO, so turning loop on also turns auto-play
        // off.
        again.findViewById(R.id.ll_landscape_projection_screen).performClick();
        assertTrue(Setting.getInstance().getBooleanSp("CYCLE"));
        assertFalse(Setting.getInstance().getBooleanSp("AUTO"));
        YDMoreSettingsDialog third = show(new YDMoreSettingsDialog(host, player));
        assertEquals(white, color(third, R.id.tv_play_mode));
        assertEquals(blue, color(third, R.id.yd_dm_sett_looper_tv));

        // background play counts as on until first switched, so the first tap turns it off
        third.findViewById(R.id.ll_download_video).performClick();
        // Background starts on, so the first tap leaves it white in a fresh dialog and the second
        // tap makes it blue again.
        assertEquals(white, color(show(new YDMoreSettingsDialog(host, player)), R.id.yd_dm_sett_background_tv));
        show(new YDMoreSettingsDialog(host, player)).findViewById(R.id.ll_download_video).performClick();
        assertEquals(blue, color(show(new YDMoreSettingsDialog(host, player)), R.id.yd_dm_sett_background_tv));
        // Only the tapped switch reaches the player: turning loop on clears auto-play in the saved
        // settings but sends no 'auto false'.
        assertEquals(List.of("auto true", "loop true", "background false", "background true"), player.calls);
    }

    /** The real player follows the menu: auto-play on turns its loop off, and loop on its auto-play. */
    @Test
    public void thePlayerFollowsTheMenusAutoPlayAndLoop() {
        SysConfigService config = new SysConfigService();
        config.setVideoAutoPlay(1);
        YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().insert(config);
        // A real player view built with no attributes; its video view's loop and autoPlay fields
        // are read through reflection.
        YDVideoPlayerView view = new YDVideoPlayerView(host, null);
        PLVVideoView video = view.findViewById(R.id.video_view);

        // Each video_more tap opens a new more-settings dialog, which is then fetched as the
        // latest dialog shown.
        view.findViewById(R.id.video_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_landscape_projection_screen).performClick();
        assertTrue(ReflectionHelpers.<Boolean>getField(video, "loop"));
        view.findViewById(R.id.video_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_play_audio).performClick();
        assertTrue(ReflectionHelpers.<Boolean>getField(video, "autoPlay"));
        // Turning auto-play on in the menu clears the video view's loop.
        assertFalse(ReflectionHelpers.<Boolean>getField(video, "loop"));
        view.findViewById(R.id.video_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The next menu shows loop as off, in line with the video view.
        assertEquals(white, color(menu, R.id.yd_dm_sett_looper_tv));
        menu.findViewById(R.id.ll_landscape_projection_screen).performClick();
        // Turning loop on in its turn clears the video view's auto-play.
        assertFalse(ReflectionHelpers.<Boolean>getField(video, "autoPlay"));
    }

    /** A player opened after 自动循环 was switched on loops; one opened after 自动连播 was switched on plays on. */
    @Test
    public void aNewlyOpenedPlayerTakesTheSavedAutoPlayAndLoop() {
        SysConfigService config = new SysConfigService();
        config.setVideoAutoPlay(1);
        YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().insert(config);
        // The switches are set through a dialog wired to the recording Player, yet a player view
        // created afterwards takes them, so they reach it through the saved settings.
        show(new YDMoreSettingsDialog(host, player)).findViewById(R.id.ll_landscape_projection_screen).performClick();
        assertTrue(ReflectionHelpers.<Boolean>getField(played(), "loop"));
        show(new YDMoreSettingsDialog(host, player)).findViewById(R.id.ll_play_audio).performClick();
        PLVVideoView video = played();
        assertTrue(ReflectionHelpers.<Boolean>getField(video, "autoPlay"));
        assertFalse(ReflectionHelpers.<Boolean>getField(video, "loop"));
    }

    /**
     * Builds a new player view and plays an empty lecture; its video view then carries the saved
     * loop and auto-play values the test reads.
     */
    private PLVVideoView played() {
        YDVideoPlayerView view = new YDVideoPlayerView(host, null);
        view.play(new YunduoLecture());
        return view.findViewById(R.id.video_view);
    }

    @Test
    public void definitionsAreListedByIndexAndTheChoiceGoesToThePlayer() {
        List<String> chosen = new ArrayList<>();
        // The listener receives the text shown for the entry together with its definition number.
        YDSelectDefinitionDialog menu = show(new YDSelectDefinitionDialog(host, (text, definition) -> chosen.add(text + " " + definition)));
        // mistake: a video without definitions shows an empty menu
        menu.setDefinitions(null, 0);
        assertEquals(0, ((ListView) menu.findViewById(R.id.lv_definition)).getAdapter().getCount());

        // The insertion order 超清, 流畅, 高清 differs from the value order, and the listed order below
        // follows the values 0, 1, 2.
        Map<String, Integer> definitions = new LinkedHashMap<>();
        definitions.put("超清", 2);
        definitions.put("流畅", 0);
        definitions.put("高清", 1);
        // The second argument, 1, is the current definition and marks 高清 as selected.
        menu.setDefinitions(definitions, 1);
        List<String> order = new ArrayList<>();
        for (DefinitionInfo info : menu.getDatas()) {
            order.add(info.getDefinitionText() + (info.isSelected() ? "*" : ""));
        }
        assertEquals(List.of("流畅", "高清*", "超清"), order);

        ListView list = menu.findViewById(R.id.lv_definition);
        // Robolectric's populateItems creates the ListView's children so they can be read by
        // position.
        shadowOf(list).populateItems();
        assertEquals(blue, ((TextView) list.getChildAt(1).findViewById(R.id.tv_definition)).getCurrentTextColor());
        // Tapping position 2 reports 超清 with definition 2, moves the selection there and closes
        // the menu.
        shadowOf(list).performItemClick(2);
        assertEquals(List.of("超清 2"), chosen);
        assertTrue(menu.getDatas().get(2).isSelected());
        assertFalse(menu.getDatas().get(1).isSelected());
        assertFalse(menu.isShowing());
    }

    @Test
    public void theStoredSpeedIsHighlighted() {
        String[] speeds = {"0.75", "1.0", "1.25", "1.5", "2.0"};
        // mistake: without a player listening a tap only closes the menu
        YDSpeedMenuDialog unheard = show(new YDSpeedMenuDialog(host, 0, speeds));
        ListView list = unheard.findViewById(R.id.rv_list);
        shadowOf(list).populateItems();
        assertEquals(blue, ((TextView) list.getChildAt(2).findViewById(R.id.tv_speed_item)).getCurrentTextColor());
        shadowOf(list).performItemClick(4);
        assertFalse(unheard.isShowing());

        List<Integer> heard = new ArrayList<>();
        YDSpeedMenuDialog menu = new YDSpeedMenuDialog(host, 0, speeds);
        // The listener itself saves the tapped position as SPEED, and the highlight after the
        // dialog is shown again follows that saved value.
        menu.setOnItemClickListener(pos -> {
            heard.add(pos);
            Setting.getInstance().setIntSp("SPEED", pos);
        });
        list = show(menu).findViewById(R.id.rv_list);
        shadowOf(list).populateItems();
        // Each entry shows the speed text with an x appended.
        assertEquals("1.5x", ((TextView) list.getChildAt(3).findViewById(R.id.tv_speed_item)).getText().toString());
        shadowOf(list).performItemClick(3);
        assertEquals(List.of(3), heard);
        // Showing the same dialog again rebinds the list, which now highlights 1.5 at position 3
        // and no longer 1.25.
        list = show(menu).findViewById(R.id.rv_list);
        shadowOf(list).populateItems();
        assertEquals(blue, ((TextView) list.getChildAt(3).findViewById(R.id.tv_speed_item)).getCurrentTextColor());
        assertEquals(white, ((TextView) list.getChildAt(2).findViewById(R.id.tv_speed_item)).getCurrentTextColor());
    }
}
