// Stand-in for the xlx voice-read SDK's AdSlot: the request's media extra, user id, resource id and nickname.
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    private String mediaExtra;
    private String userId;
    private String resourceId;
    private String nickname;

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            slot.resourceId = resourceId;
            return this;
        }

        public Builder setNickname(String nickname) {
            slot.nickname = nickname;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
