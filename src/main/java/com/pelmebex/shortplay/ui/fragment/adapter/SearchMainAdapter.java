/*
 * Drives the search home list in a RecyclerView with three kinds of rows. Position 0 shows the
 * search-history keywords held in the shared MgShortGlobal singleton, laid out two per row.
 * Position 1 shows the first three series as a recommendation block. Positions 2 and up show the
 * remaining series one per row. The constructor splits the input list into these two groups, and
 * getItemCount, getItemViewType and onBindViewHolder all rely on the same two-row offset. Taps are
 * reported through CustomClickListener, which must be set before the user taps any row because
 * every handler calls it directly.
 */
package com.pelmebex.shortplay.ui.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmebex.shortplay.R;
import com.pelmebex.start.model.MgShortGlobal;
import com.pelmebex.start.shortinfo.search.CoversDTO;
import com.pelmebex.start.shortinfo.search.SeriesInfoDTO;
import com.pelmebex.start.utils.CustomRoundAngleImageView;

import java.util.List;

/**
 * 搜索主页面适配器
 */
public class SearchMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SearchMainAdapter";

    /**
     * Stays null until setOnCustomClickListener is called; all click handlers below dereference it
     * when a tap happens, not at bind time.
     */
    CustomClickListener customClickListener;

    public void setOnCustomClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    /**
     * Callbacks for the three clickable areas: onClick for a list row, with its adapter position
     * and series id; onClickHistoryKeyword with the tapped keyword text; onClickRecommend with the
     * series id of one of the three header slots.
     */
    public interface CustomClickListener {
        void onClick(View view, int position, String shortId);

        void onClickHistoryKeyword(String keyWord);

        void onClickRecommend(String shortId);

    }

    /**
     * Feeds only the recommendation block at position 1, through putData.
     */
    List<SeriesInfoDTO> shortTopThreeInfoList;
    /**
     * Feeds the list rows from position 2 onward, one entry per row.
     */
    List<SeriesInfoDTO> seriesInfoDTOList;

    /**
     * Needs at least three entries: subList throws when the list has fewer. Both fields are views
     * backed by the caller's list, so a structural change to that list invalidates them.
     */
    public SearchMainAdapter(List<SeriesInfoDTO> shortInfoList) {
        this.shortTopThreeInfoList = shortInfoList.subList(0, 3);
        // Takes index 3 up to the end. With 10 entries this gives indices 3..9, which is 7 items.
        this.seriesInfoDTOList = shortInfoList.subList(3, shortInfoList.size());
    }

    /**
     * The viewType values come from getItemViewType: 0 is the history block, 1 is the
     * recommendation block, and any other value gives a plain series row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view_layout_a, parent, false);
            return new SearchViewLayoutA(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view_layout_b, parent, false);
            return new SearchViewLayoutB(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_main_item, parent, false);
            return new ItemViewHolder(view);
        }


    }

    /**
     * Picks the binding by holder class, so it only works if onCreateViewHolder and
     * getItemViewType keep the same position-to-type mapping.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String img = null;


        if (holder instanceof SearchViewLayoutA) {
            SearchViewLayoutA searchViewLayoutA = (SearchViewLayoutA) holder;

            //历史搜索记录
            if (MgShortGlobal.getInstance().keyWordList.size() > 0) {
                //设置历史搜索记录布局可见
                searchViewLayoutA.rl_mg_short_history_srarch.setVisibility(View.VISIBLE);
                // Reads the same global keyword list that the delete icon below clears, so both
                // act on shared state.
                setSearchDataLine(searchViewLayoutA.rl_mg_short_history_info, MgShortGlobal.getInstance().keyWordList);
            } else {
                //设置历史搜索记录布局不可见
                searchViewLayoutA.rl_mg_short_history_srarch.setVisibility(View.GONE);
            }
            //点击清空历史搜索记录
            searchViewLayoutA.iv_mg_short_history_search_delete.setOnClickListener(new View.OnClickListener() {
                // Clears the global list and hides the section in place; on later binds the empty
                // list keeps the section GONE through the size check above.
                @Override
                public void onClick(View view) {
                    //清空历史搜索记录
                    MgShortGlobal.getInstance().keyWordList.clear();
                    //设置历史搜索记录布局不可见
                    searchViewLayoutA.rl_mg_short_history_srarch.setVisibility(View.GONE);
                }
            });
        } else if (holder instanceof SearchViewLayoutB) {
            SearchViewLayoutB viewHolderB = (SearchViewLayoutB) holder;
            // Only the first three series reach this block; putData leaves the views untouched
            // unless the list has exactly three entries.
            putData(viewHolderB.itemView.getContext(), shortTopThreeInfoList, viewHolderB);
        } else if (holder instanceof ItemViewHolder) {
            // Subtracts the two header rows. For example, position 2 reads index 0 here, which is
            // index 3 of the constructor's list.
            SeriesInfoDTO shortInfo = seriesInfoDTOList.get(position - 2);

            //展示短剧封面海报
            for (int i = 0; i < shortInfo.getCovers().size(); i++) {
                CoversDTO coversDTO = shortInfo.getCovers().get(i);
                //获取style为2（短剧海报）的封面
                if (coversDTO.getStyle() == 2) {
                    //使用海报url
                    img = coversDTO.getUrl();
                    break;
                }
            }

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            //加载封面
            Glide.with(holder.itemView.getContext()).load(img).into(itemViewHolder.iv_mg_short_cover_item);
            // Parses the series name as HTML, so markup inside it is rendered rather than shown as
            // literal text.
            Spanned htmlName = Html.fromHtml(shortInfo.getSeriesName());
            itemViewHolder.tv_mg_short_search_item_name.setText(htmlName);
            //展示剧集数量
            if (shortInfo.getShortCount() != null){
                itemViewHolder.tv_mg_short_search_item_count.setText(shortInfo.getShortCount());
            }

            // The listener captures the position from bind time, and the SuppressLint on the
            // parameter silences the lint warning about that; it reports this position along with
            // the series id.
            itemViewHolder.rl_mg_short_recommend_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick: " + position);
                    customClickListener.onClick(view, position, shortInfo.getSeriesId());
                }
            });


        }

    }

    /**
     * Fills the three recommendation slots in order. Each slot gets the first style-2 cover, the
     * HTML-rendered name and a click handler. Any list size other than 3 skips all of it.
     */
    public void putData(Context context, List<SeriesInfoDTO> shortInfoList, SearchViewLayoutB viewHolder) {
        Log.d(TAG, "putData: " + shortInfoList.size());
        if (shortInfoList.size() == 3) {
            String img = null;

            for (int i = 0; i < shortInfoList.get(0).getCovers().size(); i++) {
                CoversDTO coversDTO = shortInfoList.get(0).getCovers().get(i);
                if (coversDTO.getStyle() == 2) {
                    img = coversDTO.getUrl();
                    break;
                }
            }
            Glide.with(context).load(img).into(viewHolder.iv_mg_short_recommend_one);
            Spanned htmlName = Html.fromHtml(shortInfoList.get(0).getSeriesName());
            viewHolder.tv_short_short_recomend_name_one.setText(htmlName);
            // Resets the URL so slot two cannot reuse slot one's cover when it has no style-2
            // entry; the same applies before slot three.
            img = null;
            for (int i = 0; i < shortInfoList.get(1).getCovers().size(); i++) {
                CoversDTO coversDTO = shortInfoList.get(1).getCovers().get(i);
                if (coversDTO.getStyle() == 2) {
                    img = coversDTO.getUrl();
                    break;
                }
            }

            Glide.with(context).load(img).into(viewHolder.iv_mg_short_recommend_two);
            Spanned htmlTwo = Html.fromHtml(shortInfoList.get(1).getSeriesName());
            viewHolder.tv_short_short_recomend_name_two.setText(htmlTwo);
            img = null;
            for (int i = 0; i < shortInfoList.get(2).getCovers().size(); i++) {
                CoversDTO coversDTO = shortInfoList.get(2).getCovers().get(i);
                if (coversDTO.getStyle() == 2) {
                    img = coversDTO.getUrl();
                    break;
                }
            }
            Glide.with(context).load(img).into(viewHolder.iv_mg_short_recommend_three);
            Spanned htmlThree = Html.fromHtml(shortInfoList.get(2).getSeriesName());
            viewHolder.tv_short_short_recomend_name_three.setText(htmlThree);

            // Slots a, b and c map to list indices 0, 1 and 2. Each handler reads the series id
            // from the list when the tap happens.
            viewHolder.rl_mg_short_recommend_one_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customClickListener.onClickRecommend(shortInfoList.get(0).getSeriesId());
                }
            });

            viewHolder.rl_mg_short_recommend_one_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customClickListener.onClickRecommend(shortInfoList.get(1).getSeriesId());
                }
            });

            viewHolder.rl_mg_short_recommend_one_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customClickListener.onClickRecommend(shortInfoList.get(2).getSeriesId());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Adds the history and recommendation rows. With 10 input entries this gives 7 + 2 = 9
        // items.
        return seriesInfoDTOList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed layout: row 0 is history, row 1 is recommendations, and every later row is a
        // series item.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 设置历史搜索记录布局
     *
     * @param ll       表示历史搜索记录布局的线性布局容器。
     * @param keywords 表示历史搜索记录布局要显示的字符串列表
     */
    private void setSearchDataLine(LinearLayout ll, List<String> keywords) {
        // Clears earlier rows first, because the same holder can be bound again and would
        // otherwise stack duplicate rows.
        ll.removeAllViews();
        if (keywords != null && keywords.size() > 0) {
            // Builds one row per pair, rounding up: 4 keywords give 2 rows, and 5 keywords give 3
            // rows.
            for (int i = 0; i < (keywords.size() % 2 == 0 ? keywords.size() / 2 : keywords.size() / 2 + 1); i++) {
                LinearLayout row = new LinearLayout(ll.getContext());
                row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                setSearchData(row, keywords, i);
                ll.addView(row);
            }
        }

    }

    /**
     * 这个方法用来设置历史搜索记录布局中的每一行的内容。
     * @param ll 表示每一行的线性布局容器。
     * @param keywords 表示历史搜索记录布局要显示的字符串列表
     * @param currentIndex 表示当前行的索引。
     */
    private void setSearchData(LinearLayout ll, List<String> keywords, int currentIndex) {
        // Each row is rebuilt from scratch with a freshly inflated two-slot item.
        ll.removeAllViews();
        int num = 2;
        // Only the last row of an odd-sized list holds one keyword. With 5 keywords, row 2 equals
        // 5 / 2, so num becomes 1 and the row shows only index 4.
        if (keywords.size() % 2 != 0 && currentIndex == keywords.size() / 2) {
            //判断是否在最后一个小组，设置孩子个数
            num = 1;
        }

        //获取一行搜索记录的布局
        View inflate = LayoutInflater.from(ll.getContext()).inflate(R.layout.mg_short_search_item, null);
        //拿到布局内的view
        TextView tv_search_one = inflate.findViewById(R.id.tv_search_text_one);
        TextView tv_search_two = inflate.findViewById(R.id.tv_search_text_two);

        // Row i starts at keyword 2*i, so row 1 shows indices 2 and 3.
        tv_search_one.setText(keywords.get(currentIndex * 2));
        if (num == 2) {
            // When num is 2, currentIndex * 2 + num - 1 works out to currentIndex * 2 + 1, the
            // second keyword of the pair.
            tv_search_two.setText(keywords.get(currentIndex * 2 + num - 1));
        }

        tv_search_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customClickListener.onClickHistoryKeyword(keywords.get(currentIndex * 2));
            }
        });

        // A single-keyword row leaves the second text view empty and gives it no click handler.
        if (num == 2) {
            tv_search_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customClickListener.onClickHistoryKeyword(keywords.get(currentIndex * 2 + 1));
                }
            });
        }

        // The item was inflated without a parent, so its root layout params are set here to fill
        // the row width.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.addView(inflate);
    }


    /**
     * Holds the history block: the container that setSearchDataLine fills with rows, the clear
     * icon, and the wrapper whose visibility follows the keyword list.
     */
    static class SearchViewLayoutA extends RecyclerView.ViewHolder {

        LinearLayout rl_mg_short_history_info;

        ImageView iv_mg_short_history_search_delete;

        RelativeLayout rl_mg_short_history_srarch;

        public SearchViewLayoutA(View itemView) {
            super(itemView);
            rl_mg_short_history_info = itemView.findViewById(R.id.rl_mg_short_history_info);
            iv_mg_short_history_search_delete = itemView.findViewById(R.id.iv_mg_short_history_search_delete);
            rl_mg_short_history_srarch = itemView.findViewById(R.id.rl_mg_short_history_srarch);
        }
    }

    /**
     * Holds the three recommendation slots; for each, the image, name and clickable container
     * together make up one series.
     */
    static class SearchViewLayoutB extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView iv_mg_short_recommend_one;
        CustomRoundAngleImageView iv_mg_short_recommend_two;
        CustomRoundAngleImageView iv_mg_short_recommend_three;

        TextView tv_short_short_recomend_name_one;
        TextView tv_short_short_recomend_name_two;
        TextView tv_short_short_recomend_name_three;

        RelativeLayout rl_mg_short_recommend_one_a;
        RelativeLayout rl_mg_short_recommend_one_b;
        RelativeLayout rl_mg_short_recommend_one_c;

        public SearchViewLayoutB(View itemView) {
            super(itemView);

            iv_mg_short_recommend_one = itemView.findViewById(R.id.iv_mg_short_recommend_one);
            iv_mg_short_recommend_two = itemView.findViewById(R.id.iv_mg_short_recommend_two);
            iv_mg_short_recommend_three = itemView.findViewById(R.id.iv_mg_short_recommend_three);

            tv_short_short_recomend_name_one = itemView.findViewById(R.id.tv_short_short_recomend_name_one);
            tv_short_short_recomend_name_two = itemView.findViewById(R.id.tv_short_short_recomend_name_two);
            tv_short_short_recomend_name_three = itemView.findViewById(R.id.tv_short_short_recomend_name_three);

            rl_mg_short_recommend_one_a = itemView.findViewById(R.id.rl_mg_short_recommend_one_a);
            rl_mg_short_recommend_one_b = itemView.findViewById(R.id.rl_mg_short_recommend_one_b);
            rl_mg_short_recommend_one_c = itemView.findViewById(R.id.rl_mg_short_recommend_one_c);
        }
    }

    /**
     * Holds one series row: cover, name, status and episode-count text, and the container that
     * takes the row click.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView iv_mg_short_cover_item;
        TextView tv_mg_short_search_item_name;
        TextView tv_mg_short_search_item_status;
        RelativeLayout rl_mg_short_recommend_item;

        TextView tv_mg_short_search_item_count;
        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            Log.d(TAG, "ItemViewHolder: aaaaaaaaaa");
            iv_mg_short_cover_item = itemView.findViewById(R.id.iv_mg_short_cover_item);
            tv_mg_short_search_item_name = itemView.findViewById(R.id.tv_mg_short_search_item_name);
            tv_mg_short_search_item_status = itemView.findViewById(R.id.tv_mg_short_search_item_status);

            rl_mg_short_recommend_item = itemView.findViewById(R.id.rl_mg_short_recommend_item);

            tv_mg_short_search_item_count = itemView.findViewById(R.id.tv_mg_short_search_item_count);
        }

    }
}
