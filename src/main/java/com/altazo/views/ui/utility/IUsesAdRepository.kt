/*
 * Requires implementers to expose a nullable AdRepository.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.ad.AdRepository

interface IUsesAdRepository {
    val adRepository: AdRepository?
}
