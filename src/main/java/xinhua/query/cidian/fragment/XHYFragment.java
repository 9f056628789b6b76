/*
 * Shows one random item fetched from a web service, and starts XHYActivity to search by a typed
 * keyword. When the view is created, the fragment binds its fields and at once fires an
 * asynchronous GET. The request's callback hides the progress layout, then fills the question and
 * answer texts or shows an error text. The title button repeats the same fetch. The search button
 * checks the input before it opens the activity. Every bound field is touched both from
 * onCreateView and from the later network callback.
 */
package xinhua.query.cidian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import xinhua.query.cidian.R;
import xinhua.query.cidian.activity.XHYActivity;
import xinhua.query.cidian.bean.XHYRandomBean;
import xinhua.query.cidian.widget.Constants;
import xinhua.query.cidian.widget.EmptyCheck;
import xinhua.query.cidian.widget.GsonImpl;

public class XHYFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind and able to clear the bound view fields when they are no longer
     * needed.
     */
    Unbinder unbinder;
    @BindView(R.id.edt_search_xhy)
    EditText edtSearchXhy;
    @BindView(R.id.btn_search_xhy)
    Button btnSearchXhy;
    @BindView(R.id.layout_pro)
    LinearLayout layoutPro;
    @BindView(R.id.tv_xhy_question)
    TextView tvXhyQuestion;
    @BindView(R.id.tv_xhy_answer)
    TextView tvXhyAnswer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_xhy,container,false);
        // Binding must happen before initView and setText, since both use the annotated view
        // fields.
        unbinder= ButterKnife.bind(this,view);
        initView();
        tvTitle.setText("歇后语");
        return view;
    }

    private void initView() {
        // The request path is appended to HOST, so HOST must end with a slash.
        String url= Constants.HOST + "XieHouYu/Random";
        // The progress layout stays visible until either callback hides it.
        layoutPro.setVisibility(View.VISIBLE);
        // Tagging the request with this fragment lets OkGo find or cancel it by that tag.
        OkGo.<String>get(url)
                .tag(this)
                .params("key","YOUR_AVATARDATA_API_KEY")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Progress is hidden before parsing, so it also disappears when the body
                        // is not valid JSON.
                        layoutPro.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            // The body is parsed twice: once as a plain JSONObject to read
                            // error_code, and again as XHYRandomBean only when that code is 0. Any
                            // other code shows the server's reason text.
                            if (jsonObject.getInt("error_code")==0){
                                tvError.setVisibility(View.GONE);
                                XHYRandomBean xhyRandomBean= GsonImpl.get().toObject(response.body(),XHYRandomBean.class);
                                // An empty question or answer leaves the earlier text in place
                                // rather than blanking it.
                                if (!EmptyCheck.isEmpty(xhyRandomBean.getResult().getQuestion())){
                                    tvXhyQuestion.setText("问题："+xhyRandomBean.getResult().getQuestion());
                                }
                                if (!EmptyCheck.isEmpty(xhyRandomBean.getResult().getAnswer())){
                                    tvXhyAnswer.setText("        答案："+xhyRandomBean.getResult().getAnswer());
                                }
                            }else {
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText(jsonObject.getString("reason"));
                            }
                        } catch (JSONException e) {
                            // A body without valid JSON or without an int error_code ends up here.
                            // It only prints the stack trace, so the error view keeps whatever
                            // state it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport or HTTP failure shows a fixed failure message in the error
                        // view.
                        layoutPro.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("请求失败");
                    }
                });
    }
    @OnClick({R.id.btn_title, R.id.btn_search_xhy})
    public void onViewClicked(View view) {
        // The trimmed keyword is read for either button but used only by the search branch.
        String keyWord=edtSearchXhy.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_title:
                initView();
                break;
            case R.id.btn_search_xhy:
                // A blank or all-space input shows a prompt and moves focus to the field instead
                // of opening the activity.
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(getContext(),"请输入关键字",Toast.LENGTH_SHORT).show();
                    edtSearchXhy.requestFocus();
                    return;
                }
                Intent intent=new Intent(getContext(), XHYActivity.class);
                // The keyword travels under the extra key keyWord, which the receiving activity
                // must read by the same name.
                intent.putExtra("keyWord",keyWord);
                startActivity(intent);
                break;
        }
    }
}
