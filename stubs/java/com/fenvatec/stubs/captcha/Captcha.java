/*
 * Stand-in for the captcha SDK (not served): there is no puzzle to solve here. validate() "verifies"
 * at once by handing the listener a fresh random validate token (the value the app sends as the
 * `validate` field of verifyCode). destroy() releases the instance; a destroyed instance issues
 * nothing.
 */
package com.fenvatec.stubs.captcha;

import android.content.Context;

import java.util.UUID;

public final class Captcha {

    /** Receives the validate token of a passed check. */
    public interface Listener {
        void onValidate(String validate);
    }

    private Context context;
    private boolean destroyed;

    public Captcha(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Passes at once: the listener gets a new random token on the calling thread. */
    public void validate(Listener listener) {
        if (destroyed) {
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        if (listener != null) {
            listener.onValidate(token);
        }
    }

    public void destroy() {
        destroyed = true;
        context = null;
    }
}
