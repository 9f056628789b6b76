package xinhua.query.cidian.widget;

/**
 * Shared key and endpoint URLs for the avatardata.cn API.
 */
public class Constants {
    public static String AppKey_CH="YOUR_AVATARDATA_APP_KEY";

    public static String CIHAI_RANDOM_URL="https://api.avatardata.cn/ChengYu/Random";
    public static String CIHAICHAXUN_URL="http://api.avatardata.cn/CiHai/LookUp";
}
