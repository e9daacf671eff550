/*
 * Runs once the CameraX provider future is done and binds a preview and an ImageCapture to the
 * back camera on the fragment's lifecycle, storing the provider, capture, camera info and control
 * on the fragment.
 */
package app.bridge

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.example.playground.myapplication.ui.camera.CameraFragment
import com.google.common.util.concurrent.ListenableFuture

/** Once CameraX is ready: binds the preview and the still capture to the camera screen. */
class ProviderFutureRunnable(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val fragment: CameraFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        // get blocks until the future is done and throws if it failed; being outside the try, that
        // failure leaves run.
        val provider = future.get()
        fragment.cameraProvider = provider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(fragment.binding.camera.surfaceProvider)
        fragment.imageCapture = ImageCapture.Builder().build()
        try {
            // Unbinding first clears earlier use cases, so binding again does not add a second
            // preview and capture.
            provider.unbindAll()
            val camera = provider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, fragment.imageCapture)
            fragment.cameraInfo = camera.cameraInfo
            fragment.cameraControl = camera.cameraControl
        } catch (e: Exception) {
            Log.e("CAMERA", "bind failed: $e")
        }
    }
}
