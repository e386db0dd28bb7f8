package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fingerprint image for a biometric request: the image data (Base64) with its finger position
 * and image format (e.g. "WSQ").
 */
public class FingerprintBiometricImage extends BiometricImage {

    private static final long serialVersionUID = 1L;

    protected String imageFormat;

    public FingerprintBiometricImage() {
    }

    public FingerprintBiometricImage(FingerprintBiometricImage o) {
        super(o);
        this.imageFormat = o.imageFormat;
    }

    protected FingerprintBiometricImage(Parcel in) {
        super(in);
        this.imageFormat = in.readString();
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageFormat);
    }

    public static final Parcelable.Creator<FingerprintBiometricImage> CREATOR = new Parcelable.Creator<FingerprintBiometricImage>() {
        @Override
        public FingerprintBiometricImage createFromParcel(Parcel in) {
            return new FingerprintBiometricImage(in);
        }

        @Override
        public FingerprintBiometricImage[] newArray(int size) {
            return new FingerprintBiometricImage[size];
        }
    };
}
