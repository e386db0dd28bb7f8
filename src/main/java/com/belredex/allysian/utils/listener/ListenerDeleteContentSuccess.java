package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public class ListenerDeleteContentSuccess {
    public void onClick(Object arg0) {
    }

    public void onNegativeButtonListener(Dialog arg0) {
    }

    public void onPositiveButtonListener(Dialog arg0) {
    }

    public void onLocation(Dialog arg0) {
    }

    public void onCancel(Dialog arg0) {
    }

    public void onFiles(Dialog arg0) {
    }

    public void onStartVideoChat(Dialog arg0) {
    }

    public void onClickApprove(boolean arg0) {
    }

    public void onClickReject() {
    }

    public void onClickDelete() {
    }

    public void shareGroup() {
    }

    public void leaveGroup() {
    }

    public void reportGroup() {
    }

    public void flagGroup() {
    }

    public void editGroup() {
    }

    public void broadcastMessage() {
    }

    public void broadcastMedia() {
    }

    public void onClickEvents() {
    }

    public void onSuccessButtonListener(Dialog arg0) {
    }

    public void onLearnMoreButtonListener(Dialog arg0) {
    }

    public void onBuyNowButtonListener(Dialog arg0) {
    }

    public void onAnalyticsButtonListener(Dialog arg0) {
    }
}
