/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a grid of share targets,
 * and reports the chosen target's platform type to a registered listener. The constructor only
 * stores the item list. onCreate inflates the layout, sizes the window and builds the grid
 * adapter. A tap looks up the item at that position and forwards its type. The listener is read at
 * tap time, so setItemClickListener works whether it is called before or after the dialog is
 * shown.
 */
package sdk.proxy.component.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.brivadex.share.R;

import java.util.List;

public class ShareDialog extends Dialog {

    private static final int MAX_COLUMN = 6;
    private Context context;
    private List<ShareItem> data;
    private ItemClickListener itemClickListener;


    public ShareDialog(Context context, List<ShareItem> data) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);
        initSize();

        GridView gv = (GridView) findViewById(R.id.grid_view);
        // Fewer than six items get one column each, so three items spread over three equal columns
        // across the full width instead of leaving empty slots. A null list, or six or more items,
        // uses six columns and wraps into further rows.
        if (data != null && data.size() < MAX_COLUMN) {
            gv.setNumColumns(data.size());
        } else {
            gv.setNumColumns(MAX_COLUMN);
        }
        final GridViewAdapter gridViewAdapter = new GridViewAdapter(context, data);
        gv.setAdapter(gridViewAdapter);

        //点击按钮的回调
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, taps are silently ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(gridViewAdapter.getItem(position).getType());
                }
            }
        });
    }

    /**
     * 设置dialog的大小
     */
    private void initSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Re-applies the full width and bottom gravity; onCreate does not run again for a dialog that
     * is already created.
     */
    public void onScreenChange() {
        initSize();
    }

    /**
     * 按钮的回调接口
     */
    public interface ItemClickListener {
        void onItemClick(SharePlatformType type);
    }

    public void setItemClickListener(ItemClickListener i) {
        itemClickListener = i;
    }
}
