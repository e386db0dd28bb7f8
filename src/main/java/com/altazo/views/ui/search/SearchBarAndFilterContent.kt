package com.altazo.views.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * The row inside [SearchBarAndFilter]: the search field (with the clear or filter icon at its
 * end) and, while the field is focused, the cancel button.
 */
@Composable
fun SearchBarAndFilterContent(
    viewModel: ISearchViewModel,
    filterClicked: (() -> Unit)?
) {
    val template = LocalThemeTemplate.current.searchBarTemplate()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TextField(
            value = viewModel.searchValue,
            onValueChange = { viewModel.onValueChange(it) },
            modifier = Modifier
                .weight(1f)
                .border(1.dp, template.searchBarBorderColor, template.searchBarShape)
                .onFocusChanged { viewModel.searchActive = it.isFocused },
            singleLine = true,
            isError = viewModel.searchIsError,
            shape = template.searchBarShape,
            placeholder = {
                Text(
                    text = stringResource(R.string.search),
                    color = template.searchBarPlaceholderTextColor
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    tint = template.searchBarSearchIconColor
                )
            },
            trailingIcon = {
                SearchFieldContent(viewModel, filterClicked)(viewModel.searchValue)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                viewModel.hideImeForSearch = true
                viewModel.runSearch()
            }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = template.searchBarBackgroundColor,
                unfocusedContainerColor = template.searchBarBackgroundColor,
                focusedTextColor = template.searchBarTextColor,
                unfocusedTextColor = template.searchBarTextColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        AnimatedVisibility(visible = viewModel.searchActive) {
            with(SearchCancelButtonContent(viewModel)) { invoke() }
        }
    }
}
