package app.engine2;

import app.natives.loader.NativeLoader;

/**
 * The settings of a render engine's session, which native code starts.
 */
public class SessionInfo {
    static {
        System.load(NativeLoader.path(SessionInfo.class));
    }

    public native void start();
}
