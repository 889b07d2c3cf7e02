// Stand-in for the ad SDK (an ad service, not rebuilt): a request for an ad. Only what the stand-in
// answers with is kept: the number of ads, the accepted width of an express view (dp) and the user id.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final int adCount;
    final float expressViewWidth;
    final String userId;

    private AdSlot(Builder builder) {
        adCount = builder.adCount;
        expressViewWidth = builder.expressViewWidth;
        userId = builder.userId;
    }

    public static class Builder {
        private int adCount = 1;
        private float expressViewWidth;
        private String userId = "";

        public Builder setCodeId(String codeId) { return this; }
        public Builder setAdCount(int count) { adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { expressViewWidth = width; return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setUserID(String id) { userId = id; return this; }
        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
