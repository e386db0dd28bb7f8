/*
 * Defines the client calls for creating, deleting and searching reservations and for searching or
 * updating a reservable's availability and schedule. Every method passes the same kinds of
 * argument to the inherited createCall: itself, the caller's params map, a method name, an
 * endpoint path, POST, the expected response type, a lambda that declares accepted parameters on
 * the builder and returns it, and the caller's extra objects. Generic response types come from the
 * TypeToken subclasses in this package. The only state set here is the inherited TAG, assigned
 * once in init.
 */
package com.altazo.sdk.api.billing

import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApi
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AvailabilityResponse
import com.altazo.sdk.responses.ListResponse
import com.altazo.sdk.responses.ReservationResponse
import com.altazo.sdk.responses.SearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TimeSlotResponse
import com.altazo.sdk.responses.WrappedResponse

class ReservationApi(altazo: Altazo) : AltazoApi(altazo) {

    init {
        // TAG is inherited from AltazoApi, so it is assigned here.
        TAG = "ReservationApi"
    }

    /**
     * Checks if a specific reservable object is available during the specified time slot.
     *
     * @param params (required)
     */
    fun searchAvailability(params: Map<String, Any>, vararg objects: Any): AltazoApiCall<SearchResponse<AvailabilityResponse>> {
        // Generic responses pass a TypeToken subclass's type so Gson keeps the type arguments that
        // erasure drops. The plain AltazoResponse class is enough only because it is not generic.
        return createCall(
            this,
            params,
            "searchAvailability",
            "/reservable/availability/search",
            RequestType.POST,
            SearchAvailabilityType().type,
            { builder->
                builder.buildString("deviceId").isRequired().orRequired("accountId")
                // Every method in this class opens with the deviceId/accountId pair, each marked
                // isRequired and naming the other through orRequired.
                builder.buildLong("accountId").isRequired().orRequired("deviceId")
                builder.buildLong("reservableId").isRequired()
                // reservableType is declared through buildParam with the ClassNameApiMap class
                // rather than a primitive builder, here and in every method that takes it.
                builder.buildParam("reservableType", ClassNameApiMap::class.java).isRequired()
                builder.buildLong("startDate")
                builder.buildLong("endDate")
                // Only this method gives start and limit defaults, 0 and 100; searchReservations
                // declares both with no default.
                builder.buildInt("start").defaultValue(0)
                builder.buildInt("limit").defaultValue(100)
                // Each builder lambda ends by returning the builder it was given, and that return
                // value goes back to createCall.
                builder
            },
            objects
        )
    }

    /**
     * Deletes a reservation
     *
     * @param params (required)
     */
    fun deleteReservation(params: Map<String, Any>, vararg objects: Any): AltazoApiCall<AltazoResponse?> {
        // The declared result is the nullable AltazoResponse?, the only nullable result type in
        // this class.
        return createCall(
            this,
            params,
            "deleteReservation",
            "/reservation/delete",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder->
                builder.buildString("deviceId").isRequired().orRequired("accountId")
                builder.buildLong("accountId").isRequired().orRequired("deviceId")
                // Apart from the identity pair, reservationId is the only parameter this call
                // declares.
                builder.buildLong("reservationId").isRequired()
                builder
            },
            objects
        )
    }

    /**
     * Creates a new reservation.
     *
     * @param params (required)
     */
    fun createReservation(params: Map<String, Any>, vararg objects: Any): AltazoApiCall<WrappedResponse<ReservationResponse>> {
        // CreateReservationType puts ReservationResponse inside WrappedResponse rather than a list
        // or search wrapper.
        return createCall(
            this,
            params,
            "createReservation",
            "/reservation/create",
            RequestType.POST,
            CreateReservationType().type,
            { builder->
                builder.buildString("deviceId").isRequired().orRequired("accountId")
                builder.buildLong("accountId").isRequired().orRequired("deviceId")
                // startDate and endDate are optional here, while searchSchedule marks both
                // required.
                builder.buildLong("startDate")
                builder.buildLong("endDate")
                // offerId and offerLocationId form a second pair that name each other through
                // orRequired, the same pattern as deviceId and accountId.
                builder.buildLong("offerId").isRequired().orRequired("offerLocationId")
                builder.buildLong("offerLocationId").isRequired().orRequired("offerId")
                builder.buildString("appKey")
                builder.buildString("metaData")
                builder
            },
            objects
        )
    }

    /**
     * Searches reservations; besides the deviceId/accountId pair, no parameter is marked required,
     * and start and limit have no defaults.
     */
    fun searchReservations(params: Map<String, Any>, vararg objects: Any): AltazoApiCall<SearchResponse<ReservationResponse>> {
        return createCall(
            this,
            params,
            "searchReservations",
            "/reservation/search",
            RequestType.POST,
            SearchReservationsType().type,
            { builder->
                builder.buildString("deviceId").isRequired().orRequired("accountId")
                builder.buildString("appKey")
                builder.buildLong("accountId").isRequired().orRequired("deviceId")
                builder.buildLong("filterAccountId")
                builder.buildLong("reservableId")
                builder.buildParam("reservableType", ClassNameApiMap::class.java)
                builder.buildString("keyword")
                builder.buildLong("startDate")
                builder.buildLong("endDate")
                builder.buildInt("start")
                builder.buildInt("limit")
                builder
            },
            objects
        )
    }

    /**
     * Updates the availability for a specific reservable.
     * The availability is passed as `availability` or `availabilitySummary`.
     *
     * @param params (required)
     */
    fun reservableAvailability(params: Map<String, Any>, vararg objects: Any): AltazoApiCall<ListResponse<AvailabilityResponse>> {
        // Unlike searchAvailability, this posts to the update path and expects a ListResponse of
        // AvailabilityResponse.
        return createCall(
            this,
            params,
            "reservableAvailability",
            "/reservable/availability/update",
            RequestType.POST,
            ReservableAvailabilityType().type,
            { builder->
                builder.buildString("deviceId").isRequired().orRequired("accountId")
                builder.buildLong("accountId").isRequired().orRequired("deviceId")
                builder.buildLong("reservableId").isRequired()
                builder.buildParam("reservableType", ClassNameApiMap::class.java).isRequired()
                // Both availability strings are declared optional, with no orRequired link between
                // them.
                builder.buildString("availability")
                builder.buildString("availabilitySummary")
                builder
            },
            objects
        )
    }

    /**
     * Determines what the schedule of a specific reservable resource looks like
     * between the given start and end dates.
     *
     * @param params (required)
     */
    fun searchSchedule(params: Map<String, Any>, vararg objects: Any): AltazoApiCall<ListResponse<TimeSlotResponse>> {
        return createCall(
            this,
            params,
            "searchSchedule",
            "/reservable/schedule/search",
            RequestType.POST,
            SearchScheduleType().type,
            { builder->
                builder.buildString("deviceId").isRequired().orRequired("accountId")
                builder.buildLong("accountId").isRequired().orRequired("deviceId")
                builder.buildLong("reservableId").isRequired()
                builder.buildParam("reservableType", ClassNameApiMap::class.java).isRequired()
                // This is the only method that marks startDate and endDate required.
                builder.buildLong("startDate").isRequired()
                builder.buildLong("endDate").isRequired()
                // timeBucketMins is the only optional parameter in this call and has no default.
                builder.buildInt("timeBucketMins")
                builder
            },
            objects
        )
    }

}
