package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.content.Context;

public interface IGoDetailService {

    //Go to item detail
    void goDetailItem(Context context);
}
