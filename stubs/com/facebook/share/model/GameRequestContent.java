// Stand-in for the Facebook Android SDK's GameRequestContent.
package com.facebook.share.model;

import java.util.List;

public class GameRequestContent {

    public enum ActionType {
        SEND, ASKFOR, TURN
    }

    private final String message;
    private final List<String> recipients;
    private final ActionType actionType;
    private final String objectId;

    private GameRequestContent(Builder builder) {
        message = builder.message;
        recipients = builder.recipients;
        actionType = builder.actionType;
        objectId = builder.objectId;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getObjectId() {
        return objectId;
    }

    public static class Builder {
        private String message;
        private List<String> recipients;
        private ActionType actionType;
        private String objectId;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            this.recipients = recipients;
            return this;
        }

        public Builder setActionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
