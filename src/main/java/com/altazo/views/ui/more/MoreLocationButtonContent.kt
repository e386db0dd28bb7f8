/*
 * Draws the inside of the More screen's location button: a location pin icon, a 5 dp gap, then the
 * selected property's title. The icon tint and the text style both come from the More section of
 * the current theme template, read during composition, so they follow whichever theme the provider
 * supplies.
 */
package com.altazo.views.ui.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private class MoreLocationButtonContent(private val viewModel: IMoreViewModel): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // A null content description marks the icon as decorative for accessibility services; the
        // text beside it carries the meaning.
        Icon(
            imageVector = Icons.Default.LocationOn,
            contentDescription = null,
            tint = LocalThemeTemplate.current.moreTemplate().moreLocationIconColor,
        )
        Spacer(Modifier.width(5.dp))
        // Shows the literal "Location" whenever the title expression yields null, for example when
        // no property is selected.
        Text(
            text = viewModel.selectedProperty?.title ?: "Location",

            style = LocalThemeTemplate.current.moreTemplate().moreLocationTextStyle
        )
    }

}

/** The location button's row content on the More screen. */
@Composable
internal fun RowScope.locationButtonContent(viewModel: IMoreViewModel) = MoreLocationButtonContent(viewModel)(this)
