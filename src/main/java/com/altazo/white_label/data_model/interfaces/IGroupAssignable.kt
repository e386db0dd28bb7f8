/*
 * Lets a type expose the Group it is tied to.
 */
package com.altazo.white_label.data_model.interfaces

import com.altazo.white_label.data_model.Group

interface IGroupAssignable {
    val group: Group
}
