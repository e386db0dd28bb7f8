package com.belredex.allysian.ui.groups.grouplist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.bumptech.glide.Glide;

/**
 * Rows of the pages list: cover, title and description of each album; a tap hands the album to
 * the listener. The two flags say whether rows can be selected and whether several can be.
 */
public class PagesActivityAdapter extends BaseAdapter<AlbumFullResponse, PagesActivityAdapter.AlbumHolder> {

    private final boolean selectable;
    private final boolean multipleSelection;
    private PagesItemClick listener;

    public PagesActivityAdapter(LayoutInflater inflater, boolean selectable, boolean multipleSelection) {
        super(inflater);
        this.selectable = selectable;
        this.multipleSelection = multipleSelection;
    }

    public void setListener(PagesItemClick listener) {
        this.listener = listener;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(inflater.inflate(R.layout.legacy_a_item_album_list, parent, false));
    }

    public interface PagesItemClick {
        void itemClick(AlbumFullResponse response);

        void onItemSelected(UserEntity user);

        void onItemUnselected(UserEntity user);
    }

    class AlbumHolder extends BaseHolder<AlbumFullResponse> {
        private final ImageView ivAlbumCover;
        private final TextView tvAlbumTitle;
        private final TextView tvAlbumDescription;

        AlbumHolder(View itemView) {
            super(itemView);
            ivAlbumCover = itemView.findViewById(R.id.ivAlbumCover);
            tvAlbumTitle = itemView.findViewById(R.id.tvAlbumTitle);
            tvAlbumDescription = itemView.findViewById(R.id.tvAlbumDescription);
            itemView.setOnClickListener(v -> {
                if (listener != null && data != null) {
                    listener.itemClick(data);
                }
            });
        }

        @Override
        public void bindData(AlbumFullResponse album) {
            tvAlbumTitle.setText(album.getTitle());
            tvAlbumDescription.setText(album.getDescription());
            String cover = album.getCoverAsset() == null ? null : album.getCoverAsset().getFullURL();
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext()).load(cover).into(ivAlbumCover);
            }
        }
    }
}
