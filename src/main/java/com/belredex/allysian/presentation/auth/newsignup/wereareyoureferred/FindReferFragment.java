package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.LocationUpdateEventRequest;
import com.belredex.allysian.event_bus.socket.LocationEvent;
import com.belredex.allysian.event_bus.socket.listener.LocationSocketListener;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FindReferFragment extends ParentFragment {
    @BindView(R.id.iv_seventh_photo)
    ImageView iv_seventh_photo;
    private onNextEventListener onNextEventListener;

    private Context context;
    private FusedLocationProviderClient fusedLocationClient;

    public static FindReferFragment newInstance() {
        FindReferFragment fragment = new FindReferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must implement onNextEventListener; otherwise this cast throws
        // ClassCastException when the fragment is created.
        onNextEventListener = (onNextEventListener) getLifecycleActivity();

        // Each socket location event triggers one fetch of the last known position and one upload.
        LocationSocketListener socketListener = this::updateLocationEvent;

        Dependencies.getSocketManager().connect(socketListener);
    }

    private void updateLocationEvent(LocationEvent locationEvent) {
        // Events can arrive before onAttach sets context; they are dropped until then.
        if (context == null) return;

        // Without fine location permission the event is ignored, and no permission request is made
        // here.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The client is created lazily on first use and reused for later events.
        if (fusedLocationClient == null)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        // Casting context to Activity ties the success listener to that activity's lifecycle, so
        // the host must be an Activity.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener((Activity) context, location -> {
                    // Last known location can be null.
                    if (location != null) {
                        // A special_user of 0 is sent as null, so the server sees no special user
                        // rather than user 0.
                        LocationUpdateEventRequest request = new LocationUpdateEventRequest(location.getLatitude(),
                                location.getLongitude(),
                                locationEvent.getTask_completion_id(),
                                (locationEvent.getSpecial_user() == 0 ? null : locationEvent.getSpecial_user()));
                        Dependencies.getServerAPI().locationUpdateEvent(request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>    SUCCESS LOCATION UPDATE");
                                }, Throwable::printStackTrace);
                    } else {
                        Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>    LOCATION NULL");
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_new_seventh_find, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_seventh_nobody)
    void onButtonNobodyClick() {
        onNextEventListener.nobodyEvent();
    }

    @OnClick(R.id.iv_seventh_photo)
    void onButtonFindClick() {
        onNextEventListener.findEvent();
    }

    /**
     * color must be a format Color.parseColor accepts, such as "#RRGGBB"; anything else throws
     * IllegalArgumentException.
     */
    @Override
    protected void setBrandingColor(String color) {
        iv_seventh_photo.setColorFilter(Color.parseColor(color));
    }

    public interface onNextEventListener {
        void findEvent();

        void nobodyEvent();
    }
}
