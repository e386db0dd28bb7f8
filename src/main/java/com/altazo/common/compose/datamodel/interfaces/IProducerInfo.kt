/*
 * Exposes a producer name that may be null and a non-null producer photo string.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IProducerInfo {
    val producer: String?
    val producerPhoto: String
}
