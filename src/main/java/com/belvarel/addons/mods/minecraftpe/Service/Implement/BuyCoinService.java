/*
 * Offers coin packs in a dialog and posts a bought pack to the server. init must run first, with a
 * context whose application is MineCraftApp, because it fills the two injected fields.
 * ShowBuyCoinDialog passes the billing service into the dialog. BuyCoinPackage sends the given
 * parameters to Api.BUY_COIN_PACKAGE and shows a success or error message from the first entry of
 * the answer.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Utilities.JsonConvert;

import android.app.Activity;
import android.content.Context;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.BuyCoinDialog_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Network.API.Api;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Response;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.util.Map;

import javax.inject.Inject;

import dagger.internal.InstanceFactory;

/**
 * Coin packs: the dialog that offers them and the server call that credits a bought pack. The
 * module builds this service with plain new, so init must run (on the host activity) before the
 * other methods: it sets the injected fields.
 */
public class BuyCoinService implements IBuyCoinService {
    /**
     * Filled by init through the app component.
     */
    @Inject
    IVolleyService volleyService;

    /**
     * Filled by init, then handed to each dialog that ShowBuyCoinDialog builds.
     */
    @Inject
    IInAppBillingService inAppBillingService;

    @Override
    public void init(Context mContext) {
        ((MineCraftApp) mContext.getApplicationContext()).getGeneralComponent().Inject(this);
    }

    /**
     * The context must be the host activity: the dialog's purchases run on it and it receives the
     * billing results.
     */
    @Override
    public void ShowBuyCoinDialog(Context maContext) {
        // A context that is not an Activity fails here with ClassCastException.
        BuyCoinDialog buyCoinDialog = new BuyCoinDialog(maContext, (Activity) maContext);
        // The dialog's members are injected by hand from this service's billing instance, so the
        // dialog shares the one that init set.
        BuyCoinDialog_MembersInjector.create(InstanceFactory.create(inAppBillingService)).injectMembers(buyCoinDialog);
        buyCoinDialog.show();
    }

    /**
     * Called by the billing handler once a coin pack is bought. PriceListId is posted as it is: the
     * user's id (user_id) and the pack bought (package_id: coinpack1..3). The server adds the pack's
     * coins and its answer is shown to the user.
     */
    @Override
    public void BuyCoinPackage(final Context mContext, final Map<String, String> PriceListId) {
        final Activity activity = (Activity) mContext;
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String result) {
                Response[] responses = JsonConvert.getArray(result, Response[].class);
                // Success needs a parsed array, at least one entry, and 200 as the first entry's
                // code. A null result, an empty array or any other code shows the error text.
                if (responses != null && responses.length > 0 && responses[0].getResponseCode() == 200) {
                    Utils.showMessage(activity, activity.getString(R.string.buy_coin_package_success));
                } else {
                    Utils.showMessage(activity, activity.getString(R.string.buy_coin_package_error));
                }
            }

            @Override
            public Map<String, String> getListParams() {
                // The caller's map is sent unchanged. Nothing is added or checked here.
                return PriceListId;
            }

            @Override
            public String getAPI_URL() {
                return Api.BUY_COIN_PACKAGE;
            }
        }.execute();
    }
}
