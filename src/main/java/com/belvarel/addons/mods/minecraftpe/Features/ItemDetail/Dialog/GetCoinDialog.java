/*
 * Offers three ways to get coins: opening RotateActivity, opening the buy-coin dialog through
 * BuyCoinService, or showing a notice that no reward ads are available. onCreate sets the layout,
 * binds the three buttons with ButterKnife, and then attaches a listener to each one. The Activity
 * passed in, not the dialog's own context, is used for the intent, for the service and as the
 * owner of the notice.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvarel.addons.mods.minecraftpe.Features.Rotate.RotateActivity;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.BuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;

public class GetCoinDialog extends Dialog {
    /**
     * Host activity used to start RotateActivity, to set up BuyCoinService and to own the notice
     * dialog.
     */
    Activity activity;

    @BindView(R.id.btnGetMoreCoin)
    Button btnGetMoreCoin;

    @BindView(R.id.btnReward)
    Button btnReward;

    @BindView(R.id.btnBuyCoin)
    Button btnBuyCoin;

    public GetCoinDialog(@NonNull Context context, Activity activity) {
        super(context);

        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_get_coin);
        ButterKnife.bind(this);

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is not dismissed here, so it is still there when the user returns
                // from RotateActivity.
                Intent intent = new Intent(activity, RotateActivity.class);
                activity.startActivity(intent);
            }
        });

        btnBuyCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown on top of this dialog, which is left open.
                // Through BuyCoinService, which hands the dialog its billing service.
                IBuyCoinService buyCoinService = new BuyCoinService();
                // init must run before ShowBuyCoinDialog on the same instance. A new service
                // object is built on every tap.
                buyCoinService.init(activity);
                buyCoinService.ShowBuyCoinDialog(activity);
            }
        });

        btnGetMoreCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog();
            }
        });
    }

    /**
     * Builds a non-cancelable alert with the no_reward_ads message. Back presses and outside taps
     * do not close it, so CLOSE is the only way out.
     */
    public void openDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // set dialog message
        alertDialogBuilder.setCancelable(false); alertDialogBuilder.setMessage(R.string.no_reward_ads);
        alertDialogBuilder.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

}
