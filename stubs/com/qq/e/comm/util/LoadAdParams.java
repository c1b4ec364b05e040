// Stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.qq.e.comm.util;

public class LoadAdParams {
    final String value;

    public LoadAdParams(String value) {
        this.value = value;
    }
}
