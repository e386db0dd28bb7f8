/*
 * Shows paid live-stream chat entries as a countdown list in which each row shows an amount, a
 * circular profile image and a progress bar that drains from the entry's start time over its show
 * time. A Timer started in the constructor posts a tick every second through a Handler, and each
 * tick refreshes the bar of every registered holder. A holder whose time has run out calls
 * removeAt, which hands the entry to the hosting live-stream activity and drops it from lst 300 ms
 * later. The add methods replace or extend lst and notify RecyclerView on the activity's UI
 * thread, and tapping a row opens a details popup tinted with the entry's two colors.
 */
package com.belredex.allysian.live_stream.adapter;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.CustomProgressBar;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.DataMapper;
import com.altazo.common.help.GlideHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PaidUserListAdapter extends RecyclerView.Adapter<PaidUserListAdapter.ViewHolder> {

    /**
     * The list passed to the constructor is assigned, not copied, so the caller and the adapter
     * share the same entries, and every add and remove method edits it in place.
     */
    public List<ModifiedPaidChatLiveStream> lst;
    private UserEntity mUser;
    private BaseActivity mContext;
    /**
     * Built without a Looper argument, so ticks posted here run on the thread that constructed the
     * adapter.
     */
    private Handler mHandler = new Handler();
    /**
     * Goes false while one removal waits out its 300 ms delay; removeAt ignores further calls
     * until it turns true again.
     */
    private boolean flag = true;
    /**
     * Each bind adds the bound holder, and each tick walks the list; both sides synchronize on the
     * list itself.
     */
    private final List<ViewHolder> lstHolders;
    /**
     * Chooses the popup width in the click handler: full width in portrait, a fixed dimension
     * otherwise.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT; // Default portrait

    public PaidUserListAdapter(List<ModifiedPaidChatLiveStream> lst, BaseActivity context,int screenOrientation) {
        this.lst = lst;
        this.mUser = DataMapper.getUser();
        this.mContext = context;
        this.screenOrientation = screenOrientation;
        lstHolders = new ArrayList<>();
        // The countdown runs as soon as the adapter exists, one Timer per adapter instance.
        startUpdateTimer();
    }

    /**
     * The first tick fires 1000 ms after the call and then every 1000 ms on the Timer's own
     * background thread.
     */
    private void startUpdateTimer() {
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer stops itself once the activity is finishing or destroyed, so no tick
                // reaches a dead screen.
                if (mContext != null && (mContext.isFinishing() || mContext.isDestroyed())) {
                    t.cancel();
                    return;
                }
                // View work is moved off the Timer thread by posting it to mHandler.
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000); // Start after 1 second and repeat every 1 second
    }

    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    // A detached holder reports NO_POSITION (-1); removeAt skips that value when
                    // the holder's time runs out.
                    int position = holder.getAdapterPosition();
                    holder.updateTimeRemaining(currentTime, position);
                }
            }
        }
    };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paid_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // setData must run first because it sets mModel, which updateTimeRemaining reads.
        holder.setData(lst.get(position), position);
        synchronized (lstHolders) {
            lstHolders.add(holder);
            holder.updateTimeRemaining(System.currentTimeMillis(), holder.getAdapterPosition());
            // The listener reads the holder's current position and indexes lst with it when tapped.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is re-read at tap time because removals may have shifted rows
                    // since binding.
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    View layout = null;
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.paid_chat_detail_dialog, null);
                    LinearLayout displayProfileLayout = layout.findViewById(R.id.linearLayout);
                    LinearLayout linearLayout1 = layout.findViewById(R.id.displayProfileLayout);
                    LinearLayout linearLayout2 = layout.findViewById(R.id.displayStatusLayout);


                    LayerDrawable gd = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_paidchat);
                    GradientDrawable drawable = (GradientDrawable) gd.findDrawableByLayerId(R.id.paid_chat_shape);
                    // Color.parseColor throws on a trimmed string it cannot read as a color; the
                    // next call overrides this one, so the final tint comes from the lst entry at
                    // the tapped position.
                    drawable.setColor(Color.parseColor(holder.mModel.getColor_f().trim()));
                    drawable.setColor(Color.parseColor(lst.get(position).getColor_f().trim()));
                    displayProfileLayout.setBackground(gd);


                    LayerDrawable gd1 = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_paidchat1);
                    GradientDrawable drawable1 = (GradientDrawable) gd1.findDrawableByLayerId(R.id.paid_chat_shape1);
                    drawable1.setColor(Color.parseColor(holder.mModel.getColor_s().trim()));
                    drawable1.setColor(Color.parseColor(lst.get(position).getColor_s().trim()));
                    linearLayout2.setBackground(gd1);

                    AppCompatTextView messagePriceTV = layout.findViewById(R.id.tvPrice);
                    AppCompatTextView messageTitleTV = layout.findViewById(R.id.tvTitle);
                    AppCompatTextView messageDetailsTV = layout.findViewById(R.id.tvMessage);
                    AppCompatImageView messageDetailsIV = layout.findViewById(R.id.ivProfile);
                    // Concatenating with a string turns a null amount or text into the word null
                    // instead of throwing.
                    messagePriceTV.setText("$" + lst.get(position).getAmount());
                    messageTitleTV.setText(lst.get(position).getName());
                    messageDetailsTV.setText("" + lst.get(position).getText());
                    // Glide is only called while the context still passes GlideHelp's validity
                    // check.
                    if (GlideHelp.isValidContextForGlide(mContext)) {
                        Glide.with(mContext)
                                .load(lst.get(position).getImage())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.user_image).fitCenter()
                                        .error(R.drawable.user_image).apply(RequestOptions.circleCropTransform()))
                                .into(messageDetailsIV);
                    }
                    // Set popup dimensions based on orientation
                    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Portrait layout - full width popup
                        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // The tapped view is never null here, so locateView returns its on-screen
                        // rectangle.
                        Rect location = locateView(v);
                        // The popup's top-left corner sits at the row's left edge, 20 px below its
                        // bottom, in screen coordinates.
                        popup.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location.left, location.bottom + 20);
                    } else {
                        // Other orientations - fixed width popup
                        int popupWidth = (int) mContext.getResources().getDimension(R.dimen._270sdp);
                        PopupWindow popup = new PopupWindow(layout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        Rect location = locateView(v);
                        popup.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location.left, location.bottom + 20);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    /**
     * Removes one expired entry at a time: the activity is told first, and the entry leaves lst
     * after a delay, while flag blocks overlapping calls.
     */
    public synchronized void removeAt(final int position) {
        try {
            if (flag == true) {
                if (lst.size() > 0) {
                    if (position != -1) {
                        flag = false;
                        // Only the two live-stream activity types receive the entry through
                        // passdataForDelete.
                        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
                            final ModifiedPaidChatLiveStream item = lst.get(position);
                            ((ViewLiveStreamActivity) mContext).passdataForDelete(item);
                            // The entry leaves lst in the same step that RecyclerView learns of
                            // it, 300 ms later, when the block is unlocked.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // The entry is looked up again rather than removed by its old
                                    // position, since rows can move during the 300 ms wait.
                                    removeItem(item);
                                    flag = true;
                                }
                            }, 300);

                        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
                            final ModifiedPaidChatLiveStream item = lst.get(position);
                            ((YoutubeLiveStreamActivity) mContext).passdataForDelete(item);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    removeItem(item);
                                    flag = true;
                                }
                            }, 300);
                        }

                    }

                }
            }
        } catch (Exception e) {
            // Resetting flag here keeps an exception, such as a stale position, from blocking
            // every later removal.
            flag = true;
            e.printStackTrace();
        }

    }

    /**
     * indexOf matches with equals and gives -1 when the entry is already gone, so a second removal
     * of the same entry does nothing.
     */
    private void removeItem(ModifiedPaidChatLiveStream item) {
        int index = lst.indexOf(item);
        if (index != -1) {
            lst.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Replaces the whole list with the single given entry and redraws everything on the activity's
     * UI thread.
     */
    public void addProduct(final ModifiedPaidChatLiveStream product, List<BlockUserBean> mBlockUserList) {
        lst.clear();
        lst.add(product);
        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
            ((ViewLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    PaidUserListAdapter.this.notifyDataSetChanged();
                }
            });

        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
            ((YoutubeLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    PaidUserListAdapter.this.notifyDataSetChanged();
                }
            });
        }


    }
    /**
     * Appends one entry at the end of lst and announces it as a single insertion.
     */
    public void addProductList(final ModifiedPaidChatLiveStream product) {
        lst.add(product);
        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
            ((ViewLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    // lst.size() is read when the runnable runs, not when the entry was added.
                    PaidUserListAdapter.this.notifyItemInserted(lst.size() - 1);
                }
            });

        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
            ((YoutubeLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    PaidUserListAdapter.this.notifyItemInserted(lst.size() - 1);
                }
            });
        }


    }

    /**
     * Returns the view's rectangle in screen coordinates, or null when there is no view or its
     * location can't be read.
     */
    public Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        // For a view at (40, 300) that is 200 wide and 80 high, the rectangle becomes left 40, top
        // 300, right 240, bottom 380.
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Clears lst and copies every element of the given list into it, so later changes to that list
     * do not reach the adapter.
     */
    public void addProduct1(final List<ModifiedPaidChatLiveStream> mPaidChatList) {
        lst.clear();
        lst.addAll(mPaidChatList);
        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
            ((ViewLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    PaidUserListAdapter.this.notifyDataSetChanged();

                }
            });

        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
            ((YoutubeLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    PaidUserListAdapter.this.notifyDataSetChanged();

                }
            });
        }


    }

    /**
     * Holds one row's views plus the entry last bound to it, which the countdown reads on every
     * tick.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvTitle, tvPrice;
        public AppCompatImageView imageView;
        public CustomProgressBar progressBar;
        public LinearLayout layout;
        ModifiedPaidChatLiveStream mModel;

        public void setData(ModifiedPaidChatLiveStream item, int position) {
            mModel = item;
            tvPrice.setText("$" + item.getAmount());
            // The bar takes the entry's two color strings, trimmed.
            progressBar.setColors(mModel.getColor_f().trim(), mModel.getColor_s().trim());
            // Set profile image
            if (GlideHelp.isValidContextForGlide(mContext)) {
                Glide.with(mContext)
                        .load(mModel.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.user_image).fitCenter()
                                .error(R.drawable.user_image).apply(RequestOptions.circleCropTransform()))
                        .into(imageView);
            }
            long currentTime = System.currentTimeMillis();
            updateTimeRemaining(currentTime, position);

        }

        /**
         * Start time is in milliseconds and show time in seconds, so the entry ends at start_time
         * + show_time * 1000.
         */
        public void updateTimeRemaining(long currentTime, int position) {

            int seconds = -1, minutes = -1, hours = -1;
            long expired_time = mModel.getExpiredTime();
            long showTime = mModel.getShow_time();
            long timeDiff = mModel.getStart_time() + showTime*1000 - currentTime;
            Log.e("timeDiff",""+timeDiff);
            // A positive show time with an end still in the future keeps the row alive; anything
            // else empties the bar and removes the row.
            if (mModel.getShow_time() > 0 && (mModel.getStart_time() + showTime*1000)>currentTime) {
                seconds = (int) (((mModel.getStart_time() + showTime*1000) - (currentTime / 1000)) % 60);
                minutes = (int) (((mModel.getStart_time() + showTime*1000) - (currentTime / (1000 * 60))) % 60);
                hours = (int) (((mModel.getStart_time() + showTime*1000) - (currentTime / (1000 * 60 * 60))) % 24);
                // The bar shows the percentage of show time left: with start 1,000,000 ms, show
                // time 60 s and now 1,030,000 ms, (1,060,000 − 1,030,000) × 100 / 60,000 = 50.
                int remainingTime = (int) ((((mModel.getStart_time() + showTime*1000) - currentTime)*100) /(mModel.getShow_time()*1000));
                progressBar.setValue(remainingTime);
            } else {
                progressBar.setValue(0);
                // Uses the holder's own current position, not the position parameter.
                removeAt(getAdapterPosition());
            }
        }


        /**
         * Looks up the row's price text, image, progress bar and clickable layout once per holder.
         */
        public ViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.txt_name);
            imageView = view.findViewById(R.id.cir_image);
            progressBar = view.findViewById(R.id.progressBar);
            layout = view.findViewById(R.id.layout);

        }

    }
}
