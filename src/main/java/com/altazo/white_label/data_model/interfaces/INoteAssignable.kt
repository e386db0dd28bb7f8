/*
 * Lets a type expose the Note it is tied to.
 */
package com.altazo.white_label.data_model.interfaces

import com.altazo.app_common.datamodel.note.Note

interface INoteAssignable {
    val note: Note
}
