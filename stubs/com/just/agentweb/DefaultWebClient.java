package com.just.agentweb;

/**
 * Stand-in for AgentWeb's {@code com.just.agentweb.DefaultWebClient} (the library is not served here):
 * only its {@code OpenOtherPageWays}, the choice of what a page's link to another app does.
 */
public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** The link is not handed to the other app. */
        DISALLOW
    }
}
