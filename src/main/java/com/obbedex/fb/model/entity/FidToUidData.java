/*
 * Carries one Facebook-id-to-uid pair. The friend-list presenter fills it from each element of the
 * server's mapping array through fastjson, and it can also be passed between Android components as
 * a Parcelable.
 */
package com.obbedex.fb.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @类描述：<p>fb id与uid的对应数据</p>
 */
public class FidToUidData implements Parcelable{

    private String fid;

    private String uid;

    public String getFid() {
        return fid;
    }

    public String getUid() {
        return uid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public FidToUidData() {
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fid, then uid. The private Parcel constructor reads them back in the same order,
        // so the two must change together.
        dest.writeString(fid);
        dest.writeString(uid);
    }

    public static final Creator<FidToUidData> CREATOR = new Creator<FidToUidData>() {
        @Override
        public FidToUidData createFromParcel(Parcel source) {
            return new FidToUidData(source);
        }

        @Override
        public FidToUidData[] newArray(int size) {
            return new FidToUidData[size];
        }
    };

    private FidToUidData(Parcel parcel) {
        fid = parcel.readString();
        uid = parcel.readString();
    }
}
