/*
 * Shows a crop screen for the bitmap held in ImageHolder: it copies that bitmap, writes it as a
 * PNG to the cache directory on an IO coroutine, then on the main thread passes the file's Uri to
 * the crop view and hides the progress indicator. Before this, an interstitial is shown unless the
 * "isSubscribed" preference is true, and a small native banner is always requested.
 */
package com.example.playground.myapplication.ui.cropper

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdManager
import ads.NativeAdManager
import com.google.android.material.transition.MaterialSharedAxis
import app.binding.CropBinding
import app.listeners.ClickHandler
import app.listeners2.ActionClickListener
import holder.ImageHolder
import id.AppPreferences
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropperFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every use in onCreateView
     * touches the same views.
     */
    val binding by lazy { CropBinding.inflate(layoutInflater) }
    /**
     * Stays null when ImageHolder has no bitmap; then nothing is written or loaded and the
     * progress indicator is left as it is.
     */
    var bitmap: Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!AppPreferences.getInstance().getBoolean("isSubscribed", false)) {
            InterstitialAdManager.helper.showInterstitial(requireContext()) { }
        }
        NativeAdManager.showSmallBanner(
            requireContext(),
            binding.adContianer.mainNativeadContainer,
            binding.adContianer.nativeAdParent
        )
        val mBitmap = ImageHolder.bitmap
        if (mBitmap != null) {
            bitmap = mBitmap
            Log.e("BYTE_COUNT", "onCreateView:${mBitmap.getAllocationByteCount()} ")

            // Writes the bitmap to the cache dir off the main thread, then loads that file into the
            // cropper. The work belongs to this view and ends with it.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // The file name is fixed, so each visit overwrites the previous file.
                val path = context?.cacheDir?.absolutePath + "/myBitmap.png"
                // The stream is closed by use even if compress throws; PNG is lossless, so the
                // quality value 60 has no effect.
                FileOutputStream(path).use { stream ->
                    bitmap?.compress(
                        Bitmap.CompressFormat.PNG,
                        60,
                        stream
                    )
                }

                // The crop view and progress indicator must be updated on the main thread.
                withContext(Dispatchers.Main) {
                    binding.cropImageView.setImageUriAsync(Uri.fromFile(File(path)))

                    binding.progress.visibility = View.GONE
                }
            }

        }

        binding.rotateImage.setOnClickListener {
            // Each tap adds another 90 degrees to the current rotation.
            binding.cropImageView.rotateImage(90)
        }

        binding.translateBtn.setOnClickListener(ActionClickListener(this, 3))
        binding.back.setOnClickListener(ClickHandler(this, 2))
        return binding.root
    }

    companion object {
        const val defaultIndex: Int = 0
    }


}
