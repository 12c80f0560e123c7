package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.content.Context;

public interface IGoNewsDetailService {

    /**
     * go to news detail of the given item
     */
    void goNewsDetailItem(Context context, Object newsItem);
}
