/*
 * Lets a type expose the Poll it is tied to.
 */
package com.altazo.white_label.data_model.interfaces

import com.altazo.white_label.data_model.Poll

interface IPollAssignable {
    val poll: Poll
}
