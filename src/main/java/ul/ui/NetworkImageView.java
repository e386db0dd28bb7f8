package ul.ui;


/**
 * Written from its callers.
 */
public class NetworkImageView {
    private Object gravity;

    public void displayImage(String arg0) {
    }

    public void setGravity(Object arg0) {
        this.gravity = arg0;
    }
}
