// Stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.qq.e.ads.nativ;

/**
 * Empty, unlike the SDK class, which loads express ads.
 */
public class NativeExpressAD {
}
