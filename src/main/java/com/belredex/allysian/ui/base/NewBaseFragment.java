/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife, and picks
 * enter or exit animations from public flags. After an enter animation ends, it waits on a
 * background thread until the view exists and then calls work() on the main thread, unless the
 * fragment has been torn down. isLoaded and isDead, with the object monitor, coordinate the
 * lifecycle callbacks with that waiting thread. It also keeps a step counter and a stack of child
 * fragments for back and next navigation. It wraps runtime permission checks for camera and
 * gallery, which lead to hook methods that subclasses override.
 */
package com.belredex.allysian.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belredex.allysian.R;
import com.belredex.allysian.utils.ImagePickerUtil;

import java.util.Stack;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public abstract class NewBaseFragment extends Fragment {

    /**
     * Current step position, moved by doPop and doNext and checked against nextFlag and zero.
     */
    private int currentFlag;
    private int nextFlag;
    /**
     * Child fragments for stillPop to remove one at a time; null until assigned, and set back to
     * null in onDestroyView.
     */
    private Stack<Fragment> childFragments;
    protected String TAG = getClass().getName();

    public boolean isInLeft;
    public boolean isOutLeft;
    /**
     * When true, the plain enter and exit animations are used instead of the left or right slides.
     */
    public boolean isCurrentScreen = false;
    private Unbinder unbinder;
    /**
     * isLoaded is set and cleared under object's lock, each time followed by notifyAll, so the
     * thread waiting in onCreateAnimation wakes.
     */
    private boolean isLoaded = false;
    private boolean isDead = false;
    private Object object = new Object();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset so a fragment whose view is created again after onDestroyView can run work() once
        // more.
        isDead = false;
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Wakes any thread already waiting for the view; a thread that starts later sees isLoaded
        // and does not wait.
        synchronized (object) {
            isLoaded = true;
            object.notifyAll();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // Example: isCurrentScreen false, enter true and isInLeft true load slide_in_left; enter
        // false with isOutLeft false loads slide_out_right.
        if (isCurrentScreen) {
            animation = AnimationUtils.loadAnimation(getContext(), enter ? R.anim.enter : R.anim.exit);
        } else {
            if (enter) {
                animation = AnimationUtils.loadAnimation(getContext(), isInLeft ? R.anim.slide_in_left : R.anim.slide_in_right);
            } else {
                animation = AnimationUtils.loadAnimation(getContext(), isOutLeft ? R.anim.slide_out_left : R.anim.slide_out_right);
            }
        }
        // Only entering animations schedule work(); an exit animation is returned without a
        // listener.
        if (enter) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Waits off the main thread until the view is created, then runs work() on the UI thread
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The wait happens on a new thread so the main thread, which delivers
                        // onViewCreated, is never blocked by it.
                        new Thread(() -> {
                            synchronized (object) {
                                // The loop guards against spurious wakeups. An interrupt is only
                                // logged, and the thread goes back to waiting.
                                while (!isLoaded && !isDead) {
                                    try {
                                        object.wait();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Checked again on the main thread, because the view may have been
                                // destroyed between the wakeup and this post.
                                if (!isDead) {
                                    work();
                                }
                            });
                        }).start();
                    }, 100);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return animation;
    }

    protected abstract int getLayoutId();

    protected void work() {

    }

    protected void hide() {
    }

    protected void remove() {

    }

    public void doPop() {
        currentFlag--;
    }

    /**
     * Child fragments come first: with two or more, one is popped from the back stack and the
     * stack. The last one is removed with a transaction. Without children, currentFlag at or above
     * zero means there is more to go. Example: after doPop from 0, currentFlag is -1, so it is
     * reset to 0 and false is returned.
     */
    public boolean stillPop() {
        if (childFragments != null) {
            if (childFragments.size() > 1) {
                getChildFragmentManager().popBackStack();
                childFragments.pop();
                return true;
            }

            if (childFragments.size() == 1) {
                getFragmentTransaction().remove(childFragments.pop()).commit();
                return true;
            }
        }

        if (currentFlag >= 0) {
            return true;
        }
        currentFlag = 0;
        return false;
    }

    public void doNext() {
        currentFlag++;
    }

    /**
     * Example: with nextFlag 3, currentFlag 2 returns true; at 3 it is set back to 2 and false is
     * returned.
     */
    public boolean stillNext() {
        if (currentFlag < nextFlag) {
            return true;
        }

        currentFlag = nextFlag - 1;
        return false;
    }

    private FragmentTransaction getFragmentTransaction() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Sets only an enter animation; 0 means no exit animation.
        fragmentTransaction.setCustomAnimations(R.anim.enter, 0);
        return fragmentTransaction;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Marks the fragment dead so a work() call already queued on the main thread is skipped.
        isDead = true;
        super.onDestroyView();
        if (childFragments != null) {
            childFragments = null;
        }
        unbinder.unbind();
        hide();
    }

    /**
     * Called when this fragment is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        remove();
        // Wakes a waiting thread; since onDestroyView already set isDead, it leaves its loop and
        // the posted check skips work().
        synchronized (object) {
            isLoaded = false;
            object.notifyAll();
        }
    }

    protected void openCamera() {

    }

    public void openFaceBook() {

    }

    public void openYelp() {

    }

    public void showPostInstagramApp() {

    }

    public void showShareApp() {

    }

    /**
     * From API 23, both CAMERA and WRITE_EXTERNAL_STORAGE are needed. If either is missing, both
     * are requested through the host activity, so the answer reaches the activity's
     * onRequestPermissionsResult and openCamera is not called here. Older versions grant them at
     * install, so the camera opens directly.
     */
    protected void checkCameraPermision() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, WRITE_EXTERNAL_STORAGE}, ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE);
            }
        } else {
            openCamera();
        }
    }

    protected void openGallery() {

    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, but the request uses
     * ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE. The answer goes to the host
     * activity, not to this fragment.
     */
    protected void checkGalleryPermision() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{READ_EXTERNAL_STORAGE}, ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
            } else {
                openGallery();
            }
        } else {
            openGallery();
        }
    }

    protected void openLastPhoto() {

    }
}
