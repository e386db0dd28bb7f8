/*
 * Declares TrophyCaseSettings with no members, so its instances carry no data.
 */
package com.altazo.white_label.data_model

class TrophyCaseSettings
