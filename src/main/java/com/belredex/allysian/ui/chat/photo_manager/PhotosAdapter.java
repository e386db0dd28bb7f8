/*
 * Shows picked media items as a grid of thumbnails and keeps track of one selected index. Each
 * change of selection (a new list, a tap or a delete) ends in ItemClickListener.onItemSelected, so
 * the owner can show that photo large. The notifyItemChanged calls re-run bindData, and only the
 * cell at selectedPosition shows its overlay. Appending items leaves selectedPosition as it is.
 */
package com.belredex.allysian.ui.chat.photo_manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import ul.helpers.imagepicker.MediaItem;

public class PhotosAdapter extends BaseAdapter<MediaItem, BaseHolder> {
    private ItemClickListener listener;
    /**
     * Index into the data source of the highlighted cell. It starts at 0 to match the first item
     * that setDataSource announces.
     */
    private int selectedPosition = 0;
    public interface ItemClickListener {
        void onItemSelected(MediaItem photoItem, int position);
    }

    public PhotosAdapter(LayoutInflater inflater, ItemClickListener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void setDataSource(List<MediaItem> dataSource) {
        super.setDataSource(dataSource);
        // A null or empty list fires no selection, so the listener keeps whatever it showed
        // before.
        if (listener != null && dataSource != null && dataSource.size() > 0) {
            listener.onItemSelected(dataSource.get(0), 0);
        }
    }

    /** Adds picked photos after the ones already listed; the selection stays as it is. */
    public void appendItems(List<MediaItem> items) {
        if (items != null) {
            dataSource.addAll(items);
        }
    }

    public void notifyItemChanged(MediaItem mediaItem) {
        // The position comes from indexOf, so it depends on how MediaItem compares for equality.
        notifyItemChanged(dataSource.indexOf(mediaItem));
    }

    public void removeSelectedPhoto() {
        // Taken before the removal so the code can tell whether the selected cell was the last
        // one.
        int oldLastIndex = getItemCount() - 1;
        dataSource.remove(selectedPosition);
        notifyDataSetChanged();
        // Only removing the last cell moves the selection back. With three photos and index 2
        // selected, the index becomes 1. With index 0 of three selected, it stays 0 and now points
        // at the former second photo. Removing the only photo leaves 0, and because the list is
        // then empty, no callback is sent.
        if (selectedPosition == oldLastIndex && selectedPosition > 0) {
            selectedPosition -= 1;
        }
        // select the photo now at the current position
        if (listener != null && dataSource.size() > 0) {
            listener.onItemSelected(dataSource.get(selectedPosition), selectedPosition);
        }
    }

    public class ViewHolder extends BaseHolder<MediaItem> {
        @BindView(R.id.imvPhoto)
        ImageView imvPhoto;
        @BindView(R.id.viewSelection)
        View viewSelection;
        private MediaItem mediaItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(MediaItem data) {
            mediaItem = data;
            Context context = itemView.getContext();
            // The overlay shows only when this cell's position equals selectedPosition, which is
            // why a tap refreshes both the old and the new cell.
            boolean isSelected = (getAdapterPosition() == selectedPosition);
            setWhiteLabelSetting(viewSelection);
            viewSelection.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            // The file is rotated by the item's stored degrees, then resized to the item dimension
            // and center-cropped, so a rotation set elsewhere appears on the next rebind.
            Picasso.with(context)
                    .load(new File(mediaItem.path))
                    .noFade()
                    .noPlaceholder()
                    .rotate(mediaItem.degrees)
                    .resizeDimen(R.dimen.photo_item_management_size, R.dimen.photo_item_management_size)
                    .centerCrop()
                    .into(imvPhoto);
        }

        @Override
        public void bindEvent() {
            super.bindEvent();
        }

        @OnClick(R.id.imvPhoto)
        public void tappedOnPhoto(){
            if (listener != null) {
                int oldPosition = selectedPosition;
                selectedPosition = getAdapterPosition();
                // Both cells rebind: the old one hides its overlay and the new one shows it.
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
                listener.onItemSelected(mediaItem, selectedPosition);
            }

        }

        public void setWhiteLabelSetting(View viewSelection) {
            WhiteLabelSettingPresenter mPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
            // Without a presenter or a color, the overlay keeps the background from its layout.
            if (mPresenter != null && mPresenter.PhotoDialogSelectedColor() != null) {
                viewSelection.setBackground(UIUtils.getShapeImageViewStrokeColor(viewSelection, mPresenter.PhotoDialogSelectedColor()));
            }
        }
    }
}
