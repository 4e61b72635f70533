/*
 * Adds five string fields (domain, delay time, domain IP, trace-route IPs and times) on top of the
 * inherited ParamsInfo fields.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;

public class CheckDomainResultInfo extends ParamsInfo  {
    /**
     * These five fields start as null and are not in the parcel, because the inherited
     * writeToParcel writes only the ParamsInfo fields.
     */
    private String domain;
    private String delayTime;
    private String domainIP;
    private String tracertIps;
    private String tracertTimes;



    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getDomainIP() {
        return domainIP;
    }

    public void setDomainIP(String domainIP) {
        this.domainIP = domainIP;
    }

    public String getTracertIps() {
        return tracertIps;
    }

    public void setTracertIps(String tracertIps) {
        this.tracertIps = tracertIps;
    }

    public String getTracertTimes() {
        return tracertTimes;
    }

    public void setTracertTimes(String tracertTimes) {
        this.tracertTimes = tracertTimes;
    }

}
