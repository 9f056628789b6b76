/*
 * Adapts a caller-owned list of idiom results to a ListView, with one built-in single-line row
 * showing each name. The list is held rather than copied, so a caller changes it and then notifies
 * the adapter.
 */
package xinhua.query.cidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xinhua.query.cidian.bean.CiHaiListBean;

/**
 * One row per idiom, showing its name.
 */
public class CiHaiAdapter extends BaseAdapter {
    private Context context;
    private List<CiHaiListBean.ResultBean> list;

    public CiHaiAdapter(Context context, List<CiHaiListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the cast below holds because the root of
        // simple_list_item_1 is a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
