/*
 * Holds the subscription screen's views for one inflated layout. Every field is final and non-null
 * and is set once by the constructor; guideline4 is a Guideline, a layout helper that only
 * positions other views and draws nothing.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** The subscription screen (premium_screen), views in id order. */
public final class PurchaseBinding {
  public final ConstraintLayout root;
  public final ImageView closeButton;
  public final LinearLayout content;
  public final Guideline guideline4;
  public final TextView monthlyButton;
  public final TextView planText;
  public final TextView title;
  public final LinearLayout tools;
  public final TextView trailText;
  public final TextView yearlyButton;

  /**
   * Arguments are taken by position, and five are TextViews (monthlyButton, planText, title,
   * trailText, yearlyButton) and two are LinearLayouts. Swapping monthlyButton and yearlyButton
   * would compile yet bind each plan's field to the other's view, so the order must match the
   * field list.
   */
  public PurchaseBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton, @NonNull LinearLayout content, @NonNull Guideline guideline4, @NonNull TextView monthlyButton, @NonNull TextView planText, @NonNull TextView title, @NonNull LinearLayout tools, @NonNull TextView trailText, @NonNull TextView yearlyButton) {
    this.root = root; this.closeButton = closeButton; this.content = content; this.guideline4 = guideline4; this.monthlyButton = monthlyButton; this.planText = planText; this.title = title; this.tools = tools; this.trailText = trailText; this.yearlyButton = yearlyButton;
  }
}
