package sdk.proxy.component.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivadex.share.R;

import java.util.List;

/**
 * 分享弹框的平台列表
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<ShareItem> data;

    public GridViewAdapter(Context context, List<ShareItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ShareItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
        }
        ShareItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.imageView)).setImageResource(item.getIconId());
        ((TextView) convertView.findViewById(R.id.textView)).setText(item.getNameId());
        return convertView;
    }
}
