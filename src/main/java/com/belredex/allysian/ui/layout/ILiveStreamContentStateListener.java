package com.belredex.allysian.ui.layout;

/** A party registered with a LiveStreamContentLayout for its live-stream state. */
public interface ILiveStreamContentStateListener {
}
