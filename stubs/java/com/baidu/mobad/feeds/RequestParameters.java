/*
 * Stand-in for the Baidu Mob ads SDK's RequestParameters, written for this app because the SDK is not
 * available to the build. The stand-in BaiduNative reads nothing from it, so the builder keeps nothing.
 */
package com.baidu.mobad.feeds;

public class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {

        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
