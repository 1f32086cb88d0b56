// The app's backend stand-in: subscription plans, Cashfree orders and Play purchase checks. Every
// payment answers as not received until a test's own call accepts it (acceptPayments / payOrder).
package stubs.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SubscriptionRoutes {
    private SubscriptionRoutes() {}

    /** tier, period, weekly?, price in rupees */
    static final Object[][] PLANS = {
        {"premium", 1, false, 999}, {"premium", 3, false, 2499}, {"premium", 6, false, 3999},
        {"premium", 1, true, 299}, {"premium", 2, true, 549}, {"premium", 3, true, 799}, {"premium", 4, true, 999},
        {"plus", 1, false, 599}, {"plus", 3, false, 1499}, {"plus", 6, false, 2499},
        {"plus", 1, true, 199}, {"plus", 2, true, 349}, {"plus", 3, true, 499}, {"plus", 4, true, 599},
        {"select", 1, false, 4999}, {"select", 3, false, 11999}, {"select", 6, false, 19999},
        {"select", 1, true, 1499}, {"select", 2, true, 2799}, {"select", 3, true, 3999}, {"select", 4, true, 4999},
    };
    /** The perk rows the plan pages list: text and the tiers that include it. */
    static final List<Object> PERKS = List.of(
        Json.obj("text", "Unlimited likes", "is_plus", true, "is_premium", true, "is_select", true),
        Json.obj("text", "See who likes you", "is_plus", false, "is_premium", true, "is_select", true),
        Json.obj("text", "Notes every week", "is_plus", false, "is_premium", true, "is_select", true,
            "short_text_one", "5 a week", "short_text_two", "10 a week"),
        Json.obj("text", "Profile in Select", "is_plus", false, "is_premium", false, "is_select", true));
    /** Extra notes packs: count, price. */
    static final int[][] NOTE_PACKS = {{3, 149}, {5, 229}, {10, 399}};

    static String productId(Object[] p, boolean recurring) {
        return p[0] + "_" + p[1] + ((Boolean) p[2] ? "_week" : "_month") + (recurring ? "" : "_onetime");
    }

    static int planId(int index) {
        return index + 1;
    }

    static Map<String, Object> item(int index, boolean recurring) {
        Object[] p = PLANS[index];
        String period = (Boolean) p[2] ? "Week" : "Month";
        int n = (Integer) p[1];
        return Json.obj(
            "id", planId(index),
            "product_id", productId(p, recurring),
            "amount", p[3],
            "period", n,
            "name", p[0],
            "label", n + " " + period + (n == 1 ? "" : "s"));
    }

    static Map<String, Object> group(String tier, boolean weekly) {
        List<Object> cf = new ArrayList<>();
        List<Object> rec = new ArrayList<>();
        List<Object> one = new ArrayList<>();
        for (int i = 0; i < PLANS.length; i++) {
            if (!PLANS[i][0].equals(tier) || (Boolean) PLANS[i][2] != weekly) continue;
            cf.add(item(i, false));
            rec.add(item(i, true));
            one.add(item(i, false));
        }
        return Json.obj("cashfree_plans", cf, "cashfree_plans_v1", cf,
            "googleplay_recurring_plans", rec, "non_recurring_plans", one);
    }

    static void register(Routes r, Store s) {
        r.auth("getSubscriptionAndNotes", c -> {
            User u = c.user;
            List<Object> packs = new ArrayList<>();
            for (int i = 0; i < NOTE_PACKS.length; i++) {
                packs.add(Json.obj("id", 100 + i, "amount", NOTE_PACKS[i][1], "notes", NOTE_PACKS[i][0],
                    "product_id", "notes_" + NOTE_PACKS[i][0], "label", NOTE_PACKS[i][0] + " Notes"));
            }
            return Json.obj(
                "status", true,
                "own_info", Json.obj(
                    "name", u.firstName,
                    "gender", u.gender,
                    "profile_image_url_small", s.server.abs(u.avatar),
                    "subscription_valid_till", u.subscriptionValidTill,
                    "subscription_plan", u.subscriptionPlan,
                    "free_call_valid_till", null,
                    "demotion_valid_till", null,
                    "call_member_facebook_audience", false,
                    "free_call_duration", ChatRoutes.FREE_CALL_SECONDS),
                "constant_text", Json.obj("complete_text", Json.obj("text", PERKS)),
                "is_indian", "+91".equals(u.phoneCode),
                "show_weekly", s.showWeekly,
                "show_recurring_google_productids", true,
                "previous_payment_gateway", u.paymentGateway,
                "paid_members_only_only_id_videocalls", true,
                "extra_notes", Json.obj("cashfree_extra_notes", packs, "googleplay_extra_notes", packs),
                "subscription_plans", group("premium", false),
                "subscription_plans_with_weekly", group("premium", true),
                "plus_plans", group("plus", false),
                "plus_plans_weekly", group("plus", true),
                "select_plans", group("select", false),
                "select_plans_weekly", group("select", true));
        });

        r.auth("getCashfreeOrderId", c -> {
            Integer id = c.integer("id");
            if (id == null) id = c.integer("plan_id");
            if (id == null || !(validPlan(id) || notePack(id) != null)) throw ApiError.badRequest("Unknown plan.");
            Store.Order o = s.addOrder(c.user, id);
            return Json.obj(
                "status", true,
                "order_id", o.orderId,
                "payment_session_id", o.sessionId,
                "payment_link", s.server.baseUrl() + "pay/" + o.orderId,
                "channel", "new_sdk",
                "amount", o.amount);
        });

        r.auth("confirmCashfreePayment", c -> {
            String orderId = c.required("order_id");
            Store.Order o = s.orders.get(orderId);
            if (o == null || !o.userRef.equals(c.user.ref)) throw ApiError.notFound("Unknown order.");
            if (!o.paid && !s.acceptPayments) {
                throw new ApiError(402, "Payment failed", "We have not received the payment for this order.");
            }
            o.paid = true;
            if (!o.fulfilled) {
                grant(c.user, o.planId);
                o.fulfilled = true;
                c.user.paymentGateway = "cashfree";
            }
            return Json.obj("status", true, "message", "Payment confirmed");
        });

        r.auth("verifyGooglePayment", c -> {
            String token = c.str("purchase_token", c.str("purchaseToken", c.str("token")));
            String product = c.str("product_id", c.str("productId", c.str("sku")));
            if (token == null || product == null) throw ApiError.missing("purchase_token");
            Integer plan = planOfProduct(product);
            if (plan == null) {
                return Json.obj("success", false, "restore", false, "errors", "Unknown product " + product, "status", false);
            }
            boolean known = s.acceptedPurchases.contains(token) || s.acceptPayments;
            if (!known) {
                return Json.obj("success", false, "restore", true,
                    "errors", "We could not verify this purchase.", "status", false);
            }
            s.acceptedPurchases.add(token);
            if (s.usedPurchaseTokens.add(token)) grant(c.user, plan);
            c.user.paymentGateway = "google";
            return Json.obj("success", true, "restore", false, "errors", null, "status", true,
                "message", "Subscription active", "has_subscription", c.user.hasSubscription);
        });

        r.auth("restoreSubscription", c -> Json.obj(
            "status", c.user.isSubscribed(),
            "message", c.user.isSubscribed() ? "Your subscription is active." : "No purchases to restore."));
    }

    static boolean validPlan(int id) {
        return id >= 1 && id <= PLANS.length;
    }

    static int[] notePack(int id) {
        return id >= 100 && id < 100 + NOTE_PACKS.length ? NOTE_PACKS[id - 100] : null;
    }

    static Integer planOfProduct(String product) {
        for (int i = 0; i < PLANS.length; i++) {
            if (product.equals(productId(PLANS[i], true)) || product.equals(productId(PLANS[i], false))) return planId(i);
        }
        for (int i = 0; i < NOTE_PACKS.length; i++) if (product.equals("notes_" + NOTE_PACKS[i][0])) return 100 + i;
        return null;
    }

    static int price(int id) {
        int[] pack = notePack(id);
        return pack != null ? pack[1] : (Integer) PLANS[id - 1][3];
    }

    /** Gives the user what the plan (or note pack) buys. */
    static void grant(User u, int id) {
        int[] pack = notePack(id);
        if (pack != null) {
            u.notesLeft += pack[0];
            return;
        }
        Object[] p = PLANS[id - 1];
        String tier = (String) p[0];
        u.hasSubscription = true;
        if (tier.equals("premium")) u.hasPremiumSubscription = true;
        if (tier.equals("plus")) u.hasPlusSubscription = true;
        if (tier.equals("select")) u.hasSelectSubscription = true;
        int n = (Integer) p[1];
        LocalDate till = (Boolean) p[2] ? LocalDate.now().plusWeeks(n) : LocalDate.now().plusMonths(n);
        u.subscriptionValidTill = till.toString();
        u.subscriptionPlan = productId(p, true);
        u.notesLeft += 5;
        u.audioCallsLeft += 10;
        u.videoCallsLeft += 10;
    }
}
