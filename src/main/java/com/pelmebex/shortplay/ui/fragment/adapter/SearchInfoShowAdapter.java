/*
 * Shows search results as larger rows that add an intro text to the cover, name and tags, and
 * reports each tap with the result's series id. setData only replaces the list reference. It must
 * be called before the RecyclerView asks getItemCount, and the caller must notify the adapter to
 * refresh. On each bind, the adapter picks the first cover whose style is 2, loads it with rounded
 * corners, and converts the name, tags and intro from HTML into styled text. Binds, taps and
 * holder creation are logged under TAG. The tap listener is looked up at tap time, so it has to be
 * registered first.
 */
package com.pelmebex.shortplay.ui.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmebex.shortplay.R;
import com.pelmebex.start.shortinfo.search.CoversDTO;
import com.pelmebex.start.shortinfo.search.SeriesInfoDTO;
import com.pelmebex.start.utils.CustomRoundAngleImageView;

import java.util.List;

public class SearchInfoShowAdapter extends RecyclerView.Adapter<SearchInfoShowAdapter.ItemViewHolder> {
    /**
     * Log tag shared by the bind, click and holder-creation messages.
     */
    private static final String TAG = "SearchInfoShowAdapter";
    public List<SeriesInfoDTO> seriesInfoDTOList;
    CustomClickListener customClickListener;
    public Context context;
    public SearchInfoShowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SeriesInfoDTO> shortInfos) {
        this.seriesInfoDTOList = shortInfos;
    }

    public void setOnCustomClick(CustomClickListener customClickListener){
        this.customClickListener = customClickListener;
    }

    public interface CustomClickListener{
        void onClick(View view,  int position, String seriesId);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_info_show_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        SeriesInfoDTO seriesInfoDTO = seriesInfoDTOList.get(position);
        // Logs the raw series name on every bind, including rebinds of recycled rows.
        Log.d(TAG, "onBindViewHolder: "+seriesInfoDTO.getSeriesName());
       // Uses the same cover choice as the compact search row. The first cover with style 2 wins,
       // and url stays null if none has it.
       String url = null;
        for (int i = 0; i < seriesInfoDTO.getCovers().size(); i++) {
            CoversDTO coversDTO = seriesInfoDTO.getCovers().get(i);
            if (coversDTO.getStyle() == 2) {
                url = coversDTO.getUrl();
                break;
            }
        }

        // The 25-pixel corner radius applies to the cover loaded into the custom image view.
        Glide.with(holder.itemView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                .into(holder.iv_mg_short_search_cover_item);
        Spanned seriesName = Html.fromHtml(seriesInfoDTO.getSeriesName());
        holder.tv_mg_short_search_info_item_name.setText(seriesName);
        Spanned seriesTag = Html.fromHtml(seriesInfoDTO.getTags());
        holder.tv_mg_short_search_info_item_type.setText(seriesTag);
        // The intro also goes through fromHtml, so any markup shows as formatting in the
        // description field that this row adds.
        Spanned seriesIntro = Html.fromHtml(seriesInfoDTO.getIntro());
        holder.tv_mg_short_search_item_desc.setText(seriesIntro);
        holder.rl_mg_short_recommend_search_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the position captured when the row was bound, which is also the value
                // passed to the listener.
                Log.d(TAG, "onClick: "+position);
                customClickListener.onClick(view, position,seriesInfoDTO.getSeriesId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return seriesInfoDTOList.size();
    }

    /**
     * Caches the cover, the three text fields and the clickable RelativeLayout for one inflated
     * row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView iv_mg_short_search_cover_item;
        TextView tv_mg_short_search_info_item_name,tv_mg_short_search_info_item_type,tv_mg_short_search_item_desc;
        RelativeLayout rl_mg_short_recommend_search_item;
        ItemViewHolder(View itemView) {
            super(itemView);
            // Runs only when RecyclerView creates a new holder, not when it reuses one, so this
            // log counts inflations.
            Log.d(TAG, "ItemViewHolder: aaaaaaaaaa");
            iv_mg_short_search_cover_item = itemView.findViewById(R.id.iv_mg_short_search_cover_item);
            tv_mg_short_search_info_item_name = itemView.findViewById(R.id.tv_mg_short_search_info_item_name);
            tv_mg_short_search_info_item_type = itemView.findViewById(R.id.tv_mg_short_search_info_item_type);
            rl_mg_short_recommend_search_item = itemView.findViewById(R.id.rl_mg_short_recommend_search_item);
            tv_mg_short_search_item_desc = itemView.findViewById(R.id.tv_mg_short_search_item_desc);
        }
    }
}
