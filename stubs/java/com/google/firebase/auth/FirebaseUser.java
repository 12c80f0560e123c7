// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth.FirebaseUser): the signed-in
// account. Tests make one with the public constructor and pass it to FirebaseAuth.setCurrentUser.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * Firebase's FirebaseUser is abstract and cannot be built this way.
     */
    public FirebaseUser(String uid, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
