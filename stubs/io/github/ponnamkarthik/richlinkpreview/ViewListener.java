// Stand-in for io.github.ponnamkarthik.richlinkpreview.ViewListener (RichLinkPreview library, not
// served), written from this project's calls: onSuccess(boolean status), onError(Exception).
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {
    void onSuccess(boolean status);

    void onError(Exception e);
}
