/*
 * Renders one page of an offer detail pager, picking its content from the tab type stored at the
 * given page index. The About tab shows the description and fine print, Details shows address,
 * phone and website rows with action buttons, and Comments shows a comment editor above a paged
 * review list. Every tab reads from the same view model and draws its data only after
 * viewModel.hasBeenLoadedOnce is true. The header's maximum height, converted with the stored
 * density, minus the "Tabs" collapsable height caps how tall the review list can grow.
 */
package com.altazo.skylab_views.ui.offer

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferDetailTabType
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.map.CreateMapIntent
import com.altazo.views.utility.telephony.createDialIntent
import com.altazo.views.utility.web.openWebsiteExternally

/**
 * Holds everything a page needs so the pager can call one instance once per page. The tabs list
 * must have an entry for every page index passed in, because tabs[page] is read with no bounds
 * check and throws IndexOutOfBoundsException otherwise.
 */
internal class SkylabOfferDetailTabsPagerContent(
    private val density: Density,
    private val tabs: List<OfferDetailTabType>,
    private val modifier: Modifier,
    private val collapsableHeader: ICollapsableHeader,
    private val viewModel: BaseOfferDetailViewModel,
    private val context: Context
) {
    /**
     * As an operator invoke, an instance is called like a function, content(pagerScope, page), and
     * it emits the composables for that single page.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Bottom padding added after the About and Details content, even before any data has
        // loaded.
        val paddingMainTabs = 60.dp
        // Constraints hold pixels, so the header's maximum height is converted to dp through the
        // density. For example, 1800 px at density 3 gives 600 dp.
        val topLimit =
            with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() }

        // The "Tabs" collapsable's collapsableHeight is subtracted from topLimit to size the
        // review list, so the list fits under the header with the tab row still showing.
        val sizeOfTabsCollapsibleHeader = collapsableHeader.getCollapsable("Tabs")

        // A tab type that matches none of the three branches renders nothing for its page.
        if (tabs[page] == OfferDetailTabType.About) {
            Column(
                modifier = modifier
            ) {
                // Until the first load finishes, only the trailing spacer is drawn, so empty
                // headings never flash.
                if(viewModel.hasBeenLoadedOnce) {
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        stringResource(R.string.description),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // The heading above is always shown, but the framed text block appears only
                    // when the description is non-empty.
                    if(viewModel.content.description.isNotEmpty()) {
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            viewModel.content.description,
                            color = LocalThemeTemplate.current.genericsTemplate().text,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                    }

                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        stringResource(R.string.fine_print),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // Same rule as the description: an empty fine print leaves only its heading.
                    if (viewModel.content.finePrint.isNotEmpty()) {
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            viewModel.content.finePrint,
                            color = LocalThemeTemplate.current.genericsTemplate().text,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                    }
                }

                Spacer(modifier = Modifier.height(paddingMainTabs))
            }
        }
        else if (tabs[page] == OfferDetailTabType.Details) {
            Column(
                modifier = modifier
            ) {
                if(viewModel.hasBeenLoadedOnce) {
                    Column {
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                        // The row reuses the constructor's modifier and adds fillMaxWidth, so
                        // whatever that modifier carries applies to both the outer column and each
                        // row.
                        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                viewModel.content.fullAddress.ifEmpty {
                                    stringResource(R.string.no_address_available)
                                },
                                style = MaterialTheme.typography.bodyMedium,
                                color = LocalThemeTemplate.current.genericsTemplate().text,
                                modifier = Modifier.weight(1f)
                            )
                            // The button does nothing when the address is blank. So a
                            // whitespace-only address is shown in the row, but tapping the map
                            // icon starts no activity.
                            IconButton(onClick = { if(viewModel.content.fullAddress.isNotBlank()) context.startActivity(CreateMapIntent(viewModel.content.fullAddress)) }) {
                                mapIcon(40.dp, Color(0xFF007AFF))
                            }
                        }
                    }

                    Column {
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                viewModel.content.retailerPhoneNumber.ifEmpty {
                                    stringResource(R.string.phone_number_not_available)
                                },
                                style = MaterialTheme.typography.bodyMedium,
                                color = LocalThemeTemplate.current.genericsTemplate().text,
                                modifier = Modifier.weight(1f)
                            )
                            // Same pattern as the address row: the dial intent is only started for
                            // a non-blank phone number.
                            IconButton(onClick = { if(viewModel.content.retailerPhoneNumber.isNotBlank()) context.startActivity(
                                createDialIntent(viewModel.content.retailerPhoneNumber)) }) {
                                phoneIcon(40.dp, Color(0xFF007AFF))
                            }
                        }
                    }

                    Column {
                        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                viewModel.content.website.ifEmpty {
                                    stringResource(R.string.website_not_available)
                                },
                                style = MaterialTheme.typography.bodyMedium,
                                color = LocalThemeTemplate.current.genericsTemplate().text,
                                modifier = Modifier.weight(1f)
                            )
                            // Unlike the other two rows, the website is opened through
                            // openWebsiteExternally, which receives the context instead of an
                            // intent being started here.
                            IconButton(onClick = { if(viewModel.content.website.isNotBlank()) openWebsiteExternally(context, viewModel.content.website) }) {
                                websiteIcon(40.dp, Color(0xFF007AFF))
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(paddingMainTabs))
            }
        }
        else if (tabs[page] == OfferDetailTabType.Comments) {
            Column(
                modifier = modifier
            ) {
                if(viewModel.hasBeenLoadedOnce) {
                    // This check runs during composition, so refreshComments is called each time
                    // this page composes while requiresRefresh is true.
                    if(viewModel.requiresRefresh) {
                        viewModel.refreshComments()
                    }

                    // remember is keyed on myListRowContent, so the comments flow is read again
                    // only when that object changes. Collection then keeps going across
                    // recompositions instead of restarting. Writing the collected items back onto
                    // myListRowContent lets other code that holds that object reach the same
                    // LazyPagingItems.
                    val commentsPager = remember(viewModel.myListRowContent) { viewModel.myListRowContent.comments }.collectAsLazyPagingItems()
                    viewModel.myListRowContent.lazyPagingItems = commentsPager

                    // The editor sits at the bottom center of a box that fills the available
                    // space.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Remembered so the same FocusRequester survives recomposition, keeping
                        // any focus request from CommentEdit attached to the same field.
                        val focusRequester = remember { FocusRequester() }

                        // The view model itself is passed as viewModelComment.
                        CommentEdit(
                            viewModelComment = viewModel,
                            requester = focusRequester,
                            placeholderText = stringResource(R.string.write_a_review)
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        stringResource(R.string.reviews),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Spacer(modifier = Modifier.height(5.dp))
                    // The list's height is held between 1 dp and topLimit minus the tabs header
                    // height. For example, 600 dp - 48 dp allows at most 552 dp. Each `as` cast
                    // throws ClassCastException if the view model does not implement that
                    // interface.
                    CommentUI(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 1.dp, max = topLimit - sizeOfTabsCollapsibleHeader.collapsableHeight),
                        viewModel as IUsesMasterNavigationSettings,
                        viewModel as IUsesCommentRepository,
                        viewModel as ICommentEditable,
                        viewModel as IDisplayContent,
                        viewModel.myListRowContent,
                        viewModel.scope,
                        true
                    )
                }
            }
        }
    }
}
