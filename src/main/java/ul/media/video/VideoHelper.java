/*
 * Builds inline video players for a NestedScrollView page, pauses other players when one starts,
 * and hands a playing video to a full-screen activity and back. A shared singleton inflates each
 * player view, and each player keeps its state in a VideoStatus stored as its VideoView's tag. The
 * play button creates the VideoView on first use and wires its listeners. Other players are paused
 * by setting their status to not playing and calling performClick, so the click listener is the
 * one place where a video is stopped or resumed. Full-screen hand-off sends the URL and position
 * through an Intent, and resumePlay later restores playback through the same click path.
 */
package ul.media.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;

import com.ul.R;

import java.util.ArrayList;
import java.util.HashMap;

import ul.helpers.GeneralHelper;
import ul.media.video.helpers.OnCompleteListener;
import ul.ui.NetworkImageView;

/**
 * Instances are meant to come from getInstance; the fields below are shared by every player built
 * through it.
 */
public class VideoHelper {

    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_POSITION = "video_position";
    public static final int VIDEO_FULL_SCREEN_RETURN = 100;
    /**
     * Request code passed to startActivityForResult when the full-screen button opens
     * VideoFullscreenActivity.
     */
    public static final int VIDEO_RESULT = 99;
    public static final String VIDEO_COMPLETE = "video_complete";

    /**
     * 120 * 25 = 3000 ms, used both as the MediaController show timeout and as the delay before
     * the full-screen button is hidden again, so the two disappear together.
     */
    static final int CONTROLS_SHOW_DELAY = 120*25; // in ms

    /**
     * Single shared instance; its context is overwritten on every getInstance call.
     */
    static VideoHelper _self;
    Context context;

    public VideoHelper() {
    }

    public static VideoHelper getInstance(Context ctx){
        if(_self == null) {
            _self = new VideoHelper();
        }
        // Each call replaces the context, so inflation, toasts and activity starts in all instance
        // methods use the context from the most recent getInstance call.
        _self.context = ctx;
        return _self;
    }

    /**
     * Last id handed out; it only grows, so ids stay unique across calls even when earlier ones
     * are no longer in the hierarchy.
     */
    int fID = 0;
    /**
     * Pre-increments fID until no descendant of the given view has that id, e.g. with fID at 0 and
     * ids 1 and 2 taken it returns 3. Only the given subtree is searched.
     */
    public int findUnusedId( View view ) {
        while( view.findViewById(++fID) != null );
        return fID;
    }

    /**
     * Counts every player view built through this instance and is used to make each view's tag
     * distinct.
     */
    int videoCountGlobal = 0;

    private void runFS() {
        if(context instanceof Activity) {
            int resize_mode = ((Activity)context).getWindow().getDecorView().getId();
        }
    }

    public View getVideoView(final String videoUrl, String thumbnailUrl, final NestedScrollView scrollView, final OnCompleteListener onCompleteListener) {
        Log.d("VIMEO-S3","Video URL = "+videoUrl);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.video_view, null);

        view.setPadding(0, (int) context.getResources().getDimension(R.dimen.pdf_padding_top), 0, (int) context.getResources().getDimension(R.dimen.pdf_padding_top));

        final FrameLayout videoHolder = (FrameLayout) view.findViewById(R.id.videoPlayerHolder);
        ViewGroup.LayoutParams params = videoHolder.getLayoutParams();
        // Sizes the holder to a 16:9 box over the screen width, e.g. a 1080 px wide screen gives
        // 1080 * 9 / 16 = 607.5, truncated to 607 px.
        params.height = (int) ((GeneralHelper.getInstance().getScreenSize(context).x * 9.0f) / 16.0f);
        videoHolder.setLayoutParams(params);


        // The id is taken from the freshly inflated view, not from the page it will join, so
        // uniqueness relies on fID only moving upward.
        int id = findUnusedId( view );
        Log.e("TAG", "getVideoView--------> "+id );
        view.setId(id);

        // The first player gets tag "VIDEO0", the next "VIDEO1", and so on.
        view.setTag("VIDEO"+videoCountGlobal);
        videoCountGlobal++;

        final View thumbView = view.findViewById(R.id.thumbView);
        final View loadingView = view.findViewById(R.id.loadingView);
        final View playButton = view.findViewById(R.id.videoPlay);
        final View fsButton = view.findViewById(R.id.videoFullScreen);

        fsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Log.d("VIMEO-S3","fsButton.onClick");

                // Only the first player whose status says it is playing is sent to full screen; if
                // none is playing the click does nothing.
                ArrayList<VideoView> videoViews = getAllVideoViews(scrollView);
                for(int i=0;i<videoViews.size();i++)
                {
                    if(videoViews.get(i).getTag()!=null && videoViews.get(i).getTag() instanceof VideoStatus)
                    {
                        VideoStatus videoStatus = (VideoStatus)videoViews.get(i).getTag();
                        if(videoStatus.isPlaying)
                        {
                            Intent intent = new Intent(context, VideoFullscreenActivity.class);
                            intent.putExtra(VideoHelper.VIDEO_URL, videoStatus.videoUrl);
                            // The position is read before the click below stops playback, so the
                            // full-screen activity starts where the inline player was.
                            intent.putExtra(VideoHelper.VIDEO_POSITION, videoViews.get(i).getCurrentPosition());

                            // Marking the status as not playing and then clicking makes the
                            // VideoView click listener store the position, stop playback and show
                            // the play button.
                            videoViews.get(i).setTag(new VideoStatus(videoStatus.videoUrl,false));
                            videoViews.get(i).performClick();
                            VideoHelper.unwrap(context).startActivityForResult(intent, VideoHelper.VIDEO_RESULT);
                            return;
                        }
                    }
                }
            }
        });

        NetworkImageView networkImageView = (NetworkImageView) view.findViewById(R.id.videoThumbnail);
        // A thumbnail that fails to display is only printed, so the player still works without it.
        try
        {
            networkImageView.displayImage(thumbnailUrl);
            networkImageView.setGravity(Gravity.CENTER);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        final FrameLayout videoPlayerFrame = (FrameLayout) view.findViewById(R.id.videoPlayerFrame);
        // The frame starts empty; the VideoView is added on the first press of the play button.
        videoPlayerFrame.removeAllViews();

        // One controller per player view, shared by the touch, prepared and play handlers below.
        final MediaController mediaController = new MediaController(context);

        // scrolling the page hides the media controls and the fullscreen button
        final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged()
            {
                mediaController.hide();
                fsButton.setVisibility(View.GONE);
            }
        };
        // The scroll listener is registered on the scroll view only while this player is attached,
        // and removed on detach so the scroll view does not keep calling into a player that has
        // left the window.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Pauses every playing video on the page through its click listener, including
                // this one if it is already playing, before starting this player.
                ArrayList<VideoView> videoViews = getAllVideoViews(scrollView);
                for(int i=0;i<videoViews.size();i++)
                {
                    if(videoViews.get(i).getTag()!=null && videoViews.get(i).getTag() instanceof VideoStatus)
                    {
                        VideoStatus videoStatus = (VideoStatus)videoViews.get(i).getTag();
                        if(videoStatus.isPlaying)
                        {
                            videoViews.get(i).setTag(new VideoStatus(videoStatus.videoUrl,false));
                            videoViews.get(i).performClick();
                        }
                    }
                }

                VideoView videoView = null;
                // A VideoView already in this player's holder is reused, so repeated plays keep
                // one VideoView and one status tag.
                ArrayList<VideoView> videoViewInner = getAllVideoViews(videoHolder);
                if(videoViewInner.size()>0)
                    videoView = videoViewInner.get(0);
                // create the video view on first play
                if(videoView==null)
                {
                    videoView = new VideoView(context);
                    // The id is searched against the whole scroll view, so it does not collide
                    // with views elsewhere on the page.
                    videoView.setId(findUnusedId(scrollView));
                    videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    videoPlayerFrame.addView(videoView);

                    videoView.setMediaController(mediaController);
                    mediaController.setAnchorView(videoView);
                }
                fsButton.setVisibility(View.GONE);

                // With an empty URL the press only hides the full-screen button; no VideoView
                // listeners are set and nothing plays.
                if(!videoUrl.isEmpty())
                {
                    // A null tag means this VideoView has never been given a source, so this is
                    // the first play: the loading view shows until onPrepared hides it.
                    if(videoView.getTag()==null) {
                        loadingView.setVisibility(View.VISIBLE);
                        videoPlayerFrame.setVisibility(FrameLayout.VISIBLE);
                        thumbView.setVisibility(View.GONE);
                        playButton.setVisibility(View.GONE);

                        videoView.setVideoURI(Uri.parse(videoUrl));
                        videoView.setTag(new VideoStatus(videoUrl, true));

                        final VideoView video = videoView;
                        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                Log.d("VIMEO-S3", "VideoError: Error (" + what + "," + extra + ")");

                                // For the two listed extra codes or a dead media server, the
                                // current position is saved into the status so a later resume can
                                // seek back to it. The message text below is set for every error.
                                if((extra == -1004) || (extra==-110) || (what==MediaPlayer.MEDIA_ERROR_SERVER_DIED)) {
                                    if (video.getTag() != null && video.getTag() instanceof VideoStatus) {
                                        VideoStatus videoStatus = (VideoStatus) video.getTag();
                                        video.setTag(new VideoStatus(videoStatus.videoUrl, videoStatus.isPlaying, video.getCurrentPosition()));
                                    }
                                    video.pause();
                                    loadingView.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, R.string.video_server_io_error, Toast.LENGTH_SHORT).show();
                                }
                                TextView textView = (TextView) loadingView.findViewById(R.id.tv_info);
                                textView.setText("Problem loading Video");
                                return true;
                            }
                        });
                    }
                    else if(videoView.getTag() instanceof VideoStatus) {
                        VideoStatus videoStatus = (VideoStatus) videoView.getTag();
                        Log.d("VIMEO-S3", "VideoView: continuePlaying from " + videoStatus.position);
                        videoView.resume();
                        videoView.seekTo(videoStatus.position);
                        videoView.setTag(new VideoStatus(videoStatus.videoUrl, true, videoStatus.position));
                        playButton.setVisibility(View.GONE);
                        videoPlayerFrame.setVisibility(FrameLayout.VISIBLE);
                        thumbView.setVisibility(View.GONE);
                    }

                    // Each touch release toggles the controller and the full-screen button, e.g. a
                    // tap while hidden shows both for 3000 ms. Returning true consumes the touch,
                    // so the click listener runs only through performClick calls.
                    videoView.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event)
                        {
                            if (event.getAction() == MotionEvent.ACTION_UP)
                            {
                                if (!mediaController.isShowing())
                                {
                                    mediaController.show(CONTROLS_SHOW_DELAY);
                                    fsButton.setVisibility(View.VISIBLE);
                                    // If the controller is hidden early by a scroll or a second
                                    // tap, this delayed task still runs later and hides the
                                    // button.
                                    fsButton.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            fsButton.setVisibility(View.GONE);
                                        }
                                    }, CONTROLS_SHOW_DELAY);
                                }
                                else
                                {
                                    fsButton.setVisibility(View.GONE);
                                    mediaController.hide();
                                }
                            }
                            return true;
                        }
                    });

                    /**
                     * A click stops playback and shows the play button when the status is not playing,
                     * otherwise playback resumes from the stored position.
                     */
                    final VideoView video = videoView;
                    // Callers set the status flag before calling performClick. When it is false,
                    // the position is saved and playback stopped; when it is true, playback
                    // resumes at the saved position, e.g. one stopped at 42000 ms resumes at 42000
                    // ms.
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (video.getTag() != null && video.getTag() instanceof VideoStatus)
                            {
                                if (!((VideoStatus) video.getTag()).isPlaying) // if the video stops playing
                                {
                                    VideoStatus videoStatus = (VideoStatus) video.getTag();
                                    Log.d("VIMEO-S3", "VideoView: stopPlaying");
                                    video.setTag(new VideoStatus(videoStatus.videoUrl, videoStatus.isPlaying, video.getCurrentPosition()));
                                    video.stopPlayback();
                                    playButton.setVisibility(View.VISIBLE);
                                } else             // if the video is still playing.
                                {
                                    VideoStatus videoStatus = (VideoStatus) video.getTag();
                                    Log.d("VIMEO-S3", "VideoView.Clicked: continuePlaying from " + videoStatus.position);
                                    video.resume();
                                    video.seekTo(videoStatus.position);
                                    playButton.setVisibility(View.GONE);
                                    thumbView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                    // Runs once the source is prepared. Starting before seeking is why a non-zero
                    // saved position, such as one restored after a server error, is applied here
                    // rather than at setVideoURI.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            Log.d("VIMEO-S3", "VideoStart");

                            video.start();
                            mediaController.show(CONTROLS_SHOW_DELAY);

                            fsButton.setVisibility(View.VISIBLE);
                            if (video.getTag() != null && video.getTag() instanceof VideoStatus) {
                                VideoStatus videoStatus = (VideoStatus) video.getTag();
                                // A position of 0 means play from the start, so no seek is made.
                                if (videoStatus.position != 0)
                                    video.seekTo(videoStatus.position);
                            }
                            loadingView.setVisibility(View.GONE);
                        }
                    });;

                    videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // Hides the full-screen button as soon as frames begin to render;
                            // returning false leaves the event unhandled.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                fsButton.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    });

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.d("VIMEO-S3", "VideoComplete");
                            // The status is reset to not playing at position 0, so the next press
                            // of the play button resumes from the start.
                            if (video.getTag() instanceof VideoStatus) {
                                video.setTag(new VideoStatus(((VideoStatus) video.getTag()).videoUrl, false, 0));
                            }
                            // The thumbnail and play button come back only when a completion
                            // listener was given; any exception the listener throws is swallowed.
                            if (onCompleteListener != null) {
                                try {
                                    thumbView.setVisibility(View.VISIBLE);
                                    playButton.setVisibility(View.VISIBLE);
                                    videoPlayerFrame.setVisibility(View.GONE);
                                    onCompleteListener.onVideoComplete(videoCountGlobal, videoUrl);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Collects every VideoView under the given view in depth-first order; a VideoView passed
     * directly is returned on its own.
     */
    public ArrayList<VideoView> getAllVideoViews(final View view) {

        ArrayList<View> views =getAllChildren(view);
        ArrayList<VideoView> videoViews = new ArrayList<>();
        for(View subview:views)
        {
            if(subview instanceof VideoView)
                videoViews.add((VideoView) subview);
        }
        return videoViews;
    }

    /**
     * A non-group view yields a one-element list. A group adds itself before each child's subtree,
     * so it appears once per child and not at all when empty. VideoView is not a ViewGroup, so
     * each VideoView appears exactly once.
     */
    private ArrayList<View> getAllChildren(View view)
    {
        if(!(view instanceof ViewGroup))
        {
            ArrayList<View> viewlist = new ArrayList<>();
            viewlist.add(view);
            return viewlist;
        }

        ArrayList<View> result = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) view;
        for(int i=0;i<viewGroup.getChildCount();i++)
        {
            View                child = viewGroup.getChildAt(i);
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(view);
            viewArrayList.addAll(getAllChildren(child));
            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * @param videoPath
     * @return Bitmap
     *
     * returns a frame of the video at the given path, or null if it cannot be read
     */

    public static Bitmap retriveVideoFrameFromVideo(String videoPath)
    {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try  {
            retriever = new MediaMetadataRetriever();
            // From Ice Cream Sandwich on, the overload taking request headers is used with an
            // empty header map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                retriever.setDataSource(videoPath);
            // The no-argument call lets the retriever choose which frame to return.
            bitmap = retriever.getFrameAtTime();
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        finally {
            // The retriever is released on every path, and an error while releasing is ignored so
            // the frame already read is still returned.
            if (retriever != null) {
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }
        }
        return bitmap;
    }

    /**
     * Finds the first player whose saved URL matches, ignoring case, and performs a click on it,
     * which resumes playback at the given position. If no player matches, nothing happens.
     */
    public void resumePlay(String videoUrl, int position, final NestedScrollView scrollView) {
        Log.d("VIMEO-S3","Resume playing from Fullscreen, position = "+position);

        ArrayList<VideoView> videoViews = getAllVideoViews(scrollView);
        for(int i=0;i<videoViews.size();i++) {
            if (videoViews.get(i).getTag() == null || !(videoViews.get(i).getTag() instanceof VideoStatus))
                continue;

            VideoStatus videoStatus = (VideoStatus) videoViews.get(i).getTag();
            if (videoStatus.videoUrl.equalsIgnoreCase(videoUrl)) {
                // The existing status object is changed in place so the click listener sees
                // isPlaying true and takes its resume branch.
                videoStatus.isPlaying = true;
                videoStatus.position = position;
                videoViews.get(i).setTag(videoStatus);
                videoViews.get(i).performClick();
                return;
            }
        }
    }

    /**
     * Per-player state kept in the VideoView tag; position is in milliseconds as returned by
     * getCurrentPosition.
     */
    public static class VideoStatus {

        boolean isPlaying;
        int position;
        String videoUrl;

        /**
         * The two-argument form starts the position at 0.
         */
        public VideoStatus(String videoUrl, boolean isPlaying) {
            this.videoUrl = videoUrl;
            this.isPlaying = isPlaying;
            this.position = 0;
        }

        public VideoStatus(String videoUrl, boolean isPlaying, int position) {
            this.videoUrl = videoUrl;
            this.isPlaying = isPlaying;
            this.position = position;
        }

        public String toString() {
            return "isPlaying = " + (isPlaying ? "true" : "false")+", " + position+", url = "+videoUrl;
        }
    }

    /**
     * Walks down the ContextWrapper chain until it reaches an Activity. A chain with no Activity
     * in it ends in a ClassCastException at the cast, while a null context is returned as null.
     */
    public static Activity unwrap(Context context)
    {
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
        {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity)context;
    }
}
