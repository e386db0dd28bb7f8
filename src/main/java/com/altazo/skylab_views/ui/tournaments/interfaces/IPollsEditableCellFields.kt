/*
 * Declares the editable title and description text of a poll cell.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

interface IPollsEditableCellFields {
    var editablePollTitle: String
    var editablePollDescription: String
}
