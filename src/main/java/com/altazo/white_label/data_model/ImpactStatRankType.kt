/*
 * Describes one rank type through display strings, an integer order and an optional RankApiMap
 * sort field, all of them mutable.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.RankApiMap

data class ImpactStatRankType (var rankType: String? = null,
                               var rankTypeBanner: String? = null,
                               var rankTypeDisplayName: String? = null,
                               var rankTypeIcon: String? = null,
                               var order: Int = 0,
                               var sortField: RankApiMap? = null)
