package com.altazo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One API server the SDK can talk to: a name, the host (base URL, e.g. "https://api.example.com/")
 * and the application's public key (sent as the app key) and private key.
 */
public class ServerInfo implements Parcelable {

    private String name;
    private String host;
    private String publicKey;
    private String privateKey;

    public ServerInfo(String name, String host, String publicKey, String privateKey) {
        this.name = name;
        this.host = host;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    protected ServerInfo(Parcel in) {
        name = in.readString();
        host = in.readString();
        publicKey = in.readString();
        privateKey = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(host);
        dest.writeString(publicKey);
        dest.writeString(privateKey);
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ServerInfo{name='" + name + "', host='" + host + "'}";
    }
}
