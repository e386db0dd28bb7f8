package com.altazo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.api.common.FilterApi;
import com.altazo.sdk.api.games.PackApi;
import com.altazo.sdk.api.offers.OfferApi;
import com.altazo.sdk.api.offers.RetailerApi;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.FlagResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An api call made through FlagApi goes over HTTP to a local server and its answer comes back
 * parsed; a call without a required parameter is not sent, and one with it under the key callers
 * use is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AltazoApiCallTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> query = new HashMap<>();
    private final AtomicReference<String> authorization = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                String raw = exchange.getRequestURI().getRawQuery();
                if (raw != null) {
                    for (String pair : raw.split("&")) {
                        String[] kv = pair.split("=", 2);
                        query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    }
                }
                authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            }
            byte[] body = "{\"valid\":true,\"message\":\"ok\",\"flagId\":7,\"flagDescription\":\"spam\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        ArrayList<ServerInfo> servers = new ArrayList<>();
        servers.add(new ServerInfo("Test", "http://127.0.0.1:" + server.getAddress().getPort() + "/", "app-key", "private-key"));
        Bundle config = new Bundle();
        config.putParcelableArrayList(Altazo.SERVER_LIST, servers);
        config.putString(Altazo.CURRENT_SERVER_NAME, "Test");
        config.putFloat(Altazo.API_VERSION, 3.18f);
        config.putString(Altazo.DEVICE_ID, "device-1");
        assertTrue(Altazo.getInstance().initialize(RuntimeEnvironment.getApplication(), config));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getFlagReachesServerAndParsesAnswer() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", "device-1");
        params.put("flagableType", ClassNameApiMap.NOTE);
        params.put("flagableId", 42L);

        AltazoApiCall<FlagResponse> call = Altazo.getInstance().api().flagApi().getFlag(params);
        FlagResponse response = call.executeSynchronously();

        assertNotNull(response);
        assertTrue(response.isValid());
        assertEquals(Long.valueOf(7), response.getFlagId());
        assertEquals("spam", response.getFlagDescription());
        assertEquals(AltazoApiCall.Status.Valid, call.getStatus());

        assertEquals(1, requests.size());
        assertEquals("GET /api/3.18/flag/get", requests.get(0));
        assertEquals("device-1", query.get("deviceId"));
        assertEquals("NOTE", query.get("flagableType"));
        assertEquals("42", query.get("flagableId"));
        assertNotNull(authorization.get());
    }

    @Test
    public void missingRequiredParameterIsNotSent() {
        // createFlag needs deviceId or accountId, flagableType and flagableId
        Map<String, Object> params = new HashMap<>();
        params.put("flagableType", ClassNameApiMap.NOTE);

        final AtomicReference<AltazoApiCall.Status> status = new AtomicReference<>();
        final AtomicReference<AltazoException> error = new AtomicReference<>();
        Altazo.getInstance().api().flagApi().createFlag(params)
                .onFinished((s, response, e, args) -> {
                    status.set(s);
                    error.set(e);
                })
                .execute();

        long end = System.currentTimeMillis() + 5000;
        while (status.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        assertEquals(AltazoApiCall.Status.Null, status.get());
        assertNotNull(error.get());
        assertTrue(error.get().getMessage(), error.get().getMessage().contains("deviceId"));
        assertTrue(error.get().getMessage().contains("flagableId"));
        assertTrue(requests.isEmpty());
        assertNull(Altazo.getInstance().api().flagApi().createFlag(params).executeSynchronously());
    }

    @Test
    public void idsAndAlternativesAreCheckedUnderTheKeysCallersSend() {
        Altazo altazo = Altazo.getInstance();
        Map<String, Object> filter = new HashMap<>();
        filter.put("accountId", 1L);
        filter.put("filterId", 2L);
        new FilterApi(altazo).deleteFilter(filter).executeSynchronously();

        Map<String, Object> pack = new HashMap<>();
        pack.put("accountId", 1L);
        pack.put("packId", 3L);
        new PackApi(altazo).deletePack(pack).executeSynchronously();

        Map<String, Object> retailers = new HashMap<>();
        retailers.put("deviceId", "device-1");
        new RetailerApi(altazo).searchRetailers(retailers).executeSynchronously();

        assertEquals(Arrays.asList("POST /api/3.18/filter/delete", "POST /api/3.18/pack/delete",
                "POST /api/3.18/retailer/search"), requests);

        // a latitude without longitude or location is no place to search around
        Map<String, Object> offers = new HashMap<>();
        offers.put("deviceId", "device-1");
        offers.put("latitude", 1.5);
        assertNull(new OfferApi(altazo).searchOffers(offers).executeSynchronously());
        assertEquals(3, requests.size());
    }
}
