/*
 * Hosts one page at a time in fl_main and swaps it when a bottom tab is clicked. onCreate puts the
 * idiom page in first. Each tab click then builds a new fragment of the chosen page and replaces
 * whatever is shown, so a page never keeps its state across tab switches.
 */
package xinhua.query.cidian.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import xinhua.query.cidian.R;
import xinhua.query.cidian.fragment.CiHaiFragment;
import xinhua.query.cidian.fragment.TSSCFragment;
import xinhua.query.cidian.fragment.XHYFragment;

/**
 * The start: a fragment container and the bottom tabs 成语 / 歇后语 / 唐诗宋词.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A restored activity gets its page back from the fragment manager, so only a first start
        // adds the idiom page; a replace here would throw the restored page away.
        if (savedInstanceState == null) {
            show(new CiHaiFragment());
        }
    }

    @OnClick({R.id.rb_cihai, R.id.rb_xhy, R.id.rb_tssc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_cihai:
                show(new CiHaiFragment());
                break;
            case R.id.rb_xhy:
                show(new XHYFragment());
                break;
            case R.id.rb_tssc:
                show(new TSSCFragment());
                break;
        }
    }

    private void show(Fragment fragment) {
        // commit is asynchronous, so the new page appears only after the transaction runs on the
        // main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
    }
}
