/*
 * Shows a paged list of idioms matching the "keyWord" extra and opens CihaiDetail for a tapped
 * row. Each request asks the ChengYu/Search endpoint for 50 rows. Pull-to-refresh and load-more
 * move the shared page counter down or up and call initView again, and each successful response
 * replaces lists and the adapter. The activity is also the listener for a banner and an
 * interstitial ad: the banner loads at once, interstitials start after ten seconds and then repeat
 * through adRefreshTask, and onDestroy clears the handler and destroys both ads.
 */
package xinhua.query.cidian.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import xinhua.query.cidian.R;
import xinhua.query.cidian.adapter.CiHaiAdapter;
import xinhua.query.cidian.app.API;
import xinhua.query.cidian.bean.CiHaiListBean;
import xinhua.query.cidian.widget.Constants;
import xinhua.query.cidian.widget.GsonImpl;
import xinhua.query.cidian.widget.ListView3;
import xinhua.query.cidian.widget.LogUtil;
import xinhua.query.cidian.widget.ToastUtil;

public class CiHaiListAct extends AppCompatActivity implements UnifiedInterstitialADListener, UnifiedBannerADListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.lv_list_cihai)
    ListView3 lvListCihai;
    @BindView(R.id.layout_pro)
    LinearLayout layoutPro;
    /**
     * One-based page number sent with every search; initLV changes it before each reload, and the
     * load-more check multiplies it by the page size of 50.
     */
    int page = 1;
    @BindView(R.id.tv_error)
    TextView tvError;
    String keyWord;
    /**
     * Rows shown by the adapter; after a successful search it holds exactly what
     * listBean.getResult() returned, so the clear() calls in initLV act on that list.
     */
    List<CiHaiListBean.ResultBean> lists = new ArrayList<>();
    @BindView(R.id.banner_ci_hai)
    FrameLayout bannerCiHai;
    CiHaiAdapter ciHaiAdapter;
    /**
     * Last parsed response, null until a search succeeds with error_code 0, which the load-more
     * check relies on.
     */
    private CiHaiListBean listBean;

    Handler handler = new Handler();
    /**
     * Reposts itself before loading, so interstitials reload every API.TIME until onDestroy clears
     * all of this handler's callbacks.
     */
    Runnable adRefreshTask = new Runnable() {
        @Override
        public void run() {
            // 定时刷新插屏广告
            handler.postDelayed(this, API.TIME);
            // 加载广告
            getIAD().loadAD();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cihai_list);
        ButterKnife.bind(this);
        tvTitle.setText("成语列表");
        btnTitle.setVisibility(View.INVISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        keyWord = getIntent().getStringExtra("keyWord");
        layoutPro.setVisibility(View.VISIBLE);
        initView();
        initLV();
        // 加载横幅广告
        getBanner().loadAD();
        // The first interstitial loads ten seconds after creation, and adRefreshTask starts 100 ms
        // later; because getIAD destroys any held interstitial, each load replaces the one before
        // it.
        handler.postDelayed(new Runnable() {
            public void run() {
                getIAD().loadAD();
                handler.postDelayed(adRefreshTask, 100);
            }

        }, 10 * 1000);
    }

    /**
     * Requests one page for keyWord. With error_code 0 and a non-empty result, lists takes the
     * result and a new CiHaiAdapter is set on the list view. An empty result shows a fixed message
     * in tvError, and a nonzero code shows the response's "reason" text there.
     */
    private void initView() {
        OkGo.<String>get(Constants.HOST + "ChengYu/Search")
                .tag(this)
                .params("key", "YOUR_AVATARDATA_KEY")
                .params("keyWord", keyWord)
                .params("page", page)
                .params("rows", 50)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        layoutPro.setVisibility(View.GONE);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("error_code") == 0) {
                                listBean = GsonImpl.get().toObject(response.body(), CiHaiListBean.class);
                                if (listBean.getResult().size() > 0) {
                                    tvError.setVisibility(View.GONE);
                                    lists = listBean.getResult();
                                    ciHaiAdapter = new CiHaiAdapter(getBaseContext(), lists);
                                    lvListCihai.setAdapter(ciHaiAdapter);
                                } else {
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("数据为空，请重新输入");
                                }
                            } else {
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText(jsonObject.getString("reason"));
                            }
                        } catch (JSONException e) {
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

    private void initLV() {
        lvListCihai.setOnRefreshListener(new ListView3.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh and load-more both wait two seconds, then always call the matching
                // finish method, so the indicator closes whether or not a request was sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh steps back one page; on page 1 there is nothing earlier, so only
                        // a toast is shown.
                        if (page == 1) {
                            ToastUtil.showShortToast(CiHaiListAct.this, "到顶了");

                        } else {
                            lists.clear();
                            page--;
                            initView();
                            ciHaiAdapter.notifyDataSetChanged();

                        }
                        lvListCihai.finishRefresh();
                    }
                }, 2000);
            }
        });
        lvListCihai.setOnLoadMoreListener(new ListView3.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops when nothing has loaded yet, when the total is under one page, or
                        // when the pages fetched reach the total. Example: total 120 on page 2
                        // gives 100 < 120, so page 3 is requested; on page 3, 150 >= 120 stops it.
                        if (listBean == null || listBean.getTotal() < 50||page*50>=listBean.getTotal()) {
                            ToastUtil.showShortToast(CiHaiListAct.this, "没有更多数据了");
                        } else {
                            // The rows are cleared and the adapter notified at once; the new page
                            // appears only when the asynchronous onSuccess sets a new adapter.
                            lists.clear();
                            page++;
                            initView();
                            ciHaiAdapter.notifyDataSetChanged();
                        }
                        lvListCihai.finishLoadMore();
                        LogUtil.e(page + "============");
                    }
                }, 2000);
            }
        });
        lvListCihai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CiHaiListAct.this, CihaiDetail.class);
                // The tapped position is lowered by one before indexing lists, so the first data
                // row is expected at position 1; its id goes to CihaiDetail as the "id" extra.
                intent.putExtra("id", lists.get(position - 1).getId());
                Log.e("position===", position+"");
                Log.e("id=======", lists.get(position - 1).getId()+"");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Removes and destroys any held banner, then adds a new one sized by
     * getUnifiedBannerLayoutParams; the caller starts the load.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            bannerCiHai.removeView(bv);
            bv.destroy();
        }
        bv = new UnifiedBannerView(this, API.GGKS, API.hfKS, this);
        bannerCiHai.addView(bv, getUnifiedBannerLayoutParams());

        return bv;
    }
    private UnifiedBannerView bv;
    private UnifiedInterstitialAD iad;//插屏

    /**
     * 横幅广告占满屏幕宽度，高度为宽度的1/6.4
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Example: a 1080-pixel-wide screen gives 1080 by round(168.75) = 169 pixels.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    /**
     * Closes and destroys the held interstitial before building another, so at most one instance
     * exists and every call returns a new, unloaded ad.
     */
    private UnifiedInterstitialAD getIAD() {
        if (this.iad != null) {
            this.iad.close();
            this.iad.destroy();
            this.iad = null;

        }
        if (this.iad == null) {
            this.iad = new UnifiedInterstitialAD(this, API.GGKS, API.cpks, this);
        }
        return this.iad;
    }

    private void showAD() {
        if (iad != null) {
            iad.show();
        }
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADClosed() {


    }

    /**
     * 广告加载成功后展示
     */
    @Override
    public void onADReceive() {
        // An ad may arrive after the user has left, so nothing is shown once the activity is
        // finishing.
        if (!isFinishing()) {
            showAD();
        }

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override

    public void onADCloseOverlay() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override

    public void onNoAD(AdError adError) {
        String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", adError.getErrorCode(),
                adError.getErrorMsg());

    }

    @Override

    public void onADOpened() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on this handler, including the
        // ten-second starter and the self-reposting adRefreshTask.
        handler.removeCallbacksAndMessages(null);
        if (iad != null) {
            iad.destroy();
        }
        if (bv != null) {
            bv.destroy();
        }
    }
}
