// Stand-in for io.antmedia.android.broadcaster.utils.Resolution (Ant Media LiveVideoBroadcaster, not
// published), written from this project's calls: new Resolution(width, height).
package io.antmedia.android.broadcaster.utils;

public class Resolution {

    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
