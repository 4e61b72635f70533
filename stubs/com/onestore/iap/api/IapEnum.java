// Stand-in for ONE store IAP API v5 IapEnum.
package com.onestore.iap.api;

public class IapEnum {

    public enum ProductType {
        IN_APP("inapp");

        private final String type;

        ProductType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
