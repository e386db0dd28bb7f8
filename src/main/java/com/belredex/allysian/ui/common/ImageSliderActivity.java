package com.belredex.allysian.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.ImageViewTouchViewPager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Swipe through a set of images (the "urls" extra, starting at "position"), with "n/total" above
 * them.
 */
public class ImageSliderActivity extends BaseActivity {

    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_POSITION = "position";

    ImageViewTouchViewPager vpImageList;
    TextView txtCountUrl;

    private final ArrayList<String> urls = new ArrayList<>();

    public static Intent buildIntent(Context context, ArrayList<String> urls, int position) {
        return new Intent(context, ImageSliderActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, urls)
                .putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_image_slider);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (given != null) {
            urls.addAll(given);
        }
        vpImageList.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(urls.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImageList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int start = getIntent().getIntExtra(EXTRA_POSITION, 0);
        vpImageList.setCurrentItem(start);
        showCount(start);
    }

    private void showCount(int position) {
        txtCountUrl.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    void back() {
        onBackPressed();
    }
}
