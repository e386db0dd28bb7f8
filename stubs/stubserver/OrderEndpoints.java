// Stand-in for the API server, for the starts and tests: purchase orders (PurchaseOrderApi) and payment methods (BillingInfoApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Payments are a billing service that the stand-in does not have: it records each order as sent and
 * charges no card. An order paid with a card (or cash) is recorded unpaid and answered as declined; an
 * order of nothing to pay (currency VOID) or paid in tickets is recorded and answered as made. Only a
 * test's own call ({@link #setPaid}) marks an order paid. A payment method added is kept for its
 * account, with only the last four digits of its card number.
 */
public final class OrderEndpoints {

    /** PurchaseOrderApi.createOrder. */
    static final String ORDER_CREATE = "/order/create";
    /** PurchaseOrderApi.searchOrders. */
    static final String ORDER_SEARCH = "/order/search";
    /** PurchaseOrderApi.getOrder. */
    static final String ORDER_GET = "/order/get";
    /** BillingInfoApi.addPaymentMethod. */
    static final String BILLING_ADD = "/billing/add";
    /** BillingInfoApi.searchPaymentMethod. */
    static final String BILLING_SEARCH = "/billing/search";
    /** The error code of a declined payment. */
    static final String DECLINED = "PAYMENT_DECLINED";

    private OrderEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ORDER_CREATE, r -> create(store, r));
        server.route(ORDER_SEARCH, r -> search(store, r));
        server.route(ORDER_GET, r -> get(store, r));
        server.route(BILLING_ADD, r -> addPaymentMethod(store, r));
        server.route(BILLING_SEARCH, r -> searchPaymentMethods(store, r));
    }

    /** For a test: marks the order paid, as a billing service would once the payment went through. */
    public static void setPaid(Store store, long orderId) {
        synchronized (store) {
            store.orders.get(orderId).paid = true;
        }
    }

    /** Records the caller's order of "cart"; a card or cash payment is declined (the order stays unpaid). */
    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        String cart = r.str("cart");
        JsonElement items = cart == null ? null : Json.parseOrNull(cart);
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
            return Json.error("The cart is empty.", null);
        }
        Long paymentMethodId = r.lng("paymentMethodId");
        Store.PaymentMethod card = paymentMethodId == null ? null : store.paymentMethods.get(paymentMethodId);
        if (paymentMethodId != null && (card == null || card.accountId != caller.accountId)) {
            return Json.error("No such payment method.", null);
        }
        Store.Order order = new Store.Order();
        order.orderId = store.nextId();
        order.accountId = caller.accountId;
        order.description = r.str("description");
        order.currencyType = r.str("currencyType");
        order.paymentMethodId = paymentMethodId;
        order.cart = cart;
        store.orders.put(order.orderId, order);
        if (!"VOID".equals(order.currencyType) && !"TICKETS".equals(order.currencyType)) {
            return Json.error("The payment was declined.", DECLINED);
        }
        return Json.wrapped(order(store, order), "ORDER");
    }

    /** The caller's orders, newest first (oldest when "descending" is false), a page at a time. */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        List<JsonObject> found = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.accountId == caller.accountId) found.add(order(store, o));
        }
        if (r.bool("descending", true)) java.util.Collections.reverse(found);
        int start = r.lng("start") == null ? 0 : Math.max(0, r.lng("start").intValue());
        int limit = r.lng("limit") == null ? 20 : r.lng("limit").intValue();
        return Json.list(found, start, limit);
    }

    /** One of the caller's orders by "orderId". */
    static JsonObject get(Store store, Request r) {
        Store.Account caller = store.caller(r);
        Long id = r.lng("orderId");
        Store.Order o = id == null ? null : store.orders.get(id);
        if (caller == null || o == null || o.accountId != caller.accountId) return Json.error("No such order.", null);
        return Json.wrapped(order(store, o), "ORDER");
    }

    /** Keeps a card for the caller; the number is required and only its last four digits are kept. */
    static JsonObject addPaymentMethod(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        String number = r.str("creditCardNumber");
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.length() < 12) return Json.error("A card number is required.", null);
        Store.PaymentMethod m = new Store.PaymentMethod();
        m.paymentMethodId = store.nextId();
        m.accountId = caller.accountId;
        m.firstName = r.str("firstName");
        m.lastName = r.str("lastName");
        m.creditCardNumber = digits.substring(digits.length() - 4);
        m.expirationDate = r.str("expirationDate");
        m.postalCode = r.str("postalCode");
        m.nickname = r.str("paymentMethodNickname");
        m.defaultPaymentMethod = r.bool("defaultPaymentMethod", false);
        store.paymentMethods.put(m.paymentMethodId, m);
        return Json.merge(paymentMethod(store, m), Json.ok());
    }

    /** The caller's payment methods, a page at a time. */
    static JsonObject searchPaymentMethods(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        List<JsonObject> found = new ArrayList<>();
        for (Store.PaymentMethod m : store.paymentMethods.values()) {
            if (m.accountId == caller.accountId) found.add(paymentMethod(store, m));
        }
        int start = r.lng("start") == null ? 0 : Math.max(0, r.lng("start").intValue());
        int limit = r.lng("limit") == null ? 20 : r.lng("limit").intValue();
        return Json.list(found, start, limit);
    }

    /**
     * An OrderResponse: its items from the cart as sent (one a unit of each item's quantity, priced at
     * its offer's price), with the payment when it was paid: the payment holds the offers bought
     * (their transactions, as the wallet lists them) and the order's items.
     */
    static JsonObject order(Store store, Store.Order o) {
        Store.Account customer = store.accounts.get(o.accountId);
        JsonObject j = new JsonObject();
        j.addProperty("valid", true);
        j.addProperty("orderId", o.orderId);
        j.addProperty("description", o.description);
        j.addProperty("created", o.created);
        j.addProperty("updated", o.created);
        if (customer != null) j.add("customer", Json.accountShort(customer));
        JsonArray purchases = new JsonArray();
        JsonArray transactions = new JsonArray();
        double amount = 0;
        JsonElement cart = Json.parseOrNull(o.cart);
        if (cart != null && cart.isJsonArray()) {
            for (JsonElement e : cart.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                Store.Offer offer = item.has("orderItemType") && "OFFER".equals(item.get("orderItemType").getAsString()) && item.has("orderItemId")
                        ? store.offers.get(item.get("orderItemId").getAsLong()) : null;
                int quantity = item.has("quantity") ? Math.max(1, item.get("quantity").getAsInt()) : 1;
                for (int n = 0; n < quantity; n++) {
                    JsonObject p = new JsonObject();
                    p.addProperty("purchaseOrderItemId", o.orderId * 100 + purchases.size());
                    p.add("orderItemType", item.get("orderItemType"));
                    p.add("orderItemId", item.get("orderItemId"));
                    if (offer != null) p.addProperty("amount", offer.fullPrice);
                    p.addProperty("created", o.created);
                    purchases.add(p);
                }
                if (offer == null) continue;
                amount += offer.fullPrice * quantity;
                JsonObject t = new JsonObject();
                t.addProperty("valid", true);
                t.addProperty("transactionId", o.orderId * 100 + transactions.size());
                t.addProperty("offerId", offer.offerId);
                t.addProperty("offerName", offer.offerName);
                t.addProperty("offerType", offer.offerType);
                t.addProperty("specialOfferType", "REGULAR_OFFER");
                t.addProperty("details", offer.details);
                t.addProperty("fullPrice", offer.fullPrice);
                t.addProperty("discountPrice", offer.fullPrice);
                t.addProperty("purchaseAmount", offer.fullPrice * quantity);
                t.addProperty("redemptionCode", "R" + o.orderId + "-" + offer.offerId);
                t.addProperty("redemptionStatus", 0);
                t.addProperty("billableEntityId", offer.retailerId);
                t.addProperty("transactionCreated", o.created);
                t.addProperty("transactionUpdated", o.created);
                transactions.add(t);
            }
        }
        j.addProperty("amount", amount);
        j.add("purchases", purchases);
        JsonArray payments = new JsonArray();
        if (o.paid) {
            JsonObject pay = new JsonObject();
            pay.addProperty("paymentTransactionId", o.orderId);
            pay.addProperty("currencyType", o.currencyType);
            pay.addProperty("amount", amount);
            pay.addProperty("created", o.created);
            for (JsonElement t : transactions) {
                JsonObject payment = new JsonObject();
                payment.addProperty("currencyType", o.currencyType);
                t.getAsJsonObject().add("payment", payment);
            }
            pay.add("offerTransactions", transactions);
            pay.add("orderItems", purchases);
            payments.add(pay);
        }
        j.add("payments", payments);
        return j;
    }

    /** A PaymentTypesResponse. */
    static JsonObject paymentMethod(Store store, Store.PaymentMethod m) {
        Store.Account a = store.accounts.get(m.accountId);
        JsonObject j = new JsonObject();
        j.addProperty("paymentMethodId", m.paymentMethodId);
        if (a != null) j.add("account", Json.accountShort(a));
        j.addProperty("creditCardOnFile", true);
        j.addProperty("isDefaultPaymentMethod", m.defaultPaymentMethod);
        j.addProperty("isValidated", false);
        j.addProperty("firstName", m.firstName);
        j.addProperty("lastName", m.lastName);
        j.addProperty("creditCardNumber", m.creditCardNumber);
        j.addProperty("postalCode", m.postalCode);
        j.addProperty("paymentMethodNickname", m.nickname);
        j.addProperty("created", m.created);
        return j;
    }
}
