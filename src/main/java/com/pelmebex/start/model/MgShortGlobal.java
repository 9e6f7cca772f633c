package com.pelmebex.start.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的历史关键词
 */
public class MgShortGlobal {
    private static final MgShortGlobal instance = new MgShortGlobal();
    public List<String> keyWordList = new ArrayList<>();

    public static MgShortGlobal getInstance() {
        return instance;
    }
}
