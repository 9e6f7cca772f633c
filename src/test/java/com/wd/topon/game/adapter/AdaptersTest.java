/*
 * Binds single rows of the game adapters without a RecyclerView and reads their text views. Each
 * test parses sample rows with Gson, binds chosen positions and checks how status or type codes
 * become labels. The withdrawal test also clicks a row and reads the clipboard.
 */
package com.wd.topon.game.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.topon.BaseApp;
import com.wd.topon.R;
import com.wd.topon.models.JlBean;
import com.wd.topon.models.PyqGqBean;
import com.wd.topon.models.TjBean;
import com.wd.topon.models.TxItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The TypeToken keeps the element type that erasure would drop, so Gson builds the right bean
     * class. The sample JSON uses unquoted names and single quotes, which Gson's fromJson accepts
     * leniently.
     */
    private static <T> List<T> rows(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @SuppressWarnings("unchecked")
    private <VH extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void txAdapterShowsWithdrawalStatusAndCopiesTheQqNumber() {
        // Status 1 is a paid record with an empty message; status 2 is a failed one with a reason.
        List<TxItemBean> list = rows("[{price:'10',created_at:'2026-12-01',zfb_number:'138',tixian_name:'支付宝',message:'',status:1},"
                + "{price:'5',created_at:'2026-12-02',zfb_number:'139',tixian_name:'微信',message:'账户异常',status:2}]", new TypeToken<List<TxItemBean>>() {});
        TxAdapter adapter = new TxAdapter(list, activity);
        View paid = bind(adapter, 0);
        assertEquals("10元", text(paid, R.id.tv_price));
        assertEquals("已打款", text(paid, R.id.tv_status));
        assertEquals("138", text(paid, R.id.tv_tel));
        // An empty message hides the remark line; the failed row's message shows it.
        assertEquals(View.GONE, paid.findViewById(R.id.tv_bz).getVisibility());
        View failed = bind(adapter, 1);
        assertEquals("审核失败", text(failed, R.id.tv_status));
        assertEquals("账户异常", text(failed, R.id.tv_bz));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_bz).getVisibility());

        // Set before the click, because the row copies this static number, not any of its own
        // data, to the clipboard.
        BaseApp.QQ_NUMBER = "123456";
        paid.performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void jlAdapterShowsIncome() {
        List<JlBean.DataDTO.ListDTO> list = rows("[{balance:'1230',create_time:'2026-12-01 10:00',message:'看视频奖励'}]",
                new TypeToken<List<JlBean.DataDTO.ListDTO>>() {});
        View row = bind(new JlAdapter(list, activity), 0);
        // A balance of 1230 is shown with a plus sign and the 金币 unit.
        assertEquals("+1230金币", text(row, R.id.tv_price));
        assertEquals("看视频奖励", text(row, R.id.tv_type));
    }

    @Test
    public void pyqShAdapterNamesEachReviewState() {
        // Rows after the first carry only type; 9, outside 0 to 2, must read 未知.
        List<PyqGqBean.DataDTO> list = rows("[{user_id:'7',message:'已提交',type:0},{type:1},{type:2},{type:9}]",
                new TypeToken<List<PyqGqBean.DataDTO>>() {});
        PyqShAdapter adapter = new PyqShAdapter(list, activity);
        // The price label shows user_id with a plus sign: '7' becomes +7.
        assertEquals("+7", text(bind(adapter, 0), R.id.tv_price));
        assertEquals("已提交", text(bind(adapter, 0), R.id.tv_id));
        String[] states = {"申请", "成功", "失败", "未知"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(bind(adapter, i), R.id.tv_type));
        }
    }

    @Test
    public void gqAdapterNamesTheEquitySource() {
        // Types 0 and 1 name the two equity sources; type 3 reads 未知来源.
        List<TjBean.DataDTO> list = rows("[{balance:'50',son_id:'42',type:0},{type:1},{type:3}]",
                new TypeToken<List<TjBean.DataDTO>>() {});
        GqAdapter adapter = new GqAdapter(list, activity);
        View row = bind(adapter, 0);
        assertEquals("+50金币", text(row, R.id.tv_price));
        assertEquals("ID:42", text(row, R.id.tv_id));
        String[] sources = {"提现股权", "朋友圈股权", "未知来源"};
        for (int i = 0; i < sources.length; i++) {
            assertEquals(sources[i], text(bind(adapter, i), R.id.tv_type));
        }
    }
}
