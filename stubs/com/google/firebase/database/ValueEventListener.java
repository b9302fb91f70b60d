// Stand-in for the Firebase Realtime Database's ValueEventListener: told the value at a path on
// the main thread, once when added and again after each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
