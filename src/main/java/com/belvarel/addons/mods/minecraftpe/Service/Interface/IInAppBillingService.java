/*
 * Supplies the in-app billing library's BillingProcessor for a given Context.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

public interface IInAppBillingService {
    BillingProcessor getBillingProcessor(Context context);
}
