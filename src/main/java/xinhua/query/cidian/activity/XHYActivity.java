/*
 * Runs one keyword search when the screen opens and fills a plain list with the matches. The
 * keyword arrives from the caller as the keyWord intent extra, and an OkGo GET sends it together
 * with the key. The callback hides the spinner and then shows one of four things: the rows, an
 * empty-list message, the server's reason, or a request-failed message in tvError.
 */
package xinhua.query.cidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xinhua.query.cidian.R;
import xinhua.query.cidian.bean.XHYListBean;
import xinhua.query.cidian.bean.XHYRandomBean;
import xinhua.query.cidian.widget.Constants;
import xinhua.query.cidian.widget.GsonImpl;

/**
 * Lists every xiehouyu matching the "keyWord" extra, question and answer on each row.
 */
public class XHYActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.layout_pro)
    LinearLayout layoutPro;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.lv_xhy)
    ListView lvXhy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhy);
        ButterKnife.bind(this);
        // The title bar's right button has no use here, so it is made invisible but keeps its
        // space; the back image is shown instead.
        tvTitle.setText("歇后语列表");
        btnTitle.setVisibility(View.INVISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        layoutPro.setVisibility(View.VISIBLE);
        // Tagging the request with the activity lets OkGo cancel it by tag; the callbacks run on
        // the main thread, so they touch views directly.
        OkGo.<String>get(Constants.HOST + "XieHouYu/Search")
                .tag(this)
                .params("key", "YOUR_AVATARDATA_API_KEY")
                .params("keyWord", getIntent().getStringExtra("keyWord"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        layoutPro.setVisibility(View.GONE);
                        try {
                            // The body is parsed twice: first as a bare JSON object to read
                            // error_code, then by Gson into the bean only when that code is 0.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("error_code") == 0) {
                                XHYListBean bean = GsonImpl.get().toObject(response.body(), XHYListBean.class);
                                List<String> rows = new ArrayList<>();
                                for (XHYRandomBean.ResultBean item : bean.getResult()) {
                                    // Each match becomes one two-line string: question 外甥打灯笼 with
                                    // answer 照舅（旧） gives 问题：外甥打灯笼, a newline, then 答案：照舅（旧）.
                                    rows.add("问题：" + item.getQuestion() + "\n答案：" + item.getAnswer());
                                }
                                // The message text is set on every success but is visible only
                                // when no row came back, so an empty result reads as a prompt to
                                // search again.
                                tvError.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                                tvError.setText("数据为空，请重新输入");
                                lvXhy.setAdapter(new ArrayAdapter<>(XHYActivity.this, android.R.layout.simple_list_item_1, rows));
                            } else {
                                tvError.setVisibility(View.VISIBLE);
                                // A nonzero error_code shows the reply's reason field instead of a
                                // list.
                                tvError.setText(jsonObject.getString("reason"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON only logs; the spinner is already hidden by
                            // then.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        layoutPro.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("请求失败");
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
