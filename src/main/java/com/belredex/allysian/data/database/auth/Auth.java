package com.belredex.allysian.data.database.auth;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * ActiveAndroid model for the "auth" table: the tokens of the app's own server (read from the
 * token refresh answer and sent as the Bearer header). The table holds at most one row.
 */
@Table(name = "auth")
public class Auth extends Model {

    @Column(name = "access_token")
    public String access_token;
    @Column(name = "refresh_token")
    public String refresh_token;
    @Column(name = "token_type")
    public String token_type;
    @Column(name = "expires_in")
    public Long expires_in;

    public Auth() {
        super();
    }

    /** The stored tokens, or null when none are stored. */
    public static Auth get() {
        return new Select().from(Auth.class).executeSingle();
    }
}
