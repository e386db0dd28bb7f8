package com.altazo.views.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * One event in a list: its image on the left and, beside it, the title, description, date and
 * time, the start and end labels and the address. Blank texts are left out. A paid event
 * (isPurchasedMode) shows a cart icon next to the title. A tap hands locationID to onClick.
 */
@Composable
fun EventRow(
    modifier: Modifier = Modifier,
    locationID: Long,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    images: String,
    title: String,
    description: String,
    date: String,
    time: String,
    startDate: String,
    endDate: String,
    address: String,
    isPurchasedMode: Boolean = false,
    titleFontSize: TextUnit = 16.sp,
    onClick: (Long) -> Unit = {}
) {
    val textColor = LocalThemeTemplate.current.genericsTemplate().text

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(locationID) }
            .padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = images,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = textColor,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                if (isPurchasedMode) {
                    Icon(
                        imageVector = Icons.Filled.ShoppingCart,
                        contentDescription = null,
                        tint = textColor,
                        modifier = Modifier.padding(start = 4.dp).size(16.dp)
                    )
                }
            }
            listOf(description, "$date $time".trim(), startDate, endDate, address)
                .filter { it.isNotBlank() }
                .forEach { line ->
                    Text(
                        text = line,
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
        }
    }
}
