/*
 * Orders payment options by sanitised name using String.compareTo, which is case-sensitive, so
 * "Zeta" sorts before "axis"; one shared instance is exposed as instance.
 */
package app.checkout.paymode.view;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;

public final class PaymentOptionNameComparator implements Comparator {
	public static final PaymentOptionNameComparator instance = new PaymentOptionNameComparator();

	@Override
	public final int compare(Object obj, Object obj2) {
		return ((PaymentOption) obj).getSanitizedName().compareTo(((PaymentOption) obj2).getSanitizedName());
	}
}
