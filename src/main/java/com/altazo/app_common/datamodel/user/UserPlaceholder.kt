package com.altazo.app_common.datamodel.user

/**
 * A sample user that previews and placeholders show in place of real data.
 */
val userPlaceholder: User = User(
    id = 1L,
    firstName = "Jane",
    lastName = "Doe",
    handle = "janedoe",
    bio = "Sample profile"
)
