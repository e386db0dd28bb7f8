/*
 * Dialog fragment base that reads three options (retain instance, cancel on back, cancel on touch
 * outside) from its arguments and then from saved state, saves them under keys prefixed with TAG,
 * and applies them when its view is created. Its dialog copies the hosting activity's system UI
 * visibility, first while non-focusable and again once shown, and forwards back presses to the
 * activity. An isShown flag is set when show is called and cleared by dismiss or by a show that
 * throws.
 */
package com.altazo.common.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altazo.common.help.BundleHelp;
import com.altazo.common.interfaces.IAppDialogFragment;
import com.altazo.sdk.helpers.LogCat;

@SuppressWarnings({"checkstyle:HiddenField", "checkstyle:JavadocVariable"})
public class SupportAppDialogFragment extends AppCompatDialogFragment implements IAppDialogFragment
{
    // Subclasses are expected to replace this in their constructor, and tagCheck warns when it
    // still holds the default. The saved-state keys include it, so it must have the same value on
    // save and on restore.
    public String TAG = "SupportAppFragment";

    protected boolean isShown = false;

    protected boolean mCancelableWBack = true;
    protected boolean mCancelableWTouchOutside = true;

    protected boolean setRetainInstance = false;

    // Argument keys are used as they stand, while saved-state keys prefix them with TAG.
    public static final String SET_RETAIN_INSTANCE = "SS_setRetainInstance";
    public static final String SET_CANCELABLE_W_BACK = "SS_setCancelableWBack";
    public static final String SET_CANCELABLE_W_TOUCH_OUTSIDE = "SS_setCancelableWTouchOutside";

    @Override
    public SupportAppActivity getAppActivity()
    {
        if (getActivity() instanceof SupportAppActivity) {
            return (SupportAppActivity) getActivity();
        }

        return null;
    }

    public boolean isShown()
    {
        return this.isShown;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // A back press goes to super first, which cancels the dialog when it is cancelable, and
        // then to the activity, so one press reaches both.
        Dialog dialog = new AppCompatDialog(getContext(), this.getTheme())
        {
            @Override
            public void onBackPressed()
            {
                super.onBackPressed();

                FragmentActivity activity = getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        };

        // The window starts non-focusable and takes the activity's system UI flags, so it can
        // appear without taking focus. onShow below copies the flags again and clears this flag so
        // the dialog accepts input.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog)
            {
                // Each lookup returns early on null, since the fragment may be detached or its
                // window gone by the time the show callback runs.
                Dialog dialog2 = SupportAppDialogFragment.this.getDialog();

                if (dialog2 == null) {
                    return;
                }

                Window window2 = dialog2.getWindow();

                if (window2 == null) {
                    return;
                }

                View decorView2 = window2.getDecorView();

                if (decorView2 == null) {
                    return;
                }

                Activity activity = getActivity();

                if (activity == null) {
                    return;
                }

                if (activity.getWindow() == null) {
                    return;
                }

                if (activity.getWindow().getDecorView() == null) {
                    return;
                }

                decorView2.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

                window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);

                // From KitKat on, isAttachedToWindow guards the layout update. Older versions lack
                // that check, so the update is tried and an IllegalArgumentException from a
                // detached view is caught.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (decorView2.isAttachedToWindow()) {
                        // Re-applying the attributes makes the cleared focus flag take effect on a
                        // window that is already showing.
                        windowManager.updateViewLayout(decorView2, window2.getAttributes());
                    }
                } else {
                    try {
                        windowManager.updateViewLayout(SupportAppDialogFragment.this.getDialog().getWindow().getDecorView(), SupportAppDialogFragment.this.getDialog().getWindow().getAttributes());
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        return dialog;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setRetainInstance(setRetainInstance);
        // Calls super.setCancelable rather than the override so the touch-outside flag isn't
        // overwritten by the back flag. For example, back true with outside false stays that way.
        super.setCancelable(mCancelableWBack);
        getDialog().setCanceledOnTouchOutside(mCancelableWTouchOutside);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        isHidden();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        try {
            // The flag is set before super.show and cleared again when show throws and the
            // exception is swallowed.
            this.isShown = true;

            super.show(manager, tag);
        } catch (Exception ex) {
            this.isShown = false;
            LogCat.w(TAG, "Exception raised in DialogFragment show method.", ex);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag)
    {
        // Stays -1 when show throws; otherwise it holds the id returned by the transaction.
        int id = -1;

        try {
            this.isShown = true;

            id = super.show(transaction, tag);
        } catch (Exception ex) {
            this.isShown = false;
            LogCat.w(TAG, "Exception raised in DialogFragment show method.", ex);
        }

        return id;
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        this.isShown = false;
    }

    @Override
    public void dismissAllowingStateLoss()
    {
        super.dismissAllowingStateLoss();
        this.isShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        tagCheck();
        super.onCreate(savedInstanceState);

        // Each option starts from the field's current value, is replaced by an argument when
        // present, and then by saved state. For example, arguments with SS_setCancelableWBack
        // false give false, and after recreation the TAG-prefixed saved value wins.
        setRetainInstance = BundleHelp.getBool(getArguments(), SET_RETAIN_INSTANCE, setRetainInstance);
        setRetainInstance = BundleHelp.getBool(savedInstanceState, TAG + SET_RETAIN_INSTANCE, setRetainInstance);

        mCancelableWBack = BundleHelp.getBool(getArguments(), SET_CANCELABLE_W_BACK, mCancelableWBack);
        mCancelableWBack = BundleHelp.getBool(savedInstanceState, TAG + SET_CANCELABLE_W_BACK, mCancelableWBack);

        mCancelableWTouchOutside = BundleHelp.getBool(getArguments(), SET_CANCELABLE_W_TOUCH_OUTSIDE, mCancelableWTouchOutside);
        mCancelableWTouchOutside = BundleHelp.getBool(savedInstanceState, TAG + SET_CANCELABLE_W_TOUCH_OUTSIDE, mCancelableWTouchOutside);
    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putBoolean(TAG + SET_RETAIN_INSTANCE, setRetainInstance);
        outState.putBoolean(TAG + SET_CANCELABLE_W_BACK, mCancelableWBack);
        outState.putBoolean(TAG + SET_CANCELABLE_W_TOUCH_OUTSIDE, mCancelableWTouchOutside);
    }

    @Override
    public void onDestroyView()
    {
        Dialog dialog = getDialog();

        // Workaround for bug where you can't show non modal dialog again when it's setRetainInstance(true)
        if ((dialog != null) && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    public void tagCheck()
    {
        if (TAG.equals("SupportAppFragment")) {
            LogCat.w(TAG, getClass().getSimpleName() + " must set TAG to something unique in constructor.");
        }
    }

    @Override
    public void setCancelable(boolean cancelable)
    {
        super.setCancelable(cancelable);

        // One value sets both flags. onCreate overrides them only where arguments or saved state
        // carry a key, so a value set before onCreate survives it.
        this.mCancelableWBack = cancelable;
        this.mCancelableWTouchOutside = cancelable;
    }
}
