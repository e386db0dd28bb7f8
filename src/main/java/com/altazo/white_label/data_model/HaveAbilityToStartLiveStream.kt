/*
 * Plain data holder with four nullable mutable fields, each defaulting to null, one of them a
 * nested LinkToData.
 */
package com.altazo.white_label.data_model

data class HaveAbilityToStartLiveStream(var value: String? = null,
                                        var key: String? = null,
                                        var user_env: String? = null,
                                        var linkto_data: LinkToData? = null)
