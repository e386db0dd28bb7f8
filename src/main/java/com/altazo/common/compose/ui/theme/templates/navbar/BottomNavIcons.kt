package com.altazo.common.compose.ui.theme.templates.navbar

import com.altazo.common.compose.R

// The default drawables of the bottom navigation tabs (the same ids BottomNavTemplate.generate
// uses by default), for the tab items that name their icons directly.

val homeBottomNavIconPressed: Int = R.drawable.btn_home
val homeBottomNavIconUnpressed: Int = R.drawable.btn_home

val feedBottomNavIconPressed: Int = R.drawable.btn_activity_feed
val feedBottomNavIconUnpressed: Int = R.drawable.btn_activity_feed

val browseBottomNavIconPressed: Int = R.drawable.btn_home
val browseBottomNavIconUnpressed: Int = R.drawable.btn_home

val leaderboardBottomNavIconPressed: Int = R.drawable.icn_leaderboard_on
val leaderboardBottomNavIconUnpressed: Int = R.drawable.icn_leaderboard_off

val moreBottomNavIconPressed: Int = R.drawable.btn_more_menu
val moreBottomNavIconUnpressed: Int = R.drawable.btn_more_menu

val profileBottomNavIconPressed: Int = R.drawable.icn_profile_tab_bar
val profileBottomNavIconUnpressed: Int = R.drawable.icn_profile_tab_bar

val groupsBottomNavIconPressed: Int = R.drawable.btn_groups
val groupsBottomNavIconUnpressed: Int = R.drawable.btn_groups

val createHubButtonBottomNavIcon: Int = R.drawable.btn_buy_currency
val centerButtonBottomNavIcon: Int = R.drawable.btn_buy_currency
