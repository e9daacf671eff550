/*
 * Small static helpers. They fetch a fragment's activity-level default view-model creation extras,
 * append a number and a suffix to a builder, pass a joined message to a logger, and map state
 * numbers 1 to 8 to their names.
 */
package app.camera.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.applovin.impl.sdk.v_2;

public final class CreationExtrasKt {
	public static CreationExtras getCreationExtras(Fragment $this$defaultViewModelCreationExtras, String message) {
		// requireActivity throws if the fragment is not attached; message is used as the text of
		// the null check.
		CreationExtras extras = $this$defaultViewModelCreationExtras.requireActivity().getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNullExpressionValue(extras, message);
		return extras;
	}

	public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		// Returns the builder's whole contents, not just the appended part; for example, builder
		// "t=" with 5 and "ms" gives "t=5ms".
		return builder.toString();
	}

	public static void logMessage(String prefix, String suffix, v_2 logger, String tag) {
		logger.b(tag, prefix + suffix);
	}

	public static String stateName(int i) {
		if (i == 1) {
			return "INITIALIZED";
		}
		if (i == 2) {
			return "PENDING_OPEN";
		}
		if (i == 3) {
			return "OPENING";
		}
		if (i == 4) {
			return "OPENED";
		}
		if (i == 5) {
			return "CLOSING";
		}
		if (i == 6) {
			return "REOPENING";
		}
		if (i == 7) {
			return "RELEASING";
		}

		if (i == 8) {
			return "RELEASED";
		}
		// Any value outside 1 to 8 ends in a NullPointerException.
		throw null;
	}

	public static String stateNameOrNull(int i) {
		if (i == 1) {
			return "INITIALIZED";
		}
		if (i == 2) {
			return "PENDING_OPEN";
		}
		if (i == 3) {
			return "OPENING";
		}
		if (i == 4) {
			return "OPENED";
		}
		if (i == 5) {
			return "CLOSING";
		}
		if (i == 6) {
			return "REOPENING";
		}
		if (i == 7) {
			return "RELEASING";
		}

		if (i == 8) {
			return "RELEASED";
		}
		// Unlike stateName, an unknown value gives the text "null" rather than throwing.
		return "null";
	}
}
