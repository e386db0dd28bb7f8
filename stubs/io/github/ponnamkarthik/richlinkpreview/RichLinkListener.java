// Stand-in for io.github.ponnamkarthik.richlinkpreview.RichLinkListener (RichLinkPreview library, not
// served): the click listener type of RichLinkViewCustom.setClickListener((view, metaData) -> ...) as this
// project calls it.
package io.github.ponnamkarthik.richlinkpreview;

import android.view.View;

public interface RichLinkListener {
    void onClicked(View view, MetaData meta);
}
