/*
 * Static ad switches read at run time, each with a getter: reportBiddingLoss holds one of the
 * three REPORT_BIDDING values and needSetBidECPM holds a flag. A factory also wraps a string in
 * LoadAdParams.
 */
package gcws.miai.haao.util;

import com.qq.e.comm.util.LoadAdParams;

/**
 * Settings of the ad requests.
 */
public class DemoUtil {
    public static final int REPORT_BIDDING_DISABLE = -1;
    public static final int REPORT_BIDDING_LOSS = 0;
    public static final int REPORT_BIDDING_WIN = 1;
    // Which bidding result is reported to the ad SDK; none by default
    public static int reportBiddingLoss = REPORT_BIDDING_DISABLE;
    public static boolean needSetBidECPM = false;

    /**
     * Despite its name, this returns the int setting, not a boolean.
     */
    public static int isReportBiddingLoss() {
        return reportBiddingLoss;
    }

    public static boolean isNeedSetBidECPM() {
        return needSetBidECPM;
    }

    public static LoadAdParams getLoadAdParams(String value) {
        return new LoadAdParams(value);
    }
}
