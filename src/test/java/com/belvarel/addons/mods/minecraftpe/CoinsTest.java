/*
 * Drives the coin and premium screens end to end through AppTestBase's app start, taps and waits,
 * and checks both the views and the server's stored coins and unlocked items. A user is signed in
 * before coins can be read, either by answering the sign-in request after setting a current
 * Firebase user or through signIn. Purchases come only from direct calls to onProductPurchased, so
 * every rise in coins traces back to one such call. The private helpers find the newest showing
 * dialog of an exact class and read its window's texts, which lets assertions follow dialogs that
 * replace one another.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.GetCoinDialog;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.PremiumDialog;
import com.belvarel.addons.mods.minecraftpe.Features.Rotate.RotateActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coins: unlocking a priced item (Dragon Mounts Add-On, 100 coins), getting coins, the wheel and
 * premium. Billing stays unpaid; only the tests' own calls to the handler buy anything.
 */
public class CoinsTest extends AppTestBase {

    @Test
    public void anUnlockWithTooFewCoinsIsRefusedAndOffersWaysToGetCoins() {
        openDragonMounts();
        // Nobody signed in: the unlock control asks for sign-in first.
        tapText("Unlock for 100 coins");
        // The sign-in screen is started for a result, and the test keeps its intent so the answer
        // below is delivered to that same request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNull(shown(PremiumDialog.class));
        // The current user is set before the result is delivered, so a signed-in user already
        // exists when the activity handles RESULT_OK.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("bella", "Bella Rivers", avatar("bella")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());

        PremiumDialog unlock = openUnlock();
        // A new user's balance of 30 against a price of 100 is the shortfall the next tap must
        // refuse.
        assertEquals(Arrays.asList("Your coins:", "30", "Price in coins:", "100", "Unlock"), texts(window(unlock)));

        unlock.findViewById(R.id.btnUnlock).performClick();
        // The refusal arrives asynchronously, so the test waits for the get-coins dialog instead
        // of asserting right after the click.
        waitFor("the refusal", () -> shown(GetCoinDialog.class) != null);
        assertEquals("You don't have enough coins", ShadowToast.getTextOfLatestToast());
        // A refused unlock changes nothing on the server: the balance stays 30 and no item is
        // unlocked.
        assertEquals(30, server.getUser("bella").getCoins());
        assertTrue(server.getUnlockedItems("bella").isEmpty());

        GetCoinDialog getCoins = shown(GetCoinDialog.class);
        findText(window(getCoins), "Spin the wheel").performClick();
        // Each way of getting coins is checked by what it does: the wheel starts RotateActivity,
        // the video option shows an alert, and buy opens the pack dialog.
        assertEquals(RotateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        findText(window(getCoins), "Watch a video").performClick();
        assertTrue(texts(window(shown(AlertDialog.class))).contains(activity.getString(R.string.no_reward_ads)));
        findText(window(getCoins), "Buy coins").performClick();
        // The pack's purchase starts with the billing client; no store answers, so nothing is paid.
        shown(BuyCoinDialog.class).findViewById(R.id.buy_099).performClick();
        // idle runs the main looper so any reaction to the pack tap has finished before the
        // balance is read, and the balance must still be 30.
        idle();
        assertEquals(30, server.getUser("bella").getCoins());
    }

    @Test
    public void coinsBoughtThroughTheBillingHandlerUnlockTheItem() {
        openDragonMounts();
        signIn("alex", "Alex Stone");
        // The store's answer, played by the test: a paid coin pack of 100 coins.
        activity.onProductPurchased(Const.SKU_PRICE1, null);
        // The handler call credits the pack on the server, and the wait polls until this user's
        // balance is exactly 100.
        waitFor("the coins", () -> server.getUser("alex").getCoins() == 100);
        waitFor("the message", () -> activity.getString(R.string.buy_coin_package_success).equals(ShadowToast.getTextOfLatestToast()));

        PremiumDialog unlock = openUnlock();
        // Index 1 is the balance shown under "Your coins:", here the purchased 100, which equals
        // the price.
        assertEquals("100", texts(window(unlock)).get(1));
        unlock.findViewById(R.id.btnUnlock).performClick();
        waitFor("the thank-you", () -> shown(AlertDialog.class) != null);
        assertTrue(texts(window(shown(AlertDialog.class))).contains(activity.getString(R.string.thank_you)));
        assertFalse(unlock.isShowing());
        // The unlock spends the full price, so 100 minus 100 leaves 0, and the single unlocked
        // record names item id "2".
        assertEquals(0, server.getUser("alex").getCoins());
        assertEquals("2", server.getUnlockedItems("alex").get(0).item_id);
        // "Buy Success": the detail reads the unlocked items again and hides its unlock control.
        waitFor("the unlock control to go", () -> findText(activity.getWindow().getDecorView(), "Unlock for 100 coins") == null);
        // Const.unlocked_items is static state that the detail refreshes after the purchase, keyed
        // by the item's id.
        assertTrue(Const.unlocked_items.containsKey("2"));
    }

    @Test
    @Config(qualifiers = "h1400dp") // room for the winners under the wheel and its message
    public void theWheelGivesOneSpinADayAndShowsTheUserAndTheWinners() {
        startApp();
        tapDrawerRow(7); // Free coins
        // The drawer row only starts RotateActivity by intent; building it from that intent with
        // setup() takes it through create, start and resume so its views exist.
        RotateActivity rotate = Robolectric.buildActivity(RotateActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Nobody signed in: the wheel asks for sign-in first, then shows the user.
        Intent request = shadowOf(rotate).getNextStartedActivityForResult().intent;
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("bella", "Bella Rivers", avatar("bella")));
        shadowOf(rotate).receiveResult(request, Activity.RESULT_OK, new Intent());
        View screen = rotate.getWindow().getDecorView();
        // The user's name and balance arrive after the sign-in result, so the test waits for both.
        waitFor("the user", () -> findText(screen, "Bella Rivers") != null && findText(screen, "30") != null);
        assertNotNull(findText(screen, "Germany"));
        String firstWinner = winners(rotate).get(0);
        // A nation the country list does not know still gets a flag.
        assertEquals("Finn Walker", firstWinner);
        RecyclerView winners = rotate.findViewById(R.id.rvWinners);
        // findViewByPosition(0) returns a view only for a laid-out row, which the tall screen
        // qualifier ensures.
        assertNotNull(((ImageView) winners.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgCountry)).getDrawable());

        rotate.findViewById(R.id.img_rotate).performClick();
        TextView message = rotate.findViewById(R.id.txt_message);
        waitFor("the reward", () -> message.isShown());
        // The reward is read back as the gain over the starting 30. For example, a reward of 50
        // makes the balance 80, the message "50 coins", and the top winner row the user with "50
        // coins".
        int reward = server.getUser("bella").getCoins() - 30;
        assertTrue(Arrays.asList(10, 20, 50, 100).contains(reward));
        assertEquals(reward + " coins", message.getText().toString());
        waitFor("the new coins", () -> findText(screen, String.valueOf(30 + reward)) != null);
        // Waiting for a different first entry than before keeps the check from matching the list
        // before it reloads.
        waitFor("the new winner", () -> !winners(rotate).isEmpty() && !winners(rotate).get(0).equals(firstWinner));
        assertEquals(Arrays.asList("Bella Rivers", reward + " coins"), winners(rotate).subList(0, 2));

        rotate.findViewById(R.id.img_rotate).performClick();
        // A second spin on the same day is refused, and the balance stays at 30 plus the first
        // reward.
        waitFor("the refusal", () -> message.getText().toString().equals("Your next spin is not due yet"));
        assertEquals(30 + reward, server.getUser("bella").getCoins());

        rotate.findViewById(R.id.more_coin).performClick();
        assertNotNull(shown(BuyCoinDialog.class));
        rotate.onProductPurchased(Const.SKU_PRICE2, null);
        // SKU_PRICE2 adds 500 coins. With a reward of 50, the balance goes from 80 to 580.
        waitFor("the coin pack", () -> server.getUser("bella").getCoins() == 530 + reward);
    }

    @Test
    public void removingAdsStaysUnpaidUntilTheBillingHandlerIsCalled() {
        startApp();
        tapDrawerRow(8); // Remove ads
        // Premium is kept both in the static MainActivity.isPremium and in SharedPreference.
        // Opening the screen sets neither, and only the billing handler sets both.
        assertFalse(MainActivity.isPremium);
        assertFalse(new SharedPreference(activity).getPremiumState(activity));

        // The store's answer, played by the test.
        activity.onProductPurchased(Const.SKU_PREMIUM, null);
        assertTrue(MainActivity.isPremium);
        assertTrue(new SharedPreference(activity).getPremiumState(activity));
    }

    /** Starts the app and opens the item from the home page. */
    private void openDragonMounts() {
        startApp();
        waitForHome();
        tapText("Dragon Mounts Add-On");
        // The unlock control's text is the sign that the detail has finished loading.
        waitFor("the detail", () -> findText(activity.getWindow().getDecorView(), "Unlock for 100 coins") != null);
    }

    private PremiumDialog openUnlock() {
        tapText("Unlock for 100 coins");
        // The dialog shows before its balance is filled in, so the wait also requires txtMyCoin to
        // hold text; otherwise the texts assertion could see an empty count.
        waitFor("the coins", () -> shown(PremiumDialog.class) != null
                && ((TextView) shown(PremiumDialog.class).findViewById(R.id.txtMyCoin)).length() > 0);
        return shown(PremiumDialog.class);
    }

    /** The latest shown dialog of exactly this class, or null. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Walks the shown dialogs from the end so the newest match wins. The exact class test
        // skips subclasses, and isShowing skips dismissed dialogs that are still in the list.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).getClass() == type && dialogs.get(i).isShowing())
                return type.cast(dialogs.get(i));
        return null;
    }

    /**
     * The decor view holds the dialog's whole view tree, title and buttons included, which texts
     * and findText search.
     */
    private static View window(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Reads the winners RecyclerView as a flat list of texts, each row giving a name followed by
     * its reward.
     */
    private static List<String> winners(RotateActivity rotate) {
        return texts(rotate.findViewById(R.id.rvWinners));
    }
}
