/*
 * Runs a grid of thirty image buttons that each switch between two drawables on every tap and play
 * a short sound, with a banner ad and a rewarded interstitial ad alongside. onCreate binds the
 * buttons from the layout and routes every click to the single onClick switch. It then starts the
 * Mobile Ads SDK and loads the banner; the SDK's completion callback starts the first rewarded-ad
 * load. Each button keeps its own tap counter, and the counter's parity picks the image. Tapping
 * the thirtieth button also opens a non-cancelable dialog that can show the loaded rewarded ad,
 * and that ad's reward callback adds 10 to Tempo and requests another ad.
 */
package br.skins.estresse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Acts both as the click listener for all thirty buttons and as the reward listener passed to
 * show(), so both kinds of callback land in this one instance and share its fields.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, OnUserEarnedRewardListener {

    /**
     * Assigned in onCreate from the ids pop1 to pop30; each id must exist in activity_main,
     * because findViewById returns null otherwise and the setOnClickListener call that follows
     * would throw a NullPointerException.
     */
    ImageButton popButton1, popButton2, popButton3,popButton4,popButton5, popButton6, popButton7,popButton8, popButton9, popButton10,
            popButton11, popButton12, popButton13, popButton14, popButton15, popButton16,popButton17, popButton18, popButton19,popButton20, popButton21,
            popButton22, popButton23, popButton24,popButton25, popButton26, popButton27, popButton28,popButton29, popButton30;
    LinearLayout testLayout;
    /**
     * Per-button tap counters, all starting at 0; counter N changes only in the pop N case of
     * onClick, and its parity picks button N's image. They are never reset. At Integer.MAX_VALUE,
     * which is odd, the next ++ wraps to Integer.MIN_VALUE, which is even, and Java's % keeps the
     * sign, so an odd negative gives -1, not 0, and the alternation still holds. Tempo has no
     * initializer, so it starts at the int default 0 and is changed only by onUserEarnedReward.
     */
    int popClicks1 = 0,
            popClicks2 = 0,
            popClicks3 = 0,
            popClicks4 = 0,
            popClicks5 = 0,
            popClicks6 = 0,
            popClicks7 = 0,
            popClicks8 = 0,
            popClicks9 = 0,
            popClicks10 = 0,
            popClicks11 = 0,
            popClicks12 = 0,
            popClicks13 = 0,
            popClicks14 = 0,
            popClicks15 = 0,
            popClicks16 = 0,
            popClicks17 = 0,
            popClicks18 = 0,
            popClicks19 = 0,
            popClicks20 = 0,
            popClicks21 = 0,
            popClicks22 = 0,
            popClicks23 = 0,
            popClicks24 = 0,
            popClicks25 = 0,
            popClicks26 = 0,
            popClicks27 = 0,
            popClicks28 = 0,
            popClicks29 = 0,
            popClicks30 = 0,Tempo;
    /**
     * Banner view bound in onCreate; its request is sent straight away, without waiting for the
     * MobileAds initialization callback.
     */
    private AdView mAdView;
    /**
     * Holds the loaded rewarded interstitial. It is null before the first load succeeds and again
     * once an ad has been handed to show(); ads() checks it for null before showing.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * The dialog last built by ads(); both of its button handlers dismiss it through this field,
     * not through their own DialogInterface parameter.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or they would find no views
        // and return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        testLayout = findViewById(R.id.l1teste);
        popButton1 = findViewById(R.id.pop1);
        popButton2 = findViewById(R.id.pop2);
        popButton3 = findViewById(R.id.pop3);
        popButton4 = findViewById(R.id.pop4);
        popButton5 = findViewById(R.id.pop5);
        popButton6 = findViewById(R.id.pop6);
        popButton7 = findViewById(R.id.pop7);
        popButton8 = findViewById(R.id.pop8);
        popButton9 = findViewById(R.id.pop9);
        popButton10 = findViewById(R.id.pop10);
        popButton11 = findViewById(R.id.pop11);
        popButton12 = findViewById(R.id.pop12);
        popButton13 = findViewById(R.id.pop13);
        popButton14 = findViewById(R.id.pop14);
        popButton15 = findViewById(R.id.pop15);
        popButton16 = findViewById(R.id.pop16);
        popButton17 = findViewById(R.id.pop17);
        popButton18 = findViewById(R.id.pop18);
        popButton19 = findViewById(R.id.pop19);
        popButton20 = findViewById(R.id.pop20);
        popButton21 = findViewById(R.id.pop21);
        popButton22 = findViewById(R.id.pop22);
        popButton23 = findViewById(R.id.pop23);
        popButton24 = findViewById(R.id.pop24);
        popButton25 = findViewById(R.id.pop25);
        popButton26 = findViewById(R.id.pop26);
        popButton27 = findViewById(R.id.pop27);
        popButton28 = findViewById(R.id.pop28);
        popButton29 = findViewById(R.id.pop29);
        popButton30 = findViewById(R.id.pop30);
        // All thirty buttons share this activity as their listener; onClick tells them apart only
        // by view id.
        popButton1.setOnClickListener(this);
        popButton2.setOnClickListener(this);
        popButton3.setOnClickListener(this);
        popButton4.setOnClickListener(this);
        popButton5.setOnClickListener(this);
        popButton6.setOnClickListener(this);
        popButton7.setOnClickListener(this);
        popButton8.setOnClickListener(this);
        popButton9.setOnClickListener(this);
        popButton10.setOnClickListener(this);
        popButton11.setOnClickListener(this);
        popButton12.setOnClickListener(this);
        popButton13.setOnClickListener(this);
        popButton14.setOnClickListener(this);
        popButton15.setOnClickListener(this);
        popButton16.setOnClickListener(this);
        popButton17.setOnClickListener(this);
        popButton18.setOnClickListener(this);
        popButton19.setOnClickListener(this);
        popButton20.setOnClickListener(this);
        popButton21.setOnClickListener(this);
        popButton22.setOnClickListener(this);
        popButton23.setOnClickListener(this);
        popButton24.setOnClickListener(this);
        popButton25.setOnClickListener(this);
        popButton26.setOnClickListener(this);
        popButton27.setOnClickListener(this);
        popButton28.setOnClickListener(this);
        popButton29.setOnClickListener(this);
        popButton30.setOnClickListener(this);

        // Initialization is asynchronous, and the first rewarded load starts only in its
        // completion callback. Until that load succeeds, rewardedInterstitialAd stays null, so a
        // tap on the thirtieth button opens a dialog whose positive button has no ad to show.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAd();
            }
        });

        mAdView = findViewById(R.id.adView);
        // The banner gets its own AdRequest, separate from the ones built in loadAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    /**
     * Requests a rewarded interstitial asynchronously. The field is set only on success. A failed
     * load leaves the field as it was and is not retried here. The next request happens only after
     * an ad is shown or a reward is earned.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id string is passed as given. The load is asynchronous, so this method
        // returns before either callback runs and before any ad is available.
        RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        // Overwrites whatever ad this field held before, so only the most recent
                        // successful load is kept.
                        rewardedInterstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The LoadAdError is not inspected; only a fixed message is logged.
                        Log.e("TAG", "onAdFailedToLoad");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. There is no default branch, so an id outside pop1
        // to pop30 does nothing.
        switch (v.getId()) {
            case R.id.pop1:
                // First tap: popClicks1 becomes 1, which is odd, so the else branch sets
                // R.drawable.estourado. Second tap: it becomes 2, which is even, and
                // R.drawable.cheia is set again. Every case below follows the same alternation
                // with its own counter and button.
                popClicks1++;
                if( ( popClicks1 % 2 ) == 0 ) {
                    // Only this case logs which branch it took; the other cases only set the
                    // image.
                    Log.d("tag", "dentro if");
                    popButton1.setImageResource(R.drawable.cheia);
                }else {
                    Log.d("tag", "fora if");
                    popButton1.setImageResource(R.drawable.estourado);
                }
                // The sound plays on every tap, whichever drawable was just set.
                som();
                break;
            case R.id.pop2:
                popClicks2++;
                if( ( popClicks2 % 2 ) == 0 ) {
                    popButton2.setImageResource(R.drawable.cheia);
                }else {
                    popButton2.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop3:
                popClicks3++;
                if( ( popClicks3 % 2 ) == 0 ) {
                    popButton3.setImageResource(R.drawable.cheia);
                }else {
                    popButton3.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop4:
                popClicks4++;
                if( ( popClicks4 % 2 ) == 0 ) {
                    popButton4.setImageResource(R.drawable.cheia);
                }else {
                    popButton4.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop5:
                popClicks5++;
                if( ( popClicks5 % 2 ) == 0 ) {
                    popButton5.setImageResource(R.drawable.cheia);
                }else {
                    popButton5.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop6:
                popClicks6++;
                if( ( popClicks6 % 2 ) == 0 ) {
                    popButton6.setImageResource(R.drawable.cheia);
                }else {
                    popButton6.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop7:
                popClicks7++;
                if( ( popClicks7 % 2 ) == 0 ) {
                    popButton7.setImageResource(R.drawable.cheia);
                }else {
                    popButton7.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop8:
                popClicks8++;
                if( ( popClicks8 % 2 ) == 0 ) {
                    popButton8.setImageResource(R.drawable.cheia);
                }else {
                    popButton8.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop9:
                popClicks9++;
                if( ( popClicks9 % 2 ) == 0 ) {
                    popButton9.setImageResource(R.drawable.cheia);
                }else {
                    popButton9.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop10:
                popClicks10++;
                if( ( popClicks10 % 2 ) == 0 ) {
                    popButton10.setImageResource(R.drawable.cheia);
                }else {
                    popButton10.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop11:
                popClicks11++;
                if( ( popClicks11 % 2 ) == 0 ) {
                    popButton11.setImageResource(R.drawable.cheia);
                }else {
                    popButton11.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop12:
                popClicks12++;
                if( ( popClicks12 % 2 ) == 0 ) {
                    popButton12.setImageResource(R.drawable.cheia);
                }else {
                    popButton12.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop13:
                popClicks13++;
                if( ( popClicks13 % 2 ) == 0 ) {
                    popButton13.setImageResource(R.drawable.cheia);
                }else {
                    popButton13.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop14:
                popClicks14++;
                if( ( popClicks14 % 2 ) == 0 ) {
                    popButton14.setImageResource(R.drawable.cheia);
                }else {
                    popButton14.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop15:
                popClicks15++;
                if( ( popClicks15 % 2 ) == 0 ) {
                    popButton15.setImageResource(R.drawable.cheia);
                }else {
                    popButton15.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop16:
                popClicks16++;
                if( ( popClicks16 % 2 ) == 0 ) {
                    popButton16.setImageResource(R.drawable.cheia);
                }else {
                    popButton16.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop17:
                popClicks17++;
                if( ( popClicks17 % 2 ) == 0 ) {
                    popButton17.setImageResource(R.drawable.cheia);
                }else {
                    popButton17.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop18:
                popClicks18++;
                if( ( popClicks18 % 2 ) == 0 ) {
                    popButton18.setImageResource(R.drawable.cheia);
                }else {
                    popButton18.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop19:
                popClicks19++;
                if( ( popClicks19 % 2 ) == 0 ) {
                    popButton19.setImageResource(R.drawable.cheia);
                }else {
                    popButton19.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop20:
                popClicks20++;
                if( ( popClicks20 % 2 ) == 0 ) {
                    popButton20.setImageResource(R.drawable.cheia);
                }else {
                    popButton20.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop21:
                popClicks21++;
                if( ( popClicks21 % 2 ) == 0 ) {
                    popButton21.setImageResource(R.drawable.cheia);
                }else {
                    popButton21.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id. pop22:
                popClicks22++;
                if( ( popClicks22 % 2 ) == 0 ) {
                    popButton22.setImageResource(R.drawable.cheia);
                }else {
                    popButton22.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop23:
                popClicks23++;
                if( ( popClicks23 % 2 ) == 0 ) {
                    popButton23.setImageResource(R.drawable.cheia);
                }else {
                    popButton23.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop24:
                popClicks24++;
                if( ( popClicks24 % 2 ) == 0 ) {
                    popButton24.setImageResource(R.drawable.cheia);
                }else {
                    popButton24.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop25:
                popClicks25++;
                if( ( popClicks25 % 2 ) == 0 ) {
                    popButton25.setImageResource(R.drawable.cheia);
                }else {
                    popButton25.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop26:
                popClicks26++;
                if( ( popClicks26 % 2 ) == 0 ) {
                    popButton26.setImageResource(R.drawable.cheia);
                }else {
                    popButton26.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop27:
                popClicks27++;
                if( ( popClicks27 % 2 ) == 0 ) {
                    popButton27.setImageResource(R.drawable.cheia);
                }else {
                    popButton27.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop28:
                popClicks28++;
                if( ( popClicks28 % 2 ) == 0 ) {
                    popButton28.setImageResource(R.drawable.cheia);
                }else {
                    popButton28.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop29:
                popClicks29++;
                if( ( popClicks29 % 2 ) == 0 ) {
                    popButton29.setImageResource(R.drawable.cheia);
                }else {
                    popButton29.setImageResource(R.drawable.estourado);
                }
                som();
                break;
            case R.id.pop30:
                // Same parity toggle as the other buttons, but this case also opens the ad dialog.
                popClicks30++;
                if( ( popClicks30 % 2 ) == 0 ) {
                    popButton30.setImageResource(R.drawable.cheia);
                }else {
                    popButton30.setImageResource(R.drawable.estourado);
                }
                som();
                // Only this case calls ads(), so every tap on the thirtieth button, odd or even,
                // opens a new dialog after the sound starts.
                ads();
                break;
        }
    }

    /**
     * Creates a fresh MediaPlayer on each tap, so rapid taps play overlapping sounds instead of
     * restarting one. Each player is released by its own completion listener, and no field keeps a
     * reference to it.
     */
    public void som(){
        MediaPlayer mp = MediaPlayer.create(this, R.raw.pop);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player only once playback has ended; releasing it right after
                // start() would cut the sound off.
                mp.release();
            }
        });

        // start() returns at once, so onClick continues without waiting for playback to finish.
        mp.start();

    }

    /**
     * Called by the SDK when the viewer earns the reward of an ad shown from ads(), because this
     * activity is the listener passed to show(). The RewardItem's type and amount are ignored, and
     * Tempo grows by a fixed 10, for example from 0 to 10 after the first reward and to 20 after
     * the second.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        Log.i("TAG", "onUserEarnedReward");
        Tempo = Tempo + 10;
        // ads() already requested an ad right after show(), so a reward leads to a second request;
        // whichever onAdLoaded runs last decides which ad the field holds.
        loadAd();

    }


    /**
     * Builds and shows a dialog that the back button or an outside touch cannot close, so the user
     * must pick one of its two buttons. A new dialog is built on every call.
     */
    public void ads(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Uma propaganda será exibida");
        builder.setCancelable(false);
        // Positive button: shows the held ad if there is one; otherwise it only closes the dialog.
        builder.setPositiveButton("Ver", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (rewardedInterstitialAd != null) {
                    // The activity is passed both as the host of the ad and as the
                    // OnUserEarnedRewardListener, which routes the reward to onUserEarnedReward.
                    rewardedInterstitialAd.show(MainActivity.this, MainActivity.this);
                    // An ad shows once, rewarded or closed early, so ask for the next one now.
                    rewardedInterstitialAd = null;
                    loadAd();
                }
                // Dismisses through the field set at the end of ads(). No button can be pressed
                // until builder.show() has returned and the field is assigned, so the field holds
                // this dialog.
                MainActivity.this.dialog.dismiss();
            }
        });
        // Negative button: only closes the dialog. Any loaded ad stays in rewardedInterstitialAd
        // for the next tap on the thirtieth button.
        builder.setNegativeButton("Sair", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.dialog.dismiss();
            }
        });

        // builder.show() both creates and displays the AlertDialog. Keeping the result in the
        // field lets the button handlers above reach it, and each call replaces the previous
        // reference.
        dialog = builder.show();

    }

}
