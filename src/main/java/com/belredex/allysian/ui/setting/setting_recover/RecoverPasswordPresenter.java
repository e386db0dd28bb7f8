/*
 * Sends a password reset request for a given email through the AltazoApiHelper account API, and
 * maps the call's status to the bound view's success or error method. It also builds a send-email
 * chooser that attaches two logcat session files from the app's external files directory. Both
 * methods need a bound view, because its context drives the API helper, the file paths and the
 * chooser.
 */
package com.belredex.allysian.ui.setting.setting_recover;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RecoverPasswordPresenter extends Presenter<RecoverPasswordView> {
    private ServerAPI serverAPI;

    public RecoverPasswordPresenter(){
        // The ServerAPI is fetched once per presenter from Dependencies, and neither method shown
        // here uses it.
        serverAPI = Dependencies.getServerAPI();
    }

    public void recoverPassword(String email){
        // The view is read once before the asynchronous call, and the callback reuses this
        // captured reference instead of asking view() again.
        RecoverPasswordView view = view();
        if (view == null){
            return;
        }

        // The request is scoped to the account id of the logged-in user, and the reset targets the
        // email argument, which may be null if the activity had none stored.
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).accountApi()
                .performPasswordResetRequest(email, null, new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                        // Only the Valid status counts as success; every other status goes to the
                        // error path with the exception the SDK passed in.
                        switch (status){
                            case Valid:
                                if (view != null){
                                    view.showSuccessfulPasswordReset();
                                }
                                break;
                            default:
                                if (view != null){
                                    view.showErrorPasswordReset(e);
                                }
                                break;
                        }
                    }
                });

    }

    public void sendLogcatMail() {
        RecoverPasswordView view = view();
        if (view == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // Both files live in the app-specific external files directory, so their paths match
        // wherever the logcat output is written under these names.
        File lastSessionFile = new File(view.getContext().getExternalFilesDir(null), "logcat_last_session.txt");
        File previousSessionFile = new File(view.getContext().getExternalFilesDir(null), "logcat_previous_session.txt");
        // FileProvider turns the files into content URIs that another app can read, and the
        // authority string must match a provider declared for the app or getUriForFile throws.
        Uri lastSessionUri = FileProvider.getUriForFile(view.getContext(),"com.skylab.mindmovies.provider", lastSessionFile);
        Uri previousSessionUri = FileProvider.getUriForFile(view.getContext(),"com.skylab.mindmovies.provider", previousSessionFile);
        // ACTION_SEND_MULTIPLE with a list under EXTRA_STREAM lets one message carry one or two
        // attachments.
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("vnd.android.cursor.dir/email");
        String to[] = {"support@company.example"};
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(lastSessionUri);
        // The chooser is only opened when the last-session file exists and is readable; otherwise
        // the method returns without any feedback.
        if (lastSessionFile.exists() && lastSessionFile.canRead()) {
            // The previous-session file is optional, so the list holds one URI when it is absent
            // and two when it exists.
            if(previousSessionFile.exists()) {
                uris.add(previousSessionUri);
            }
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            // The subject is the app name followed by the Date's default toString text for the
            // current time.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, view().getContext().getString(R.string.app_name) + " " + date);
            view.getContext().startActivity(Intent.createChooser(emailIntent, SkylabApplication.getInstance().getString(R.string.send_mail)));
        }
    }
}
