package com.altazo.common.compose.ui.tabs

import androidx.annotation.StringRes
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlinx.coroutines.launch

/**
 * The app's tab row over a pager: the tab of the pager's current page is selected and underlined
 * with the indicator colour. A scrollable row lets each tab take the width of its title (used when
 * there is one tab or more than fit, and when flexible tab widths are asked for); otherwise the
 * tabs share the width equally.
 *
 * The colours default to the theme's generic tab row colours. Callers name the same settings in
 * several ways: the scrollable flag isScrollable, scrollable, compactMode or showTabs; the
 * background backgroundColor, containerColor, bgColor or tabBackground; the title colour
 * contentColor, textColor, tabTextColor or selectedTabTextColor; the indicator indicatorColor or
 * tabIndicatorColor.
 */
@Composable
fun AppTabRow(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    isScrollable: Boolean = false,
    backgroundColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabRowBgColor,
    contentColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    indicatorColor: Color = LocalThemeTemplate.current.genericsTemplate().underscore,
    useFlexibleTabWidth: Boolean = false,
    scrollable: Boolean = isScrollable,
    compactMode: Boolean = scrollable,
    showTabs: Boolean = compactMode,
    containerColor: Color = backgroundColor,
    bgColor: Color = containerColor,
    tabBackground: Color = bgColor,
    textColor: Color = contentColor,
    tabTextColor: Color = textColor,
    selectedTabTextColor: Color = tabTextColor,
    tabIndicatorColor: Color = indicatorColor,
    tabs: @Composable () -> Unit
) {
    val selectedTabIndex = pagerState.currentPage
    val indicator = @Composable { tabPositions: List<androidx.compose.material3.TabPosition> ->
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = tabIndicatorColor
            )
        }
    }
    if (showTabs || useFlexibleTabWidth) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            containerColor = tabBackground,
            contentColor = selectedTabTextColor,
            edgePadding = 0.dp,
            indicator = indicator,
            tabs = tabs
        )
    } else {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            containerColor = tabBackground,
            contentColor = selectedTabTextColor,
            indicator = indicator,
            tabs = tabs
        )
    }
}

/**
 * One tab of an [AppTabRow], with its title given as text. It is selected when its index is the
 * pager's current page (or the given current page). A click turns the pager to the tab's page (when
 * a pager is given) and then calls the callbacks with the tab's index.
 *
 * Callers name the index index, tabIndex or given; the current page currentPage or actual; the
 * title title, text, tabTitle or tabLabel; the font size fontSize or tabFontSize; and the click
 * callback onClick, onTabSelected, onSelect, tabSelected or toggleCollapsableHeader.
 */
@Composable
fun AppTab(
    index: Int = 0,
    pagerState: PagerState? = null,
    title: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    currentPage: Int? = null,
    text: String? = title,
    tabTitle: String? = text,
    tabLabel: String? = tabTitle,
    tabFontSize: TextUnit = fontSize,
    tabIndex: Int = index,
    given: Int = tabIndex,
    actual: Int? = currentPage,
    onTabSelected: ((Int) -> Unit)? = null,
    onSelect: ((Int) -> Unit)? = null,
    tabSelected: ((Int) -> Unit)? = null,
    toggleCollapsableHeader: ((Int) -> Unit)? = null,
    onClick: (Int) -> Unit = {}
) {
    AppTabContent(
        index = given,
        pagerState = pagerState,
        currentPage = actual,
        label = tabLabel ?: "",
        fontSize = tabFontSize,
        onClick = { i ->
            onTabSelected?.invoke(i)
            onSelect?.invoke(i)
            tabSelected?.invoke(i)
            toggleCollapsableHeader?.invoke(i)
            onClick(i)
        }
    )
}

/**
 * [AppTab] with its title given as a string resource.
 */
@Composable
fun AppTab(
    index: Int = 0,
    pagerState: PagerState? = null,
    @StringRes title: Int? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    currentPage: Int? = null,
    @StringRes text: Int? = title,
    @StringRes tabTitle: Int? = text,
    @StringRes tabLabel: Int? = tabTitle,
    tabFontSize: TextUnit = fontSize,
    tabIndex: Int = index,
    given: Int = tabIndex,
    actual: Int? = currentPage,
    onTabSelected: ((Int) -> Unit)? = null,
    onSelect: ((Int) -> Unit)? = null,
    tabSelected: ((Int) -> Unit)? = null,
    toggleCollapsableHeader: ((Int) -> Unit)? = null,
    onClick: (Int) -> Unit = {}
) {
    AppTab(
        index = given,
        pagerState = pagerState,
        title = if (tabLabel != null) stringResource(tabLabel) else null,
        fontSize = tabFontSize,
        currentPage = actual,
        onTabSelected = onTabSelected,
        onSelect = onSelect,
        tabSelected = tabSelected,
        toggleCollapsableHeader = toggleCollapsableHeader,
        onClick = onClick
    )
}

@Composable
private fun AppTabContent(
    index: Int,
    pagerState: PagerState?,
    currentPage: Int?,
    label: String,
    fontSize: TextUnit,
    onClick: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    val selected = (currentPage ?: pagerState?.currentPage) == index
    val color = LocalContentColor.current
    Tab(
        selected = selected,
        onClick = {
            if (pagerState != null) {
                scope.launch { pagerState.animateScrollToPage(index) }
            }
            onClick(index)
        },
        selectedContentColor = color,
        unselectedContentColor = color.copy(alpha = 0.6f),
        text = {
            Text(
                text = label,
                fontSize = fontSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge
            )
        }
    )
}
