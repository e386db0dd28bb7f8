package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 * Body of ServerAPI.shareContentModel: a user shared content (how many times, how, to where).
 */
public class ShareContentModel {
    public String user_id;
    public int share_number;
    public String share_type;
    public String destination;

    public static class ShareContentBuilder {
        private final ShareContentModel model = new ShareContentModel();

        public ShareContentBuilder userId(String userId) {
            model.user_id = userId;
            return this;
        }

        public ShareContentBuilder shareNumber(int shareNumber) {
            model.share_number = shareNumber;
            return this;
        }

        public ShareContentBuilder shareType(String shareType) {
            model.share_type = shareType;
            return this;
        }

        public ShareContentBuilder destination(String destination) {
            model.destination = destination;
            return this;
        }

        public ShareContentModel build() {
            return model;
        }
    }
}
