/*
 * Lists six search categories: people, groups, places, events, offers, pages.
 */
package com.altazo.white_label.data_model

enum class NearMeSearchType {
    PEOPLE, GROUPS, PLACES, EVENTS, OFFERS, PAGES
}
