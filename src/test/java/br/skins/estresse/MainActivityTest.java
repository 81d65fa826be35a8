/*
 * Drives MainActivity under Robolectric through its thirty buttons: each tap swaps that button
 * between the full and popped pictures and plays a new sound, and the thirtieth also opens a
 * confirm dialog before a rewarded ad. Setup records every MediaPlayer the activity creates, so
 * tests count sounds by list size. The ad tests rely on the stubbed SDK, where each ad grants its
 * reward once when shown, and read the activity's public Tempo counter.
 */
package br.skins.estresse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void startActivity() {
        // ShadowMediaPlayer fails on a data source it has no MediaInfo for, so every source gets
        // an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The listener is static but re-set before each test to this test's fresh list, so
        // players.get(n - 1) is the player made by the n-th tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() runs the create, start and resume steps, so the views exist and the ad load has
        // already run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Buttons are found by resource name; a number outside 1 to 30 gives id 0 and a null view.
     */
    private ImageButton pop(int number) {
        return activity.findViewById(activity.getResources()
                .getIdentifier("pop" + number, "id", activity.getPackageName()));
    }

    private int picture(int number) {
        // Reads which drawable resource the button's image was made from, to compare with
        // R.drawable ids.
        return shadowOf(pop(number).getDrawable()).getCreatedFromResId();
    }

    private AlertDialog tapPop30() {
        pop(30).performClick();
        // Relies on the dialog being the androidx AlertDialog, or this cast throws.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main thread, such as the dismissal and the reward
        // callback, before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsWithThirtyFullPopsAndTheBanner() {
        for (int number = 1; number <= 30; number++) {
            assertEquals("pop" + number, R.drawable.cheia, picture(number));
        }
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void eachTapFlipsOnlyItsOwnButton() {
        for (int number = 1; number <= 30; number++) {
            pop(number).performClick();
            assertEquals("pop" + number, R.drawable.estourado, picture(number));
            // After tap n there are exactly n players, so each tap creates its own MediaPlayer and
            // none is reused.
            assertEquals(number, players.size());
            assertTrue(players.get(number - 1).isPlaying());
            if (number < 30) {
                assertEquals("pop" + (number + 1), R.drawable.cheia, picture(number + 1));
            }
        }
        // A second pass shows a popped button turns back to full.
        for (int number = 1; number <= 30; number++) {
            pop(number).performClick();
            assertEquals("pop" + number, R.drawable.cheia, picture(number));
        }
    }

    @Test
    public void pop30AsksBeforeTheAdAndSairCloses() {
        AlertDialog dialog = tapPop30();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Uma propaganda será exibida", title.getText().toString());

        dialog.onBackPressed();
        // Back does not close the dialog, so it is not cancelable.
        assertTrue(dialog.isShowing());

        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.Tempo);
    }

    @Test
    public void eachRewardAddsTenToTempo() {
        AlertDialog dialog = tapPop30();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(10, activity.Tempo);

        // The second reward arrives only if the activity loads a new ad after showing one, since a
        // stub ad rewards once.
        press(tapPop30(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(20, activity.Tempo);
    }

    @Test
    public void anAdClosedBeforeItsRewardIsReplaced() throws Exception {
        Field ad = MainActivity.class.getDeclaredField("rewardedInterstitialAd");
        ad.setAccessible(true);
        // Swaps in an ad whose show never calls the listener.
        ad.set(activity, new RewardedInterstitialAd() {
            @Override
            public void show(Activity shownOn, OnUserEarnedRewardListener listener) {
                // The user closes this ad before it ends, so it grants no reward.
            }
        });
        press(tapPop30(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.Tempo);

        // 10 here means the activity replaced the silent ad with a fresh stub ad, which does
        // reward.
        press(tapPop30(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, activity.Tempo);
    }
}
