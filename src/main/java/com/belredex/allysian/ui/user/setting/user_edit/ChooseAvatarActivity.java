package com.belredex.allysian.ui.user.setting.user_edit;

import com.belredex.allysian.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.responses.AssetResponse;
import com.bumptech.glide.Glide;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The avatars of the white-label avatar pack (the assets of its album) in a grid. A tap returns
 * the avatar's address as "selectedMedia" with RESULT_OK; the avatar given as "avatar_path" is
 * framed.
 */
public class ChooseAvatarActivity extends BaseActivity {

    public static final String EXTRA_AVATAR_PATH = "avatar_path";
    public static final String RESULT_SELECTED_MEDIA = "selectedMedia";
    private static final int COLUMNS = 3;
    private static final int LIMIT = 100;

    private final List<String> avatars = new ArrayList<>();
    private String currentAvatarPath;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentAvatarPath = getIntent() != null ? getIntent().getStringExtra(EXTRA_AVATAR_PATH) : null;
        setContentView(R.layout.activity_choose_avatar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String url = avatars.get(position);
                ImageView imageView = (ImageView) holder.itemView;
                imageView.setBackgroundColor(url.equals(currentAvatarPath) ? Color.DKGRAY : Color.TRANSPARENT);
                Glide.with(ChooseAvatarActivity.this).load(url).into(imageView);
                imageView.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra(RESULT_SELECTED_MEDIA, url);
                    setResult(RESULT_OK, data);
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return avatars.size();
            }
        };
        recyclerView.setAdapter(adapter);
        loadAvatars();
    }

    private void loadAvatars() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() == null
                || WhiteLabelSettingActivity.whiteLabelSettingPresenter().getAvatarPack() == null
                || WhiteLabelSettingActivity.whiteLabelSettingPresenter().getAvatarPack().albumId == null) {
            return;
        }
        Long albumId = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getAvatarPack().albumId;
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId()).assetApi()
                .performSearchAssets(Collections.singletonList(albumId), null, null, AssetApiMap.ID, false, true, 0, LIMIT,
                        (status, response, error, userData) -> {
                            switch (status) {
                                case Valid:
                                    avatars.clear();
                                    if (response != null && response.getItems() != null) {
                                        for (AssetResponse asset : response.getItems()) {
                                            if (asset.getFileName() != null) {
                                                avatars.add(asset.getFileName());
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    break;
                            }
                        });
    }
}
