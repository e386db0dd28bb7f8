package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * The type Achievement meta data.
 */
@SuppressWarnings("WeakerAccess")
public class AchievementMetaData extends AltazoDataObject implements Parcelable {

    private static final long serialVersionUID = 154148619360375959L;

    /**
     * Used by the platform to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AchievementMetaData> CREATOR = new Parcelable.Creator<AchievementMetaData>() {
        public AchievementMetaData createFromParcel(Parcel in) {
            return new AchievementMetaData(in);
        }

        public AchievementMetaData[] newArray(int size) {
            return new AchievementMetaData[size];
        }
    };


    protected String actionGroupDescription;
    protected String actionGroupStackedDescription;
    protected Long assetId;
    protected String count_circle_color;
    protected String group;
    protected String icon_activity_circle_bg_color;
    protected String icon_activity_circle_fg_color;
    protected String icon_web_activity_detail_count_bg_color;
    protected String icon_web_activity_detail_count_fg_color;
    protected String icon_web_activity_detail_selected_color;
    protected String icon_web_activity_detail_unselected_color;
    protected String icon_web_modal_count_bg_color;
    protected String icon_web_modal_count_fg_color;
    protected String icon_web_modal_selected_color;
    protected String icon_web_modal_unselected_color;
    protected Long img_stats;
    protected Boolean is_published;
    protected Boolean make_tag;
    protected Integer order;
    protected String overlay_bg_color;
    protected String overlay_bg_color_alpha;
    protected String overlay_button_color;
    protected Long png_icon;
    protected Long png_stats_icon;
    protected Boolean restrict_user_env_activity;
    protected Long svg_icon;
    protected Long svg_stats_icon;
    protected String tint;

    /**
     * Instantiates a new Achievement meta data.
     */
    public AchievementMetaData() {
    }

    /**
     * Instantiates a new Achievement meta data as a copy of another one.
     *
     * @param to the instance to copy
     */
    public AchievementMetaData(AchievementMetaData to) {
        // Every field is a String or a boxed number or Boolean, all immutable, so sharing the
        // references keeps the copy independent of later changes to the source.
        super(to);
        assetId = to.assetId;
        count_circle_color = to.count_circle_color;
        group = to.group;
        icon_activity_circle_bg_color = to.icon_activity_circle_bg_color;
        icon_activity_circle_fg_color = to.icon_activity_circle_fg_color;
        icon_web_activity_detail_count_bg_color = to.icon_web_activity_detail_count_bg_color;
        icon_web_activity_detail_count_fg_color = to.icon_web_activity_detail_count_fg_color;
        icon_web_activity_detail_selected_color = to.icon_web_activity_detail_selected_color;
        icon_web_activity_detail_unselected_color = to.icon_web_activity_detail_unselected_color;
        icon_web_modal_count_bg_color = to.icon_web_modal_count_bg_color;
        icon_web_modal_count_fg_color = to.icon_web_modal_count_fg_color;
        icon_web_modal_selected_color = to.icon_web_modal_selected_color;
        icon_web_modal_unselected_color = to.icon_web_modal_unselected_color;
        img_stats = to.img_stats;
        is_published = to.is_published;
        make_tag = to.make_tag;
        order = to.order;
        overlay_bg_color = to.overlay_bg_color;
        overlay_bg_color_alpha = to.overlay_bg_color_alpha;
        overlay_button_color = to.overlay_button_color;
        png_icon = to.png_icon;
        png_stats_icon = to.png_stats_icon;
        restrict_user_env_activity = to.restrict_user_env_activity;
        svg_icon = to.svg_icon;
        svg_stats_icon = to.svg_stats_icon;
        tint = to.tint;
        actionGroupDescription = to.actionGroupDescription;
        actionGroupStackedDescription = to.actionGroupStackedDescription;
    }

    /**
     * Reads must follow exactly the order writeToParcel writes, starting with the superclass
     * fields, because a Parcel has no field names and any mismatch shifts every later value.
     */
    protected AchievementMetaData(Parcel in) {
        super(in);

        // Boxed fields are read with readValue so a null written by writeValue comes back as null
        // rather than zero or false.
        assetId = (Long) in.readValue(Long.class.getClassLoader());
        // Strings go through readString, which keeps null distinct from the empty string.
        count_circle_color = in.readString();
        group = in.readString();
        icon_activity_circle_bg_color = in.readString();
        icon_activity_circle_fg_color = in.readString();
        icon_web_activity_detail_count_bg_color = in.readString();
        icon_web_activity_detail_count_fg_color = in.readString();
        icon_web_activity_detail_selected_color = in.readString();
        icon_web_activity_detail_unselected_color = in.readString();
        icon_web_modal_count_bg_color = in.readString();
        icon_web_modal_count_fg_color = in.readString();
        icon_web_modal_selected_color = in.readString();
        icon_web_modal_unselected_color = in.readString();
        img_stats = (Long) in.readValue(Long.class.getClassLoader());
        is_published = (Boolean) in.readValue(Boolean.class.getClassLoader());
        make_tag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        overlay_bg_color = in.readString();
        overlay_bg_color_alpha = in.readString();
        overlay_button_color = in.readString();
        png_icon = (Long) in.readValue(Long.class.getClassLoader());
        png_stats_icon = (Long) in.readValue(Long.class.getClassLoader());
        restrict_user_env_activity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        svg_icon = (Long) in.readValue(Long.class.getClassLoader());
        svg_stats_icon = (Long) in.readValue(Long.class.getClassLoader());
        tint = in.readString();
        actionGroupDescription = in.readString();
        actionGroupStackedDescription = in.readString();
    }

    /**
     * Gets action group stacked description.
     *
     * @return the action group stacked description
     */
    public String getActionGroupStackedDescription() {
        return internalGetString(this.actionGroupStackedDescription);
    }

    /**
     * Gets action group description.
     *
     * @return the action group description
     */
    public String getActionGroupDescription() {
        return internalGetString(this.actionGroupDescription);
    }

    /**
     * Sets action group description.
     *
     * @param actionGroupDescription the action group description
     */
    public void setActionGroupDescription(String actionGroupDescription) {
        this.actionGroupDescription = actionGroupDescription;
    }

    /**
     * Gets asset id.
     *
     * @return the asset id
     */
    public Long getAssetId() {
        // Unlike the other Long getters, this one passes -1L as a second argument to
        // internalGetLong.
        return internalGetLong(this.assetId, -1L);
    }

    /**
     * Sets asset id.
     *
     * @param assetId the asset id
     */
    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    /**
     * Gets count circle color.
     *
     * @return the count circle color
     */
    public String getCount_circle_color() {
        return internalGetString(this.count_circle_color);
    }

    /**
     * Sets count circle color.
     *
     * @param count_circle_color the count circle color
     */
    public void setCount_circle_color(String count_circle_color) {
        this.count_circle_color = count_circle_color;
    }

    /**
     * Gets group.
     *
     * @return the group
     */
    public String getGroup() {
        return internalGetString(this.group);
    }

    /**
     * Sets group.
     *
     * @param group the group
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Gets icon activity circle bg color.
     *
     * @return the icon activity circle bg color
     */
    public String getIcon_activity_circle_bg_color() {
        return internalGetString(this.icon_activity_circle_bg_color);
    }

    /**
     * Sets icon activity circle bg color.
     *
     * @param icon_activity_circle_bg_color the icon activity circle bg color
     */
    public void setIcon_activity_circle_bg_color(String icon_activity_circle_bg_color) {
        this.icon_activity_circle_bg_color = icon_activity_circle_bg_color;
    }

    /**
     * Gets icon activity circle fg color.
     *
     * @return the icon activity circle fg color
     */
    public String getIcon_activity_circle_fg_color() {
        return internalGetString(this.icon_activity_circle_fg_color);
    }

    /**
     * Sets icon activity circle fg color.
     *
     * @param icon_activity_circle_fg_color the icon activity circle fg color
     */
    public void setIcon_activity_circle_fg_color(String icon_activity_circle_fg_color) {
        this.icon_activity_circle_fg_color = icon_activity_circle_fg_color;
    }

    /**
     * Gets icon web activity detail count bg color.
     *
     * @return the icon web activity detail count bg color
     */
    public String getIcon_web_activity_detail_count_bg_color() {
        return internalGetString(this.icon_web_activity_detail_count_bg_color);
    }

    /**
     * Sets icon web activity detail count bg color.
     *
     * @param icon_web_activity_detail_count_bg_color the icon web activity detail count bg color
     */
    public void setIcon_web_activity_detail_count_bg_color(String icon_web_activity_detail_count_bg_color) {
        this.icon_web_activity_detail_count_bg_color = icon_web_activity_detail_count_bg_color;
    }

    /**
     * Gets icon web activity detail count fg color.
     *
     * @return the icon web activity detail count fg color
     */
    public String getIcon_web_activity_detail_count_fg_color() {
        return internalGetString(this.icon_web_activity_detail_count_fg_color);
    }

    /**
     * Sets icon web activity detail count fg color.
     *
     * @param icon_web_activity_detail_count_fg_color the icon web activity detail count fg color
     */
    public void setIcon_web_activity_detail_count_fg_color(String icon_web_activity_detail_count_fg_color) {
        this.icon_web_activity_detail_count_fg_color = icon_web_activity_detail_count_fg_color;
    }

    /**
     * Gets icon web activity detail selected color.
     *
     * @return the icon web activity detail selected color
     */
    public String getIcon_web_activity_detail_selected_color() {
        return internalGetString(this.icon_web_activity_detail_selected_color);
    }

    /**
     * Sets icon web activity detail selected color.
     *
     * @param icon_web_activity_detail_selected_color the icon web activity detail selected color
     */
    public void setIcon_web_activity_detail_selected_color(String icon_web_activity_detail_selected_color) {
        this.icon_web_activity_detail_selected_color = icon_web_activity_detail_selected_color;
    }

    /**
     * Gets icon web activity detail unselected color.
     *
     * @return the icon web activity detail unselected color
     */
    public String getIcon_web_activity_detail_unselected_color() {
        return internalGetString(this.icon_web_activity_detail_unselected_color);
    }

    /**
     * Sets icon web activity detail unselected color.
     *
     * @param icon_web_activity_detail_unselected_color the icon web activity detail unselected color
     */
    public void setIcon_web_activity_detail_unselected_color(String icon_web_activity_detail_unselected_color) {
        this.icon_web_activity_detail_unselected_color = icon_web_activity_detail_unselected_color;
    }

    /**
     * Gets icon web modal count bg color.
     *
     * @return the icon web modal count bg color
     */
    public String getIcon_web_modal_count_bg_color() {
        return internalGetString(this.icon_web_modal_count_bg_color);
    }

    /**
     * Sets icon web modal count bg color.
     *
     * @param icon_web_modal_count_bg_color the icon web modal count bg color
     */
    public void setIcon_web_modal_count_bg_color(String icon_web_modal_count_bg_color) {
        this.icon_web_modal_count_bg_color = icon_web_modal_count_bg_color;
    }

    /**
     * Gets icon web modal count fg color.
     *
     * @return the icon web modal count fg color
     */
    public String getIcon_web_modal_count_fg_color() {
        return internalGetString(this.icon_web_modal_count_fg_color);
    }

    /**
     * Sets icon web modal count fg color.
     *
     * @param icon_web_modal_count_fg_color the icon web modal count fg color
     */
    public void setIcon_web_modal_count_fg_color(String icon_web_modal_count_fg_color) {
        this.icon_web_modal_count_fg_color = icon_web_modal_count_fg_color;
    }

    /**
     * Gets icon web modal selected color.
     *
     * @return the icon web modal selected color
     */
    public String getIcon_web_modal_selected_color() {
        return internalGetString(this.icon_web_modal_selected_color);
    }

    /**
     * Sets icon web modal selected color.
     *
     * @param icon_web_modal_selected_color the icon web modal selected color
     */
    public void setIcon_web_modal_selected_color(String icon_web_modal_selected_color) {
        this.icon_web_modal_selected_color = icon_web_modal_selected_color;
    }

    /**
     * Gets icon web modal unselected color.
     *
     * @return the icon web modal unselected color
     */
    public String getIcon_web_modal_unselected_color() {
        return internalGetString(this.icon_web_modal_unselected_color);
    }

    /**
     * Sets icon web modal unselected color.
     *
     * @param icon_web_modal_unselected_color the icon web modal unselected color
     */
    public void setIcon_web_modal_unselected_color(String icon_web_modal_unselected_color) {
        this.icon_web_modal_unselected_color = icon_web_modal_unselected_color;
    }

    /**
     * Gets img stats.
     *
     * @return the img stats
     */
    public Long getImg_stats() {
        return internalGetLong(this.img_stats);
    }

    /**
     * Sets img stats.
     *
     * @param img_stats the img stats
     */
    public void setImg_stats(Long img_stats) {
        this.img_stats = img_stats;
    }

    /**
     * Gets is published.
     *
     * @return the is published
     */
    public Boolean getIs_published() {
        return internalGetBoolean(this.is_published);
    }

    /**
     * Sets is published.
     *
     * @param is_published the is published
     */
    public void setIs_published(Boolean is_published) {
        this.is_published = is_published;
    }

    /**
     * Gets make tag.
     *
     * @return the make tag
     */
    public Boolean getMake_tag() {
        return internalGetBoolean(this.make_tag);
    }

    /**
     * Sets make tag.
     *
     * @param make_tag the make tag
     */
    public void setMake_tag(Boolean make_tag) {
        this.make_tag = make_tag;
    }

    /**
     * Gets order.
     *
     * @return the order
     */
    public Integer getOrder() {
        return internalGetInteger(this.order);
    }

    /**
     * Sets order.
     *
     * @param order the order
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Gets overlay bg color.
     *
     * @return the overlay bg color
     */
    public String getOverlay_bg_color() {
        return internalGetString(this.overlay_bg_color);
    }

    /**
     * Sets overlay bg color.
     *
     * @param overlay_bg_color the overlay bg color
     */
    public void setOverlay_bg_color(String overlay_bg_color) {
        this.overlay_bg_color = overlay_bg_color;
    }

    /**
     * Gets overlay bg color alpha.
     *
     * @return the overlay bg color alpha
     */
    public String getOverlay_bg_color_alpha() {
        return internalGetString(this.overlay_bg_color_alpha);
    }

    /**
     * Sets overlay bg color alpha.
     *
     * @param overlay_bg_color_alpha the overlay bg color alpha
     */
    public void setOverlay_bg_color_alpha(String overlay_bg_color_alpha) {
        this.overlay_bg_color_alpha = overlay_bg_color_alpha;
    }

    /**
     * Gets overlay button color.
     *
     * @return the overlay button color
     */
    public String getOverlay_button_color() {
        return internalGetString(this.overlay_button_color);
    }

    /**
     * Sets overlay button color.
     *
     * @param overlay_button_color the overlay button color
     */
    public void setOverlay_button_color(String overlay_button_color) {
        this.overlay_button_color = overlay_button_color;
    }

    /**
     * Gets png icon.
     *
     * @return the png icon
     */
    public Long getPng_icon() {
        return internalGetLong(this.png_icon);
    }

    /**
     * Sets png icon.
     *
     * @param png_icon the png icon
     */
    public void setPng_icon(Long png_icon) {
        this.png_icon = png_icon;
    }

    /**
     * Gets png stats icon.
     *
     * @return the png stats icon
     */
    public Long getPng_stats_icon() {
        return internalGetLong(this.png_stats_icon);
    }

    /**
     * Sets png stats icon.
     *
     * @param png_stats_icon the png stats icon
     */
    public void setPng_stats_icon(Long png_stats_icon) {
        this.png_stats_icon = png_stats_icon;
    }

    /**
     * Gets restrict user env activity.
     *
     * @return the restrict user env activity
     */
    public Boolean getRestrict_user_env_activity() {
        return internalGetBoolean(this.restrict_user_env_activity);
    }

    /**
     * Sets restrict user env activity.
     *
     * @param restrict_user_env_activity the restrict user env activity
     */
    public void setRestrict_user_env_activity(Boolean restrict_user_env_activity) {
        this.restrict_user_env_activity = restrict_user_env_activity;
    }

    /**
     * Gets svg icon.
     *
     * @return the svg icon
     */
    public Long getSvg_icon() {
        return internalGetLong(this.svg_icon);
    }

    /**
     * Sets svg icon.
     *
     * @param svg_icon the svg icon
     */
    public void setSvg_icon(Long svg_icon) {
        this.svg_icon = svg_icon;
    }

    /**
     * Gets svg stats icon.
     *
     * @return the svg stats icon
     */
    public Long getSvg_stats_icon() {
        return internalGetLong(this.svg_stats_icon);
    }

    /**
     * Sets svg stats icon.
     *
     * @param svg_stats_icon the svg stats icon
     */
    public void setSvg_stats_icon(Long svg_stats_icon) {
        this.svg_stats_icon = svg_stats_icon;
    }

    /**
     * Gets tint.
     *
     * @return the tint
     */
    public String getTint() {
        return internalGetString(this.tint);
    }

    /**
     * Sets tint.
     *
     * @param tint the tint
     */
    public void setTint(String tint) {
        this.tint = tint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own fields first, and the Parcel constructor reads them back
        // through super(in) in the same order.
        super.writeToParcel(dest, flags);

        // The write order here must match the read order in the Parcel constructor; a new field
        // has to be added at the same position in both.
        dest.writeValue(assetId);
        dest.writeString(count_circle_color);
        dest.writeString(group);
        dest.writeString(icon_activity_circle_bg_color);
        dest.writeString(icon_activity_circle_fg_color);
        dest.writeString(icon_web_activity_detail_count_bg_color);
        dest.writeString(icon_web_activity_detail_count_fg_color);
        dest.writeString(icon_web_activity_detail_selected_color);
        dest.writeString(icon_web_activity_detail_unselected_color);
        dest.writeString(icon_web_modal_count_bg_color);
        dest.writeString(icon_web_modal_count_fg_color);
        dest.writeString(icon_web_modal_selected_color);
        dest.writeString(icon_web_modal_unselected_color);
        dest.writeValue(img_stats);
        dest.writeValue(is_published);
        dest.writeValue(make_tag);
        dest.writeValue(order);
        dest.writeString(overlay_bg_color);
        dest.writeString(overlay_bg_color_alpha);
        dest.writeString(overlay_button_color);
        dest.writeValue(png_icon);
        dest.writeValue(png_stats_icon);
        dest.writeValue(restrict_user_env_activity);
        dest.writeValue(svg_icon);
        dest.writeValue(svg_stats_icon);
        dest.writeString(tint);
        dest.writeString(actionGroupDescription);
        dest.writeString(actionGroupStackedDescription);
    }

    @Override
    @SuppressWarnings({"StringBufferReplaceableByString", "StringBufferMayBeStringBuilder"})
    public String toString() {
        final StringBuilder sb = new StringBuilder("AchievementMetaData{");
        sb.append("actionGroupDescription='").append(actionGroupDescription).append('\'');
        sb.append(", actionGroupStackedDescription='").append(actionGroupStackedDescription).append('\'');
        sb.append(", assetId=").append(assetId);
        sb.append(", count_circle_color='").append(count_circle_color).append('\'');
        sb.append(", group='").append(group).append('\'');
        sb.append(", icon_activity_circle_bg_color='").append(icon_activity_circle_bg_color).append('\'');
        sb.append(", icon_activity_circle_fg_color='").append(icon_activity_circle_fg_color).append('\'');
        sb.append(", icon_web_activity_detail_count_bg_color='").append(icon_web_activity_detail_count_bg_color).append('\'');
        sb.append(", icon_web_activity_detail_count_fg_color='").append(icon_web_activity_detail_count_fg_color).append('\'');
        sb.append(", icon_web_activity_detail_selected_color='").append(icon_web_activity_detail_selected_color).append('\'');
        sb.append(", icon_web_activity_detail_unselected_color='").append(icon_web_activity_detail_unselected_color).append('\'');
        sb.append(", icon_web_modal_count_bg_color='").append(icon_web_modal_count_bg_color).append('\'');
        sb.append(", icon_web_modal_count_fg_color='").append(icon_web_modal_count_fg_color).append('\'');
        sb.append(", icon_web_modal_selected_color='").append(icon_web_modal_selected_color).append('\'');
        sb.append(", icon_web_modal_unselected_color='").append(icon_web_modal_unselected_color).append('\'');
        sb.append(", img_stats=").append(img_stats);
        sb.append(", is_published=").append(is_published);
        sb.append(", make_tag=").append(make_tag);
        sb.append(", order=").append(order);
        sb.append(", overlay_bg_color='").append(overlay_bg_color).append('\'');
        sb.append(", overlay_bg_color_alpha='").append(overlay_bg_color_alpha).append('\'');
        sb.append(", overlay_button_color='").append(overlay_button_color).append('\'');
        sb.append(", png_icon=").append(png_icon);
        sb.append(", png_stats_icon=").append(png_stats_icon);
        sb.append(", restrict_user_env_activity=").append(restrict_user_env_activity);
        sb.append(", svg_icon=").append(svg_icon);
        sb.append(", svg_stats_icon=").append(svg_stats_icon);
        sb.append(", tint='").append(tint).append('\'');
        // The superclass string is appended after the closing brace, so the inherited fields
        // follow this class's fields in the output.
        sb.append("} ").append(super.toString());
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns a fixed flag of 0, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash so that fields inherited from AltazoDataObject also
        // affect the result.
        int result = super.hashCode();

        // Each step is result = 31 * result + fieldHash, with 0 for a null field. For example, a
        // prior result of 1 and a field hash of 5 gives 36. The int arithmetic may overflow and
        // wrap, which is harmless for hashing.
        result = 31 * result + (actionGroupDescription != null ? actionGroupDescription.hashCode() : 0);
        result = 31 * result + (actionGroupStackedDescription != null ? actionGroupStackedDescription.hashCode() : 0);
        result = 31 * result + (assetId != null ? assetId.hashCode() : 0);
        result = 31 * result + (count_circle_color != null ? count_circle_color.hashCode() : 0);
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (icon_activity_circle_bg_color != null ? icon_activity_circle_bg_color.hashCode() : 0);
        result = 31 * result + (icon_activity_circle_fg_color != null ? icon_activity_circle_fg_color.hashCode() : 0);
        result = 31 * result + (icon_web_activity_detail_count_bg_color != null ? icon_web_activity_detail_count_bg_color.hashCode() : 0);
        result = 31 * result + (icon_web_activity_detail_count_fg_color != null ? icon_web_activity_detail_count_fg_color.hashCode() : 0);
        result = 31 * result + (icon_web_activity_detail_selected_color != null ? icon_web_activity_detail_selected_color.hashCode() : 0);
        result = 31 * result + (icon_web_activity_detail_unselected_color != null ? icon_web_activity_detail_unselected_color.hashCode() : 0);
        result = 31 * result + (icon_web_modal_count_bg_color != null ? icon_web_modal_count_bg_color.hashCode() : 0);
        result = 31 * result + (icon_web_modal_count_fg_color != null ? icon_web_modal_count_fg_color.hashCode() : 0);
        result = 31 * result + (icon_web_modal_selected_color != null ? icon_web_modal_selected_color.hashCode() : 0);
        result = 31 * result + (icon_web_modal_unselected_color != null ? icon_web_modal_unselected_color.hashCode() : 0);
        result = 31 * result + (img_stats != null ? img_stats.hashCode() : 0);
        result = 31 * result + (is_published != null ? is_published.hashCode() : 0);
        result = 31 * result + (make_tag != null ? make_tag.hashCode() : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (overlay_bg_color != null ? overlay_bg_color.hashCode() : 0);
        result = 31 * result + (overlay_bg_color_alpha != null ? overlay_bg_color_alpha.hashCode() : 0);
        result = 31 * result + (overlay_button_color != null ? overlay_button_color.hashCode() : 0);
        result = 31 * result + (png_icon != null ? png_icon.hashCode() : 0);
        result = 31 * result + (png_stats_icon != null ? png_stats_icon.hashCode() : 0);
        result = 31 * result + (restrict_user_env_activity != null ? restrict_user_env_activity.hashCode() : 0);
        result = 31 * result + (svg_icon != null ? svg_icon.hashCode() : 0);
        result = 31 * result + (svg_stats_icon != null ? svg_stats_icon.hashCode() : 0);
        result = 31 * result + (tint != null ? tint.hashCode() : 0);

        return result;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement", "PointlessBooleanExpression"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to an AchievementMetaData, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        // The superclass fields are checked first, so two objects with identical fields here still
        // differ if the inherited state differs.
        if (!super.equals(o)) return false;

        AchievementMetaData that = (AchievementMetaData) o;

        // A null field equals only another null field. This matches hashCode, which maps null to
        // 0, so equal objects always get equal hashes.
        if (actionGroupDescription != null ? !actionGroupDescription.equals(that.actionGroupDescription) : that.actionGroupDescription != null)
            return false;
        if (actionGroupStackedDescription != null ? !actionGroupStackedDescription.equals(that.actionGroupStackedDescription) : that.actionGroupStackedDescription != null)
            return false;
        if (assetId != null ? !assetId.equals(that.assetId) : that.assetId != null) return false;
        if (count_circle_color != null ? !count_circle_color.equals(that.count_circle_color) : that.count_circle_color != null)
            return false;
        if (group != null ? !group.equals(that.group) : that.group != null) return false;
        if (icon_activity_circle_bg_color != null ? !icon_activity_circle_bg_color.equals(that.icon_activity_circle_bg_color) : that.icon_activity_circle_bg_color != null)
            return false;
        if (icon_activity_circle_fg_color != null ? !icon_activity_circle_fg_color.equals(that.icon_activity_circle_fg_color) : that.icon_activity_circle_fg_color != null)
            return false;
        if (icon_web_activity_detail_count_bg_color != null ? !icon_web_activity_detail_count_bg_color.equals(that.icon_web_activity_detail_count_bg_color) : that.icon_web_activity_detail_count_bg_color != null)
            return false;
        if (icon_web_activity_detail_count_fg_color != null ? !icon_web_activity_detail_count_fg_color.equals(that.icon_web_activity_detail_count_fg_color) : that.icon_web_activity_detail_count_fg_color != null)
            return false;
        if (icon_web_activity_detail_selected_color != null ? !icon_web_activity_detail_selected_color.equals(that.icon_web_activity_detail_selected_color) : that.icon_web_activity_detail_selected_color != null)
            return false;
        if (icon_web_activity_detail_unselected_color != null ? !icon_web_activity_detail_unselected_color.equals(that.icon_web_activity_detail_unselected_color) : that.icon_web_activity_detail_unselected_color != null)
            return false;
        if (icon_web_modal_count_bg_color != null ? !icon_web_modal_count_bg_color.equals(that.icon_web_modal_count_bg_color) : that.icon_web_modal_count_bg_color != null)
            return false;
        if (icon_web_modal_count_fg_color != null ? !icon_web_modal_count_fg_color.equals(that.icon_web_modal_count_fg_color) : that.icon_web_modal_count_fg_color != null)
            return false;
        if (icon_web_modal_selected_color != null ? !icon_web_modal_selected_color.equals(that.icon_web_modal_selected_color) : that.icon_web_modal_selected_color != null)
            return false;
        if (icon_web_modal_unselected_color != null ? !icon_web_modal_unselected_color.equals(that.icon_web_modal_unselected_color) : that.icon_web_modal_unselected_color != null)
            return false;
        if (img_stats != null ? !img_stats.equals(that.img_stats) : that.img_stats != null)
            return false;
        if (is_published != null ? !is_published.equals(that.is_published) : that.is_published != null)
            return false;
        if (make_tag != null ? !make_tag.equals(that.make_tag) : that.make_tag != null)
            return false;
        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        if (overlay_bg_color != null ? !overlay_bg_color.equals(that.overlay_bg_color) : that.overlay_bg_color != null)
            return false;
        if (overlay_bg_color_alpha != null ? !overlay_bg_color_alpha.equals(that.overlay_bg_color_alpha) : that.overlay_bg_color_alpha != null)
            return false;
        if (overlay_button_color != null ? !overlay_button_color.equals(that.overlay_button_color) : that.overlay_button_color != null)
            return false;
        if (png_icon != null ? !png_icon.equals(that.png_icon) : that.png_icon != null)
            return false;
        if (png_stats_icon != null ? !png_stats_icon.equals(that.png_stats_icon) : that.png_stats_icon != null)
            return false;
        if (restrict_user_env_activity != null ? !restrict_user_env_activity.equals(that.restrict_user_env_activity) : that.restrict_user_env_activity != null)
            return false;
        if (svg_icon != null ? !svg_icon.equals(that.svg_icon) : that.svg_icon != null)
            return false;
        if (svg_stats_icon != null ? !svg_stats_icon.equals(that.svg_stats_icon) : that.svg_stats_icon != null)
            return false;
        if (tint != null ? !tint.equals(that.tint) : that.tint != null) return false;

        return true;
    }
}
