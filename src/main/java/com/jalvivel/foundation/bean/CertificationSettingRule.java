/*
 * Stores three string settings (a limit amount plus a forbidden begin and end time) as given,
 * without parsing, and lets Android pass them between components as a Parcelable. writeToParcel
 * flattens the fields, and CREATOR rebuilds an instance through the Parcel constructor, which must
 * read them back in the same order.
 */
package com.jalvivel.foundation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificationSettingRule implements Parcelable {
    private String limit_amount;
    private String forbidbegintime;
    private String forbidendtime;
    @Override
    public String toString() {
        return "CertificationSettingRule{" +
                "limit_amount='" + limit_amount + '\'' +
                ", forbidbegintime='" + forbidbegintime + '\'' +
                ", forbidendtime='" + forbidendtime + '\'' +
                '}';
    }
    public CertificationSettingRule() {

    }

    /**
     * Reads the three strings in exactly the order writeToParcel writes them; reordering either
     * side would silently swap values after unparceling.
     */
    protected CertificationSettingRule(Parcel in) {
        limit_amount = in.readString();
        forbidbegintime = in.readString();
        forbidendtime = in.readString();
    }

    public static final Creator<CertificationSettingRule> CREATOR = new Creator<CertificationSettingRule>() {
        @Override
        public CertificationSettingRule createFromParcel(Parcel in) {
            return new CertificationSettingRule(in);
        }

        @Override
        public CertificationSettingRule[] newArray(int size) {
            return new CertificationSettingRule[size];
        }
    };

    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public String getForbidbegintime() {
        return forbidbegintime;
    }

    public void setForbidbegintime(String forbidbegintime) {
        this.forbidbegintime = forbidbegintime;
    }

    public String getForbidendtime() {
        return forbidendtime;
    }

    public void setForbidendtime(String forbidendtime) {
        this.forbidendtime = forbidendtime;
    }


    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(limit_amount);
        dest.writeString(forbidbegintime);
        dest.writeString(forbidendtime);
    }
}
