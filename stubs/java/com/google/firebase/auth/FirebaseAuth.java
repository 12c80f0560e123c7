// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth.FirebaseAuth): no sign-in
// service runs here. Nobody is signed in until a test or run plays that service's part with
// setCurrentUser(..). Listeners are called when added and on every change, on the caller's thread.
package com.google.firebase.auth;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private static FirebaseAuth instance = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        // Needs no FirebaseApp, whereas the real getInstance throws if none is initialized.
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        // Firebase Auth delivers this call and later ones on the main thread, not inside
        // addAuthStateListener.
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    /** The sign-in service's part: signs this user in (null signs out) and tells every listener. */
    public void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /** A fresh process's state (nobody signed in, no listeners), for tests that share one JVM. */
    public static synchronized void resetInstance() {
        instance = new FirebaseAuth();
    }
}
