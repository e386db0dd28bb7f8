package com.belredex.allysian.utils.listener;

/**
 * Told which action of the challenge moderation menu was picked: approve (optionally as
 * featured), reject or delete.
 */
public interface ChallengeMenuListener {
    void onClickApprove(boolean toFeatured);
    void onClickReject();
    void onClickDelete();
}
