// Stand-in for the API server, for the starts and tests: the asset endpoints (AssetApi): uploaded media, kept and served back by URL, and the files kept in albums.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Assets: /asset/create keeps the uploaded file ("media" part) owned by the caller (and adds it to
 * the album it names, when that album is the caller's) and answers with its id and the address it is
 * served back at, /media/{assetId}, and its attached media ("attachedMedia" part, a video's), served at
 * /media/{assetId}/attached; /asset/search lists the assets held: of the albums sent, of the
 * ids sent, holding the keyword in their caption.
 */
final class AssetEndpoints {

    /** AssetApi.createAsset. */
    static final String ASSET_CREATE = "/asset/create";
    /** AssetApi.searchAssets. */
    static final String ASSET_SEARCH = "/asset/search";
    /** Where an uploaded file is served back. */
    static final String MEDIA = "/media/";
    /** Where an upload's attached media is served back, after its asset's address. */
    static final String ATTACHED = "/attached";

    private AssetEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ASSET_CREATE, r -> create(store, r));
        server.route(ASSET_SEARCH, r -> search(store, r));
    }

    /** Serves the uploaded files as they were sent (404 for an unknown id). */
    static void serveMedia(HttpServer server, Store store) {
        server.createContext(MEDIA, exchange -> {
            Store.Asset a;
            String path = exchange.getRequestURI().getPath().substring(MEDIA.length());
            boolean attached = path.endsWith(ATTACHED);
            synchronized (store) {
                Long id;
                try {
                    id = Long.parseLong(attached ? path.substring(0, path.length() - ATTACHED.length()) : path);
                } catch (NumberFormatException e) {
                    id = null;
                }
                a = id == null ? null : store.assets.get(id);
            }
            byte[] bytes = a == null ? null : attached ? a.attachedBytes : a.bytes;
            if (bytes == null) bytes = new byte[0];
            String type = a == null ? null : attached ? a.attachedContentType : a.contentType;
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(a == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        byte[] media = r.file("media");
        // an asset may be its metadata alone (going live's stream metrics asset sends no media)
        if ((media == null || media.length == 0) && r.str("metaData") == null) return Json.error("A media file is required.", null);
        Store.Asset a = new Store.Asset();
        a.assetId = store.nextId();
        a.ownerId = caller.accountId;
        a.bytes = media;
        a.fileName = r.str("mediaFileName");
        a.contentType = a.fileName == null ? null : URLConnection.guessContentTypeFromName(a.fileName);
        a.mediaType = a.contentType != null && a.contentType.startsWith("video") ? "VIDEO" : "IMAGE";
        a.caption = r.str("caption");
        a.metaData = r.str("metaData");
        a.fullURL = "http://" + r.header("host") + MEDIA + a.assetId;
        a.attachedBytes = r.file("attachedMedia");
        if (a.attachedBytes != null) {
            String attachedName = r.str("attachedMediaFileName");
            a.attachedContentType = attachedName == null ? null : URLConnection.guessContentTypeFromName(attachedName);
            a.attachedURL = a.fullURL + ATTACHED;
        }
        Store.Album album = r.lng("albumId") == null ? null : store.albums.get(r.lng("albumId"));
        if (album != null && album.ownerId == caller.accountId) {
            a.albumId = album.albumId;
            album.assetIds.add(a.assetId);
        }
        store.assets.put(a.assetId, a);
        return Json.merge(asset(store, a), Json.ok());
    }

    static JsonObject search(Store store, Request r) {
        List<Long> albums = r.longs("albumIds");
        List<Long> ids = r.longs("assetIds");
        String keyword = r.str("keyword");
        boolean activeOnly = r.bool("activeOnly", true);
        List<Store.Asset> found = new ArrayList<>();
        for (Store.Asset a : store.assets.values()) {
            if (activeOnly && !a.active) continue;
            if (!albums.isEmpty() && (a.albumId == null || !albums.contains(a.albumId))) continue;
            if (!ids.isEmpty() && !ids.contains(a.assetId)) continue;
            if (keyword != null && !keyword.isEmpty() && (a.caption == null || !a.caption.toLowerCase().contains(keyword.toLowerCase()))) continue;
            found.add(a);
        }
        Comparator<Store.Asset> order = Comparator.comparingLong(a -> a.assetId);
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Asset a : found) items.add(asset(store, a));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** An AssetResponse. */
    static JsonObject asset(Store store, Store.Asset a) {
        JsonObject o = new JsonObject();
        o.addProperty("assetId", a.assetId);
        o.addProperty("id", a.assetId);
        Json.put(o, "fullURL", a.fullURL);
        Json.put(o, "coverURL", a.fullURL);
        Json.put(o, "thumbnailURL", a.fullURL);
        Json.put(o, "mediaType", a.mediaType);
        Json.put(o, "attachedAssetURL", a.attachedURL);
        if (a.attachedURL != null) Json.put(o, "attachedMediaType", a.attachedContentType != null && a.attachedContentType.startsWith("video") ? "VIDEO" : "IMAGE");
        Json.put(o, "fileName", a.fileName);
        Json.put(o, "caption", a.caption);
        Json.put(o, "metaData", a.metaData);
        Json.put(o, "albumId", a.albumId);
        o.addProperty("active", a.active);
        o.addProperty("created", a.created);
        o.addProperty("updated", a.created);
        Store.Account owner = store.accounts.get(a.ownerId);
        if (owner != null) o.add("uploader", Json.accountShort(owner));
        return o;
    }
}
