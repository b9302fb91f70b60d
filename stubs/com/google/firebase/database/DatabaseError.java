// Stand-in for the Firebase Realtime Database's DatabaseError: the in-memory database never
// fails, so no error is ever made; the class exists for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
}
