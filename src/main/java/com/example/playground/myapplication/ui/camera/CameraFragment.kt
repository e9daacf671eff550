/*
 * Runs the camera screen. A CameraX provider future is resolved on the main executor. Captures run
 * on a single-thread executor, and each one becomes an upright bitmap in ImageHolder.bitmap before
 * a runnable is posted back to the UI thread. Gallery picks go through galleryLauncher to
 * CameraResultCallback, and pinch gestures on the camera view reach onScale, which scales the
 * current zoom ratio. imageCapture, cameraInfo and cameraControl are lateinit, so takePhoto and
 * onScale throw if they run before those fields are assigned. The view also loads banner and
 * interstitial ads, and the companion shows a loading dialog while a rewarded interstitial loads.
 */
package com.example.playground.myapplication.ui.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraProvider
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import ads.InterstitialAdManager
import ads.RewardedInterstitialCallback
import app.binding.PreviewBinding
import app.bridge.MixedActionCallback
import app.bridge.ProviderFutureRunnable
import app.bridge.SwitchRunnable
import app.camera.ui.CameraBillingClickListener
import app.camera.ui.CameraControlClickListener
import app.camera.ui.CameraResultCallback
import app.camera.ui.PickerViewModel
import app.camera.ui.RewardedAdCallback
import app.camera.ui.ScaleTouchListener
import app.listeners.TranslateClickListener
import app.listeners2.ActionClickListener
import app.listeners2.NavClickListener
import app.ui.language.LanguageViewModel
import app.util2.ProgressDialogHolder
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.transition.MaterialSharedAxis
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils
import com.multiple.language.translator.dictionary.text.translation.R
import com.multiple.language.translator.dictionary.text.translation.databinding.LoadingDialogBinding
import com.onesignal.BannerAdLoader
import holder.ImageHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : Fragment(), ScaleGestureDetector.OnScaleGestureListener {
    /**
     * The three suppliers return the activity's store, factory and extras, so this
     * LanguageViewModel lives in the activity scope and is shared with anything else using that
     * store.
     */
    val viewModel: LanguageViewModel by ViewModelLazy(
        LanguageViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this),
        ViewModelCreationExtrasSupplier(null, this)
    )
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root and
     * re-attaches listeners to the same views.
     */
    val binding by lazy { PreviewBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment, unlike viewModel, so it is cleared with the fragment.
     */
    val pickerViewModel: PickerViewModel by lazy { ViewModelProvider(this).get(PickerViewModel::class.java) }

    /**
     * Replaced on each onCreateView and shut down in onDestroy; takePhoto dereferences it with !!,
     * so it throws if called before the first onCreateView.
     */
    var cameraExecutor: ExecutorService? = null

    lateinit var imageCapture: ImageCapture
    var cameraProvider: CameraProvider? = null
    lateinit var cameraInfo: CameraInfo
    lateinit var cameraControl: CameraControl

    companion object {
        const val defaultIndex = 0

        /**
         * Shows a loading dialog with a transparent window background, then starts loading a
         * rewarded interstitial whose result goes to RewardedAdCallback wrapping this fragment.
         */
        fun showRewardedAdDialog(fragment: CameraFragment) {
            val context = fragment.requireContext()
            val listener = RewardedAdCallback(fragment)

            val dialogBinding = LoadingDialogBinding.inflate(LayoutInflater.from(context))

            if (ProgressDialogHolder.dialog != null) {
                ProgressDialogHolder.dialog = null
            }

            ProgressDialogHolder.dialog = Dialog(context)
            ProgressDialogHolder.dialog!!.setContentView(dialogBinding.root)
            ProgressDialogHolder.dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))

            Glide.with(context).load(R.drawable.loading_dialog).into(dialogBinding.loadingImage)

            // The dialog is shown before the ad request starts, so it is already visible while the
            // load runs.
            ProgressDialogHolder.dialog!!.show()
            val adRequest = AdRequest.Builder().build()

            RewardedInterstitialAd.load(
                context,
                context.getString(R.string.AM_REWARDED_INTER_ID),
                adRequest,
                RewardedInterstitialCallback(listener, context)
            )
        }
    }

    // Runs the action only while the given destination is the current one
    fun runIfAtDestination(navController: NavController, destinationId: Int, action: (NavController) -> Unit) {
        // A null current destination never matches, so the action is skipped.
        if (navController.currentDestination?.id == destinationId) {
            action(navController)
        }
    }

    /**
     * Asks for a single image of any type through a chooser; the result reaches
     * CameraResultCallback via galleryLauncher.
     */
    fun openGallery() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }

        galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"), null)
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which is why this
     * is a property initializer rather than a call inside openGallery.
     */
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this)
    )

    /**
     * The callback runs on cameraExecutor. A failed capture is only logged and leaves
     * ImageHolder.bitmap unchanged. A capture without a media image stores null.
     */
    fun takePhoto() {
        imageCapture.takePicture(cameraExecutor!!, object : ImageCapture.OnImageCapturedCallback() {
            override fun onError(exception: ImageCaptureException) {
                Log.e("PICTURE_TAKE", "onError: $exception")
            }

            @OptIn(markerClass = [ExperimentalGetImage::class])
            override fun onCaptureSuccess(image: ImageProxy) {
                val mediaImage = image.image
                ImageHolder.bitmap = if (mediaImage == null) null else {
                    // Upright bitmap of the captured frame, using the rotation CameraX reports
                    ImageConvertUtils.getInstance().getUpRightBitmap(
                        InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
                    )
                }
                // The proxy is closed only after conversion, since closing it invalidates the
                // media image; leaving it open would hold the capture buffer.
                image.close()

                // The callback thread can finish after the fragment is detached, when context
                // would be null and the cast would fail.
                if (activity == null || !isAdded) return

                (this@CameraFragment.context as Activity).runOnUiThread(SwitchRunnable(this@CameraFragment, 9))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // forward is true on enter and false on return, so the motion
        // reverses going back.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A single thread, so capture callbacks never run concurrently. The previous view's
        // executor is shut down first.
        cameraExecutor?.shutdown()
        cameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread once the provider is ready.
        cameraProviderFuture.addListener(
            ProviderFutureRunnable(cameraProviderFuture, this, 7),
            ContextCompat.getMainExecutor(requireContext())
        )

        binding.flash.setOnClickListener(
            CameraBillingClickListener(this, 0)
        )

        binding.languageOption.setOnClickListener(
            CameraControlClickListener(this, 0)
        )

        // Context.display exists from API 30; older versions use the window manager's default
        // display.
        val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
            context?.display
        } else {
            activity?.windowManager?.defaultDisplay
        }
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        val density = outMetrics.density
        // Banner width in dp: the container's width, or the screen width before layout
        var adWidthPixels = binding.adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Example: a width of 1080 px at density 2.75 gives 392.7, which toInt truncates to 392
        // dp.
        val adWidth = (adWidthPixels / density).toInt()

        BannerAdLoader.loadAdaptiveBanner(
            requireContext(),
            binding.adContainer,
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                requireContext(),
                adWidth
            )
        )

        // The interstitial loads only while the fragment is attached; ConsentCallback discards the
        // Boolean it receives.
        if (!(activity == null || !isAdded))
            InterstitialAdManager.loadAd(requireContext(), ConsentCallback)

        binding.back.setOnClickListener(
            NavClickListener(
                this,
                1
            )
        )

        binding.captureBtn.setOnClickListener(
            TranslateClickListener(this, 1)
        )

        binding.pickGalleryBtn.setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )

        binding.premiumBtn.setOnClickListener(
            CameraBillingClickListener(this, 1)
        )

        binding.exchange.setOnClickListener(
            CameraControlClickListener(this, 1)
        )

        // Touch events on the camera view go through ScaleTouchListener to a detector that reports
        // back to this fragment's onScale methods.
        binding.camera.setOnTouchListener(
            ScaleTouchListener(
                ScaleGestureDetector(requireContext(), this)
            )
        )

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again by the next onCreateView.
        viewModel.sourceLanguage.observe(
            viewLifecycleOwner, MixedActionCallback(this, 9)
        )

        viewModel.targetLanguage.observe(
            viewLifecycleOwner, CameraResultCallback(this)
        )

        return binding.root
    }

    /**
     * Shuts down the capture executor if one exists; super.onDestroy runs on both paths.
     */
    override fun onDestroy() {
        if (cameraExecutor == null || cameraExecutor == null) {
            super.onDestroy()
            return
        } else cameraExecutor!!.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Each resume resets the exchange icon to flash_off, and the flash with it.
        binding.exchange.setImageResource(R.drawable.flash_off)
        // On the first resume the provider may not have set imageCapture yet, so the flash mode is
        // only reset once it exists.
        if (::imageCapture.isInitialized) imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
    }

    /**
     * Example: a zoom ratio of 2.0 and a scale factor of 1.1 request 2.2. With no zoom state
     * value, the ratio sent is 0.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val currentZoomRatio = cameraInfo.zoomState.value?.zoomRatio ?: 0f
        val scaleFactor = detector.scaleFactor
        cameraControl.setZoomRatio(scaleFactor * currentZoomRatio)
        return true
    }

    /**
     * Returning true makes the detector keep delivering onScale for this gesture.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    /**
     * Nothing is done when the gesture ends; the last zoom ratio set stays.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) = Unit

}
