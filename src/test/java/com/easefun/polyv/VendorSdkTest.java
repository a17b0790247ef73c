/*
 * Runs vendor SDK calls and the code around them against the server from ServerTest, then checks
 * what came back and what the server recorded in server.queries and server.data. Answers reach the
 * test through callbacks from into(), which append to the shared out list in arrival order. Each
 * request is followed by waitFor on out's size, so the next request goes out only after the
 * previous answer, and indexes in out follow request order. The video field is a
 * PolyvCommonVideoView with a fixed 1500 ms position whose media player writes the left volume
 * into volume; the PPT and audio focus tests use it.
 */
package com.easefun.polyv;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebView;

import com.drarovik.main.chaosw.ServerTest;
import com.easefun.polyv.businesssdk.api.common.audiofocus.AudioFocusHelper;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.api.common.ppt.PptView;
import com.easefun.polyv.businesssdk.api.factory.ApiFactory;
import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsBase;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.request.SignedApiRequests;
import com.easefun.polyv.businesssdk.statistics.StatisticsLogCache;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.businesssdk.vodplayer.log.LogSender;
import com.easefun.polyv.businesssdk.vodplayer.ppt.PptPlayWrapper;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.report.*;
import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;
import com.easefun.polyv.foundationsdk.net.*;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VendorSdkTest extends ServerTest {

    /**
     * JUnit creates a new instance for each test, so out starts empty in every test and index 0
     * holds that test's first answer.
     */
    final List<Object> out = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives whatever left value video's media player is given; it starts at 1, the level the
     * focus test expects once focus returns.
     */
    float volume = 1;
    // a playing video at 1500 ms whose player keeps its volume
    final PolyvCommonVideoView video = new PolyvCommonVideoView(context, null) {
        @Override
        public int getCurrentPosition() {
            // Every time value the PPT page is expected to receive comes from this 1500.
            return 1500;
        }

        @Override
        public IMediaPlayer getMediaPlayer() {
            return (left, right) -> volume = left;
        }
    };

    // successes as their data, refusals as their message, errors as themselves
    <T> PolyvrResponseCallback<T> into() {
        // A fresh callback for each request, but all of them append to the same out, so its size
        // counts every answer so far, whichever request it came from.
        return new PolyvrResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out.add(data);
            }

            @Override
            public void onFailure(PolyvResponseBean bean) {
                out.add(bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                out.add(e);
            }
        };
    }

    @Test
    public void verifySessionSignsAChannelOrAVideoAndAWrongSignIsRefused() throws Exception {
        // Request 1 signs channel 100200 with user, secret and app id. Request 2 passes no
        // channel, only app a1 and video v100. Both are expected to succeed with the bean as data.
        // Request 3 names channel 404 and gets the server's refusal message.
        SignedApiRequests.requestVerifySession("u1", "vsecret1", "vapp1", "100200", "", into());
        waitFor(() -> out.size() == 1);
        SignedApiRequests.requestVerifySession("", "", "a1", "", "v100", into());
        waitFor(() -> out.size() == 2);
        SignedApiRequests.requestVerifySession("u1", "vsecret1", "vapp1", "404", "", into());
        waitFor(() -> out.size() == 3);
        // No waitFor follows: out.get(3) is read at once, so the NumberFormatException for abc is
        // expected in out by the time requestVerifySession returns.
        SignedApiRequests.requestVerifySession("u1", "vsecret1", "vapp1", "abc", "", into());
        assertTrue(out.get(0) instanceof PolyvResponseBean && out.get(1) instanceof PolyvResponseBean);
        assertEquals("频道不存在", out.get(2));
        assertTrue("a bad channel id is told", out.get(3) instanceof NumberFormatException);
        // server.queries holds the requests the server received; the secret may sign them but must
        // not appear in any of them.
        assertFalse("the secret is never sent", server.queries.toString().contains("vsecret1"));
        // The current time with the literal sign BAD; blockingFirst waits on the test thread for
        // the first answer, so no waitFor is needed.
        String now = "" + System.currentTimeMillis();
        assertEquals("签名错误", ApiFactory.createChatApi().verifySession(100200, "vapp1", now, "BAD", "", "").blockingFirst().getMsg());
    }

    @Test
    public void playbackInfoOfAKnownVideoOnly() throws Exception {
        SignedApiRequests.requestPlayBackInfo("v100", into());
        waitFor(() -> out.size() == 1);
        SignedApiRequests.requestPlayBackInfo("v404", into());
        waitFor(() -> out.size() == 2);
        assertTrue(out.get(0) instanceof PolyvPlayBackVO);
        assertEquals("视频不存在", out.get(1));
    }

    @Test
    public void miscApiFactoryReachesTheServer() {
        assertEquals("签名错误", ApiFactory.createMiscApi().getPlaybackType("v100", "1", "BAD").blockingFirst().getMsg());
    }

    @Test
    public void logsGoInBatchesOf50AndAnUnconfirmedBatchIsResent() {
        List<Integer> sizes = new ArrayList<>();
        List<PolyvrResponseCallback<String>> answers = new ArrayList<>();
        // Records, for each upload the cache asks for, how many entries the JSON array holds and
        // the callback that would confirm it.
        IPolyvStaticELogs listener = (log, encoded, callback) -> {
            sizes.add(JsonParser.parseString(log).getAsJsonArray().size());
            answers.add(callback);
        };
        StatisticsLogCache.addListener(listener);
        // The expected sizes trace as follows: the 50th log sends logs 1 to 50; with no answer
        // yet, the 100th sends 1 to 100; after the 101st log the first batch is confirmed, so the
        // 150th sends the 100 still unconfirmed, 51 to 150; the 151st sends nothing.
        for (int i = 0; i < 151; i++) {
            StatisticsLogCache.addLog(new PolyvStatisticsBase());
            if (i == 100) {
                // the first batch confirmed late: the second, which held it again, is not
                answers.get(0).onSuccess("");
            }
        }
        // Removed before the assertion, so a failing check still leaves no listener in
        // StatisticsLogCache's static state for later tests to feed.
        StatisticsLogCache.removeListener(listener);
        assertEquals(Arrays.asList(50, 100, 100), sizes);
    }

    @Test
    public void logSenderSignsWithLtype2AndAWrongSecretIsRefused() throws Exception {
        // PolyvVodSDKClient is one shared instance, so the user id and secret set here stay in
        // force for later tests unless they set their own, as the PPT test does.
        PolyvVodSDKClient.getInstance().setUserId("vuser1");
        PolyvVodSDKClient.getInstance().initConfig("vapp1", "wrong");
        IPolyvStaticELogs sender = new LogSender();
        // With the wrong secret the upload is refused. After initConfig with the right one, the
        // second upload is stored, and its vendor_logs entry has the user id as from, the raw text
        // and ltype 2.
        sender.sendLogs("play 1", true, into());
        waitFor(() -> out.size() == 1);
        PolyvVodSDKClient.getInstance().initConfig("vapp1", "vsecret1");
        sender.sendLogs("play 2", true, into());
        waitFor(() -> out.size() == 2);
        assertEquals("签名错误", out.get(0));
        assertTrue(server.data.get("vendor_logs").toString().contains("{\"from\":\"vuser1\",\"log\":\"play 2\",\"ltype\":\"2\"}"));
    }

    @Test
    public void elogSenderSignsWithLtype52() throws Exception {
        PolyvLiveSDKClient.getInstance().setAppIdSecret("vapp1", "vsecret1");
        IPolyvStaticELogs sender = new ElogSender("session1");
        // Signed with the live client's app id and secret; the stored entry is expected to carry
        // the session id as from, the text with its ampersand as sent, and ltype 52.
        sender.sendLogs("elog & text", true, into());
        waitFor(() -> out.size() == 1);
        assertTrue(server.data.get("vendor_logs").toString().contains("{\"from\":\"session1\",\"log\":\"elog & text\",\"ltype\":\"52\"}"));
    }

    @Test
    public void viewReportReachesTheServer() throws Exception {
        // cid arrives as passed, while session_id and param5 are compared with fixed strings that
        // differ from every raw argument, so those fields are not stored raw.
        RtasViewReporter.reportView("pid1", "u1", "100200", 10, 1, 2, "s1", "a", "b", "c", "d", "e");
        waitFor(() -> server.data.getAsJsonArray("rtas_views").size() == 1);
        JsonObject view = server.data.getAsJsonArray("rtas_views").get(0).getAsJsonObject();
        assertEquals("100200", view.get("cid").getAsString());
        assertEquals("czE=", view.get("session_id").getAsString());
        assertEquals("ZQ==", view.get("param5").getAsString());
    }

    @Test
    public void pptWrapperAnswersThePageAndSendsTheSignAndTimes() {
        PptView ppt = new PptView(context, null);
        // Child 0 of PptView is its web page and child 1 its loading view, in the order PptView
        // adds them.
        ShadowWebView page = shadowOf((WebView) ppt.getChildAt(0));
        PptPlayWrapper wrapper = new PptPlayWrapper(video);
        // With no PptView bound yet, this sign reaches no page.
        wrapper.sendVideoSign("t", "v1");
        assertNull("no view bound yet", page.getLastLoadedUrl());
        wrapper.bindPptView(ppt);
        // Calls the bridge object registered as ppt the way the page's script would; the answer
        // comes back as a videoDuration call carrying the video's 1500 ms.
        ReflectionHelpers.callInstanceMethod(page.getJavascriptInterface("ppt"), "callVideoDuration");
        assertEquals("javascript:videoDuration({\"time\":1500})", page.getLastLoadedUrl());
        ReflectionHelpers.callInstanceMethod(page.getJavascriptInterface("ppt"), "onLoadFinished");
        assertEquals(View.INVISIBLE, ppt.getChildAt(1).getVisibility());

        PolyvVodSDKClient.getInstance().initConfig("vapp1", "sec");
        wrapper.sendVideoSign("t", "v1");
        // The regex keeps only the JSON between setVideoSign( and the closing parenthesis. A URL
        // of any other shape stays whole, and getAsJsonObject then throws.
        JsonObject sign = JsonParser.parseString(page.getLastLoadedUrl().replaceAll("^javascript:setVideoSign\\((.*)\\)$", "$1")).getAsJsonObject();
        assertEquals("vapp1", sign.get("appId").getAsString());
        // The expected sign is the upper-case MD5 of sec, appId, vapp1, timestamp, the timestamp,
        // vid, v1 and sec again. sign.get returns a JsonElement, so a numeric timestamp of 123
        // gives secappIdvapp1timestamp123vidv1sec, while a string timestamp would bring its quotes
        // into the hash.
        assertEquals(PolyvUtils.MD5("secappIdvapp1timestamp" + sign.get("timestamp") + "vidv1sec").toUpperCase(), sign.get("sign").getAsString());
        wrapper.notifyPlay();
        assertEquals("javascript:videoStart({\"time\":1500})", page.getLastLoadedUrl());
        wrapper.notifyPause();
        assertEquals("javascript:videoPause({\"time\":1500})", page.getLastLoadedUrl());
        // notifyProgress gets 0 yet the page is expected to see 1500, so the time comes from
        // getCurrentPosition, not from the argument.
        wrapper.notifyProgress(0);
        assertEquals("javascript:videoProgress({\"time\":1500})", page.getLastLoadedUrl());
    }

    @Test
    public void focusLossPausesAndGainResumesOnlyWhatPlayed() {
        // The helper has no video view yet, so the first loss is ignored and the started video
        // keeps playing.
        AudioFocusHelper<PolyvCommonVideoView> focus = new AudioFocusHelper<>(context);
        video.start();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue("no view set yet: ignored", video.isPlaying());
        focus.setVideoView(video);
        assertTrue(focus.requestFocus());
        // A transient loss pauses the video, and the following gain restarts it, because the
        // helper was the one that paused it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(video.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(video.isPlaying());
        // PolyvCommonVideoView's pause ignores fromUser, so keeping this user pause through loss
        // and gain is up to AudioFocusHelper, which finds the video already stopped at the loss.
        video.pause(true);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse("the user's pause stays", video.isPlaying());
        // Ducking is expected to set the player's left volume to 0.5, and the next gain to bring
        // it back to 1, both read through volume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.5f, volume, 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, volume, 0);
        focus.abandonFocus();
    }
}
