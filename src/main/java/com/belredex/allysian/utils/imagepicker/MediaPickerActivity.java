package com.belredex.allysian.utils.imagepicker;

/**
 * The app's media picker, as opened by the photo dialogs of the older screens: the same picker
 * as ul.helpers.imagepicker.MediaPickerActivity (extras "max", "type"; result "selectedMedia").
 */
public class MediaPickerActivity extends ul.helpers.imagepicker.MediaPickerActivity {
}
