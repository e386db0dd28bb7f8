package com.belredex.allysian.ui.channel.post;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.channel.post.model.MediaPostModel;
import com.belredex.allysian.ui.channel.post.model.PostBaseModel;
import com.belredex.allysian.ui.channel.post.model.TextPostModel;

import java.util.ArrayList;

/**
 * The blocks of a channel post being written, in order (the screen reorders and removes them by
 * swiping): a label for the block's kind and a field for its text or its media caption.
 */
public class PostContentAdapter extends BaseAdapter<PostBaseModel, PostContentAdapter.ViewHolder> {

    public PostContentAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    public void appendItem(PostBaseModel item) {
        if (dataSource == null) {
            dataSource = new ArrayList<>();
        }
        dataSource.add(item);
        notifyItemInserted(dataSource.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.legacy_a_item_post_content, parent, false));
    }

    public class ViewHolder extends BaseHolder<PostBaseModel> {
        public PostBaseModel postBaseModel;
        private final TextView tvPostContentType;
        private final EditText edtPostContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvPostContentType = itemView.findViewById(R.id.tvPostContentType);
            edtPostContent = itemView.findViewById(R.id.edtPostContent);
            edtPostContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (postBaseModel instanceof TextPostModel) {
                        ((TextPostModel) postBaseModel).setText(s.toString());
                    } else if (postBaseModel instanceof MediaPostModel) {
                        ((MediaPostModel) postBaseModel).setCaption(s.toString());
                    }
                }
            });
        }

        @Override
        public void bindData(PostBaseModel item) {
            postBaseModel = item;
            int label;
            switch (item.getContentType()) {
                case PostBaseModel.TYPE_TITLE:
                    label = R.string.legacy_a_post_title;
                    break;
                case PostBaseModel.TYPE_MEDIA:
                    label = R.string.legacy_a_post_media;
                    break;
                default:
                    label = R.string.legacy_a_post_text;
                    break;
            }
            tvPostContentType.setText(label);
            if (item instanceof TextPostModel) {
                edtPostContent.setText(((TextPostModel) item).getText());
            } else if (item instanceof MediaPostModel) {
                edtPostContent.setText(((MediaPostModel) item).getCaption());
            } else {
                edtPostContent.setText(null);
            }
        }
    }
}
