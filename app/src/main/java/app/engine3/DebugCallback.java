package app.engine3;

import org.lwjgl.vulkan.VkDebugUtilsMessengerCallbackEXT;

import app.natives.loader.NativeLoader;

public class DebugCallback extends VkDebugUtilsMessengerCallbackEXT {
    static {
        System.load(NativeLoader.path(DebugCallback.class));
    }

    @Override
    public native int invoke(int severity, int type, long pData, long pUserData);
}
