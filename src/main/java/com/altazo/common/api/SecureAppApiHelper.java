/*
 * Sends biometric login and purchase requests. Login places the raw image bytes directly into the
 * parameters. Purchase instead builds a PaymentRequest holding fingerprints, order items and an
 * optional tip line, serializes it with the SDK's Gson instance and sends the JSON as one
 * purchaseRequest parameter. Both methods return at once when isRunning() is true and otherwise
 * call processCommonParams() before adding their own values.
 */
package com.altazo.common.api;

import android.util.Base64;

import com.altazo.sdk.data.BiometricRequest;
import com.altazo.sdk.data.FingerprintBiometricImage;
import com.altazo.sdk.data.OrderItemRequest;
import com.altazo.sdk.data.PaymentRequest;
import com.altazo.sdk.enums.BiometricPosition;
import com.altazo.sdk.enums.OrderItemType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferShortResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SecureAppApiHelper extends BaseApiHelper {

    public SecureAppApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * Either image may be null. Each image that is present adds a group of three keys (a name key,
     * the bytes and a multipart content type), and a missing image adds none of its three.
     */
    public void performSecureLogin(byte[] pThumbImage,
                                   byte[] pOptionalImage,
                                   Integer pAgeRestriction,
                                   IOnFinished<AltazoResponse> pCallback) {
        if (isRunning()) return;

        processCommonParams();
        add("deviceId", altazo().getDeviceId());
        add("appKey", altazo().getAppKey());
        if (pThumbImage != null) {
            add("biometricFile", "");
            add("biometricFileBytes", pThumbImage);
            add("biometricFileContentType", "multipart/form-data");
        }
        if (pOptionalImage != null) {
            add("biometricFile2", "");
            add("biometricFile2Bytes", pOptionalImage);
            add("biometricFile2ContentType", "multipart/form-data");
        }
        add("ageRestriction", pAgeRestriction, true);
        // returnProfile is always false, and responseFilters is added with a null value on every
        // login.
        add("returnProfile", false);
        add("responseFilters", null);
        add("location", getLocation(), true);

        processApiCall(altazo().api().secureAppApi().loginSecure(params()), pCallback);
    }

    public void performSecurePurchase(byte[] leftThumb,
                                      BiometricPosition leftType,
                                      byte[] rightThumb,
                                      BiometricPosition rightType,
                                      Integer pAgeRestriction,
                                      String pClientPaymentId,
                                      Map<Long, OfferResponse> orderItems,
                                      Map<Long, Integer> quantities,
                                      Double tip,
                                      IOnFinished<WrappedOrderResponse> pCallback) {
        if (isRunning()) return;

        processCommonParams();
        PaymentRequest pPaymentRequest = new PaymentRequest();
        pPaymentRequest.setAppKey(altazo().getAppKey());
        pPaymentRequest.setAcceptedBilling(false);
        pPaymentRequest.setMinAgeYears(pAgeRestriction);
        pPaymentRequest.setClientPaymentId(pClientPaymentId);

        BiometricRequest biometricRequest = new BiometricRequest();
        List<FingerprintBiometricImage> pFingerprints = new ArrayList<>();

        // Each non-null thumb becomes one fingerprint entry holding its Base64 text and the
        // caller's position. With both thumbs null, the request still carries a BiometricRequest
        // whose fingerprint list is empty.
        if (leftThumb != null) {
            FingerprintBiometricImage thumbImageRequest = new FingerprintBiometricImage();
            thumbImageRequest.setImageFormat("WSQ");
            thumbImageRequest.setPosition(leftType);
            thumbImageRequest.setData(Base64.encodeToString(leftThumb, Base64.DEFAULT));
            pFingerprints.add(thumbImageRequest);
        }

        if (rightThumb != null) {
            FingerprintBiometricImage optionalImageRequest = new FingerprintBiometricImage();
            optionalImageRequest.setImageFormat("WSQ");
            optionalImageRequest.setPosition(rightType);
            optionalImageRequest.setData(Base64.encodeToString(rightThumb, Base64.DEFAULT));
            pFingerprints.add(optionalImageRequest);
        }

        biometricRequest.setFingerprints(pFingerprints);
        pPaymentRequest.setBiometricData(biometricRequest);

        List<OrderItemRequest> pOrderItems = new ArrayList<>();

        // These two values carry over between loop iterations, so after the loop they hold the
        // values from the last offer that had at least one offer location. If no offer had one,
        // they keep these initial values.
        Long locationId = (long) -1;
        String customId = "";
        for (Map.Entry<Long,OfferResponse> entry : orderItems.entrySet()) {
            // quantities must hold an entry for every key in orderItems, because a missing entry
            // unboxes null into int and throws NullPointerException.
            int quantity = quantities.get(entry.getKey());
            OfferResponse offerResponse = entry.getValue();
            OrderItemRequest item = new OrderItemRequest();
            item.setOrderItemType(OrderItemType.CUSTOM);
            item.setOrderItemId(offerResponse.getOfferId());
            // getOfferLocations() must be non-null, and only the first location is used. For
            // example, an offer whose first location has offerLocationId 12 and retailerLocationId
            // 5 gets custom id "12" and retailer location 5.
            if(offerResponse.getOfferLocations().size() > 0) {
                customId = Long.toString(offerResponse.getOfferLocations().get(0).getOfferLocationId());
                locationId = offerResponse.getOfferLocations().get(0).getRetailerLocationId();
                item.setOrderCustomId(customId);
                item.setRetailerLocationId(locationId);
            }
            item.setOfferName(offerResponse.getOfferName());
            item.setOrderCustomType("Payment");
            item.setQuantity(quantity);
            item.setAmount(offerResponse.getFullPrice());
            item.setTax(offerResponse.getDiscountPrice());
            pOrderItems.add(item);
        }

        // The tip is billed against the location of the last offer that had one
        if (tip != null && tip > 0) {
            // A tip of 2.5 becomes one extra CUSTOM item with order item id 0, quantity 1, amount
            // 2.5 and tax 0.0, added after all offer items. A null, zero or negative tip adds
            // nothing.
            OrderItemRequest item = new OrderItemRequest();
            item.setOrderItemType(OrderItemType.CUSTOM);
            item.setOrderItemId((long) 0);
            item.setOrderCustomId(customId);
            item.setRetailerLocationId(locationId);
            item.setOfferName("Tip");
            item.setOrderCustomType("Payment");
            item.setQuantity(1);
            item.setAmount(tip);
            item.setTax(0.0);
            pOrderItems.add(item);
        }

        pPaymentRequest.setOrderItems(pOrderItems);

        // The whole request, including the Base64 fingerprint data, is sent as a single JSON
        // string rather than as separate parameters.
        add("purchaseRequest", altazo().getGson().toJson(pPaymentRequest, PaymentRequest.class) );

        processApiCall(altazo().api().secureAppApi().purchaseClear(params()), pCallback);

    }
}
