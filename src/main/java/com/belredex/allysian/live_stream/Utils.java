/*
 * Prepares dialogs for the live-stream screens and holds the heart images for its animation. A
 * lazily created shared instance gives callers one object. The dialog method loads one of four
 * layouts chosen by a byte code, then sets the window's look: transparent background, centered,
 * cancelable, with an animation style. It also changes the dim amount on the calling activity's
 * window. It does not show the dialog.
 */
package com.belredex.allysian.live_stream;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class Utils {

    private static Utils appUtilityInstance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Utils getInstance(){
        if(appUtilityInstance == null)
            appUtilityInstance = new Utils();
        return appUtilityInstance;
    }
    //singleton class

    // heart animation
    public static int []heartRes = {

            R.drawable.resource_heart0,
            R.drawable.resource_heart1,
            R.drawable.resource_heart2,
            R.drawable.resource_heart3,
            R.drawable.resource_heart4,
            R.drawable.resource_heart5,
            R.drawable.resource_heart6,
            R.drawable.resource_heart7,
            R.drawable.resource_heart8,
            R.drawable.resource_heart9,
            R.drawable.resource_heart10,

    };

    /**
     * Codes 1 to 4 pick the livestream, block, YouTube alert and stream-end layouts; any other
     * value sets no content view.
     */
    public void openAnimatedDialog(Dialog dialog, BaseActivity mContext, byte mFrom) {
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(mFrom == 1){
            dialog.setContentView(R.layout.dialog_livestream);
        }else if(mFrom == 2){
            dialog.setContentView(R.layout.dialog_block);
        }else if(mFrom == 3){
            dialog.setContentView(R.layout.dialog_alert_youtube);
        }else  if(mFrom == 4){
            dialog.setContentView(R.layout.dialog_livestream_end);
        }
        WindowManager.LayoutParams wlp = null;
        if(dialog.getWindow() != null)
            wlp = dialog.getWindow().getAttributes();
        // This changes the activity's window, not the dialog's: (float) 1 / 10 gives 0.1.
        mContext.getWindow().getAttributes().dimAmount = (float) 1 / 10;

        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(wlp != null)
            wlp.gravity = Gravity.CENTER;
        dialog.setCancelable(true);
        // Sets the style resource used for the dialog's enter and exit animations.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
