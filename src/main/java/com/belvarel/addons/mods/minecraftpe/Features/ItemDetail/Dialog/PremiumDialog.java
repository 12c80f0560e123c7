/*
 * Lets a user spend coins to unlock one item. onCreate binds the coin label, the price label and
 * the unlock button, then getUserCoin fetches the user's record to show the balance and the price.
 * Tapping unlock asks itemService to buy currentItem and passes the reply to buyItemSuccess, which
 * acts on the server's response code. Both requests use the uid of the user from
 * authenticationService, and all four services must be injected before onCreate reads them. When
 * the dialog's window detaches, the authentication listener is removed.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.JsonConvert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Response;
import com.belvarel.addons.mods.minecraftpe.Network.Models.UserInfo;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PremiumDialog extends AlertDialog {


    Activity activity;

    @Inject
    IUserService userService;

    @Inject
    IAuthenticationService authenticationService;

    @Inject
    IItemService itemService;

    @Inject
    IInAppBillingService inAppBillingService;

    @BindView(R.id.txtMyCoin)
    TextView txtMyCoin;

    @BindView(R.id.txtPrice)
    TextView txtPrice;

    @BindView(R.id.btnUnlock)
    Button btnUnlock;

    /**
     * The item being unlocked. Its price is shown, compared with the balance, and sent in the buy
     * request.
     */
    Item currentItem;

    public PremiumDialog(Activity activity, Item currentItem) {
        super(activity);
        this.activity = activity;
        this.currentItem = currentItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_unlock_premium);
        ButterKnife.bind(this);

        // Starts the balance request before the unlock listener is attached. The labels keep their
        // layout text until the reply arrives.
        getUserCoin();

        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply arrives through the listener, and only a successful call reaches
                // buyItemSuccess.
                itemService.BuyItem(activity, authenticationService.getFireBaseUser().getUid(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String response) {
                        buyItemSuccess(response);
                    }

                    @Override
                    public void OnError(String message) {

                    }
                });
            }
        });
    }

    public void getUserCoin() {
        userService.GetUserInfo(activity, authenticationService.getFireBaseUser().getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                // The reply is a JSON array, and only its first record is read.
                UserInfo[] userInfos = JsonConvert.getArray(response, UserInfo[].class);

                if(userInfos.length > 0) {


                    // Example: a balance string of "30" and a price of 50 gives 30 < 50, so the
                    // coinpack1 purchase starts at once, before the labels are filled. A
                    // non-numeric balance makes Integer.valueOf throw NumberFormatException.
                    if(Integer.valueOf(userInfos[0].getUserCoin()) < currentItem.getPrice()) {
                        inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack1");
                    }

                    // The balance is shown as the raw string from the record. The price, an int,
                    // goes through String.valueOf.
                    txtMyCoin.setText(userInfos[0].getUserCoin());
                    txtPrice.setText(String.valueOf(currentItem.getPrice()));
                }
                else
                {
                    Utils.showMessage(activity, "Error getting user information !!");
                }
            }

            @Override
            public void OnError(String message) {

            }
        });
    }

    private void buyItemSuccess(String response) {
        Response[] network_response = JsonConvert.getArray(response, Response[].class);

        // Only the first element is read, and its meaning text is toasted whatever the response
        // code is.
        Toast.makeText(getContext(), network_response[0].getMeaning(), Toast.LENGTH_SHORT).show();

        // 216: not enough coins, 200: item unlocked
        if(network_response[0].getResponseCode() == 216) {
            // Opened on top of this dialog, which stays shown.
            new GetCoinDialog(getContext(), activity).show();
        }
        else
        if(network_response[0].getResponseCode() == 200) {

            // This dialog closes first, and the thank-you alert is then built on the activity.
            dismiss();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle(R.string.thank_you);
            alertDialogBuilder.setMessage(R.string.unlock_item_successfully);
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

            // Subscribers on the default EventBus receive this string so they can react to the
            // unlock.
            EventBus.getDefault().post("Buy Success");

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs whenever the dialog's window detaches, so the authentication listener is removed
        // each time the dialog goes away.
        authenticationService.removeListener();
    }
}
