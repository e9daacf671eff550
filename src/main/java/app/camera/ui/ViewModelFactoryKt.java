/*
 * Two helpers: one returns the hosting activity's default view-model factory for a fragment, the
 * other builds an event object from a label and a duration converted to milliseconds.
 */
package app.camera.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class ViewModelFactoryKt {
	public static ViewModelProvider.Factory getViewModelFactory(Fragment $this$defaultViewModelProviderFactory,
			String expression) {
		ViewModelProvider.Factory factory = $this$defaultViewModelProviderFactory.requireActivity().getDefaultViewModelProviderFactory();
		// requireActivity throws if the fragment is detached; expression is the message of the
		// null check.
		Intrinsics.checkNotNullExpressionValue(factory, expression);
		return factory;
	}

	public static com.applovin.impl.sdk.c.b_2 createMillisEvent(TimeUnit $this$createMillisEvent, long r,
			String v) {
		// The duration is converted first, for example 2 in TimeUnit.SECONDS becomes 2000, then
		// boxed and passed with v to the factory method.
		return com.applovin.impl.sdk.c.b_2.a(v, Long.valueOf($this$createMillisEvent.toMillis(r)));
	}
}
