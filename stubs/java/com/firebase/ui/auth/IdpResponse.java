// Stand-in for FirebaseUI's IdpResponse (com.firebase.ui.auth.IdpResponse): the outcome the sign-in
// screen returns. Its error code is the int extra EXTRA_ERROR_CODE of the result Intent (0: none).
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    public static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.ERROR_CODE";

    private final int errorCode;

    private IdpResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        // A null Intent throws here, whereas FirebaseUI returns null.
        return new IdpResponse(resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    public int getErrorCode() {
        return errorCode;
    }
}
