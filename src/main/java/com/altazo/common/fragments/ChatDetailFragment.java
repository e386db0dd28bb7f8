/*
 * Shows one album's chat as a message list, with ChatKit for the list and input, Glide for images
 * and ExoPlayer for audio and video. Arguments supply the account id, the album and the polling
 * interval, and onCreateView builds the adapter, the listeners and the polling task. Notes arrive
 * through performGetNotes: first loads, refreshes and load-more read a page at the offset in
 * start, while the timer started in onResume fetches the newest page and merges only notes newer
 * than the stored response. Posting, paging and polling all update start and
 * lastNoteSearchResponse, so the offset and total count stay in step. When a scroll settles,
 * onScrollStateIdle picks one visible audio or video message to play and pauses the others through
 * a single shared player.
 */
package com.altazo.common.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.altazo.common.R;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.common.app.SupportAppFragment;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.view.holders.IChatKitNoteFullResponseVideoAudio;
import com.altazo.common.view.holders.IChatKitNoteFullResponseViewHolder;
import com.altazo.common.view.holders.IncomingChatPhotoMessageViewHolder;
import com.altazo.common.view.holders.IncomingChatVideoAudioMessageViewHolder;
import com.altazo.common.view.holders.OutgoingChatPhotoMessageViewHolder;
import com.altazo.common.view.holders.OutgoingChatVideoAudioMessageViewHolder;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.NoteSearchResponse;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own image loader, selection and load-more listener, input and attachment listener,
 * and content checker, so the adapter and input widgets call back into this fragment.
 */
public class ChatDetailFragment extends SupportAppFragment implements ImageLoader,
        MessagesListAdapter.SelectionListener,
        MessagesListAdapter.OnLoadMoreListener,
        MessageInput.InputListener,
        MessageInput.AttachmentsListener,
        SingleFragmentActivity.ISFAFragment,
        MessageHolders.ContentChecker<ChatKitNoteFullResponse> {

    /**
     * Argument keys, used both when writing the arguments in createArgs and when reading them back
     * in processArgs.
     */
    public static final String ARG_LOGGED_IN_ACCOUNT_ID = "logged_in_account_id";
    public static final String ARG_ALBUM_RESPONSE = "album_response";
    public static final String ARG_AUTO_REFRESH_RATE = "auto_refresh_rate";
    /**
     * The one player shared by all media messages; playPauseVideo replaces it, onResume and
     * onPause toggle it, and onDestroy releases it.
     */
    private SimpleExoPlayer player;

    /**
     * Polling interval in milliseconds, as passed to postDelayed, so 3000 polls every three
     * seconds; a rate of zero or less turns polling off.
     */
    public static final long DEFAULT_AUTO_REFRESH_RATE = 3000 ;
    /**
     * Content type ids registered with MessageHolders and matched in hasContentFor to choose a
     * view holder for each message.
     */
    protected static final byte CONTENT_TYPE_PHOTO = 1;
    protected static final byte CONTENT_TYPE_AUDIO = 2;
    protected static final byte CONTENT_TYPE_VIDEO = 3;
    protected static final byte CONTENT_TYPE_GIF = 4;


    MessagesList messagesList;
    MessageInput messageInput;
    protected Long loggedInAccountId;
    protected AlbumFullResponse albumResponse;
    protected MessagesListAdapter<ChatKitNoteFullResponse> messagesAdapter;
    protected int limit = 20; //the limit per result
    /**
     * This is an item offset rather than a page number: each page adds the count returned, so it
     * goes 0, 20, 40, and each new note posted or polled moves it forward as well.
     */
    protected int start = 0; //current page in results
    /**
     * Stays null until the first valid page arrives; while it is null, polling falls back to a
     * page load and load-more always fetches.
     */
    protected NoteSearchResponse lastNoteSearchResponse;
    protected long autoRefreshRate = DEFAULT_AUTO_REFRESH_RATE;
    /**
     * Built in onCreateView, then posted and removed on the fragment's handler by startAutoRefresh
     * and stopAutoRefresh.
     */
    private Runnable autoRefreshRunnable;


    /**
     * Sets the layout, tag and refresh flag that the superclass reads.
     */
    public ChatDetailFragment() {
        TAG = ChatDetailFragment.class.getSimpleName();
        rLayout = R.layout.chat_detail_fragment;
        waitForLocationServiceBeforeRefresh = false;
    }

    /**
     * Create a new ChatDetailFragment with the given parameters.
     * @return A new instance of ChatDetailFragment.
     */


    public static ChatDetailFragment newInstance(long loggedInAccountId,long autoRefreshRate, AlbumResponse albumResponse) {
        // Keeps the values in the arguments bundle so they are read back through processArgs.
        ChatDetailFragment fragment = new ChatDetailFragment();
        fragment.setArguments(createArgs(loggedInAccountId,autoRefreshRate,albumResponse));
        return fragment;
    }

    public static Bundle createArgs(Long loggedInAccountId, long autoRefreshRate, AlbumResponse albumResponse){

        return BundleHelp.build()
                .putLong(ARG_LOGGED_IN_ACCOUNT_ID,loggedInAccountId)
                .putLong(ARG_AUTO_REFRESH_RATE,autoRefreshRate)
                .putParcelable(ARG_ALBUM_RESPONSE,albumResponse)
                .getBundle();
    }

    /**
     * GIF, video and audio are tested explicitly, and any message that is none of these counts as
     * a photo. For example, a GIF with a video clip matches VIDEO only, because the GIF and PHOTO
     * checks both exclude messages with clips.
     */
    @Override
    public boolean hasContentFor(ChatKitNoteFullResponse message, byte type) {
        boolean result = false;
        switch (type) {
            case CONTENT_TYPE_PHOTO:
                //check if message has attached photos
                result = !message.isGif()&&!message.hasAttachedVideoClip()&&!message.hasAttachedAudioClip();
                break;
            case CONTENT_TYPE_AUDIO:
                result = message.hasAttachedAudioClip();
                break;
            case CONTENT_TYPE_VIDEO:
                result = message.hasAttachedVideoClip();
                break;
            case CONTENT_TYPE_GIF:
                result = message.isGif()&&!message.hasAttachedVideoClip()&&!message.hasAttachedAudioClip();
                break;
        }
        return result;
    }

    /**
     * The sender id string is the logged-in account id, which the adapter compares with each
     * message's user to choose incoming or outgoing layouts, so loggedInAccountId must be set
     * before this runs or toString throws. The null branch covers subclasses whose holder setup
     * returns null.
     */
    protected void initAdapter() {
        MessageHolders holdersConfig = new MessageHolders();
        //init the custom message holders here
        holdersConfig = initCustomMessageHolders(holdersConfig);
        if (holdersConfig==null){
            messagesAdapter = new MessagesListAdapter<>(loggedInAccountId.toString(), this);
        }else{
            messagesAdapter = new MessagesListAdapter<>(loggedInAccountId.toString(),holdersConfig, this);
        }
        messagesAdapter.enableSelectionMode(this);
        messagesAdapter.setLoadMoreListener(this);
        messagesList.setAdapter(messagesAdapter);
    }

    /**
     * Override this method to load custom message holders
     */
    protected MessageHolders initCustomMessageHolders(MessageHolders holders){
        // Photo and GIF share the photo holders, and audio and video share the media holders. Each
        // registration passes this fragment as the checker, so hasContentFor decides which type a
        // message gets.
        holders.registerContentType(
                CONTENT_TYPE_PHOTO,
                IncomingChatPhotoMessageViewHolder.class,
                R.layout.item_custom_incoming_photo_message,
                OutgoingChatPhotoMessageViewHolder.class,
                R.layout.item_custom_outgoing_photo_message,
                this);
        holders.registerContentType(
                CONTENT_TYPE_GIF,
                IncomingChatPhotoMessageViewHolder.class,
                R.layout.item_custom_incoming_photo_message,
                OutgoingChatPhotoMessageViewHolder.class,
                R.layout.item_custom_outgoing_photo_message,
                this);
        holders.registerContentType(
                CONTENT_TYPE_AUDIO,
                IncomingChatVideoAudioMessageViewHolder.class,
                R.layout.item_custom_incoming_video_audio_message,
                OutgoingChatVideoAudioMessageViewHolder.class,
                R.layout.item_custom_outgoing_video_audio_message,
                this);
        holders.registerContentType(
                CONTENT_TYPE_VIDEO,
                IncomingChatVideoAudioMessageViewHolder.class,
                R.layout.item_custom_incoming_video_audio_message,
                OutgoingChatVideoAudioMessageViewHolder.class,
                R.layout.item_custom_outgoing_video_audio_message,
                this);

        return holders;
    }

    /**
     * Avatars are loaded circle-cropped, with an empty circle as placeholder and on error. Other
     * images load as they are, and nothing loads when GlideHelp rejects the current context.
     */
    @Override
    public void loadImage(ImageView imageView, String url, Object payload) {
        if (imageView.getId()==R.id.messageUserAvatar){
            if (GlideHelp.isValidContextForGlide(getContext())){
                Glide.with(getContext())
                        .load(url)
                        .apply(
                                RequestOptions.placeholderOf(R.drawable.shape_empty_circle)
                                        .fitCenter()
                                        .error(R.drawable.shape_empty_circle)
                                        .apply(RequestOptions.circleCropTransform())
                        )
                        .into(imageView);
            }
        }else {
            if (GlideHelp.isValidContextForGlide(getContext())){
                Glide.with(getContext())
                        .load(url)
                        .into(imageView);
            }
        }

    }

    @Override
    public void onAddAttachments() {
        ToastHelp.textError("Add attachments TODO");
    }

    /**
     * The two views must be found before initAdapter, because it attaches the adapter to
     * messagesList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutR(), container, false);
        messagesList = view.findViewById(R.id.messagesList);

        messageInput = view.findViewById(R.id.input);

        initAdapter();

        messageInput.setInputListener(this);
        messageInput.setAttachmentsListener(this);

        // Only the idle state does anything, so media focus is chosen once a scroll or fling has
        // settled, not on every frame.
        messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:{
                        //do nothing
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_IDLE:{
                        onScrollStateIdle(recyclerView);
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // After each poll the task posts itself again, so polling repeats every autoRefreshRate
        // until stopAutoRefresh removes it.
        autoRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                performGetNotes(true);
                startAutoRefresh();
            }
        };
        return view;
    }

    /**
     * Each value comes from the arguments or saved state through BundleHelp. The account defaults
     * to 0, while the rate and album keep their current values when absent.
     */
    @Override
    protected void processArgs(Bundle args, Bundle savedInstanceState) {
        super.processArgs(args, savedInstanceState);

        loggedInAccountId = BundleHelp.getLong(args,savedInstanceState,ARG_LOGGED_IN_ACCOUNT_ID,0L);
        autoRefreshRate = BundleHelp.getLong(args,savedInstanceState,ARG_AUTO_REFRESH_RATE,autoRefreshRate);
        albumResponse = BundleHelp.getParcelable(args,savedInstanceState,ARG_ALBUM_RESPONSE,albumResponse);
    }

    /**
     * Fetches the next page when the last response reports more results, or when no page has
     * loaded yet; once the server reports no more, further calls do nothing.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        //load more data
        if (lastNoteSearchResponse!=null&&lastNoteSearchResponse.hasMoreResults()){
            performGetNotes(false);
        }else if (lastNoteSearchResponse==null){
            performGetNotes(false);
        }
    }

    @Override
    public void onSelectionChanged(int count) {
        ToastHelp.textError("onSelectedChanged TODO: "+count);
    }

    /**
     * Returning false keeps the typed text in the input; it is cleared only in the success
     * callback of performAddNote, so a failed post leaves the text in place.
     */
    @Override
    public boolean onSubmit(CharSequence input) {
        performAddNote(input);
        return false;
    }

    @Override
    public void onKeywordSearch(String searchKeyword) {

    }

    /**
     * Resetting the offset to 0 makes performGetNotes clear the adapter and reload from the first
     * page.
     */
    @Override
    public void onRefresh(){
        super.onRefresh();

        start = 0;
        performGetNotes(false);
    }
    /**
     * Playback resumes only when the player holds media that is neither idle nor ended, so a
     * finished clip does not restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        startAutoRefresh();
        if (player != null && (player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED)) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Polling stops while paused, and the player is paused without being released so onResume can
     * continue it.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
       if(player!=null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(player!=null) {
            player.stop();
            player.release();
            player = null;
        }
    }
    /**
     * Removing any pending post first keeps at most one poll queued, even when this is called from
     * onResume and from the task itself.
     */
    protected void startAutoRefresh(){
        stopAutoRefresh();
        if (autoRefreshRate<=0){
            return;
        }
        getHandler().postDelayed(autoRefreshRunnable,autoRefreshRate);
    }

    protected void stopAutoRefresh(){
        getHandler().removeCallbacks(autoRefreshRunnable);
    }

    //perform actions under here

    private void performAddNote(CharSequence content) {
        // Creates a text note on the album; the remaining creation fields are passed as null. On
        // success the stored total and the offset both grow by one, so the next poll does not
        // count this note as new and the next page does not repeat an item. For example, a total
        // of 40 becomes 41, a poll then returns 41, the difference is 0, and nothing is added
        // twice.
        AltazoApiHelper.set(this,"add_note")
                .displayUi(true)
                .displayErrorUi(false)
                .accountId(loggedInAccountId)
                .noteApi()
                .performCreateNote(ClassNameApiMap.ALBUM, albumResponse.getAlbumId(), content.toString(), null, null, null, null, null, null, new IOnFinished<NoteFullResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, NoteFullResponse item, AltazoException error, Object... tag) {
                        switch (status){
                            case Valid:{
                                if (lastNoteSearchResponse!=null){
                                    lastNoteSearchResponse.setCountTotal(lastNoteSearchResponse.getCountTotal() +1);
                                }
                                start++;
                                messageInput.getInputEditText().setText("");
                                messagesAdapter.addToStart(new ChatKitNoteFullResponse(item),true);
                                break;
                            }
                            default:{
                                ToastHelp.textError("Error adding chat");
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * With checkLatest and a stored response, fetches the first limit notes from offset 0 and
     * merges only the new ones. Otherwise it loads a page at start, which also covers a poll made
     * before any page has loaded.
     */
    private void performGetNotes(boolean checkLatest) {
        if (checkLatest&&lastNoteSearchResponse!=null){
            AltazoApiHelper.set(this,"chat_search")
                    .displayUi(true)
                    .displayErrorUi(false)
                    .accountId(loggedInAccountId)
                    .noteApi()
                    .performSearchNotes( ClassNameApiMap.ALBUM,albumResponse.getAlbumId(),null,NoteApiMap.CREATED,null,true,0,limit,true, new IOnFinished<NoteSearchResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, NoteSearchResponse item, AltazoException error, Object... tag) {
                            switch (status){
                                case Valid:{
                                    // Without a stored total there is nothing to compare against,
                                    // so the result is dropped.
                                    if (lastNoteSearchResponse==null){
                                        return;
                                    }
                                    // The newest notes come back first from offset 0, so the
                                    // difference in total count is how many of them are new; e.g.
                                    // old total 40, new total 43 gives 3, taking items 2, 1, 0 in
                                    // that order so the newest ends up at the start. A difference
                                    // above the returned items adds only the items returned.
                                    long countDifference = item.getCountTotal() - lastNoteSearchResponse.getCountTotal();
                                    long newItemCount = countDifference;
                                    if (countDifference>0){
                                        for (countDifference = Math.min(countDifference, item.getItems().size());countDifference>0;countDifference--){
                                            // The scroll flag is true only when the list cannot
                                            // scroll further down, so the list jumps to a new note
                                            // only if the viewer is already at that end.
                                            messagesAdapter.addToStart(new ChatKitNoteFullResponse(item.getItems().get((int) countDifference -1)),!messagesList.canScrollVertically(1));
                                        }
                                    }
                                    lastNoteSearchResponse.setCountTotal(item.getCountTotal());
                                    // The offset moves by the full difference, not by the number
                                    // added. For example, a difference of 25 with 20 returned adds
                                    // 20 items but raises start by 25, and a negative difference
                                    // lowers it.
                                    start = (int) (start + newItemCount);
                                    break;
                                }
                                default:{
                                    break;
                                }
                            }
                        }
                    });
        }else{
            // An offset of 0 means a fresh load, so the list is emptied before the first page is
            // appended.
            if (start==0){
                messagesAdapter.clear(true);
            }
            AltazoApiHelper.set(this,"chat_search")
                    .displayUi(true)
                    .displayErrorUi(false)
                    .accountId(loggedInAccountId)
                    .noteApi()
                    .performSearchNotes( ClassNameApiMap.ALBUM,albumResponse.getAlbumId(),null,NoteApiMap.CREATED,null,true,start,limit,true, new IOnFinished<NoteSearchResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, NoteSearchResponse item, AltazoException error, Object... tag) {
                            // The response is stored only for a valid call, so a failed call
                            // keeps the last response that load-more and count comparisons
                            // rely on.
                            switch (status){
                                case Valid:{
                                    lastNoteSearchResponse = item;
                                    List<ChatKitNoteFullResponse>newList = new ArrayList<ChatKitNoteFullResponse>();
                                    for (NoteFullResponse nfr: item.getItems()){
                                        newList.add(new ChatKitNoteFullResponse(nfr));
                                    }
                                    // Passing false for reverse keeps the order the server
                                    // returned, so older notes are appended after the ones already
                                    // shown.
                                    messagesAdapter.addToEnd(newList,false);
                                    // Advances by the items this page returned, for example from
                                    // 20 to 40 for a full page of 20.
                                    start =  (start + item.getCount());
                                    break;
                                }
                                default:{
                                    break;
                                }
                            }
                        }
                    });
        }
    }

    //perform actions above here
    private int PreviousVisiblePosition=-1;
    /**
     * PreviousVisiblePosition holds the adapter position of the media item last started, or -1 if
     * none. Each idle scroll picks at most one media item to play and pauses the rest. Selection
     * runs only when the first fully visible position differs from the tracked one and some item
     * is visible.
     */
    private void onScrollStateIdle(RecyclerView recyclerView){
        if (recyclerView==null){
            return;
        }
        // The cast assumes the list uses a LinearLayoutManager; with no manager set, the method
        // returns early.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager==null){
            return;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        Log.e("Positions...",firstVisibleItem+","+lastVisibleItem+","+completelyVisibleItemPosition+","+lastCompletelyVisibleItemPosition);

        if (PreviousVisiblePosition != completelyVisibleItemPosition && firstVisibleItem != -1
                && lastVisibleItem != -1) {
            //this logic will allow only one video to play at a time
            if (completelyVisibleItemPosition==lastCompletelyVisibleItemPosition){
                boolean hasChanged = false;
                if (completelyVisibleItemPosition!=-1&&lastCompletelyVisibleItemPosition!=-1){

                    // Pauses every visible media item except the fully visible one. For example,
                    // with the tracked item at 3 and items 4 to 6 visible where only 5 is whole,
                    // it pauses 3 and any media at 4 and 6, then plays 5.
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        RecyclerView.ViewHolder holder =recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder instanceof IChatKitNoteFullResponseVideoAudio){
                            if (i==completelyVisibleItemPosition){
                                if (PreviousVisiblePosition!=completelyVisibleItemPosition){
                                    if (PreviousVisiblePosition!=-1){
                                        //stop the previous playing media
                                        playPauseVideo(recyclerView,PreviousVisiblePosition,false);
                                    }
                                    hasChanged = true;
                                }
                            }else {
                                playPauseVideo(recyclerView,i,false);
                            }
                        }
                    }
                    // Starts the item only when it is a media holder and differs from the tracked
                    // one; otherwise the tracker stays unchanged.
                    if (hasChanged){
                        //if the item has change update the state tracker
                        playPauseVideo(recyclerView,completelyVisibleItemPosition,true);
                        PreviousVisiblePosition = completelyVisibleItemPosition;
                    }
                }else{
                    //no item is completely visible
                    RecyclerView.ViewHolder holder =recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);

                    // With nothing fully visible, the first partly visible item gets playback if
                    // it is a media holder. The last visible and previously tracked items are
                    // paused before it starts.
                    if (holder instanceof IChatKitNoteFullResponseViewHolder&& holder instanceof IChatKitNoteFullResponseVideoAudio){
                        //the first has a video
                        if (PreviousVisiblePosition != firstVisibleItem) {
                            //stop the previous last
                            playPauseVideo(recyclerView,lastVisibleItem,false);
                            if (!(lastVisibleItem==PreviousVisiblePosition)){
                                //stop the previous playing media
                                if (PreviousVisiblePosition!=-1){
                                    playPauseVideo(recyclerView,PreviousVisiblePosition,false);
                                }
                            }

                            //start the current first
                            playPauseVideo(recyclerView,firstVisibleItem,true);
                            PreviousVisiblePosition = firstVisibleItem;
                        }
                    }
                }
            }else{
                //more than one item is completely visible

                RecyclerView.ViewHolder firstPartialHolder =recyclerView.findViewHolderForAdapterPosition(completelyVisibleItemPosition);
                // With several items fully visible, the first fully visible one is preferred when
                // it is a media holder; otherwise the last fully visible one is tried.
                if (firstPartialHolder instanceof IChatKitNoteFullResponseVideoAudio){
                    if (PreviousVisiblePosition!=completelyVisibleItemPosition){
                        //the first completely visible item is a video
                        //stop the previous
                        playPauseVideo(recyclerView,lastVisibleItem,false);
                        if (!(lastVisibleItem==PreviousVisiblePosition)){
                            //stop the previous playing media
                            if (PreviousVisiblePosition!=-1){
                                playPauseVideo(recyclerView,PreviousVisiblePosition,false);
                            }
                        }
                        //start the current first
                        playPauseVideo(recyclerView,completelyVisibleItemPosition,true);
                        PreviousVisiblePosition = completelyVisibleItemPosition;
                    }
                }else{
                    //the top is not a video
                    //check the last completely visible item
                    RecyclerView.ViewHolder lastPartialHolder =recyclerView.findViewHolderForAdapterPosition(lastCompletelyVisibleItemPosition);
                    // Mirrors the branch above from the other end: the first visible and the
                    // tracked items are paused before the last fully visible media item starts.
                    if (lastPartialHolder instanceof IChatKitNoteFullResponseVideoAudio){
                        if (PreviousVisiblePosition != lastCompletelyVisibleItemPosition) {
                            //stop the previous first
                            playPauseVideo(recyclerView,firstVisibleItem,false);
                            if (!(firstVisibleItem==PreviousVisiblePosition)){
                                //stop the previous playing media
                                if (PreviousVisiblePosition!=-1){
                                    playPauseVideo(recyclerView,PreviousVisiblePosition,false);
                                }
                            }

                            //start the last completely visible
                            playPauseVideo(recyclerView,lastCompletelyVisibleItemPosition,true);
                            PreviousVisiblePosition = lastCompletelyVisibleItemPosition;
                        }
                    }
                }
            }
        }
        // Runs after any selection: a tracked item now outside the visible range is paused, the
        // player is stopped and the tracker is reset. For example, with item 2 tracked and items 5
        // to 9 visible, item 2 is paused and the tracker becomes -1.
        if (PreviousVisiblePosition<firstVisibleItem||PreviousVisiblePosition>lastVisibleItem){
            //stop the previous playing media if it scrolled out of view
            if (PreviousVisiblePosition!=-1){
                playPauseVideo(recyclerView,PreviousVisiblePosition,false);
                if (player!=null){
                    player.stop();
                }
            }
            PreviousVisiblePosition = -1;
        }
    }

    /**
     * A new player is built on every call, including pauses, and replaces the field after the
     * previous one is released; the latest is released in onDestroy. Items without a clip are
     * skipped.
     */
    private void playPauseVideo(RecyclerView recyclerView,final int position,final boolean play){
        // The holder is null when the position is not laid out; the instanceof check then fails
        // and nothing happens.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        ChatKitNoteFullResponse item = null;
        boolean isAudioVideoHolder = holder instanceof IChatKitNoteFullResponseVideoAudio;
        if (isAudioVideoHolder){
            item=((IChatKitNoteFullResponseVideoAudio) holder).getItem();
        }
        if (item!=null){
            if(item.hasAttachedVideoClip()||item.hasAttachedAudioClip()) {
                // Extension renderers are preferred over the built-in ones when both can play a
                // track.
                DefaultRenderersFactory renderersFactory =
                        new DefaultRenderersFactory(getContext())
                                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                // Track selector that will be used to create the player.
                // The Track Selector is responsible for selecting tracks provided by media sources to be consumed by each of the player's renderers.
                DefaultTrackSelector trackSelector;

                // the more adaptive the less the quality
                // the more stable the more the quality but not smooth when slow
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                        new AdaptiveTrackSelection.Factory();
                // Adaptive selection with default parameters lets the player switch video quality
                // during playback.
                trackSelector = new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
                trackSelector.setParameters(
                                new DefaultTrackSelector.ParametersBuilder(getContext()).build()
                        );

                // The old player is released before it is replaced, so only the newest one stays
                // alive.
                if (player!=null){
                    player.release();
                }
                player = new SimpleExoPlayer.Builder(getContext(), renderersFactory)
                        .setTrackSelector(trackSelector)
                        .build();
                player.setRepeatMode(Player.REPEAT_MODE_OFF);

                player.setPlayWhenReady(true);


                // Passes the new player and the item to the holder's play or pause method, and the
                // holder handles the media itself.
                if (play){
                    if (isAudioVideoHolder){
                        ((IChatKitNoteFullResponseVideoAudio) holder).playVideoAudio(getContext(),item,player);
                    }
                }else {

                    if (isAudioVideoHolder){
                        ((IChatKitNoteFullResponseVideoAudio) holder).pauseVideoAudio(item,player);
                    }
                }
            }else{
                // A media holder whose item has no clip is only logged.
                Log.e("ImageView",""+position);
            }
        }
    }
}
