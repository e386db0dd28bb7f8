/*
 * Flattened user record that keeps location as separate nullable coordinates and rebuilds an
 * AppLocation when asked; fromUser maps a User into it, and fullname joins the name parts.
 */
package com.altazo.app_common.datamodel.user

import com.altazo.common.compose.datamodel.location.AppLocation

data class UserEntity(
   val userId: Long,
   var key: String?,
   val firstName: String = "",
   val lastName: String = "",
   val handle: String = "",
   val handleId: Long = -1L,
   val isVerified: Boolean = false,
   val bio: String = "",
   val photoId: Long = -1L,
   val photoUrl: String = "",
   val audiences: List<Long> = emptyList(),
   val appBlob: String = "",
   val contactEmail: String = "",
   val contactPhoneNumber: String = "",
   val distance: Double? = null,
   val latitude: Double? = null,
   val longitude: Double? = null,
   val locationDisplay: String? = null,
   val isAdmin: Boolean = false,
   val accountType: String? = null
) {

   /**
    * Declared in the body, so it is left out of the data-class equals, hashCode and copy; the
    * default 0 makes isValidUser false until it is set above zero.
    */
   var id: Long = 0

   fun isValidUser() = id > 0

   fun getLocation(): AppLocation? {
      // Both coordinates are required, so a single one present still gives no location.
      if (latitude == null || longitude == null) {
        return null
      }

      // A missing display name becomes an empty locationName rather than null.
      val display = locationDisplay ?: ""
      return AppLocation(
          latitude = latitude,
          longitude = longitude,
          locationName = display
      )
   }

   /**
    * Joins the non-empty parts with one space: "Ann" and "" give "Ann", "" and "Lee" give "Lee",
    * and two empty parts give "".
    */
   fun fullname(): String {
      var fullname = ""
      if (firstName.isNotEmpty())
         fullname += firstName
      if (lastName.isNotEmpty()) {
         if (fullname.isNotEmpty()) fullname += " "
         fullname += lastName
      }
      return fullname
   }

    companion object {
        /**
         * key is always null and photoId always -1 here, whatever the source holds; when
         * user.location is null, all three location fields are null.
         */
        fun fromUser(user: User) = UserEntity(
            userId = user.id,
            key = null,
            firstName = user.firstName,
            lastName = user.lastName,
            handle = user.handle,
            handleId = user.handleId,
            isVerified = user.isVerified,
            bio = user.bio,
            photoId = -1,
            photoUrl = user.photoUrl,
            audiences = user.audiences,
            appBlob = user.appBlob,
            contactEmail = user.contactEmail,
            contactPhoneNumber = user.contactPhoneNumber,
            distance = user.distance,
            latitude = user .location?.latitude,
            longitude = user .location?.longitude,
            locationDisplay = user.location?.locationName,
            isAdmin = user .isAdmin,
            accountType = user .accountType.name
        )
    }
}
