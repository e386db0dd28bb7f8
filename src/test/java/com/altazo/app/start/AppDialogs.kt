package com.altazo.app.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/**
 * A user's steps on the Compose dialog that program (a) shows in its own window (the activity's
 * basic alert dialog), beside [Ui]'s steps on the activity's window.
 */

private fun composeRoots(v: View): List<ViewRootForTest> =
    (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

/** The nodes of the dialog showing now (none when no dialog shows). */
fun Ui.dialogNodes(): List<SemanticsNode> {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    return composeRoots(dialog.window!!.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

/** The texts of the dialog showing now. */
fun Ui.dialogTexts(): List<String> = dialogNodes().flatMap { it.texts() }

/** Taps the dialog's button with the label; whether there was one. */
fun Ui.dialogClick(label: String): Boolean {
    var n = dialogNodes().firstOrNull { label in it.texts() }
    while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
    n ?: return false
    activity.runOnUiThread { n.config[SemanticsActions.OnClick].action?.invoke() }
    frames(15)
    return true
}
