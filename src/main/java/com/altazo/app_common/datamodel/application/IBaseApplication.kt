/*
 * Read-only fields shared by the stored application row and its wrapper object.
 */
package com.altazo.app_common.datamodel.application

interface IBaseApplication {
    val externalId: Long
    val title: String
    val description: String
    val primaryImageUrl: String
    val originalApplication: String
}
