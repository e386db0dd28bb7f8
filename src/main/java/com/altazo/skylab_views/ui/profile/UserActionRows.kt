package com.altazo.skylab_views.ui.profile

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.sdk.responses.RankResponse
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.profile.utility.AddProfileUserAction

/**
 * One row of the profile's user action list: the action's leaderboard title and icon, its score,
 * and the state of the action as the row's label.
 */
@Composable
private fun UserActionStateRow(action: RankResponse, @StringRes state: Int) {
    AddProfileUserAction(
        textAction = action.associatedLeaderboard?.title ?: "",
        textValue = (action.scoreValue ?: 0L).toString(),
        imgUrl = action.associatedLeaderboard?.iconAsset?.coverURL ?: "",
        errorIcon = R.drawable.icn_action_state_default,
        label = stringResource(state)
    )
}

/** An approved action. */
@Composable
fun ActionSuccess(action: RankResponse) = UserActionStateRow(action, R.string.action_state_approved)

/** An action waiting for approval, or a canceled one. */
@Composable
fun ActionPending(action: RankResponse, isCanceled: Boolean = false) =
    UserActionStateRow(action, if (isCanceled) R.string.canceled else R.string.action_state_pending)

/** A declined action. */
@Composable
fun ActionDecline(action: RankResponse) = UserActionStateRow(action, R.string.action_state_declined)

/** An action waiting for the user's signature. */
@Composable
fun ActionSignAddIntent(action: RankResponse) = UserActionStateRow(action, R.string.action_state_sign_add_intent)

/** An action the user has signed. */
@Composable
fun ActionSignAddFinished(action: RankResponse) = UserActionStateRow(action, R.string.action_state_sign_add_finished)

/** An action waiting for the user to read it. */
@Composable
fun ActionSignReadIntent(action: RankResponse) = UserActionStateRow(action, R.string.action_state_sign_read_intent)

/** An action the user has read. */
@Composable
fun ActionSignReadFinished(action: RankResponse) = UserActionStateRow(action, R.string.action_state_sign_read_finished)

/** A ripple (referral) action. */
@Composable
fun ActionRipple(action: RankResponse) = UserActionStateRow(action, R.string.action_state_ripple)

/** An action waiting for the user to upload a file. */
@Composable
fun ActionUploadFileIntent(action: RankResponse) = UserActionStateRow(action, R.string.action_state_upload_file_intent)

/** An action waiting for the user to schedule it. */
@Composable
fun ActionScheduleIntent(action: RankResponse) = UserActionStateRow(action, R.string.action_state_schedule_intent)

/** An action whose form the user has submitted. */
@Composable
fun ActionFormSubmitted(action: RankResponse) = UserActionStateRow(action, R.string.action_state_form_submitted)
