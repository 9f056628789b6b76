/*
 * Holds the ad ids passed to the GDT SDK and the interstitial refresh period of 60 × 1000 = 60000
 * ms.
 */
package xinhua.query.cidian.app;

/**
 * Ad ids for the GDT SDK and the interstitial refresh period.
 */
public class API {
    public static final String GGKS = "YOUR_GDT_APP_ID";
    public static final String hfKS = "YOUR_GDT_BANNER_POS_ID";
    public static final String cpks = "YOUR_GDT_INTERSTITIAL_POS_ID";
    /** 插屏广告刷新间隔（毫秒） */
    public static final int TIME = 60 * 1000;
}
