/*
 * Checks LogUtil.dLong's splitting of long messages and GsonImpl's parsing of JSON into beans and
 * lists.
 */
package xinhua.query.cidian;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import xinhua.query.cidian.bean.CiHaiListBean;
import xinhua.query.cidian.widget.GsonImpl;
import xinhua.query.cidian.widget.LogUtil;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void dLongLogsPiecesOf2000() {
        // 4500 characters: two pieces of 2000 go out under the tags t0 and t1, the last 500 under
        // the plain tag t, and no t2 is logged.
        LogUtil.dLong("t", "a".repeat(4000) + "b".repeat(500));
        assertEquals("a".repeat(2000), ShadowLog.getLogsForTag("t0").get(0).msg);
        assertEquals("a".repeat(2000), ShadowLog.getLogsForTag("t1").get(0).msg);
        assertEquals("b".repeat(500), ShadowLog.getLogsForTag("t").get(0).msg);
        assertEquals(0, ShadowLog.getLogsForTag("t2").size());
    }

    @Test
    public void gsonReadsObjectsAndLists() {
        String json = "{\"total\":58,\"result\":[{\"id\":\"1\",\"name\":\"一鸣惊人\"}]}";
        assertEquals(58, GsonImpl.get().toObject(json, CiHaiListBean.class).getTotal());
        // The same JSON read from UTF-8 bytes has to give the same bean as the String form.
        assertEquals("一鸣惊人", GsonImpl.get().toObject(json.getBytes(StandardCharsets.UTF_8), CiHaiListBean.class).getResult().get(0).getName());
        List<CiHaiListBean.ResultBean> list = GsonImpl.get().toList("[{\"id\":\"1\"},{\"id\":\"2\"}]", CiHaiListBean.ResultBean.class);
        assertEquals("2", list.get(1).getId());
    }
}
