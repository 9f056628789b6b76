/*
 * Sends a GET request through Kalle and reduces its result to two string callbacks. A succeeded
 * response passes its succeed body to onSuccess. A failed response passes its failed body to
 * onFailed, and an exception passes its toString text to onFailed. Start, end and cancel events
 * are ignored, so a cancelled request reports to neither method.
 */
package xinhua.query.cidian.http;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class KalleCustomConfiguration {
    /**
     * A null callback is allowed; the request still runs and its result is dropped.
     */
    public static void getKalle(String url, final ObjectCallback callback) {
        Kalle.get(url).perform(new Callback<String, String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    if (callback != null) {
                        callback.onSuccess(response.succeed());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(response.failed());
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                if (callback != null) {
                    callback.onFailed(e.toString());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Receives the response body on success, or the failed body or exception text on failure.
     */
    public interface ObjectCallback {

        void onSuccess(String response);

        void onFailed(String response);
    }
}
