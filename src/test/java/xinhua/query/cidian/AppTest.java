/*
 * Starts a local stub server, builds MainActivity through Robolectric's full lifecycle, and drives
 * its tabs and search fields by clicking views. Each network-backed step waits in settle until the
 * progress layout is hidden. Page text is checked against the stub's data file through inData.
 * XHYActivity is built from the intent the main screen tried to start, because Robolectric only
 * records started activities.
 */
package xinhua.query.cidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import avatardata.ApiServer;
import xinhua.query.cidian.activity.CiHaiListAct;
import xinhua.query.cidian.activity.MainActivity;
import xinhua.query.cidian.activity.XHYActivity;
import xinhua.query.cidian.http.KalleCustomConfiguration;
import xinhua.query.cidian.widget.Constants;

/** The start and its three pages, hosted as the app hosts them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before the activity, since pages request data as soon as their view is created.
        StubHost.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        main.findViewById(id).performClick();
        settle();
    }

    private void settle() throws Exception {
        // The idiom page has no layout_pro, so a missing view counts as settled, just as a hidden
        // one does.
        StubHost.await(() -> main.findViewById(R.id.layout_pro) == null || main.findViewById(R.id.layout_pro).getVisibility() == View.GONE);
    }

    private void search(int field, int button, String keyWord) throws Exception {
        ((TextView) main.findViewById(field)).setText(keyWord);
        click(button);
    }

    private static boolean inData(String s) throws Exception {
        // An empty string is contained in every file, so it is rejected first; otherwise a blank
        // view would pass.
        return !s.isEmpty() && Files.readString(Paths.get(ApiServer.DEFAULT_DATA)).contains(s);
    }

    @Test
    public void tabsShowTheThreePages() throws Exception {
        assertEquals("成语", text(R.id.tv_title));
        click(R.id.rb_xhy);
        assertEquals("歇后语", text(R.id.tv_title));
        click(R.id.rb_tssc);
        assertEquals("唐诗宋词", text(R.id.tv_title));
        click(R.id.rb_cihai);
        assertEquals("成语", text(R.id.tv_title));
    }

    @Test
    public void idiomSearchStartsTheList() throws Exception {
        search(R.id.edt_search_cihai, R.id.btn_search_cihai, " 一 ");
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the blank search started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CiHaiListAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("一", intent.getStringExtra("keyWord"));

        search(R.id.edt_search_cihai, R.id.btn_search_cihai, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void xiehouyuShowsOneAndAnother() throws Exception {
        click(R.id.rb_xhy);
        // The fragment puts spaces before the answer label, so both the spaces and the label are
        // stripped before the lookup.
        assertTrue(inData(text(R.id.tv_xhy_question).replace("问题：", "")));
        assertTrue(inData(text(R.id.tv_xhy_answer).replace("        答案：", "")));
        main.findViewById(R.id.btn_title).performClick();
        // Checked before settle: right after the click the request is still pending, so the
        // spinner must be showing.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_pro).getVisibility());
        settle();
        assertTrue(inData(text(R.id.tv_xhy_question).replace("问题：", "")));
    }

    @Test
    public void xiehouyuSearchListsMatches() throws Exception {
        click(R.id.rb_xhy);
        search(R.id.edt_search_xhy, R.id.btn_search_xhy, "打");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XHYActivity.class.getName(), intent.getComponent().getClassName());
        XHYActivity list = Robolectric.buildActivity(XHYActivity.class, intent).setup().get();
        StubHost.await(() -> list.findViewById(R.id.layout_pro).getVisibility() == View.GONE);
        ListView lv = list.findViewById(R.id.lv_xhy);
        // A plain ListView counts only adapter rows, so two matches give a count of 2.
        assertEquals(2, lv.getCount());
        assertEquals("问题：外甥打灯笼\n答案：照舅（旧）", lv.getItemAtPosition(0));
        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());

        // A keyword with no matches still gets a successful reply, and the activity shows its
        // empty-list message.
        XHYActivity none = Robolectric.buildActivity(XHYActivity.class, new Intent().putExtra("keyWord", "无此")).setup().get();
        StubHost.await(() -> none.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals("数据为空，请重新输入", ((TextView) none.findViewById(R.id.tv_error)).getText().toString());

        search(R.id.edt_search_xhy, R.id.btn_search_xhy, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void poemShowsOneAndAnother() throws Exception {
        click(R.id.rb_tssc);
        // The four fields joined by tabs are expected to appear as one record in the data file,
        // which ties them to the same poem.
        assertTrue(inData(text(R.id.tv_tssc_biaoti) + "\t" + text(R.id.tv_tssc_zuozhe) + "\t" + text(R.id.tv_tssc_neirong) + "\t" + text(R.id.tv_tssc_jieshao)));
        main.findViewById(R.id.btn_title).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_pro).getVisibility());
        settle();
        assertTrue(inData(text(R.id.tv_tssc_biaoti)));
    }

    @Test
    public void poemSearch() throws Exception {
        click(R.id.rb_tssc);
        search(R.id.edt_search_tssc, R.id.btn_search_tssc, " 李白 ");
        assertEquals("静夜思", text(R.id.tv_tssc_biaoti));
        assertEquals("李白", text(R.id.tv_tssc_zuozhe));
        search(R.id.edt_search_tssc, R.id.btn_search_tssc, "无此诗");
        assertEquals("没有找到相关诗词", text(R.id.tv_error));
        // Clears earlier toasts so the next check sees only the one from the blank search.
        ShadowToast.reset();
        search(R.id.edt_search_tssc, R.id.btn_search_tssc, " ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The hidden spinner shows that the blank search sent no request.
        assertEquals(View.GONE, main.findViewById(R.id.layout_pro).getVisibility());
    }

    @Test
    public void kalleHandsOnFailures() throws Exception {
        // Port 1 on loopback refuses the connection, and the unknown path gets a reply whose
        // error_code is 1; both are expected to reach onFailed.
        String[] urls = {"http://127.0.0.1:1/", Constants.HOST + "none"};
        String[] starts = {"java.net.ConnectException", "{\"error_code\":1"};
        for (int i = 0; i < 2; i++) {
            // A fresh holder on each pass, so the wait cannot succeed on the previous pass's text.
            final String[] failed = new String[1];
            KalleCustomConfiguration.getKalle(urls[i], new KalleCustomConfiguration.ObjectCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailed(String response) {
                    failed[0] = response;
                }
            });
            StubHost.await(() -> failed[0] != null);
            // The response doubles as the assertion message, so a failure shows what was received.
            assertTrue(failed[0], failed[0].startsWith(starts[i]));
        }
    }
}
