// Stand-in for com.zhihu.matisse.Matisse (Matisse media picker, not served), written from this project's
// calls: Matisse.from(fragment).choose(MimeType.ofAll(), false) starts a SelectionCreator. The picker
// screen itself is the project's LibraryPickerActivity, which reads the choices from SelectionSpec.
package com.zhihu.matisse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Fragment> fragment;

    private Matisse(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    public Activity getActivity() {
        Fragment f = fragment.get();
        return f != null ? f.getActivity() : null;
    }

    public Fragment getFragment() {
        return fragment.get();
    }
}
