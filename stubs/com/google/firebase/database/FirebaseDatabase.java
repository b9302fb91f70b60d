// Stand-in for the Firebase Realtime Database's FirebaseDatabase: the entry point that hands out
// references into the one in-memory tree of the process (see DatabaseReference).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /**
     * Unlike the library, which throws when no default FirebaseApp is initialized, this stub needs
     * none.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** getReference(path): "" or "/" is the root, "a/b" the child b of a. */
    public DatabaseReference a(String path) {
        return new DatabaseReference(path);
    }
}
