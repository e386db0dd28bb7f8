package com.altazo.views.ui.more

/**
 * Click action that does nothing when invoked.
 */
private object DisplayItemsCourses : () -> Unit {
    override fun invoke() {}
}

/** The More grid's courses (no action) item runs this on a tap. */
internal fun coursesClick() = DisplayItemsCourses()
