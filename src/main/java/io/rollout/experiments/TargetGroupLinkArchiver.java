package io.rollout.experiments;


/**
 * Written from its callers.
 */
public class TargetGroupLinkArchiver {
    public TargetGroupLinkArchiver() {
    }

    public TargetGroupLinkArchiver(Object arg0) {
    }
}
