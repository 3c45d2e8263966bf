// Stand-in for the mail SDK's address model: an address and its display alias.
package com.alibaba.alimei.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {
    public String address;
    public String alias;

    public AddressModel(String address) {
        this(address, null);
    }

    public AddressModel(String address, String alias) {
        this.address = address;
        this.alias = alias;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(alias);
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in.readString(), in.readString());
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
