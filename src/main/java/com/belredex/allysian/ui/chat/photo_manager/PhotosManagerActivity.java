/*
 * Screen where the user reviews photos and adds a caption before sending. onCreate reads the
 * incoming list under MEDIA_LIST, fills in missing file paths and gives the list to a four-column
 * PhotosAdapter. The adapter calls back onItemSelected, which records selectedPhoto and loads it
 * into the zoomable preview. Delete and rotate act on that selection. The add button opens
 * MediaPickerActivity with request code 20, and its result is appended. Send returns the list and
 * the caption through setResult.
 */
package com.belredex.allysian.ui.chat.photo_manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.listener.PicassoListener;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

public class PhotosManagerActivity extends BaseActivity implements PhotosAdapter.ItemClickListener {
    public static final String MEDIA_LIST = "PhotosManagerActivity.MEDIA_LIST";
    public static final String MEDIA_CAPTION = "PhotosManagerActivity.MEDIA_CAPTION";

    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.imvPhoto)
    ImageViewTouch imvPhoto;
    @BindView(R.id.edtMsg)
    EditText edtMsg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private PhotosAdapter adapter;
    private PicassoListener picassoListener;
    private MediaItem selectedPhoto;
    public Object mutex = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<MediaItem> photoList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(MEDIA_LIST)) {
            // Paths are filled in before the adapter sees the list, because both the thumbnails
            // and the preview load from item.path.
            photoList = getImagePath(bundle.getParcelableArrayList(MEDIA_LIST));
        }
        setContentView(R.layout.activity_photos_manager);
        picassoListener = new PicassoListener(imvPhoto, progressBar);
        adapter = new PhotosAdapter(getLayoutInflater(), this);
        // This fires onItemSelected for the first photo at once, and that uses progressBar,
        // imvPhoto and picassoListener, so it must come after setContentView and after the
        // listener is created.
        adapter.setDataSource(photoList);
        rvPhotos.setLayoutManager(new GridLayoutManager(this,4));
        rvPhotos.setAdapter(adapter);

        final RecyclerView.ItemAnimator itemAnimator = rvPhotos.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 20 is the request code that tappedOnAddNewPhotos uses.
        if (resultCode == RESULT_OK && requestCode == 20) {
            // get MediaItemList
            ArrayList<MediaItem> imageList = data.getParcelableArrayListExtra("selectedMedia");
            if (imageList != null) {
                ArrayList<MediaItem> convertResults = getImagePath(imageList);
                adapter.appendItems(convertResults);
                // appendItems does not notify on its own, so the grid is refreshed here. The
                // preview and the selection stay as they were.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tvCancel)
    public void tappedOnCancel() {
        onBackPressed();
    }

    @OnClick(R.id.tvSend)
    public void tappedOnSend() {
        String caption = edtMsg.getText().toString().trim();
        if (adapter.getItemCount() > 0) {

            // save value
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Copied into a new ArrayList because the Bundle method takes that type. The caption
            // is sent even when it is an empty string.
            bundle.putParcelableArrayList(MEDIA_LIST,new ArrayList<>(adapter.getDataSource()));
            bundle.putString(MEDIA_CAPTION, caption);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(PhotosManagerActivity.this, R.string.empty_photo, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imvDelete)
    public void tappedOnDelete() {
        if (adapter.getDataSource().size() > 0) {
            // Guarded because removeSelectedPhoto removes at selectedPosition without checking for
            // an empty list.
            adapter.removeSelectedPhoto();
        }

        // After the last photo is gone the adapter sends no selection, so the preview and
        // selectedPhoto are cleared here.
        if (adapter.getDataSource().size() == 0) {
            selectedPhoto = null;
            imvPhoto.setImageBitmap(null);
        }
    }

    @OnClick(R.id.imvRotate)
    public void tappedOnRotate() {
        if (selectedPhoto != null && adapter.getDataSource().size() > 0) {
            // Each tap turns the photo a further 90 degrees the same way: 0, -90, -180 and so on.
            // The value is stored on the item, so the thumbnail picks it up when notified, and the
            // preview reloads with it.
            selectedPhoto.degrees = selectedPhoto.degrees - 90;
            adapter.notifyItemChanged(selectedPhoto);
            Picasso.with(this)
                    .load(new File(selectedPhoto.path))
                    .noPlaceholder()
                    .noFade()
                    .rotate(selectedPhoto.degrees)
                    .fit()
                    .centerInside()
                    .into(imvPhoto);
        }
    }

    @OnClick(R.id.imvAddNewPhotos)
    public void tappedOnAddNewPhotos() {
        String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();

        Intent intent = new Intent(this, MediaPickerActivity.class);
        intent.putExtra("max", 8);
        intent.putExtra("type", "IMAGE");
        intent.putExtra("color_main",colorMain);
        intent.putExtra("selected",getMediaIds());
        intent.putExtra("MediaPickerActivity.MODE_KEY", 2);
        // The picked items come back in onActivityResult under this request code.
        startActivityForResult(intent, 20);
    }

    @Override
    public void onItemSelected(MediaItem photoItem, int position) {
        selectedPhoto = photoItem;
        // The bar is shown before loading starts. picassoListener, built with the same bar and
        // image view, is passed as the load callback.
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(this)
                .load(new File(photoItem.path))
                .noFade()
                .rotate(photoItem.degrees)
                .fit()
                .centerInside()
                .into(imvPhoto, picassoListener);
    }

    private ArrayList<MediaItem> getImagePath(ArrayList<MediaItem> list){

        // An item without a path gets one from its media store id. For id 42, "42" is appended to
        // the external images content URI, and that URI is resolved to a file path. Items are
        // changed in place and the same list is returned.
        for (MediaItem item:list){
            if(TextUtils.isEmpty(item.path)){
                Uri imagePath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(item.id));
                String realImagePath = GeneralHelper.getRealPathFromURI(this,imagePath);
                item.path = realImagePath;
            }
        }
        return list;
    }

    private ArrayList<Integer> getMediaIds(){

        // Stays empty when there is no adapter or no data yet.
        ArrayList<Integer> ids = new ArrayList<>();

        if(adapter != null){
            List<MediaItem> dataSource = adapter.getDataSource();
            if(dataSource != null){
               for(MediaItem mediaItem: dataSource){
                   ids.add(mediaItem.id);
               }
            }
        }
        return ids;
    }

}
