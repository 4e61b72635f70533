// Stand-in for the Facebook Android SDK's GameRequestContent.
package com.facebook.share.model;

import java.util.List;

public class GameRequestContent {

    public enum ActionType {
        SEND
    }

    private GameRequestContent() {
    }

    public static class Builder {
        public Builder setMessage(String message) {
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            return this;
        }

        public Builder setActionType(ActionType actionType) {
            return this;
        }

        public Builder setObjectId(String objectId) {
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent();
        }
    }
}
