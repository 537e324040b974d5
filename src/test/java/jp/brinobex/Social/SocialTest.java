/*
 * Tests Carz's static calls for web links, tweeting, sharing an image, the review prompt, the hint
 * video and the Twitter reward. Each test gets its own launched Carz and reads the activities it
 * started from that activity's shadow. Dialog buttons are clicked through click, and posted tweets
 * are read from the static StatusesService.timeline, which tests clear before use. Reward results
 * are recorded into ShadowCarz.calls by ShadowTwitterRewardHelper.
 */
package jp.brinobex.Social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.twitter.sdk.android.core.services.StatusesService;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import jp.brinobex.Carz.Carz;
import jp.brinobex.Carz.Game;
import jp.brinobex.Carz.ShadowCarz;
import jp.brinobex.Carz.ShadowTwitterRewardHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCarz.class, ShadowTwitterRewardHelper.class})
public class SocialTest {
    // JUnit makes a new instance for each test method, so every test launches a fresh Carz, and
    // that launch also clears ShadowCarz.calls.
    private final ShadowActivity carz = shadowOf(Game.launch().get());

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs what the click left queued on the main looper before the test looks for a started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharing() {
        Carz.launchWebView("https://example.com/news");
        assertEquals(Uri.parse("https://example.com/news"), carz.getNextStartedActivity().getData());

        Carz.launchTwitterWithMessage("Carz #1 & more");
        Intent tweet = carz.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // getQueryParameter decodes the value, so the round trip only holds if Carz encodes "#"
        // and "&" in the query.
        assertEquals("Carz #1 & more", tweet.getData().getQueryParameter("text"));

        Carz.launchTwitterWithImage("My score", "/sdcard/shot.png");
        Intent share = carz.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("My score", share.getStringExtra(Intent.EXTRA_TEXT));
        // The image is shared as a file URI built from the given path.
        assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void review() {
        Carz.showReviewPopup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_NEGATIVE);
        // Declining the prompt starts nothing.
        assertNull(carz.getNextStartedActivity());

        Uri store = Uri.parse("market://details?id=jp.brinobex.Carz");
        Carz.showReviewPopup();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(store, carz.getNextStartedActivity().getData());

        // showReview opens the same store page without asking first.
        Carz.showReview();
        assertEquals(store, carz.getNextStartedActivity().getData());
    }

    @Test
    public void hint() {
        Carz.showHintAlert("abc123", 7);
        // The message names the stage number passed in, here 7.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("stage 7"));
        click(AlertDialog.BUTTON_NEGATIVE);
        assertNull(carz.getNextStartedActivity());

        Carz.showHintAlert("abc123", 7);
        click(AlertDialog.BUTTON_POSITIVE);
        Intent video = carz.getNextStartedActivityForResult().intent;
        // The video is started for a result, with the given id as the v parameter of the watch
        // URL.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=abc123"), video.getData());

        // the video's result is not the Twitter sign-in's: nothing is posted or rewarded
        StatusesService.timeline.clear();
        carz.receiveResult(video, Activity.RESULT_OK, null);
        assertEquals(Collections.emptyList(), StatusesService.timeline);
        assertEquals(Collections.emptyList(), ShadowCarz.calls);
    }

    @Test
    public void twitterReward() throws Exception {
        // timeline is static and outlives earlier tests, so it is cleared first.
        StatusesService.timeline.clear();
        Carz.oauthLaunchTwitterWithMessage("hello");
        // OAuthActivity returns RESULT_OK with a random token at once, and twitterSignIn hands
        // that result back to Carz, which then posts.
        Game.twitterSignIn(carz);
        File image = File.createTempFile("shot", ".png");
        Carz.oauthLaunchTwitterWithImage("with image", image.getPath());
        Game.twitterSignIn(carz);
        // An image tweet is recorded as its text followed by the file name in brackets.
        assertEquals(Arrays.asList("hello", "with image [" + image.getName() + "]"), StatusesService.timeline);
        assertEquals(Arrays.asList("twitterRewardCompleted(true)", "twitterRewardCompleted(true)"), ShadowCarz.calls);

        // canceled sign-in
        ShadowCarz.calls.clear();
        Carz.oauthLaunchTwitterWithMessage("not sent");
        // A canceled sign-in posts nothing, so the timeline keeps its two tweets, and it reports
        // the reward as false.
        carz.receiveResult(carz.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, StatusesService.timeline.size());
        assertEquals(Arrays.asList("twitterRewardCompleted(false)"), ShadowCarz.calls);
    }
}
