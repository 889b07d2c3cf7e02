package org.cocos2dx.javascript;

/**
 * adType starts at 0, which matches neither AD_REWARD nor AD_NATIVE, and sJson starts empty.
 */
public class MsgOpenAd {
    // One of AD_REWARD or AD_NATIVE
    public int adType = 0;
    static final int AD_REWARD = 100;
    static final int AD_NATIVE = 101;

    public String sJson = "";
}
