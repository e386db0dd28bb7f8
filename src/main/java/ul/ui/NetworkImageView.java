package ul.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Written from its callers.
 * An image view that loads its picture from a url (the video thumbnail of VideoHelper).
 */
public class NetworkImageView extends AppCompatImageView {
    private int gravity = Gravity.NO_GRAVITY;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void displayImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    /** CENTER shows the whole picture centred; other values fill the view. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        setScaleType((gravity & Gravity.CENTER) == Gravity.CENTER ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }

    public int getGravity() {
        return gravity;
    }
}
