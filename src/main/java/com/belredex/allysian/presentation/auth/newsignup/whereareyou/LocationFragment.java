package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;

/**
 * Sign-up step "where are you": tapping the map asks the activity to find the user's location.
 */
public class LocationFragment extends ParentFragment {

    public interface onNextLocationEventListener {
        void nextLocationEvent();
    }

    @BindView(R.id.ic_second_map)
    ImageView ic_second_map;

    @BindView(R.id.tv_content_where_are_you_03)
    TextView tv_content_where_are_you_03;

    private onNextLocationEventListener listener;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof onNextLocationEventListener) {
            listener = (onNextLocationEventListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_new_second, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.ic_second_map)
    void onButtonNextClick() {
        if (listener != null) {
            listener.nextLocationEvent();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
