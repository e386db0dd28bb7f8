// Part of the stand-in for Firebase Realtime Database (hosted service, SDK not served), written for this
// project's calls: the in-memory JSON-like tree (maps of String/Long/Double/Boolean leaves, keys in
// Firebase order), the listener registrations and the Gson mapping between objects and the tree.
// After every write each listener whose data changed gets its event posted to the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

final class MemoryTree {

    private static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Firebase key order: integer keys first (numerically), then the other keys as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long la = asLong(a);
        Long lb = asLong(b);
        if (la != null && lb != null) {
            return la.compareTo(lb);
        }
        if (la != null) {
            return -1;
        }
        if (lb != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandChars = new int[12];
    private long lastPushTime;
    private Object root;

    private static Long asLong(String s) {
        if (s.isEmpty() || s.length() > 18) {
            return null;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= '0' && c <= '9') && !(i == 0 && c == '-' && s.length() > 1)) {
                return null;
            }
        }
        return Long.parseLong(s);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Object last;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    String generatePushId() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            boolean duplicateTime = now == lastPushTime;
            lastPushTime = now;
            char[] timeChars = new char[8];
            for (int i = 7; i >= 0; i--) {
                timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
                now = now / 64;
            }
            StringBuilder id = new StringBuilder(new String(timeChars));
            if (!duplicateTime) {
                for (int i = 0; i < 12; i++) {
                    lastRandChars[i] = random.nextInt(64);
                }
            } else {
                int i = 11;
                while (i >= 0 && lastRandChars[i] == 63) {
                    lastRandChars[i] = 0;
                    i--;
                }
                if (i >= 0) {
                    lastRandChars[i]++;
                }
            }
            for (int i = 0; i < 12; i++) {
                id.append(PUSH_CHARS.charAt(lastRandChars[i]));
            }
            return id.toString();
        }
    }

    // ----- tree access -----

    private Object get(String[] path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(String[] path, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            if (path.length == 0) {
                root = value;
            } else {
                if (!(root instanceof Map)) {
                    root = new TreeMap<String, Object>(KEY_ORDER);
                }
                Map<String, Object> node = (Map<String, Object>) root;
                List<Map<String, Object>> parents = new ArrayList<>();
                for (int i = 0; i < path.length - 1; i++) {
                    parents.add(node);
                    Object next = node.get(path[i]);
                    if (!(next instanceof Map)) {
                        if (value == null) {
                            node = null;
                            break;
                        }
                        next = new TreeMap<String, Object>(KEY_ORDER);
                        node.put(path[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (node != null) {
                    if (value == null) {
                        node.remove(path[path.length - 1]);
                        // Empty parents disappear, as in Firebase.
                        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                            parents.get(i).remove(path[i]);
                            node = parents.get(i);
                        }
                    } else {
                        node.put(path[path.length - 1], value);
                    }
                }
                if (root instanceof Map && ((Map<?, ?>) root).isEmpty()) {
                    root = null;
                }
            }
            for (Registration r : registrations) {
                collectEvents(r, events, false);
            }
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    /**
     * Runs a transaction's handler on the value at the reference under the lock, so no other write comes
     * in between and it runs once, and writes what it returns; onComplete is posted to the main thread.
     */
    void transact(DatabaseReference ref, Transaction.Handler handler) {
        boolean committed;
        Object value;
        synchronized (lock) {
            MutableData data = new MutableData(copy(get(ref.path)));
            committed = handler.doTransaction(data).isSuccess();
            if (committed) {
                set(ref.path, data.value);
            }
            value = copy(get(ref.path));
        }
        DataSnapshot snapshot = new DataSnapshot(ref, value);
        mainHandler.post(() -> handler.onComplete(null, committed, snapshot));
    }

    // ----- queries and listeners -----

    private Object evaluate(Query query) {
        Object value = get(query.path);
        if (query.orderByChild == null || !(value instanceof Map)) {
            return copy(value);
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object childValue = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(query.orderByChild) : null;
            if (query.filtered && !sameValue(childValue, query.equalTo)) {
                continue;
            }
            entries.add(new java.util.AbstractMap.SimpleEntry<>((String) e.getKey(), copy(e.getValue())));
        }
        // All kept children have the same order value when filtered, so key order is the result order.
        Map<String, Object> result = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : entries) {
            result.put(e.getKey(), e.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    void addValueListener(Query query, ValueEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            Registration r = new Registration(query, listener, null);
            registrations.add(r);
            collectEvents(r, events, true);
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    void addChildListener(Query query, ChildEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            Registration r = new Registration(query, null, listener);
            registrations.add(r);
            collectEvents(r, events, true);
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    void removeListener(Object listener) {
        synchronized (lock) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                if (r.valueListener == listener || r.childListener == listener) {
                    it.remove();
                }
            }
        }
    }

    private void collectEvents(Registration r, List<Runnable> events, boolean initial) {
        Object now = evaluate(r.query);
        Object before = r.last;
        if (!initial && Objects.equals(before, now)) {
            return;
        }
        r.last = now;
        DatabaseReference ref = r.query.getRef();
        if (r.valueListener != null) {
            DataSnapshot snapshot = new DataSnapshot(ref, now);
            events.add(() -> {
                if (isRegistered(r)) {
                    r.valueListener.onDataChange(snapshot);
                }
            });
            return;
        }
        Map<?, ?> oldChildren = before instanceof Map ? (Map<?, ?>) before : new TreeMap<String, Object>();
        Map<?, ?> newChildren = now instanceof Map ? (Map<?, ?>) now : new TreeMap<String, Object>();
        for (Map.Entry<?, ?> e : oldChildren.entrySet()) {
            if (!newChildren.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(ref.child((String) e.getKey()), e.getValue());
                events.add(() -> {
                    if (isRegistered(r)) {
                        r.childListener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previousKey = null;
        for (Map.Entry<?, ?> e : newChildren.entrySet()) {
            String key = (String) e.getKey();
            DataSnapshot snapshot = new DataSnapshot(ref.child(key), e.getValue());
            String prev = previousKey;
            if (!oldChildren.containsKey(key)) {
                events.add(() -> {
                    if (isRegistered(r)) {
                        r.childListener.onChildAdded(snapshot, prev);
                    }
                });
            } else if (!Objects.equals(oldChildren.get(key), e.getValue())) {
                events.add(() -> {
                    if (isRegistered(r)) {
                        r.childListener.onChildChanged(snapshot, prev);
                    }
                });
            }
            previousKey = key;
        }
    }

    private boolean isRegistered(Registration r) {
        synchronized (lock) {
            return registrations.contains(r);
        }
    }

    // ----- conversions -----

    /** Deep copy of a tree value (maps are copied, leaves are immutable). */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                result.put((String) e.getKey(), copy(e.getValue()));
            }
            return result;
        }
        return value;
    }

    /** Turns a value given to setValue into the tree form. */
    static Object toTree(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return normalize((Number) value);
        }
        if (value instanceof Map) {
            Map<String, Object> result = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(e.getValue());
                if (child != null) {
                    result.put(String.valueOf(e.getKey()), child);
                }
            }
            return result.isEmpty() ? null : result;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            Map<String, Object> result = new TreeMap<>(KEY_ORDER);
            int i = 0;
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    Object child = toTree(item);
                    if (child != null) {
                        result.put(String.valueOf(i), child);
                    }
                    i++;
                }
            } else {
                for (int n = Array.getLength(value); i < n; i++) {
                    Object child = toTree(Array.get(value, i));
                    if (child != null) {
                        result.put(String.valueOf(i), child);
                    }
                }
            }
            return result.isEmpty() ? null : result;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object normalize(Number n) {
        double d = n.doubleValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E18) {
            return n.longValue();
        }
        return d;
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                return normalize(p.getAsNumber());
            }
            return p.getAsString();
        }
        Map<String, Object> result = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) {
                    result.put(String.valueOf(i), child);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) {
                    result.put(e.getKey(), child);
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    private static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        Map<?, ?> map = (Map<?, ?>) value;
        boolean arrayLike = !map.isEmpty();
        int index = 0;
        for (Object key : map.keySet()) {
            if (!String.valueOf(index++).equals(key)) {
                arrayLike = false;
                break;
            }
        }
        if (arrayLike) {
            JsonArray array = new JsonArray();
            for (Object child : map.values()) {
                array.add(toJson(child));
            }
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            object.add(String.valueOf(e.getKey()), toJson(e.getValue()));
        }
        return object;
    }

    static <T> T fromTree(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        return GSON.fromJson(toJson(value), type);
    }
}
