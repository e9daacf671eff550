/*
 * Shows a captured bitmap from ImageHolder, requests document text detection on a snapshot of its
 * layout, and translates the detected text. In onCreateView, a new ImageView is added to the
 * lazily built binding and filled by Coil. Once relativeParent is laid out, it is drawn to a JPEG,
 * base64-encoded and wrapped in a VisionReqBody that ImageDataFetcher handles in ResultViewModel's
 * scope. Results return through LiveData observers on textDetection, translatedResult and the
 * language view model's targetLanguage. updateText joins paragraphs and calls viewModel.translate,
 * gated by a character limit and a subscription flag.
 */
package com.example.playground.myapplication.ui.img_result

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import binding.ResultBinding
import app.bridge.ListenerDispatcher
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.Feature
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.Image
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.Request
import com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request.VisionReqBody
import com.multiple.language.translator.dictionary.text.translation.R
import core.TextHelper
import com.example.playground.myapplication.ui.camera.ViewModelCreationExtrasSupplier
import com.example.playground.myapplication.ui.camera.ViewModelFactorySupplier
import com.example.playground.myapplication.ui.camera.ViewModelStoreSupplier
import holder.ImageHolder
import id.AppPreferences
import app.ui.language.LanguageViewModel
import app.listeners2.ActionClickListener
import app.listeners2.FragmentClickListener
import app.listeners2.NavClickListener
import listeners2.CopyClickListener
import app.ocr.DetectedParagraph
import app.ocr.ImageDataFetcher
import kotlinx.coroutines.launch
import ocr.ResultObserver
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Base64
import androidx.viewbinding.ViewBindings

class ResultFragment : Fragment() {

  companion object {
    const val defaultCount = 0
  }
  /**
   * Replaced with an empty list on each onCreateView, so paragraphs do not carry over between
   * views.
   */
  var detectedParagraphs = ArrayList<DetectedParagraph>()
  var texts: ArrayList<String>? = null

  /**
   * When true, the layout listener still builds the request body but does not launch
   * ImageDataFetcher.
   */
  var isPopped = false
  /**
   * Only used in updateText, which dismisses it when over-limit text is not translated.
   */
  var dialog: Dialog? = null
  var combinedText: String? = null
  var pendingLanguage: String? = null
  var paragraphText = ""
  var lineText = ""
  var overlayDisabled = false

  /**
   * Built once per fragment instance on first access. Children are looked up in a fixed order and
   * missingId always holds the id being checked, so the exception names the first view not found.
   */
  val binding: ResultBinding by lazy {
    val view = layoutInflater.inflate(R.layout.result_fragment, null, false)
    // id of the view that is looked up, reported when it is missing
    var missingId = R.id.back
    val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
    if (back != null) {
      missingId = R.id.copyText
      val copyText = ViewBindings.findChildViewById(view, R.id.copyText) as ImageView?
      if (copyText != null) {
        missingId = R.id.extractText
        val extractText = ViewBindings.findChildViewById(view, R.id.extractText) as ImageView?
        if (extractText != null) {
          missingId = R.id.layoutDetails
          val layoutDetails = ViewBindings.findChildViewById(view, R.id.layoutDetails) as FrameLayout?
          if (layoutDetails != null) {
            missingId = R.id.layout_text
            val layoutText = ViewBindings.findChildViewById(view, R.id.layout_text) as FrameLayout?
            if (layoutText != null) {
              missingId = R.id.relative_parent
              val relativeParent = ViewBindings.findChildViewById(view, R.id.relative_parent) as RelativeLayout?
              if (relativeParent != null) {
                missingId = R.id.shareImage
                val shareImage = ViewBindings.findChildViewById(view, R.id.shareImage) as ImageView?
                if (shareImage != null) {
                  missingId = R.id.topBar
                  val topBar = ViewBindings.findChildViewById(view, R.id.topBar) as RelativeLayout?
                  if (topBar != null) {
                    return@lazy ResultBinding(
                      view as FrameLayout,
                      back,
                      copyText,
                      extractText,
                      layoutDetails,
                      layoutText,
                      relativeParent,
                      shareImage,
                      topBar,
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the eight lookups returned null.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  val languageViewModel: LanguageViewModel by ViewModelLazy(LanguageViewModel::class,
    ViewModelStoreSupplier(this), ViewModelFactorySupplier(this), ViewModelCreationExtrasSupplier(null, this))

  /**
   * Scoped to this fragment, so the observers below and ImageDataFetcher share one instance.
   */
  val viewModel: ResultViewModel by lazy { ViewModelProvider(this)[ResultViewModel::class.java] }

  /**
   * Passed to translate through toString(), so a null code would be sent as the string "null".
   */
  var languageCode: String? = "es"
  var fullTranslation = ""
  var fullText = ""

  /**
   * Each paragraph is joined with the marker, and the text is translated only if it fits the limit
   * or the user is subscribed; an empty list yields an empty string. The local combinedText
   * shadows the field of the same name, which this method leaves unchanged.
   */
  fun updateText(list: MutableList<DetectedParagraph>) {
    var combinedText = ""
    // The marker is seven characters long, matching the later dropLast(7).
    val humanReadableLineBreak = " E_N_D "
    for (i in list.indices) {
      combinedText =
        TextHelper.join(
          combinedText,
          TextHelper.join(list[i].text, humanReadableLineBreak),
        )
    }

    // drop the trailing line break marker
    combinedText = combinedText.dropLast(7)

    val preferences = AppPreferences.getInstance()
    // Fallback used when the preference is absent or stored with a non-Int type.
    var minNumberOfChars = 1500
    try {
      minNumberOfChars = preferences.sharedPreferences.getInt("TEXT_LIMIT", 1500)
    } catch (e: ClassCastException) {
      preferences.reportWrongType("TEXT_LIMIT", "Int", e)
    }

    // Example: with the default limit of 1500, a 1500-character text is translated, while a
    // 1501-character text also needs isSubscribed.
    if (combinedText.length <= minNumberOfChars) {
      viewModel.translate(languageCode.toString(), combinedText)
    } else {
      val isSubscribed = AppPreferences.getInstance().getBoolean("isSubscribed", false)
      if (isSubscribed) {
        viewModel.translate(languageCode.toString(), combinedText)
      } else {
        // Nothing is translated on this path; only an open dialog is closed.
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reads the flag that onSaveInstanceState always stores as true.
    if (savedInstanceState != null) isPopped = savedInstanceState.getBoolean("IS_POPED", false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Replaces any value restored in onCreate, so the view model's isFinished decides whether
    // detection is requested.
    isPopped = viewModel.isFinished

    // Bound to viewLifecycleOwner, so the observer is dropped with this view rather than with the
    // fragment.
    languageViewModel.targetLanguage.observe(viewLifecycleOwner, ResultObserver(this, 0))

    val img = ImageView(requireContext())
    val lParam: LinearLayout.LayoutParams =
      LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT,
      )
    lParam.topMargin = 0
    img.layoutParams = lParam
    val byt = ImageHolder.bitmap
    // Logs the held bitmap's allocation size, or null when ImageHolder has none.
    Log.e("BYTE_COUNT", "onCreateView:" + byt?.allocationByteCount + " ")
    // The binding outlives the view, so the previous view's image is removed first.
    binding.layoutDetails.removeAllViews()
    binding.layoutDetails.addView(img)

    val image = ImageHolder.bitmap
    val context: Context = img.context
    val imageClient = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(img.context)
    // The outer listener fires once the ImageView is laid out, registers the inner one on
    // relativeParent and removes itself, so the inner listener is added once per view.
    img.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          binding.relativeParent.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                // drawToBitmap throws for a view that is not laid out, so until then the inner
                // listener stays registered and retries on the next layout pass.
                if (binding.relativeParent.isLaidOut) {
                  val fullBitmap: Bitmap =
                    binding.relativeParent.drawToBitmap(
                      Bitmap.Config.ARGB_8888,
                    )
                  val features: ArrayList<Feature> = ArrayList<Feature>()
                  features.add(Feature("DOCUMENT_TEXT_DETECTION"))
                  val stream = ByteArrayOutputStream()
                  // Quality 50 of 100 trades detail for a smaller request payload.
                  fullBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                  val byteArrayImage: ByteArray = stream.toByteArray()
                  // Both branches produce standard Base64, but android.util.Base64.DEFAULT also
                  // inserts line breaks, which java.util's basic encoder does not.
                  val base64: String =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                      Base64.getEncoder().encodeToString(byteArrayImage)
                    } else {
                      android.util.Base64.encodeToString(byteArrayImage, android.util.Base64.DEFAULT)
                    }
                  val imageRequest: Image = Image(base64)
                  val requestList: ArrayList<Request> = ArrayList<Request>()
                  requestList.add(Request(features, imageRequest))
                  val body = VisionReqBody(requestList)
                  if (!isPopped) {
                    Log.e("REQUEST", "onGlobalLayout:sent ")
                    val ocrViewModel = viewModel
                    // Runs in viewModelScope, so the fetch continues after the view is destroyed
                    // and stops only when the view model is cleared.
                    ocrViewModel.viewModelScope.launch { ImageDataFetcher(ocrViewModel, body)() }
                  }
                  // Removed only after a capture, so each laid-out view sends at most one request.
                  binding.relativeParent.viewTreeObserver
                    .removeOnGlobalLayoutListener(
                      this,
                    )
                }
              }
            },
          )

          img.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      },
    )
    // Coil loads the bitmap into img asynchronously; the layout listeners above are registered
    // before the request is queued.
    builder.data(image)
    builder.target(ImageViewTarget(img))
    imageClient.enqueue(builder.build())

    detectedParagraphs = ArrayList()

    binding.extractText.setOnClickListener(NavClickListener(this, 4))
    binding.copyText.setOnClickListener(CopyClickListener(this, 4))
    binding.back.setOnClickListener(ActionClickListener(this, 5))
    binding.shareImage.setOnClickListener(FragmentClickListener(this, 3))

    // Both observers follow the view lifecycle, so each new view registers fresh ones without
    // stacking on the old ones.
    viewModel.textDetection.observe(viewLifecycleOwner, ResultObserver(this, 1))
    viewModel.translatedResult.observe(viewLifecycleOwner, ListenerDispatcher(this, 10))

    // The same root is returned on every call because the binding is created once per fragment
    // instance.
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes the cached "tempBMP" file, if present, when the fragment is destroyed.
    File(context?.cacheDir, "tempBMP").also {
      if (it.exists()) {
        it.delete()
      }
    }
  }

  override fun onPause() {
    Log.d("OnPause", "onPause: ")
    super.onPause()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Always true, so a recreated fragment restores isPopped as set in onCreate, until
    // onCreateView overwrites it.
    outState.putBoolean("IS_POPED", true)
  }
}
