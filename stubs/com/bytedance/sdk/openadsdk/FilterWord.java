// Stand-in for the ad SDK (an ad service, not rebuilt): a reason the player may give for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
