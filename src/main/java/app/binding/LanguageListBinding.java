/*
 * Inflates the fragment_src_lang layout and wraps its FrameLayout root together with the one
 * RecyclerView it requires, found under the langFragmentRv id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.multiple.language.translator.dictionary.text.translation.R;
import androidx.viewbinding.ViewBindings;

public final class LanguageListBinding {


  public final FrameLayout root;
  public final RecyclerView languageList;


  public LanguageListBinding(@NonNull FrameLayout root, @NonNull RecyclerView languageList) {
    this.root = root; this.languageList = languageList;
  }

  @NonNull
  public static LanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches the root itself.
    View rootView = inflater.inflate(R.layout.fragment_src_lang, null, false);
    int id;
    missingId: {
      id = R.id.langFragmentRv;
      RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out with id still set to R.id.langFragmentRv, which the code after
      // the block reports by resource name.
      if (languageList == null) {
        break missingId;
      }

      return new LanguageListBinding((FrameLayout) rootView, languageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
