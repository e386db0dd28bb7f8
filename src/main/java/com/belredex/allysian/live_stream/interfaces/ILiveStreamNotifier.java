package com.belredex.allysian.live_stream.interfaces;


/**
 * Tells users that a live stream has started.
 */
public interface ILiveStreamNotifier {
    void notifyUsersOfStreamStart(ILiveStreamNotifier.StreamStartNotificationParameters parameters);

    /**
     * What the start notification carries: the message, the stream's album id (for the deep link)
     * and, optionally, the album whose members alone are notified.
     */
    class StreamStartNotificationParameters {
        private String customMessage;
        private Long liveStreamId;
        private Long albumId;

        public StreamStartNotificationParameters customMessage(String customMessage) {
            this.customMessage = customMessage;
            return this;
        }

        public StreamStartNotificationParameters liveStreamId(Long liveStreamId) {
            this.liveStreamId = liveStreamId;
            return this;
        }

        public StreamStartNotificationParameters albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        public String getCustomMessage() {
            return customMessage;
        }

        public Long getLiveStreamId() {
            return liveStreamId;
        }

        public Long getAlbumId() {
            return albumId;
        }
    }
}
