/*
 * Loads one idiom's entry by the "id" extra from the ChengYu/LookUp endpoint. It fills the word,
 * pinyin and meaning, source and example views. onCreate binds views, sends the single request and
 * starts the ads: a banner at once, then an interstitial after ten seconds that adRefreshTask
 * reloads on the handler. Acting as its own ad listener, the activity shows an interstitial as
 * soon as one arrives unless it is finishing. onDestroy clears the handler's pending work and
 * destroys both ads.
 */
package xinhua.query.cidian.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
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

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import xinhua.query.cidian.R;
import xinhua.query.cidian.app.API;
import xinhua.query.cidian.bean.CiHaiRandomBean;
import xinhua.query.cidian.widget.Constants;
import xinhua.query.cidian.widget.EmptyCheck;
import xinhua.query.cidian.widget.GsonImpl;

public class CihaiDetail extends AppCompatActivity implements UnifiedInterstitialADListener, UnifiedBannerADListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.tv_detail_word)
    TextView tvDetailWord;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.tv_detail_derivation)
    TextView tvDetailDerivation;
    @BindView(R.id.tv_detail_samples)
    TextView tvDetailSamples;
    @BindView(R.id.layout_pro)
    LinearLayout layoutPro;
    @BindView(R.id.tv_error)
    TextView tvError;

    String id;
    @BindView(R.id.banner_ci_hai_details)
    FrameLayout bannerCiHaiDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_cihai_detail);
        ButterKnife.bind(this);
        // Set by CiHaiListAct from the tapped row and sent unchanged as the request's id
        // parameter.
        id = getIntent().getStringExtra("id");
        tvTitle.setText("成语解释");
        btnBack.setVisibility(View.VISIBLE);
        btnTitle.setVisibility(View.INVISIBLE);
        initView();
        // 加载横幅广告
        getBanner().loadAD();
        // The first interstitial loads after ten seconds and adRefreshTask begins 100 ms later;
        // each load replaces the previous ad through getIAD.
        handler.postDelayed(new Runnable() {
            public void run() {
                getIAD().loadAD();
                handler.postDelayed(adRefreshTask, 100);
            }

        }, 10 * 1000);

    }

    private void initView() {
        // Shown here, then hidden by both onSuccess and onError.
        layoutPro.setVisibility(View.VISIBLE);
        OkGo.<String>get(Constants.HOST + "ChengYu/LookUp")
                .tag(this)
                .params("key", "YOUR_AVATARDATA_KEY")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        layoutPro.setVisibility(View.GONE);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            // With error_code 0 the body is parsed again with Gson into
                            // CiHaiRandomBean; any other code shows the response's "reason" text.
                            if (jsonObject.getInt("error_code") == 0) {
                                tvError.setVisibility(View.GONE);
                                CiHaiRandomBean bean = GsonImpl.get().toObject(response.body(), CiHaiRandomBean.class);
                                // An empty name leaves tvDetailWord with whatever text the layout
                                // gave it.
                                if (!EmptyCheck.isEmpty(bean.getResult().getName())) {
                                    tvDetailWord.setText(bean.getResult().getName());
                                }
                                // Pinyin and meaning are written only when both are non-empty; the
                                // meaning is HTML, parsed by Html.fromHtml and joined with the
                                // labels.
                                if (!EmptyCheck.isEmpty(bean.getResult().getSpell()) && !EmptyCheck.isEmpty(bean.getResult().getContent())) {
                                    tvDetailContent.setText("拼音：" + bean.getResult().getSpell() + "\n内容：" +
                                            Html.fromHtml(bean.getResult().getContent()));
                                }
                                // Source and example rows are hidden when their field is empty, so
                                // missing parts take no space.
                                if (!EmptyCheck.isEmpty(bean.getResult().getDerivation())) {
                                    tvDetailDerivation.setVisibility(View.VISIBLE);
                                    tvDetailDerivation.setText("出处：" + bean.getResult().getDerivation());

                                } else {
                                    tvDetailDerivation.setVisibility(View.GONE);
                                }
                                if (!EmptyCheck.isEmpty(bean.getResult().getSamples())) {
                                    tvDetailSamples.setVisibility(View.VISIBLE);
                                    tvDetailSamples.setText("举例：" + bean.getResult().getSamples());
                                } else {
                                    tvDetailSamples.setVisibility(View.GONE);
                                }
                            } else {
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText(jsonObject.getString("reason"));
                            }
                        } catch (JSONException e) {
                            // A non-JSON body, or one lacking error_code or reason, ends here with
                            // only a printed stack trace, and the views keep their earlier text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure shows a fixed message in tvError, and the
                        // detail views keep their layout text.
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

    /**
     * Removes and destroys any existing banner before adding a new one at full screen width and
     * width/6.4 height.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            bannerCiHaiDetails.removeView(bv);
            bv.destroy();
        }
        bv = new UnifiedBannerView(this, API.GGKS, API.hfKS, this);
        bannerCiHaiDetails.addView(bv, getUnifiedBannerLayoutParams());


        return bv;
    }
    private UnifiedBannerView bv;
    private UnifiedInterstitialAD iad;//插屏

    /**
     * Shared by the start-up runnable and adRefreshTask, so the single
     * removeCallbacksAndMessages(null) in onDestroy stops both.
     */
    Handler handler = new Handler();
    /**
     * Reposts itself before loading, so interstitials reload every API.TIME until onDestroy clears
     * the handler.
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


    /**
     * 获取Banner广告尺寸的LayoutParams
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Example: a 720-pixel-wide screen gives 720 by round(112.5) = 113 pixels.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    /**
     * Each call closes and destroys the held interstitial and returns a new, unloaded one, so only
     * the latest ad is kept.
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
        // Skips showing once the activity is finishing, since the load can finish after the user
        // has left.
        if (!isFinishing()) {
            showAD();
        }

    }


    @Override

    public void onADOpened() {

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

    public void onADOpenOverlay() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending runnable on the handler, including the self-reposting refresh,
        // before the ads are destroyed.
        handler.removeCallbacksAndMessages(null);
        if (iad != null) {
            iad.destroy();
        }
        if (bv != null) {
            bv.destroy();
        }
    }
}
