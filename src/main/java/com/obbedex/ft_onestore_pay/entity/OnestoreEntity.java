/*
 * Process-wide holder for a locale string and a domain URL, filled through its Builder. The
 * Builder collects both values, and build writes the locale into this singleton but sends the
 * domain URL to SDKTools, which is where the payment requests read it.
 */
package com.obbedex.ft_onestore_pay.entity;

import com.obbedex.ft_onestore_pay.app.SDKTools;

public class OnestoreEntity {

    private static OnestoreEntity onestoreEntity;
    private String local;
    private String domainUrl;

    public static OnestoreEntity getInstance() {
        if (onestoreEntity == null) {
            synchronized (OnestoreEntity.class) {
                if (onestoreEntity == null) {
                    onestoreEntity = new OnestoreEntity();
                }
            }
        }
        return onestoreEntity;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }
    private void OnestoreEntity() {
    }

    public static class Builder {

        private String local;
        private String domainUrl;

        public Builder() {
        }

        public Builder local(String local) {
            this.local = local;
            return this;
        }

        public Builder domainUrl(String domainUrl) {
            this.domainUrl = domainUrl;
            return this;
        }

        /**
         * Returns nothing: it only configures the shared singletons, so OnestoreEntity's own
         * domainUrl stays untouched unless setDomainUrl is called directly.
         */
        public void build() {
            OnestoreEntity.getInstance().setLocal(local);
            SDKTools.getInstance().setDomainUrl(domainUrl);
        }
    }
}
