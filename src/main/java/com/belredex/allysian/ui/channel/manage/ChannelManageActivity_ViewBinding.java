/*
 * Looks up ChannelManageActivity's seven view fields by id and type, and throws if any is missing
 * or of the wrong class. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind nulls every field. No click listeners are attached
 * here.
 */
package com.belredex.allysian.ui.channel.manage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ChannelManageActivity_ViewBinding implements Unbinder {
    private ChannelManageActivity target;

    public ChannelManageActivity_ViewBinding(ChannelManageActivity target) {
        // Searches the whole window hierarchy, so it only finds views after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public ChannelManageActivity_ViewBinding(ChannelManageActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and class; the string names the field in the failure
        // message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpChannelManageList, "field 'viewPager'", ViewPager.class);
        target.segmentedTabsFollow = Utils.findRequiredViewAsType(source, R.id.segmentedTabsFollow, "field 'segmentedTabsFollow'", SegmentedGroup.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
        target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
        target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
        target.lnSearch = Utils.findRequiredViewAsType(source, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ChannelManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw IllegalStateException.
        this.target = null;

        target.viewPager = null;
        target.segmentedTabsFollow = null;
        target.edtSearch = null;
        target.txtSearch = null;
        target.lnEdiText = null;
        target.lnSearch = null;
        target.txtCancel = null;
    }
}
