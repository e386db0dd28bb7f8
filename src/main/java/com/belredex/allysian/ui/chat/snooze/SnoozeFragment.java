/*
 * Shows a frameless dialog panel whose background is a blurred, tinted view of the activity's
 * mainContainer, with a close button and six option rows. ButterKnife binds the checkbox, the blur
 * view and the click handlers in onCreateView, and the close handler dismisses the dialog.
 */
package com.belredex.allysian.ui.chat.snooze;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

public class SnoozeFragment extends DialogFragment {

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.blurringView)
    BlurringView blurringView;

    public static SnoozeFragment newInstance() {
        return new SnoozeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_snooze, container, false);
        // Must run before blurringView is used below, since the field stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, view);

        // Looks the blur source up through the parent activity when there is one, otherwise
        // through the host activity itself; that activity must contain mainContainer.
        final View mainView = (getActivity().getParent() != null ? getActivity().getParent() : getActivity())
                .findViewById(R.id.mainContainer);
        blurringView.setBlurredView(mainView);
        // Requests a redraw once the new source view is set.
        blurringView.invalidate();
        blurringView.setOverlayColor(ResourcesCompat
                .getColor(getResources(), R.color.background_snooze_fragment, getActivity().getTheme()));

        return view;
    }

    /**
     * Reached through the binding class's debouncing listener on imvClose.
     */
    @OnClick(R.id.imvClose)
    public void tappedOnClose() {
        dismiss();
    }

    @OnClick(R.id.layoutLateToday)
    public void tappedOnLateToday() {

    }

    @OnClick(R.id.layoutTomorrow)
    public void tappedOnTomorrow() {

    }

    @OnClick(R.id.layout7Day)
    public void tappedOn7Day() {

    }

    @OnClick(R.id.layout30Day)
    public void tappedOn30Day() {

    }

    @OnClick(R.id.layoutPickDate)
    public void tappedOnPickDate() {

    }

    @OnClick(R.id.layoutNextMsg)
    public void tappedOnNextMsg() {

    }
}
