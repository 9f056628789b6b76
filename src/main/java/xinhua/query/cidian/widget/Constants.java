package xinhua.query.cidian.widget;

/**
 * Shared key and endpoint URLs for the avatardata.cn API.
 */
public class Constants {
    /** API host; the system property avatardata.host points it elsewhere (e.g. the stub server). */
    public static String HOST = System.getProperty("avatardata.host", "https://api.avatardata.cn/");

    public static String AppKey_CH="YOUR_AVATARDATA_APP_KEY";

    public static String CIHAI_RANDOM_URL="https://api.avatardata.cn/ChengYu/Random";
    public static String CIHAICHAXUN_URL="https://api.avatardata.cn/CiHai/LookUp";
}
