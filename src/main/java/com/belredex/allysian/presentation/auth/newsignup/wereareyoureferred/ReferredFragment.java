/*
 * Shows the person who referred the new user during sign-up, then passes the "next" tap on to the
 * host activity. onCreate takes the host activity as the listener and reads the stored user once.
 * onActivityCreated then uses that user to load the referrer's photo as a circle, but only when
 * both its path and its name are set, and to write the referrer's full name. The host activity
 * must implement onNextEventListener, or the cast in onCreate fails.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.utils.AWSUtils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ReferredFragment extends ParentFragment {

    @BindView(R.id.tv_seventh_photo)
    ImageView tv_seventh_photo;

    @BindView(R.id.tv_seventh_name)
    TextView tv_seventh_name;

    @BindView(R.id.iv_seventh_arrow_next)
    ImageView iv_seventh_arrow_next;

    /**
     * Set from the host activity in onCreate, and a host that does not implement the interface
     * raises ClassCastException there.
     */
    private onNextEventListener onNextEventListener;
    private UserDBEntity userUploaded;

    public interface onNextEventListener {
        void nextEvent();
    }

    public static ReferredFragment newInstance() {

        ReferredFragment fragment = new ReferredFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNextEventListener = (onNextEventListener) getLifecycleActivity();
        // Read once here, and onActivityCreated dereferences it with no null check, so a stored
        // user must exist before this fragment is created.
        userUploaded = UserDBEntity.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_new_seventh, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setBrandingColor(String brandingColor) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The photo request runs only when both the path and the file name are non-empty, and
        // otherwise the ImageView keeps whatever the layout gives it. A failed load shows the same
        // user icon as the placeholder.
        if (!TextUtils.isEmpty(userUploaded.refer_image_path) && !TextUtils.isEmpty(userUploaded.refer_image_name))
            Picasso.with(getLifecycleActivity())
                    .load(AWSUtils.getUri(userUploaded.refer_image_path, userUploaded.refer_image_name))
                    .placeholder(R.drawable.icn_pipselftagging_user)
                    .error(R.drawable.icn_pipselftagging_user)
                    .transform(new CropCircleTransformation())
                    .fit().centerCrop()
                    .into(tv_seventh_photo);
        // Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee". A null part
        // is formatted as the text "null".
        String name = String.format("%1$s %2$s", userUploaded.refer_first_name, userUploaded.refer_last_name);
        tv_seventh_name.setText(name);
    }

    @OnClick(R.id.iv_seventh_arrow_next)
    void onButtonNextClick() {
        // Fires on each (debounced) tap of the arrow and leaves what comes next to the host
        // activity.
        onNextEventListener.nextEvent();
    }
}
