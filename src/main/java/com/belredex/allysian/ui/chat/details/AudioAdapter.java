/*
 * Shows AssetData items as image rows inflated from item_photo and reports taps to the
 * ItemClickListener given to the constructor. Each ViewHolder's bindData keeps the item, builds
 * its image URI with AWSUtils.getUri and loads it with Picasso. ButterKnife routes clicks on
 * imvPhoto to tappedOnPhoto, which hands the kept item to the adapter's listener.
 */
package com.belredex.allysian.ui.chat.details;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.squareup.picasso.Picasso;

public class AudioAdapter extends BaseAdapter<AssetData, BaseHolder> {

    private ItemClickListener listener;

    public AudioAdapter(LayoutInflater inflater, ItemClickListener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout; attachToRoot is false so parent only supplies
        // layout params and the row is not added to it here.
        return new ViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    public interface ItemClickListener {
        void onItemClicked(AssetData mediaItem);
    }

    public class ViewHolder extends BaseHolder<AssetData> {

        /**
         * Item from the latest bindData call; it stays null until the first bind.
         */
        AssetData mediaItem;

        @BindView(R.id.imvPhoto)
        ImageView imvPhoto;

        @BindView(R.id.viewSelection)
        View viewSelection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(AssetData item) {
            super.bindData(item);
            mediaItem = item;

            // Prefer the small thumbnail when one is available
            Uri uri = AWSUtils.getUri(item.file_path, item.file_name);
            // TextUtils.isEmpty is true for null or "", so a file_name_small of "a_s.jpg" loads
            // getUri(file_path, "a_s.jpg"), while null or "" falls back to the file_name URI.
            Uri localUri = TextUtils.isEmpty(item.file_name_small)
                    ? uri
                    : AWSUtils.getUri(item.file_path, item.file_name_small);
            // fit waits until imvPhoto is measured and resizes to its bounds, which centerCrop
            // needs; white shows while loading and after a failed load.
            Picasso.with(itemView.getContext())
                    .load(localUri)
                    .placeholder(android.R.color.white)
                    .error(android.R.color.white)
                    .centerCrop()
                    .fit()
                    .into(imvPhoto);
            // Forced to GONE on every bind so a recycled row never keeps an earlier item's
            // selection state.
            viewSelection.setVisibility(View.GONE);
        }

        @Override
        public void bindEvent() {
            super.bindEvent();
        }

        @OnClick(R.id.imvPhoto)
        public void tappedOnPhoto() {
            // Uses the outer adapter's listener; with a null listener a tap does nothing.
            if(listener!=null)
                listener.onItemClicked(mediaItem);
        }
    }

}
