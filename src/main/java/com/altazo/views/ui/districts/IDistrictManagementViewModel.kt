package com.altazo.views.ui.districts

import com.altazo.views.ui.groups.IGroupManagementViewModel

/**
 * Screen contract for creating and editing a district. A district is a group whose content type
 * is the district type, so the screen needs exactly what group management needs: editable
 * fields, image, members and moderators, interests, multiverse provider, save and delete.
 */
interface IDistrictManagementViewModel : IGroupManagementViewModel
