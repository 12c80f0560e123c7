/*
 * Shows three purchase buttons and sends each tap to the billing processor with one fixed product
 * id per button. onCreate sets the layout and binds the buttons through ButterKnife, then
 * OnClickBinding attaches the listeners. The billing service field must be filled in by injection
 * before any tap, because every listener reads it only when clicked.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;

import javax.inject.Inject;

public class BuyCoinDialog extends Dialog {

    @Inject
    IInAppBillingService inAppBillingService;

    @BindView(R.id.buy_099)
    Button btn_099;

    @BindView(R.id.buy_199)
    Button btn_199;

    @BindView(R.id.buy_299)
    Button btn_299;

    /**
     * Activity passed to getBillingProcessor and to purchase. It is kept separately from the
     * dialog's own context.
     */
    Activity activity;

    public BuyCoinDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_coin);
        // This must follow setContentView, because the buttons come from that layout.
        // OnClickBinding, which runs next, relies on them being non-null.
        ButterKnife.bind(this);

        OnClickBinding();
    }

    public void OnClickBinding() {
        btn_099.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap asks the service for a processor tied to the activity and starts the
                // purchase of one product id.
                inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack1");
            }
        });

        btn_199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack2");
            }
        });

        btn_299.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack3");
            }
        });
    }
}
