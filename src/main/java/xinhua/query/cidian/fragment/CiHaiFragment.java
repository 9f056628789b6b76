/*
 * Takes an idiom keyword and opens CiHaiListAct with it as the keyWord extra; the page sends no
 * request itself. The title bar gets its text and its right button is hidden. The search click
 * checks the trimmed input before starting anything.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import xinhua.query.cidian.R;
import xinhua.query.cidian.activity.CiHaiListAct;
import xinhua.query.cidian.widget.ToastUtil;

/**
 * Idiom search page: sends the keyword to CiHaiListAct.
 */
public class CiHaiFragment extends Fragment {
    /**
     * Kept from bind so the binding can be released later; unbind clears the view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.edt_search_cihai)
    EditText edtSearchCihai;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_cihai,container,false);
        unbinder= ButterKnife.bind(this,view);
        tvTitle.setText("成语");
        btnTitle.setVisibility(View.INVISIBLE);
        return view;
    }

    @OnClick(R.id.btn_search_cihai)
    public void onViewClicked() {
        // Trimming first means input made only of spaces counts as empty, and the extra carries
        // the trimmed text: " 一 " is sent as 一.
        String keyWord=edtSearchCihai.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.showShortToast(getContext(),"请输入关键字");
            // Focus goes back to the field so the user can type again right away.
            edtSearchCihai.requestFocus();
            return;
        }
        Intent intent=new Intent(getContext(), CiHaiListAct.class);
        intent.putExtra("keyWord",keyWord);
        startActivity(intent);
    }
}
