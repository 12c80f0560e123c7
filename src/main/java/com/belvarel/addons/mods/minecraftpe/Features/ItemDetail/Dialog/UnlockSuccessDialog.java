/*
 * An AlertDialog with no content of its own. onCreate only runs the base setup, and the
 * constructor is protected.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class UnlockSuccessDialog extends AlertDialog {

    protected UnlockSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
