package com.altazo.common.compose.permissions

data class PermissionsRequest(
    val permissions: Array<String>,
    val permissionsRationale: String,
    val permissionAction: (PermissionAction) -> Unit,
) {

    /**
     * Checks if the request permissions have been authorized.
     * We check against a subset of the states of all requested permissions because
     * a resulting callback may also include permissions unrelated with this request.
     */
    fun isRequestAuthorized(permissionStates: Map<String, Boolean>): Boolean {
        // Keeps only entries for this request's permissions. Example: if the request holds A and
        // the states hold A=true and B=false, only A=true counts.
        return permissionStates.filter {
            permissions.contains(it.key)
        }.let { permissionsOfInterest ->
            //When no permission states exist, we still return true because already authorized.
            if(permissionsOfInterest.isEmpty()) true else {
                //We test all permissionsOfInterests for authorization
                permissionsOfInterest.all { permissionState ->
                    permissionState.value
                }
            }
        }
    }

}
