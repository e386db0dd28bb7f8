package com.belredex.allysian.live_stream.ytPlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;

/**
 * Plays a YouTube video in a WebView with the YouTube IFrame player API: initializeWithUrl loads
 * the player for a video id with the given YTParams, and the player's events come back through a
 * JavaScript bridge to the YouTubeListener (ready, state, quality, rate, errors, API change, the
 * current second, duration and mute state). play, pause, muteVideo and unmuteVideo drive the
 * player.
 */
public class YoutubePlayerView extends WebView {

    /** The player states of the IFrame API (-1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued). */
    public enum STATE {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE;

        static STATE of(int code) {
            switch (code) {
                case -1: return UNSTARTED;
                case 0: return ENDED;
                case 1: return PLAYING;
                case 2: return PAUSED;
                case 3: return BUFFERING;
                case 5: return CUED;
                default: return NONE;
            }
        }
    }

    /** Told about the player's events. */
    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        void onPlaybackQualityChange(String quality);

        void onPlaybackRateChange(String rate);

        void onError(String error);

        void onApiChange(String arg);

        void onCurrentSecond(double second);

        void onDuration(double duration);

        void logs(String log);

        void isMuteState(String isMute);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private YouTubeListener listener;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes the player as high as 16:9 of the screen width. */
    public void setAutoPlayerHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = metrics.widthPixels * 9 / 16;
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            setLayoutParams(params);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initializeWithUrl(String videoId, YTParams params, YouTubeListener youTubeListener) {
        this.listener = youTubeListener;
        YTParams p = params != null ? params : new YTParams();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new WebChromeClient());
        addJavascriptInterface(new Bridge(), "Android");
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;padding:0;background:#000;height:100%}#player{width:100%;height:100%}</style></head><body>"
                + "<div id=\"player\"></div><script src=\"https://www.youtube.com/iframe_api\"></script><script>"
                + "var player;var timer;"
                + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{height:'100%',width:'100%',videoId:'" + escape(videoId) + "',"
                + "playerVars:" + p.toPlayerVars() + ",events:{"
                + "'onReady':function(e){" + (p.getMute() == 1 ? "player.mute();" : "player.unMute();")
                + "player.setVolume(" + p.getVolume() + ");player.setPlaybackQuality('" + escape(p.getPlaybackQuality()) + "');"
                + "Android.onReady();Android.onDuration(player.getDuration());"
                + "timer=setInterval(function(){Android.onCurrentSecond(player.getCurrentTime());},1000);},"
                + "'onStateChange':function(e){Android.onStateChange(e.data);},"
                + "'onPlaybackQualityChange':function(e){Android.onPlaybackQualityChange(String(e.data));},"
                + "'onPlaybackRateChange':function(e){Android.onPlaybackRateChange(String(e.data));},"
                + "'onError':function(e){Android.onError(String(e.data));},"
                + "'onApiChange':function(e){Android.onApiChange(String(e.data));}}});}"
                + "function isMute(){Android.isMuteState(String(player.isMuted()));}"
                + "</script></body></html>";
        loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    public void play() {
        run("player.playVideo();");
    }

    public void pause() {
        run("player.pauseVideo();");
    }

    public void muteVideo() {
        run("player.mute();isMute();");
    }

    public void unmuteVideo() {
        run("player.unMute();isMute();");
    }

    private void run(String script) {
        mainHandler.post(() -> evaluateJavascript("if(window.player){" + script + "}", null));
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /** Receives the player's events from JavaScript (on a WebView thread) and passes them on on the main thread. */
    private class Bridge {
        private void post(Runnable runnable) {
            if (listener != null) {
                mainHandler.post(runnable);
            }
        }

        @JavascriptInterface
        public void onReady() {
            post(() -> listener.onReady());
        }

        @JavascriptInterface
        public void onStateChange(int state) {
            post(() -> listener.onStateChange(STATE.of(state)));
        }

        @JavascriptInterface
        public void onPlaybackQualityChange(String quality) {
            post(() -> listener.onPlaybackQualityChange(quality));
        }

        @JavascriptInterface
        public void onPlaybackRateChange(String rate) {
            post(() -> listener.onPlaybackRateChange(rate));
        }

        @JavascriptInterface
        public void onError(String error) {
            post(() -> listener.onError(error));
        }

        @JavascriptInterface
        public void onApiChange(String arg) {
            post(() -> listener.onApiChange(arg));
        }

        @JavascriptInterface
        public void onCurrentSecond(double second) {
            post(() -> listener.onCurrentSecond(second));
        }

        @JavascriptInterface
        public void onDuration(double duration) {
            post(() -> listener.onDuration(duration));
        }

        @JavascriptInterface
        public void isMuteState(String isMute) {
            post(() -> listener.isMuteState(isMute));
        }
    }
}
