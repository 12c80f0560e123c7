/*
 * Keeps one billing processor at a time and rebuilds it whenever it is asked for from a different
 * context.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;

/**
 * Hands out the anjlab BillingProcessor of the current host activity (MainActivity or
 * RotateActivity), which is also its IBillingHandler and so gets the purchase results. A processor
 * binds to the store's billing service when built, so one is kept per host: a new host releases
 * the previous one. Without a store nothing initialises and no purchase goes through.
 */
public class InAppPurchaseService implements IInAppBillingService {
    private BillingProcessor billingProcessor;
    private Context billingContext;

    @Override
    public BillingProcessor getBillingProcessor(Context context) {
        // Contexts are compared by reference: the same activity object gets the cached processor,
        // while a recreated activity, even of the same class, counts as a new host.
        if (billingProcessor == null || billingContext != context) {
            if (billingProcessor != null) {
                billingProcessor.release();
            }
            // The host is cast to the billing callback interface, so a context that does not
            // implement it fails here with a ClassCastException.
            billingProcessor = new BillingProcessor(context, Const.BASE_64_ENCODED_PUBLIC_KEY,
                    (BillingProcessor.IBillingHandler) context);
            billingContext = context;
        }
        return billingProcessor;
    }
}
