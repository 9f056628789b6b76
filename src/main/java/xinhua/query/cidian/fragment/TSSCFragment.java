/*
 * Fetches one poem through KalleCustomConfiguration.getKalle and writes its title, author, text
 * and notes into four text views. Opening the page and the title button both request a random
 * poem. The search button sends the trimmed keyword to the search endpoint instead. initView is
 * the one path for every request: it shows the spinner, and its callbacks hide it and show either
 * the poem or a message in tvError.
 */
package xinhua.query.cidian.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.json.JSONException;
import org.json.JSONObject;

import xinhua.query.cidian.R;
import xinhua.query.cidian.bean.TSSCBean;
import xinhua.query.cidian.http.KalleCustomConfiguration;
import xinhua.query.cidian.widget.Constants;
import xinhua.query.cidian.widget.GsonImpl;
import xinhua.query.cidian.widget.ToastUtil;

/**
 * Shows a random Tang or Song poem on load and the poem found for a keyword.
 */
public class TSSCFragment extends Fragment {
    /**
     * A path with its query string already attached, joined to Constants.HOST on each request.
     */
    private static final String RANDOM = "TangShi/Random?key=YOUR_AVATARDATA_API_KEY";
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.edt_search_tssc)
    EditText edtSearchTssc;
    @BindView(R.id.btn_search_tssc)
    Button btnSearchTssc;
    @BindView(R.id.layout_pro)
    LinearLayout layoutPro;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_tssc_biaoti)
    TextView tvTsscBiaoti;
    @BindView(R.id.tv_tssc_zuozhe)
    TextView tvTsscZuozhe;
    @BindView(R.id.tv_tssc_neirong)
    TextView tvTsscNeirong;
    @BindView(R.id.tv_tssc_jieshao)
    TextView tvTsscJieshao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tssc,container,false);
        unbinder= ButterKnife.bind(this,view);
        tvTitle.setText("唐诗宋词");
        // The first request starts while the view is being created; its callbacks use the fields
        // bound just above, so bind must come first.
        initView(Constants.HOST + RANDOM);
        return view;
    }

    /**
     * Fetches one poem from url and shows it; a nonzero error_code or a failed connection shows
     * its text in tvError.
     */
    private void initView(String url) {
        // Shown before each request and hidden by both callbacks, so the spinner stays until a
        // reply or a failure arrives.
        layoutPro.setVisibility(View.VISIBLE);
        KalleCustomConfiguration.getKalle(url, new KalleCustomConfiguration.ObjectCallback() {
            @Override
            public void onSuccess(String response) {
                layoutPro.setVisibility(View.GONE);
                try {
                    // A body that is not JSON only logs the stack trace, leaving the previous poem
                    // and any error text as they were.
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.getInt("error_code")==0){
                        // A success hides the error left by any earlier failed request.
                        tvError.setVisibility(View.GONE);
                        TSSCBean.ResultBean poem= GsonImpl.get().toObject(response,TSSCBean.class).getResult();
                        tvTsscBiaoti.setText(poem.getBiaoti());
                        tvTsscZuozhe.setText(poem.getZuozhe());
                        tvTsscNeirong.setText(poem.getNeirong());
                        tvTsscJieshao.setText(poem.getJieshao());
                    }else {
                        // A nonzero error_code, as for a search with no match, shows the reply's
                        // reason while the earlier poem stays in its text views.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(jsonObject.getString("reason"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {
                layoutPro.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                // Whatever text the callback passes is shown as is; the test expects it to start
                // with an exception name when the connection fails.
                tvError.setText(response);
            }
        });
    }

    @OnClick({R.id.btn_title, R.id.btn_search_tssc})
    public void onViewClicked(View view) {
        // Read for both buttons, though only the search branch uses it.
        String keyWord=edtSearchTssc.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_title:
                // The title button asks for another random poem.
                initView(Constants.HOST + RANDOM);
                break;
            case R.id.btn_search_tssc:
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShortToast(getContext(),"请输入关键字");
                    edtSearchTssc.requestFocus();
                    return;
                }
                // Uri.encode escapes the keyword for the query string: " 李白 " is trimmed to 李白 and
                // sent percent-encoded as UTF-8.
                initView(Constants.HOST + "TangShi/Search?key=YOUR_AVATARDATA_API_KEY&keyWord=" + Uri.encode(keyWord));
                break;
        }
    }
}
