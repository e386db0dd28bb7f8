// Stand-in for com.devlomi.record_view.OnRecordListener (record-view library, not served), written from
// this project's calls: onStart, onCancel, onFinish(recordTime, limitReached), onLessThanSecond.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
