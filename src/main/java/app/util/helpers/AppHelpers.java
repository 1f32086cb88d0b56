/*
 * Static helpers used across screens: most build strings by concatenation or by appending to a
 * caller's StringBuilder, and others wrap navigation, activity-scoped view-model lookups, Remote
 * Config fetching, logging and subscription-screen click handling. No method keeps state or holds
 * on to the builders, views or fragments it is given, so calls can come in any order. Many take a
 * name argument that serves only as the message of a Kotlin null check, so a null result fails
 * with that name instead of being returned. The StringBuilder methods change the caller's builder
 * in place and return a snapshot of its whole content.
 */
package app.util.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;


import com.brirafen.app.data.model.ApiResponse;
import com.brirafen.app.ui.home.ViewProfileFragment;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for string building, navigation, view-model lookups and logging.
 */
public class AppHelpers {

    /**
     * Reading the Lazy's value creates it on first use; that value must be a ViewModelStoreOwner
     * or the cast throws ClassCastException, and a null store fails the check with the given name.
     */
    public static ViewModelStore viewModelStoreOf(final Lazy lazy, final String name) {
        ViewModelStore _this_ = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        return _this_;
    }

    /**
     * Java concatenation turns a null argument into the text "null" instead of throwing; the same
     * holds for the other concat helpers below.
     */
    public static String concat(final String a, final String b) {
        return a + b;
    }

    public static String concat3(final String a, final String b, final String c) {
        return a + b + c;
    }

    public static String concatWithType(final String prefix, final Type type) {
        return prefix + type;
    }

    public static String concatWithList(final String prefix, final List list) {
        return prefix + list;
    }

    /**
     * The returned string holds everything already in sb plus the new parts, for example "id="
     * followed by 7 and ';' gives "id=7;", and sb keeps that content for later appends.
     */
    public static String appendIntChar(final StringBuilder sb, final int value, final char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(final StringBuilder sb, final int value, final String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendFragment(final StringBuilder sb, final Fragment fragment, final String str) {
        sb.append(fragment);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringChar(final StringBuilder sb, final String str, final char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Mixes a list hash with a seed in int arithmetic, so large values wrap around on overflow; an
     * empty list hashes to 1, so seed 0 and multiplier 31 give (1 + 0) * 31 = 31.
     */
    public static int hashCombine(final List list, final int seed, final int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static String appendTwo(final StringBuilder sb, final String a, final String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(final StringBuilder sb, final String a, final String b, final String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(final StringBuilder sb, final String a, final String b, final String c, final String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendBoolChar(final StringBuilder sb, final boolean value, final char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The parser's position description goes in front of str, so a message built here points to
     * where the XML parse stands.
     */
    public static String appendPositionDescription(final XmlPullParser parser, final StringBuilder sb, final String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Arrays.copyOf cuts the array to count elements, or pads it with nulls when count is larger,
     * so only the first count values can fill the format; a negative count throws, and formatting
     * uses the default locale.
     */
    public static String formatArgs(final Object[] objArr, final int count, final String format, final String name) {
        String _this_ = String.format(format, Arrays.copyOf(objArr, count));
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        return _this_;
    }

    /**
     * Unlike the append helpers, these return the builder itself so the caller can keep appending
     * before calling toString.
     */
    public static StringBuilder newBuilder(final String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderIntString(final String str, final int value, final String str2) {
        return new StringBuilder().append(str).append(value).append(str2);
    }

    public static StringBuilder newBuilderFiveParts(final String str, final int value, final String str2, final int value2, final String str3) {
        return new StringBuilder().append(str).append(value).append(str2).append(value2).append(str3);
    }

    public static StringBuilder newBuilderTwo(final String str, final String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The intent gets only an action and no component, so it stays implicit and the system
     * resolves its target.
     */
    public static Intent intentWithAction(final String action) {
        Intent _this_ = new Intent();
        _this_.setAction(action);
        return _this_;
    }

    public static StringBuilder newBuilderThree(final String str, final String str2, final String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Copying first means later changes to hashMap do not show through, and the wrapper throws
     * UnsupportedOperationException on any attempt to change it.
     */
    public static Map unmodifiableCopy(final HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * The null check covers relativeLayout, but the popup is shown over the separate layout
     * argument, with the message taken from the error's response.
     */
    public static void showRelativeLayoutError(final RelativeLayout relativeLayout, final String name, final ApiResponse.Error error, final Context context, final RelativeLayout layout) {
        Intrinsics.checkNotNullExpressionValue(relativeLayout, name);
        UtilKt.showOfflinePopup(context, layout, error.getErrorResponse().getMessage());
    }

    public static void showConstraintLayoutError(final ConstraintLayout constraintLayout, final String name, final ApiResponse.Error error, final Context context, final ConstraintLayout layout) {
        Intrinsics.checkNotNullExpressionValue(constraintLayout, name);
        UtilKt.showOfflinePopup(context, layout, error.getErrorResponse().getMessage());
    }

    /**
     * An empty Bundle is passed as the arguments instead of null.
     */
    public static void navigateTo(final NavController navController, final int destinationId, final NavOptions navOptions) {
        navController.navigate(destinationId, new Bundle(), navOptions);
    }

    /**
     * Builds an opaque URI from scheme, the host activity's package name and ssp as fragment, for
     * example scheme "package" gives "package:" plus the package name; requireActivity throws if
     * the dialog is not attached.
     */
    public static void setPackageUriData(final GenericBottomDialog dialog, final String scheme, final String ssp, final Intent intent) {
        intent.setData(Uri.fromParts(scheme, dialog.requireActivity().getPackageName(), ssp));
    }

    /**
     * Computes (value - inMin) * outMin + outMax, for example value 5, inMin 1, outMin 2 and
     * outMax 3 give (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(final float value, final float inMin, final float outMin, final float outMax) {
        return (value - inMin) * outMin + outMax;
    }

    public static void showResourceSnackbar(final ViewProfileFragment fragment, final int resId, final String name, final Context context, final ConstraintLayout layout) {
        String _this_ = fragment.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        UtilKt.showOfflinePopup(context, layout, _this_);
    }

    /**
     * Division is integer and truncates before inMax is added, for example 7 * 3 / 2 + 1 = 21 / 2
     * + 1 = 10 + 1 = 11.
     */
    public static int scaleInt(final int value, final int scale, final int divisor, final int inMax) {
        return value * scale / divisor + inMax;
    }

    /**
     * Resources.getColor(int) resolves the color without a theme, so theme-dependent color
     * attributes are not applied.
     */
    public static void setTextColorFromResource(final PremiumSubscriptionFragment fragment, final int resId, final TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(resId));
    }

    /**
     * The store comes from the host activity, not the fragment, so view models from it are shared
     * by every fragment of that activity and outlive any one fragment.
     */
    public static ViewModelStore viewModelStoreOfFragment(final Fragment fragment, final String name) {
        ViewModelStore _this_ = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        return _this_;
    }

    /**
     * message is used as the log tag, and String.valueOf writes "null" when the exception has no
     * message.
     */
    public static void logError(final Exception exception, final String message) {
        Log.e(message, String.valueOf(exception.getMessage()));
    }

    /**
     * A null exception message is appended as "null"; sb keeps the appended text after logging.
     */
    public static void logErrorWithBuilder(final Exception exception, final StringBuilder sb, final String message) {
        sb.append(exception.getMessage());
        Log.e(message, sb.toString());
    }

    /**
     * Activity-level extras, to go with the activity store and factory so view models are built
     * with the activity's defaults.
     */
    public static CreationExtras defaultCreationExtras(final Fragment fragment, final String name) {
        CreationExtras _this_ = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        return _this_;
    }

    /**
     * With attachToRoot true, LayoutInflater returns viewGroup itself rather than the new child
     * view.
     */
    public static View inflateView(final Context context, final int resId, final ViewGroup viewGroup, final boolean attachToRoot, final String name) {
        View _this_ = LayoutInflater.from(context).inflate(resId, viewGroup, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        return _this_;
    }

    /**
     * The settings task is not waited on; the returned task is the fetch-and-activate one, whose
     * Boolean result tells whether fetched values were activated.
     */
    public static Task runTask(final FirebaseRemoteConfig remoteConfigClient, final FirebaseRemoteConfigSettings callback) {
        remoteConfigClient.setConfigSettingsAsync(callback);
        return remoteConfigClient.fetchAndActivate();
    }

    /**
     * A null num fails the check before anything reaches the fragment.
     */
    public static void applyPlusSelection(final Integer num, final PlusSubscriptionFragment fragment, final boolean limited, final boolean saved, final boolean deleted) {
        Intrinsics.checkNotNull(num);
        fragment.notifyPlanSelected(num, limited, saved, deleted);
    }

    /**
     * Checks the fragment and view, then throttles view2, a different parameter from view, before
     * handing back the position as an Integer; the Plus, Premium and Select variants do the same.
     */
    public static Integer checkBuyViews(final BuySubscriptionFragment fragment, final String name, final View view, final String name2, final View view2, final int position) {
        Intrinsics.checkNotNullParameter(fragment, name);
        Intrinsics.checkNotNullExpressionValue(view, name2);
        UtilKt.preventDoubleTap(view2);
        return position;
    }

    public static void applyPremiumSelection(final Integer num, final PremiumSubscriptionFragment fragment, final boolean limited, final boolean saved, final boolean deleted) {
        Intrinsics.checkNotNull(num);
        fragment.notifyPlanSelected(num, limited, saved, deleted);
    }

    public static Integer checkPlusViews(final PlusSubscriptionFragment fragment, final String name, final View view, final String name2, final View view2, final int position) {
        Intrinsics.checkNotNullParameter(fragment, name);
        Intrinsics.checkNotNullExpressionValue(view, name2);
        UtilKt.preventDoubleTap(view2);
        return position;
    }

    public static void applySelectSelection(final Integer num, final SelectSubscriptionFragment fragment, final boolean limited, final boolean saved, final boolean deleted) {
        Intrinsics.checkNotNull(num);
        fragment.dispatchPlanEvent(num, limited, saved, deleted);
    }

    public static Integer checkPremiumViews(final PremiumSubscriptionFragment fragment, final String name, final View view, final String name2, final View view2, final int position) {
        Intrinsics.checkNotNullParameter(fragment, name);
        Intrinsics.checkNotNullExpressionValue(view, name2);
        UtilKt.preventDoubleTap(view2);
        return position;
    }

    /**
     * The int argument travels in a fresh Bundle under key; the string and boolean variants below
     * follow the same pattern.
     */
    public static void navigateWithIntArg(final String key, final int value, final NavController navController, final int destinationId, final NavOptions navOptions) {
        Bundle _this_ = new Bundle();
        _this_.putInt(key, value);
        navController.navigate(destinationId, _this_, navOptions);
    }

    /**
     * message is the log tag, and the logged text is str followed by value, for example "count="
     * and 4 give "count=4".
     */
    public static void logDebugInt(final String str, final int value, final String message) {
        Log.d(message, str + value);
    }

    /**
     * The Integer is checked and then unboxed to an index, so a value outside 0 to size minus one
     * throws IndexOutOfBoundsException.
     */
    public static Object listGet(final Integer num, final List list) {
        Intrinsics.checkNotNull(num);
        return list.get(num);
    }


    /**
     * capacity only sets the builder's first size; longer text still fits because the builder
     * grows.
     */
    public static String buildString(final int capacity, final String str, final int value) {
        return new StringBuilder(capacity).append(str).append(value).toString();
    }

    public static void navigateWithStringArg(final String key, final String value, final NavController navController, final int destinationId, final NavOptions navOptions) {
        Bundle _this_ = new Bundle();
        _this_.putString(key, value);
        navController.navigate(destinationId, _this_, navOptions);
    }

    /**
     * name is the Remote Config key, and name2 is only the message of the null check on the
     * fetched string.
     */
    public static int lengthOf(final FirebaseRemoteConfig remoteConfigClient, final String name, final String name2) {
        String _this_ = remoteConfigClient.getString(name);
        Intrinsics.checkNotNullExpressionValue(_this_, name2);
        return _this_.length();
    }


    public static String buildStringWithInts(final int capacity, final String str, final int value, final String str2, final int value2) {
        return new StringBuilder(capacity).append(str).append(value).append(str2).append(value2).toString();
    }

    /**
     * Each odd-position argument is checked for null, with the argument after it used as the name
     * in the error.
     */
    public static void requireNonNullPairs(final String str, final String str2, final String str3, final String str4, final String str5, final String str6) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        Intrinsics.checkNotNullParameter(str5, str6);
    }

    /**
     * nextName throws IllegalStateException when the next token is not a property name, so the
     * reader must be inside an object.
     */
    public static String readName(final JsonReader reader) throws IOException {
        String _this_ = reader.nextName();
        // Hash is computed but not used.
        _this_.hashCode();
        return _this_;
    }

    public static void navigateWithBooleanArg(final String key, final boolean value, final NavController navController, final int destinationId, final NavOptions navOptions) {
        Bundle _this_ = new Bundle();
        _this_.putBoolean(key, value);
        navController.navigate(destinationId, _this_, navOptions);
    }

    /**
     * Builds one line describing the RecyclerView, its adapter, layout manager and context, led by
     * a space, and adds it to sb.
     */
    public static String appendRecyclerValue(final RecyclerView recyclerView, final StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }


    /**
     * Removes a leading run of the reader's toString as long as its runtime class's simple name,
     * keeping the location text after it; if toString is shorter than that name, substring throws.
     */
    public static String appendValue(final com.google.gson.stream.JsonReader textSource, final StringBuilder sb) {
        sb.append(textSource.toString().substring(textSource.getClass().getSimpleName().length()));
        return sb.toString();
    }

    /**
     * Unlike the other append helpers, nothing is returned, so the caller reads sb later.
     */
    public static void appendStrings(final StringBuilder sb, final String a, final String b, final String c, final String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The class's simple name appears twice, before a and before b, for example a class named Foo
     * with " in " and "!" gives "Foo in Foo!".
     */
    public static String appendClassNames(final Class cls, final StringBuilder sb, final String a, final String b) {
        sb.append(cls.getSimpleName());
        sb.append(a);
        sb.append(cls.getSimpleName());
        sb.append(b);
        return sb.toString();
    }

    /**
     * message is the log tag; the three parts stay in sb after logging.
     */
    public static void logWarningBuilder(final StringBuilder sb, final String a, final String b, final String c, final String message) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        Log.w(message, sb.toString());
    }

    public static String concatInt(final String str, final int value) {
        return str + value;
    }

    public static void touchUnmodifiableMap(final HashMap hashMap) {
        // The unmodifiable copy is built and discarded.
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static String concatIntString(final String str, final int value, final String str2) {
        return str + value + str2;
    }

    /**
     * The class loader is set before containsKey because that call unparcels the bundle, and
     * values whose classes live in cls's loader are read with that loader.
     */
    public static boolean bundleHasKey(final Bundle bundle, final String key, final Class cls, final String name) {
        Intrinsics.checkNotNullParameter(bundle, key);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(name);
    }


    public static String concatTwoInts(final String str, final int value, final String str2, final int value2) {
        return str + value + str2 + value2;
    }

    /**
     * For example "w=", 3, ", h=", 4 and "" give "w=3, h=4".
     */
    public static String concatFiveParts(final String str, final int value, final String str2, final int value2, final String str3) {
        return str + value + str2 + value2 + str3;
    }

    /**
     * The factory is the activity's, matching the activity-scoped store from
     * viewModelStoreOfFragment.
     */
    public static ViewModelProvider.Factory defaultViewModelFactory(final Fragment fragment, final String name) {
        ViewModelProvider.Factory _this_ = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(_this_, name);
        return _this_;
    }

    public static String concatLong(final String str, final long value) {
        return str + value;
    }

    /**
     * Same mix as hashCombine but over a String hash, for example "a" hashes to 97, so seed 1 and
     * multiplier 31 give (97 + 1) * 31 = 3038.
     */
    public static int hashCombineString(final String str, final int seed, final int multiplier) {
        return (str.hashCode() + seed) * multiplier;
    }

    public static String concatUri(final String str, final Uri uri) {
        return str + uri;
    }

    public static String concatFragment(final String str, final Fragment fragment, final String str2) {
        return str + fragment + str2;
    }

    // subs
    public static Integer checkSelectViews(final SelectSubscriptionFragment fragment, final String name, final View view, final String name2, final View view2, final int position) {
        // The view passed to the null check and the view that gets double-tap protection are
        // separate parameters, and either may be the same object.
        Intrinsics.checkNotNullParameter(fragment, name);
        Intrinsics.checkNotNullExpressionValue(view, name2);
        UtilKt.preventDoubleTap(view2);
        return position;
    }

    // home
    // Shows a message over the given layout, as the profile screen's error handlers call it.
    public static void showSnackbar(final Context context, final ViewGroup rootView, final String message) {
        UtilKt.showOfflinePopup(context, rootView, message);
    }

    // Dips to pixels for the likes and invites rows.
    public static int dpToPx(final int dp, final Context context) {
        return UtilKt.dpToPx(dp, context);
    }
}
