/*
 * Writes debug and error logs, gated by the static isDebug flag, plus a split logger for long
 * text.
 */
package xinhua.query.cidian.widget;

import android.util.Log;

public class LogUtil {
    private static boolean isDebug=true;
    private static int LOG_MAXLENGTH=2000;

    public static void d(String tag,String msg){
        if (isDebug)
            Log.d(tag,msg);
    }

    public static void d(String msg){
        if (isDebug){
            Log.d("LogUtil",msg);
        }
    }

    public static void e(String msg){
        if (isDebug){
            Log.e("LogUtil",msg);
        }
    }

    /**
     * Splits msg into chunks of up to 2000 characters and writes them at error level. Example for
     * 4500 characters: chars 0 to 2000 go under tag+"0", 2000 to 4000 under tag+"1", and the last
     * 500 under tag. The loop runs at most 100 times, so text past 200000 characters is not
     * written. This method does not check isDebug.
     */
    public static void dLong(String tag,String msg){
        int strLength=msg.length();
        int start=0;
        int end=LOG_MAXLENGTH;
        for (int i=0;i<100;i++){
            //剩下的文本还是大于规定长度分割
            if(strLength>end){
                Log.e(tag+i,msg.substring(start,end));
                start=end;
                end=end+LOG_MAXLENGTH;
            }else {
                //剩下的文本还是小于规定长度直接分割
                Log.e(tag,msg.substring(start,strLength));
                break;
            }
        }
    }
}
