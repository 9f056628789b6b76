/*
 * Robolectric tests that run CiHaiListAct, CihaiDetail, XHYActivity and MainActivity against the
 * local ApiServer that StubHost starts, so every request gets a real HTTP reply. Most tests open a
 * screen through open(), which passes one string extra and waits for the reply, and then check
 * texts, list rows, toasts or log entries. Gestures are built by drag(). Time moves only through
 * idle() and StubHost.await, because the main looper runs queued work only when it is idled.
 * failedRequestsSayWhy changes the static Constants.HOST, so it must restore it for the tests that
 * follow.
 */
package xinhua.query.cidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import xinhua.query.cidian.activity.CiHaiListAct;
import xinhua.query.cidian.activity.CihaiDetail;
import xinhua.query.cidian.activity.MainActivity;
import xinhua.query.cidian.activity.XHYActivity;
import xinhua.query.cidian.app.API;
import xinhua.query.cidian.bean.CiHaiListBean;
import xinhua.query.cidian.widget.Constants;

@RunWith(RobolectricTestRunner.class)
public class CiHaiTest {
    @Before
    public void setUp() throws Exception {
        // Only the first call in the JVM starts a server; later calls find avatardata.host already
        // set.
        StubHost.start();
    }

    /**
     * setup() takes the activity through create, start and resume, so its request has already gone
     * out. Waiting for layout_pro to become GONE stands for the reply having been handled, and
     * StubHost.await fails the test after 10 s.
     */
    private static <T extends Activity> T open(Class<T> type, String extra, String value) throws Exception {
        final T act = Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
        StubHost.await(() -> act.findViewById(R.id.layout_pro).getVisibility() == View.GONE);
        return act;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void back(Activity act) {
        act.findViewById(R.id.btn_back).performClick();
        // idle(1) runs the work that the click posted before isFinishing() is checked.
        idle(1);
        assertTrue(act.isFinishing());
    }

    /**
     * Position 0 is one of the views that assertClosed checks, so these tests read data rows from
     * position 1.
     */
    private static String rowName(ListView lv, int position) {
        return ((CiHaiListBean.ResultBean) lv.getItemAtPosition(position)).getName();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock on by ms and runs every task that falls due in that
        // time, postDelayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // One gesture at x 50: DOWN at fromY, five MOVEs 50 ms apart, then UP at 400 ms. For 300
        // to 50 the MOVEs land at y 250, 200, 150, 100 and 50.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, toY, 0));
        idle(100);
    }

    /** Flings up until the last row shows; the list then loads more by itself. */
    private static void scrollToEnd(ListView lv) {
        int i = 0;
        do {
            // The do-while drags at least once, even when the end already shows, and the 20-drag
            // cap stops a list that never reaches getCount() - 2.
            drag(lv, 300, 50);
        } while (++i < 20 && lv.getLastVisiblePosition() < lv.getCount() - 2);
    }

    private static void pullDown(ListView lv) {
        // First scrolls back until position 0 is the first one visible, capped at 20 drags; the
        // extra drag at the top is the pull itself.
        for (int i = 0; i < 20 && lv.getFirstVisiblePosition() > 0; i++) {
            drag(lv, 50, 400);
        }
        drag(lv, 50, 400);
        idle(2000);
    }

    private static void assertClosed(ListView lv) {
        // A negative top padding on the first and last views is what these tests take as the
        // header and footer being collapsed again.
        assertTrue(lv.getAdapter().getView(0, null, lv).getPaddingTop() < 0);
        assertTrue(lv.getAdapter().getView(lv.getCount() - 1, null, lv).getPaddingTop() < 0);
    }

    @Test
    public void listShowsFirstPageOrWhyNot() throws Exception {
        CiHaiListAct act = open(CiHaiListAct.class, "keyWord", "一");
        assertEquals("成语列表", text(act, R.id.tv_title));
        ListView lv = act.findViewById(R.id.lv_list_cihai);
        // The first page counts 52 with the header and footer included, and tv_error stays hidden
        // once rows have arrived.
        assertEquals(52, lv.getCount());
        assertEquals("一鸣惊人", rowName(lv, 1));
        assertEquals(View.GONE, act.findViewById(R.id.tv_error).getVisibility());

        // A keyword with no match gets an empty result. With no keyWord extra at all, the server's
        // missing-parameter reason is what tv_error shows.
        assertEquals("数据为空，请重新输入", text(open(CiHaiListAct.class, "keyWord", "无此成语"), R.id.tv_error));
        assertEquals("缺少参数keyWord", text(open(CiHaiListAct.class, "other", "x"), R.id.tv_error));
        back(act);
    }

    @Test
    public void pagingFollowsTheGestures() throws Exception {
        ListView lv = open(CiHaiListAct.class, "keyWord", "一").findViewById(R.id.lv_list_cihai);
        pullDown(lv);
        // Pulling down on the first page only shows a toast, and the header must still close
        // afterwards.
        assertEquals("到顶了", ShadowToast.getTextOfLatestToast());
        assertClosed(lv);

        scrollToEnd(lv);
        idle(2000);
        // Reaching the end replaces the rows with the next page instead of appending them, so the
        // count falls from 52 to 10.
        StubHost.await(() -> lv.getCount() == 10);
        assertEquals("一如既往", rowName(lv, 1));
        assertClosed(lv);

        scrollToEnd(lv);
        idle(2000);
        // On the last page, another end gesture only shows a toast and keeps the rows.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(10, lv.getCount());

        pullDown(lv);
        StubHost.await(() -> lv.getCount() == 52);
        assertEquals("一鸣惊人", rowName(lv, 1));
        assertClosed(lv);
    }

    @Test
    public void rowOpensItsDetail() throws Exception {
        CiHaiListAct list = open(CiHaiListAct.class, "keyWord", "一");
        ListView lv = list.findViewById(R.id.lv_list_cihai);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        // Robolectric records the started intent instead of starting the screen, so the test opens
        // CihaiDetail itself with that intent's id.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CihaiDetail.class.getName(), intent.getComponent().getClassName());

        CihaiDetail detail = open(CihaiDetail.class, "id", intent.getStringExtra("id"));
        assertEquals("成语解释", text(detail, R.id.tv_title));
        assertEquals("一鸣惊人", text(detail, R.id.tv_detail_word));
        assertEquals("拼音：yī míng jīng rén\n内容：比喻平时没有突出的表现，一下子做出惊人的成绩。", text(detail, R.id.tv_detail_content));
        assertTrue(text(detail, R.id.tv_detail_derivation).startsWith("出处：《史记·滑稽列传》"));
        assertTrue(text(detail, R.id.tv_detail_samples).startsWith("举例：他平时不声不响"));

        CihaiDetail bare = open(CihaiDetail.class, "id", "4");
        assertEquals("一目了然", text(bare, R.id.tv_detail_word));
        assertEquals(View.GONE, bare.findViewById(R.id.tv_detail_derivation).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.tv_detail_samples).getVisibility());

        assertEquals("没有找到该成语", text(open(CihaiDetail.class, "id", "999"), R.id.tv_error));
        back(detail);
    }

    @Test
    public void failedRequestsSayWhy() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so every request fails
        // to connect and each screen takes its error path.
        Constants.HOST = "http://127.0.0.1:1/";
        try {
            assertEquals("请求失败", text(open(CiHaiListAct.class, "keyWord", "一"), R.id.tv_error));
            assertEquals("请求失败", text(open(CihaiDetail.class, "id", "1"), R.id.tv_error));
            assertEquals("请求失败", text(open(XHYActivity.class, "keyWord", "打"), R.id.tv_error));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // MainActivity is built without open(), so after the rb_xhy click the test polls
            // tv_error itself.
            main.findViewById(R.id.rb_xhy).performClick();
            idle(1);
            StubHost.await(() -> text(main, R.id.tv_error).equals("请求失败"));
        } finally {
            // Puts back the host that StubHost set, because Constants.HOST is static and shared
            // with every later test in this JVM.
            Constants.HOST = System.getProperty("avatardata.host");
        }
    }

    @Test
    public void adsShowUntilTheScreenCloses() throws Exception {
        Class<?>[] screens = {CiHaiListAct.class, CihaiDetail.class};
        int[] banners = {R.id.banner_ci_hai, R.id.banner_ci_hai_details};
        for (int i = 0; i < 2; i++) {
            // Clearing the log lets shows() count only this screen's interstitials.
            ShadowLog.reset();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
            ViewGroup banner = controller.get().findViewById(banners[i]);
            assertEquals(1, banner.getChildCount());
            assertEquals(controller.get().getResources().getDisplayMetrics().widthPixels, banner.getChildAt(0).getLayoutParams().width);

            // The timeline expected here: nothing by 9.9 s, at least one show by 10.2 s, more
            // after another API.TIME, and none after destroy, even 3 × API.TIME later.
            idle(9900);
            assertEquals(0, shows());
            idle(300);
            int first = shows();
            assertTrue(first > 0);
            idle(API.TIME);
            int second = shows();
            assertTrue(second > first);
            controller.pause().stop().destroy();
            idle(3 * API.TIME);
            assertEquals(second, shows());
        }
    }

    private static int shows() {
        // The interstitial's show() logs once under this tag, so the number of entries is the
        // number of shows.
        return ShadowLog.getLogsForTag("UnifiedInterstitialAD").size();
    }
}
