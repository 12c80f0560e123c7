/*
 * Coin purchase contract: initialise with a Context, show a purchase dialog, and buy a package
 * described by a string map.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.content.Context;

import java.util.Map;

public interface IBuyCoinService {
    void init(Context mContext);

    void ShowBuyCoinDialog(Context maContext);

    void BuyCoinPackage(Context mContext, Map<String, String> PriceListId);
}
