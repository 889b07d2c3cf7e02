// Stand-in for the ad SDK (an ad service, not rebuilt): the personalisation note of a dislike dialog;
// the stand-in's ads carry none.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
