/*
 * Tells whether a payment method is being newly created or edited.
 */
package com.altazo.app_common.datamodel.purchase

enum class PaymentMethodManagementMode {
    CREATE,
    EDIT,

}
