/*
 * Maps one row of the notifications table through ActiveAndroid, holding the action, status,
 * sender details and text pieces of a single notification. The sender's user fields are stored
 * flat as columns, and getUser() puts them back together as a new UserEntity.
 * getUserNotificationIds() parses a JSON array kept as text into a list of strings, and toString()
 * prints a subset of the fields.
 */
package com.belredex.allysian.data.database.user;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@Table(name = "notifications")
public class Notification extends Model {

    private static final int PAGE_SIZE = 6;

    /**
     * Kept in the column "ids" and is separate from the row key that Model manages for this
     * record.
     */
    @Column(name = "ids")
    private int id;

    @Column(name = "date")
    private String date;

    @Column(name = "action")
    private int action;

    @Column(name = "status")
    private int status;

    @Column(name = "action_type")
    private String action_type;

    @Column(name = "action_id")
    private int action_id;

    @Column(name = "user_id")
    private String user_id;

    @Column(name = "firstName")
    private String firstName;

    @Column(name = "lastName")
    private String lastName;

    @Column(name = "location")
    private String location;

    @Column(name = "image_name")
    private String imageName;

    @Column(name = "image_path")
    private String imagePath;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "Stt")
    private int stt;

    @Column(name = "userids")
    private String userids;

    /**
     * The three text fields start as empty strings rather than null, so a row created in code
     * reads as "" until a value is set.
     */
    @Column(name = "content_text")
    private String content_text = "";

    @Column(name = "obj_text")
    private String obj_text = "";

    @Column(name = "user_text")
    private String user_text = "";

    @Column(name = "user_notification_ids")
    private String userNotificationIds;

    @Override
    public String toString() {
        // Leaves out names, location, the sized image names, the three text fields and the
        // notification ids.
        return "Notification{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", action=" + action +
                ", status=" + status +
                ", action_type='" + action_type + '\'' +
                ", action_id=" + action_id +
                ", user_id='" + user_id + '\'' +
                ", image_name='" + imageName + '\'' +
                ", image_path='" + imagePath + '\'' +
                ", stt=" + stt +
                ", userids='" + userids + '\'' +
                '}';
    }

    public UserEntity getUser() {
        // Builds a new entity on every call, so edits to it are not written back to this row.
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user_id;
        userEntity.first_name = firstName;
        userEntity.last_name = lastName;
        userEntity.location = location;
        userEntity.image_name = imageName;
        userEntity.image_path = imagePath;

        return userEntity;
    }

    public List<String> getUserNotificationIds() {

        List<String> list = new ArrayList<>();

        // Null or empty text gives an empty list without any parsing.
        if (userNotificationIds != null && userNotificationIds.length() > 0) {
            try {
                JSONArray jsonArray = new JSONArray(userNotificationIds);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // If parsing fails partway, the catch below keeps the ids already added and
                    // returns them.
                    list.add(jsonArray.getString(i));
                }
            } catch (Exception ignored) {
            }
        }

        return list;
    }

}
