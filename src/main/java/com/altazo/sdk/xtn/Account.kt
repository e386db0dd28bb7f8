/*
 * Classifies accounts as guest or phone-based from their account-type and username strings. Each
 * extension on a response or data type only reads one field and hands it to one of three String
 * predicates, so the matching rules live in isGuestAccountType, isGuestUsername and
 * isPhoneUsername.
 */
package com.altazo.sdk.xtn

import com.altazo.sdk.data.Account
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.responses.AccountLoginResponse
import com.altazo.sdk.responses.AccountMiniResponse
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileShortResponse
import com.altazo.sdk.responses.UserActivityResponse

import java.util.regex.Pattern

/**
 * Falls back to AccountType.NULL when valueOfOrNull yields null, so callers always get a non-null
 * AccountType.
 */
fun String.toAccountType(): AccountType = AccountType.valueOfOrNull(this) ?: AccountType.NULL

fun ProfileResponse.isGuest() = this.profileInfo.accountTypeString.isGuestAccountType()

fun AccountMiniResponse.isGuest() = this.accountTypeString.isGuestAccountType()

fun AccountLoginResponse.isGuest() = this.accountTypeString.isGuestAccountType()

fun ConnectionResponse.isGuest() = this.connectionAccountTypeString.isGuestAccountType()

fun isGuest(accountTypeName: String) = accountTypeName.isGuestAccountType()

/**
 * The comparison ignores case, so "guest", "Guest" and "GUEST" all count as guest.
 */
fun String.isGuestAccountType() = "GUEST".equals(this, true)

fun ProfileResponse.hasGuestUsername() = this.profileInfo.username.isGuestUsername()

fun AccountMiniResponse.hasGuestUsername() = this.username.isGuestUsername()

fun AccountLoginResponse.hasGuestUsername() = this.username.isGuestUsername()

fun Account.hasGuestUsername() = this.username.isGuestUsername()

fun ConnectionResponse.hasGuestUsername() = this.username.isGuestUsername()

fun ProfileShortResponse.hasGuestUsername() = this.username.isGuestUsername()

fun UserActivityResponse.hasGuestUsername() = this.username.isGuestUsername()

fun hasGuestUsername(username: String) = username.isGuestUsername()

fun String.isGuestUsername(): Boolean {
    // The pattern is compiled on every call and must match the whole string: a UUID in 8-4-4-4-12
    // hex groups, optionally prefixed by "guest-" or "guest_" and optionally followed by the
    // domain suffix, in any letter case.
    val pattern = Pattern.compile("(guest[-_])?[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}(@platform.example)?", Pattern.CASE_INSENSITIVE)
    return pattern.matcher(this).matches()
}

fun ProfileResponse.hasPhoneUsername() = this.profileInfo.username.isPhoneUsername()

fun AccountMiniResponse.hasPhoneUsername() = this.username.isPhoneUsername()

fun AccountLoginResponse.hasPhoneUsername() = this.username.isPhoneUsername()

fun Account.hasPhoneUsername() = this.username.isPhoneUsername()

fun ConnectionResponse.hasPhoneUsername() = this.username.isPhoneUsername()

fun ProfileShortResponse.hasPhoneUsername() = this.username.isPhoneUsername()

fun UserActivityResponse.hasPhoneUsername() = this.username.isPhoneUsername()

/**
 * This is a case-sensitive substring test, unlike the whole-string, case-insensitive guest
 * username match.
 */
fun String.isPhoneUsername() = this.contains("PHONE_V2@platform.example")
