/*
 * Stores story submissions as one JSON file per album in an internal app directory, holding an
 * OrsonCollaboratorItem with an account id, answers and pictures. Each public call builds the file
 * name from the album id, checks whether the file exists, then loads, rewrites or deletes it
 * through private helpers. Each helper resolves the File again and logs failures instead of
 * throwing them. saveVideo and savePhotoSet read the stored state first and then either merge into
 * it or start a new file, so a merge depends on a successful load.
 */
package com.altazo.views.ui.stories.util

import com.google.gson.GsonBuilder
import com.altazo.app_common.datamodel.stories.orson.OrsonAnswerItem
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.stories.orson.OrsonPictureItem
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.help.FileHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import java.io.File

object StoryHelp {

    internal val TAG: String = StoryHelp::class.java.simpleName

    private fun checkForExistingFile(
        fileName: String, folder: String = STORY_SUBMISSION_DIRECTORY
    ): Boolean {
        // If resolving the directory throws, the failure is logged and treated as a missing file,
        // so the result is false rather than an exception.
        val file: File? = try {
            File(FileHelp.getInternalAppDirectory(folder), fileName)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder", t)
            null
        }
        return file != null && file.exists()
    }

    /**
     * One album id always maps to one file name: the storySubmission value for that id plus
     * ".json".
     */
    private fun generateFileName(albumId: Long): String = "${Type.storySubmission(albumId)}.json"

    private fun deleteFile(
        fileName: String, folder: String = STORY_SUBMISSION_DIRECTORY
    ) {
        val file: File? = try {
            File(FileHelp.getInternalAppDirectory(folder), fileName)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder", t)
            null
        }
        // A missing file is only logged at debug level, and the result of delete is not checked.
        if (file != null) {
            if (file.exists()) {
                file.delete()
            } else {
                LogCat.d(TAG, "File name: filename in Directory: folder did not exist")
            }
        } else {
            LogCat.d(TAG, "File name: filename in Directory: folder did not exist")
        }
    }

    private fun createNewFile(
        fileName: String,
        folder: String = STORY_SUBMISSION_DIRECTORY,
        state: OrsonCollaboratorItem
    ) {
        // The state is serialized with the gson from the Altazo instance, and writeText replaces
        // any existing content.
        val jsonState = Altazo.getInstance().gson.toJson(state)
        val file: File? = try {
            File(FileHelp.getInternalAppDirectory(folder), fileName)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder", t)
            null
        }
        try {
            // A null file makes !! throw, and the catch below logs it, so nothing is written and
            // no exception escapes.
            file!!.writeText(jsonState)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder was not created", t)
        }
    }

    private fun updateExistingFile(
        fileName: String,
        folder: String = STORY_SUBMISSION_DIRECTORY,
        newState: OrsonCollaboratorItem
    ) {
        // Pretty printing lays the JSON out differently from createNewFile, but loadStateFromFile
        // parses both layouts alike.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonString = gson.toJson(newState)
        val file: File? = try {
            File(FileHelp.getInternalAppDirectory(folder), fileName)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder", t)
            null
        }
        try {
            // bufferedWriter truncates the file, so the whole new state replaces the old one, and
            // use closes the writer even on failure.
            file!!.bufferedWriter(Charsets.UTF_8).use {
                it.write(jsonString)
            }
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder was not updated", t)
        }
    }

    private fun loadStateFromFile(
        fileName: String,
        folder: String = STORY_SUBMISSION_DIRECTORY
    ): OrsonCollaboratorItem? {
        val file: File? = try {
            File(FileHelp.getInternalAppDirectory(folder), fileName)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder", t)
            null
        }
        // Read failures and parse failures both return null, so callers cannot tell a missing file
        // from a corrupt one.
        val fileContents: String = try {
            file!!.bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText()
            }
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder could not be loaded", t)
            return null
        }
        val gson = GsonBuilder()
            .create()
        val state = try {
            gson.fromJson(fileContents, OrsonCollaboratorItem::class.java)
        } catch (t: Throwable) {
            LogCat.e(TAG, "File name: filename in Directory: folder could not be JSON parsed", t)
            null
        }
        return state
    }

    /**
     * Loads a submission item from file
     * @param id the story/album id
     */
    fun loadItem(
        id: Long,
        folder: String = STORY_SUBMISSION_DIRECTORY
    ): OrsonCollaboratorItem? {
        val fileName = generateFileName(id)
        // Checking existence first means no read error is logged for albums that have no
        // submissions yet.
        val fileExist = checkForExistingFile(fileName, folder)
        return if (fileExist) loadStateFromFile(fileName, folder) else null
    }

    /**
     * Saves a submission video/photo to file
     * @param accountId the id of the account submitting
     * @param albumId the id of the story/album
     */
    fun saveVideo(
        accountId: Long, albumId: Long,
        submission: OrsonAnswerItem,
        folder: String = STORY_SUBMISSION_DIRECTORY
    ) {
        // Load current submissions
        val filepath = generateFileName(albumId)
        val fileExist = checkForExistingFile(filepath, folder)
        // The state is loaded even when fileExist is false; the load then returns null and the
        // else branch runs.
        val state = loadStateFromFile(filepath, folder)
        // An account id of -1 accepts any stored owner. Otherwise the stored thirdPartyUserId must
        // equal the id as a string, e.g. 42 matches "42". On a mismatch the else branch writes a
        // new file for the new account over the old one.
        if (fileExist && state != null &&
            (-1L == accountId || state.thirdPartyUserId == accountId.toString())
        ) {
            // replace any answer to the same question with the new submission
            val newAnswersList = state.answers.toMutableList().apply {
                // Removing any earlier answer with the same questionId keeps at most one answer
                // per question, with the new one last; e.g. answers q1, q2 plus a new q1 become
                // q2, q1.
                removeIf { it.questionId == submission.questionId }
                add(submission)
            }.toList()

            // copy keeps thirdPartyUserId and pictures unchanged.
            val updatedState = state.copy(answers = newAnswersList)
            updateExistingFile(filepath, folder, updatedState)
        } else {
            // With -1 as the account id nothing is written when no usable state exists, yet an
            // existing file is still updated above when the account id is -1.
            if (-1L == accountId) return
            val newState = OrsonCollaboratorItem(
                thirdPartyUserId = accountId.toString(),
                answers = listOf(submission),
                pictures = null
            )
            createNewFile(filepath, folder, newState)
        }
    }

    /**
     * Saves a submission video/photo to file
     * @param accountId the id of the account submitting
     * @param albumId the id of the story/album
     */
    fun savePhotoSet(
        accountId: Long, albumId: Long,
        submission: List<OrsonPictureItem>,
        folder: String = STORY_SUBMISSION_DIRECTORY
    ) {
        // Load current submissions
        val filepath = generateFileName(albumId)
        val fileExist = checkForExistingFile(filepath, folder)
        val state = loadStateFromFile(filepath, folder)
        if (fileExist && state != null &&
            (-1L == accountId || state.thirdPartyUserId == accountId.toString())
        ) {
            // replace pictures with the new submission
            val updatedState = state.copy(pictures = submission)
            updateExistingFile(filepath, folder, updatedState)
        } else {
            // As in saveVideo, -1 writes nothing when no matching state could be loaded.
            if (-1L == accountId) return
            val newState = OrsonCollaboratorItem(
                thirdPartyUserId = accountId.toString(),
                answers = emptyList(),
                pictures = submission
            )
            createNewFile(filepath, folder, newState)
        }
    }

    /**
     * Removes/deletes the submissions made to a story
     * @param albumId the id of the story/album
     */
    fun deleteSubmissions(
        albumId: Long,
        folder: String = STORY_SUBMISSION_DIRECTORY
    ) {
        val filepath = generateFileName(albumId)
        val fileExist = checkForExistingFile(filepath, folder)
        // deleteFile checks existence again itself, so this check only skips the extra work when
        // nothing is stored.
        if (fileExist) {
            deleteFile(filepath, folder)
        }
    }

    /**
     * Default folder name under the internal app directory, used by every method here unless a
     * folder is passed.
     */
    const val STORY_SUBMISSION_DIRECTORY = "storySubmission"
}
