/*
 * Singleton holding three series lists, indexed 0 history, 1 dianzan and 2 shouchang. Each list is
 * mirrored as a JSON array in one SharedPreferences file under the matching KEYS entry. load
 * replaces each list with its stored array. save parses the entity, drops entries with the same
 * series id, puts the new one first and writes the whole list back.
 */
package com.pelmebex.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelmebex.start.shortinfo.SeriesInfoDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 观看历史、点赞与收藏, 最新的在前, 一个剧只记一次; 存在 SharedPreferences 里, MgspSdk.init 时读回
 */
public class MgShortGlobal {
    private static final MgShortGlobal instance = new MgShortGlobal();
    private static final String SP_NAME = "mg_short_global";
    /**
     * The order matches the type index used by list and store.
     */
    private static final String[] KEYS = {"history", "dianzan", "shouchang"};
    private static final Gson GSON = new Gson();

    public List<SeriesInfoDTO> seriesInfoDTOS = new ArrayList<>();
    public List<SeriesInfoDTO> dianzanInfoDTOS = new ArrayList<>();
    public List<SeriesInfoDTO> shouchangInfoDTOS = new ArrayList<>();

    public static MgShortGlobal getInstance() {
        return instance;
    }

    public void load(Context context) {
        for (int type = 0; type < KEYS.length; type++) {
            // A missing key reads as "[]", an empty list.
            List<SeriesInfoDTO> saved = GSON.fromJson(sp(context).getString(KEYS[type], "[]"),
                    new TypeToken<List<SeriesInfoDTO>>() {}.getType());
            list(type).clear();
            list(type).addAll(saved);
        }
    }

    /**
     * entity: 服务器 series_info 的一项
     */
    public void saveHistory(Context context, JsonElement entity) {
        save(context, entity, 0);
    }

    /**
     * type 1 点赞, 2 收藏
     */
    public void saveDianZan(Context context, JsonElement entity, int type) {
        save(context, entity, type);
    }

    public void removeDianZan(Context context, JsonElement entity, int type) {
        // Only the series id of entity is used for the match.
        remove(list(type), GSON.fromJson(entity, SeriesInfoDTO.class).getSeriesId());
        store(context, type);
    }

    private void save(Context context, JsonElement entity, int type) {
        SeriesInfoDTO dto = GSON.fromJson(entity, SeriesInfoDTO.class);
        remove(list(type), dto.getSeriesId());
        // History [B, A] becomes [A, B] after saving A.
        list(type).add(0, dto);
        store(context, type);
    }

    private static void remove(List<SeriesInfoDTO> list, Long seriesId) {
        for (Iterator<SeriesInfoDTO> it = list.iterator(); it.hasNext(); ) {
            // Removes every match, not only the first.
            if (it.next().getSeriesId().equals(seriesId)) it.remove();
        }
    }

    private List<SeriesInfoDTO> list(int type) {
        // Any type other than 0 or 1 maps to the shouchang list.
        return type == 0 ? seriesInfoDTOS : type == 1 ? dianzanInfoDTOS : shouchangInfoDTOS;
    }

    private void store(Context context, int type) {
        // apply writes to disk in the background; the in-memory list is already updated.
        sp(context).edit().putString(KEYS[type], GSON.toJson(list(type))).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
