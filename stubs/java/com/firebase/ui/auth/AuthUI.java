// Stand-in for FirebaseUI's AuthUI (com.firebase.ui.auth.AuthUI): builds the sign-in Intent. No
// sign-in screen exists here, so the Intent only carries a made-up action (SIGN_IN_ACTION) that
// nothing handles; a test plays the sign-in with FirebaseAuth.setCurrentUser and the result.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {

    public static final String GOOGLE_PROVIDER = "google.com";
    public static final String FACEBOOK_PROVIDER = "facebook.com";

    /** The action of the Intent that SignInIntentBuilder.build() returns. */
    public static final String SIGN_IN_ACTION = "com.firebase.ui.auth.SIGN_IN";

    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {

        /**
         * Both setters drop their argument, whereas FirebaseUI configures the sign-in screen with
         * them.
         */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public Intent build() {
            return new Intent(SIGN_IN_ACTION);
        }
    }

    /** One sign-in provider. */
    public static class IdpConfig {

        private IdpConfig() {
        }

        public static class Builder {

            /**
             * The provider id is dropped.
             */
            public Builder(String providerId) {
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
