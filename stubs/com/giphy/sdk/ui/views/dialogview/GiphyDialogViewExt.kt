// Stand-in for the setup extension of com.giphy.sdk.ui.views.dialogview (Giphy SDK, not served), written
// from this project's calls: giphyDialogView.setup(settings) applies the settings and loads the grid.
package com.giphy.sdk.ui.views.dialogview

import com.giphy.sdk.ui.GPHSettings

fun GiphyDialogView.setup(settings: GPHSettings) {
    this.settings = settings
}
