package architectury_inject_crash_assistant_common_4da52f8b31f34df2a4677a28afdda3ba_098c707641061bcbf9e3026493a668b523803c055e6ac7fb518c87169c7331d1crash_assistantcommon1182178devjar;

/**
 * Nothing here calls getCurrentTarget, so unused-member warnings are silenced.
 */
@SuppressWarnings("unused")
public final class PlatformMethods {
    /**
     * @return The current target platform, always "forge" here
     */
    public static String getCurrentTarget() {
        return "forge";
    }
}
