package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * One action button of a group's or page's action settings (SettingsAction), or of the actions
 * dashboard: where it links to (a deep link path, optionally with the id of the linked object, or
 * a raw URL), its PNG icon and its title.
 */
public class ActionsModel extends AltazoDataObject implements Parcelable {

    protected String linkto;
    protected String png_icon_path;
    protected String png_icon_name;
    protected Long linkto_data;
    protected String linkto_url_raw;
    protected String title;

    public ActionsModel() {
    }

    public ActionsModel(String linkto, String pngIconPath, String pngIconName, Long linktoData,
                        String linktoUrlRaw, String title) {
        this.linkto = linkto;
        this.png_icon_path = pngIconPath;
        this.png_icon_name = pngIconName;
        this.linkto_data = linktoData;
        this.linkto_url_raw = linktoUrlRaw;
        this.title = title;
    }

    protected ActionsModel(Parcel in) {
        super(in);
        linkto = in.readString();
        png_icon_path = in.readString();
        png_icon_name = in.readString();
        linkto_data = (Long) in.readValue(Long.class.getClassLoader());
        linkto_url_raw = in.readString();
        title = in.readString();
    }

    public static final Creator<ActionsModel> CREATOR = new Creator<ActionsModel>() {
        @Override
        public ActionsModel createFromParcel(Parcel in) {
            return new ActionsModel(in);
        }

        @Override
        public ActionsModel[] newArray(int size) {
            return new ActionsModel[size];
        }
    };

    public String getLinkto() {
        return linkto;
    }

    public String getPngIconPath() {
        return png_icon_path;
    }

    public String getPngIconName() {
        return png_icon_name;
    }

    public Long getLinktoData() {
        return linkto_data;
    }

    public String getLinktoUrlRaw() {
        return linkto_url_raw;
    }

    public String getTitle() {
        return title;
    }

    /** The action's title, or defaultTitle when the action has none. */
    public String getTitle(String defaultTitle) {
        return TextUtils.isEmpty(title) ? defaultTitle : title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(linkto);
        dest.writeString(png_icon_path);
        dest.writeString(png_icon_name);
        dest.writeValue(linkto_data);
        dest.writeString(linkto_url_raw);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ActionsModel{" +
                "linkto='" + linkto + '\'' +
                ", title='" + title + '\'' +
                "} " + super.toString();
    }
}
