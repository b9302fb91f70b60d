// Stand-in for the Firebase Realtime Database's DatabaseReference: a path into the one in-memory
// JSON tree of the process. The tree is read at first use from the JSON file named by the system
// property firebase.database.file (empty without it). Listeners get the value at their path on
// the main looper, after adding returns and again after each write at, above or below the path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    // Whole numbers come back as Long, others as Double.
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();
    private static final Object LOCK = new Object();
    private static final List<Registration> registrations = new ArrayList<>();
    private static boolean loaded;
    private static Object root;

    private final List<String> path = new ArrayList<>();

    /**
     * Any segment is taken here; the Firebase client throws on paths holding '.', '#', '$', '[' or
     * ']'.
     */
    DatabaseReference(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                this.path.add(segment);
            }
        }
    }

    /** addValueEventListener(listener): returns the listener. */
    public ValueEventListener a(ValueEventListener listener) {
        synchronized (LOCK) {
            load();
            registrations.add(new Registration(path, listener));
            deliver(path, listener);
        }
        return listener;
    }

    /** Stops delivering to the listener, deliveries already queued included. */
    public void removeEventListener(ValueEventListener listener) {
        synchronized (LOCK) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).listener == listener) {
                    registrations.remove(i);
                }
            }
        }
    }

    /** Replaces the value at this path (null removes it), creating the parents it needs. */
    public void setValue(Object value) {
        Object tree = normalize(GSON.fromJson(GSON.toJson(value), Object.class));
        synchronized (LOCK) {
            load();
            root = put(root, 0, tree);
            for (Registration registration : registrations) {
                // Every write at, above or below the path delivers, even when the value there
                // stays the same; the Firebase client raises events only when the data at the path
                // changes.
                if (startsWith(registration.path, path) || startsWith(path, registration.path)) {
                    deliver(registration.path, registration.listener);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object put(Object node, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        String key = path.get(depth);
        if (node instanceof List) {
            List<Object> list = (List<Object>) node;
            int index = index(key);
            if (index >= 0 && index < list.size()) {
                list.set(index, put(list.get(index), depth + 1, value));
                return list;
            }
        }
        Map<String, Object> map;
        if (node instanceof Map) {
            map = (Map<String, Object>) node;
        } else {
            map = new TreeMap<>();
            if (node instanceof List) {
                List<Object> list = (List<Object>) node;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        map.put(String.valueOf(i), list.get(i));
                    }
                }
            }
        }
        Object child = put(map.get(key), depth + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map;
    }

    private static Object valueAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(key);
            } else if (node instanceof List && index(key) >= 0 && index(key) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(index(key));
            } else {
                return null;
            }
        }
        return node;
    }

    private static void deliver(List<String> path, ValueEventListener listener) {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, valueAt(path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isRegistered(listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static boolean isRegistered(ValueEventListener listener) {
        synchronized (LOCK) {
            for (Registration registration : registrations) {
                if (registration.listener == listener) {
                    return true;
                }
            }
            return false;
        }
    }

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        String file = System.getProperty("firebase.database.file");
        if (file == null || file.isEmpty()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = normalize(GSON.fromJson(reader, Object.class));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }

    // Gson's maps become TreeMaps (key order); map entries holding null are dropped.
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put((String) entry.getKey(), child);
                }
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        return value;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static int index(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
