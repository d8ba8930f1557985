package app;

import android.content.Context;

/** The application context the IKEv2 plugin was attached to. */
public final class ContextHolder {
    public static Context applicationContext;
}
