/*
 * Groups five nullable string fields, and each defaults to null when absent.
 */
package com.altazo.white_label.data_model

data class TransformationPortalCodes(
  var appkey: String? = null,
  var secret: String? = null,
  var name: String? = null,
  var slug: String? = null,
  var url: String? = null,
)
