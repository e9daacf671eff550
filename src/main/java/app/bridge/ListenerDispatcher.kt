/*
 * Routes callbacks from camera pipelines, analytics, remote config, ads and LiveData through one
 * class: each instance pairs a target object with a kind code, and each interface method casts the
 * target to the type it needs. Where one method serves several roles, kind picks the body. The
 * camera methods hand a future's completer to the target or reapply its session configuration
 * under the target's lock. The analytics and remote config methods wire listeners or reset cached
 * configuration, and onChanged writes LiveData values into fragment views. The target is cast
 * without a type check, so pairing a kind with the wrong target type throws ClassCastException
 * when the callback fires.
 */
package app.bridge

import abtesting.ExperimentException
import ads.AdPreloader
import ads.MaxBannerAd
import analyticsapi.AnalyticsBridge
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaPlayer
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.decoder.BaseDecoder
import app.ocr.DetectedParagraph
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import audio.AudioPreparedListener
import cameracore.CameraControls
import camerasession.SessionCallback
import capture.CaptureSettings
import capture.DeferredSurface
import capture.ImmutableOptions
import capture.MutableOptions
import capture.OptionConfig
import colors.ColorLookup
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.example.playground.myapplication.SplashActivity
import com.example.playground.myapplication.data.Language
import com.example.playground.myapplication.data.dictionary_data.Definition
import com.example.playground.myapplication.data.dictionary_data.DictionaryData
import com.example.playground.myapplication.data.dictionary_data.Meaning
import com.example.playground.myapplication.data.dictionary_data.Phonetic
import com.example.playground.myapplication.data.google_translate.Translation
import com.example.playground.myapplication.data.google_translate.TranslationModel
import com.example.playground.myapplication.ui.dictionary.DictionaryFragment
import com.example.playground.myapplication.ui.img_result.ResultFragment
import com.example.playground.myapplication.ui.main.MainFragment
import com.example.playground.myapplication.ui.translation.TranslationFragment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.multiple.language.translator.dictionary.text.translation.R
import configcache.ConfigContainer
import crashanalytics.AnalyticsDeps
import crashanalytics.AnalyticsListener
import crashevents.BlockingEventLogger
import crashevents.BreadcrumbReceiver
import crashlog.CrashLogger
import deferred.DeferredValue
import deferred.ValueProvider
import drawables.DrawableLookup
import events.ListenerGroup
import functions.Mapper
import futures.FutureBridge
import futureutil.FutureChains
import guard.SyncGuard
import entity.HistoryItem
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import media.decoder.OutputBuffer
import org.json.JSONArray
import org.json.JSONException
import overlay.OverlayLongClickListener
import pending.PendingFuture
import persistence.StoreHolder
import playback.PlayerApi
import playback.TrackMetadata
import registry.ListenerRegistry
import remoteconfig.RemoteConfigClient
import requestoptions.RequestOptions
import resource.TranslationResource
import runtime.RuntimeHelpers
import shared.OriginEventLogger
import shared.RepeatingRequestWaiter
import textsize.AutoSizeable
import textsize.TextSizeCompat
import textviews.OverlayTextView
import upload.UploadWorker
import id.AppPreferences

/**
 * Routes a callback to the object it was created for; [kind] selects which body runs.
 */
class ListenerDispatcher(@JvmField val target: Any?, val kind: Int) :
    FutureBridge.Resolver<Any?>,
    SessionCallback,
    Mapper<Any?, Any?>,
    AppLovinSdk.SdkInitializationListener,
    OnUserEarnedRewardListener,
    Observer<Any?>,
    ListenerGroup.Event<Any?>,
    ListenerRegistry.Listener,
    SyncGuard.Section<Any?>,
    DeferredValue.Handler<Any?>,
    Continuation<Any?, Any?>,
    OutputBuffer.Owner<BaseDecoder.PooledInputBuffer> {

	/**
	 * Called once per registered listener; the event carried in target goes to each listener in
	 * turn.
	 */
	override fun accept(listener: Any?) {
		when (kind) {
			// Kind 14 treats target as metadata; every other kind treats it as a list, so a wrong
			// kind fails at the cast.
			14 -> (listener as PlayerApi.Listener).onMetadataChanged(target as TrackMetadata)
			else -> (listener as PlayerApi.Listener).onListChanged(target as List<*>)
		}
	}

	/**
	 * Ignores its input and returns null, so a chain continuing from this mapping receives null
	 * after the flush.
	 */
	override fun apply(result: Any?): Any? {
		(target as UploadWorker).flush()
		return null
	}

	/**
	 * The session, flags and surface arguments are not used; only the target's own state decides
	 * what happens.
	 */
	override fun onSessionConfigured(
		session: CameraCaptureSession?,
		flags: Int,
		configuredSurface: Boolean
	) {
		val camera2CameraImpl = target as CaptureSessionHandler
		// Reading the state and applying the config under the same lock keeps another thread from
		// moving the state between the check and the apply.
		synchronized(camera2CameraImpl.lock) {
			if (camera2CameraImpl.state == 5) {
				camera2CameraImpl.applySessionConfig(camera2CameraImpl.sessionConfig)
			}
		}
	}

	/**
	 * Returns null as the section's result once the store is emptied.
	 */
	override fun call(): Any? {
		(target as StoreHolder).eventStore.clear()
		return null
	}

	/**
	 * Each branch hands the completer to its target so the future resolves later, and returns a
	 * label naming that future.
	 */
	override fun attachCompleter(completer: FutureBridge.Completer<Any?>?): Any? {
		return when (kind) {
			0 -> {
				// Kind 0 asks the camera to run auto-exposure precapture before a still capture.
				val aePrecaptureRunner = target as CapturePipeline.AePrecaptureRunner
				val focusControl = aePrecaptureRunner.cameraControl.focusControl
				// An inactive camera fails the future at once with OperationCanceledException
				// instead of sending a request.
				if (!focusControl.isActive) {
					completer?.setException(CameraControls.OperationCanceledException("Camera is not active."))
				} else {
					// Builds one request with the focus control's template on the repeating
					// surface, so it reaches the same outputs as the preview stream.
					val builder = CaptureSettings.Builder()
					builder.templateType = focusControl.template
					builder.useRepeatingSurface = true
					val configBuilder = MutableOptions.create()
					// The precapture START trigger goes in with optional priority, so a
					// conflicting option set elsewhere can take precedence over it.
					configBuilder.insertOption(
						RequestOptions.captureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
						OptionConfig.Priority.OPTIONAL,
						CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
					)
					builder.addImplementationOptions(RequestOptions(ImmutableOptions.from(configBuilder)))
					// The completer travels with the capture callback, so the future resolves from
					// capture results, not from this method.
					builder.addCaptureCallback(AePrecaptureCallback(focusControl, completer))
					focusControl.cameraControl.submitCaptureRequests(
						Collections.singletonList(builder.build())
					)
				}
				// Set in both branches, including when the camera was inactive and no request went
				// out.
				aePrecaptureRunner.pipelineState.isAePrecaptureTriggered = true
				"AePreCapture"
			}

			// Kind 3 parks the completer on the waiter, which completes it once the repeating
			// request is seen to start.
			3 -> {
				val inFlightRepeatingFrameStatesFuture = target as RepeatingRequestWaiter
				inFlightRepeatingFrameStatesFuture.completer = completer
				"WaitForRepeatingRequestStart[$inFlightRepeatingFrameStatesFuture]"
			}

			4 -> {
				val deferrableSurface = target as DeferredSurface
				// The completer is stored under the surface's lock, so code that terminates the
				// surface under the same lock finds it set.
				synchronized(deferrableSurface.lock) {
					deferrableSurface.terminationCompleter = completer
				}
				"DeferrableSurface-termination($deferrableSurface)"
			}

			else -> {
				// Any other kind mirrors the nested future's outcome into this completer unchanged
				// through the identity transform. The direct executor runs that step on whichever
				// thread completes the nested future.
				val nested = target as PendingFuture<*>
				FutureChains.propagateTransform(
					false,
					nested,
					FutureChains.IDENTITY,
					completer,
					RuntimeHelpers.directExecutor()
				)
				"nonCancellationPropagating[$nested]"
			}
		}
	}

	/**
	 * Runs when the analytics connector becomes available and links crash reporting to it.
	 * Breadcrumbs and origin events only flow after this succeeds.
	 */
	override fun onAnalyticsDeferred(analyticsConnector: ValueProvider<Any?>) {
		val crashlytics = target as AnalyticsDeps
		val logger = CrashLogger.DEFAULT
		logger.debug("AnalyticsConnector now available.")
		val analytics = analyticsConnector.get() as AnalyticsBridge
		val originLogger = OriginEventLogger(analytics)
		val listener = AnalyticsListener()
		// A null handle means registration under this origin failed, so the fallback origin below
		// is tried.
		var handle = analytics.register("clx", listener)
		if (handle == null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d(
					"FirebaseCrashlytics",
					"Could not register AnalyticsConnectorListener with Crashlytics origin.", null
				)
			}
			// A handle from this second attempt still counts as success; the warning is only
			// logged here.
			handle = analytics.register("crash", listener)
			if (handle != null) {
				Log.w(
					"FirebaseCrashlytics",
					"A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
					null
				)
			}
		}
		// With neither origin registered, crash reporting keeps its previous breadcrumb source and
		// event logger.
		if (handle != null) {
			logger.debug("Registered Firebase Analytics listener.")
			val receiver = BreadcrumbReceiver()
			// Origin events are sent through the logger with a 500 millisecond limit on each send.
			val worker = BlockingEventLogger(originLogger, 500, TimeUnit.MILLISECONDS)
			// Holding the crashlytics monitor makes copying the existing breadcrumb handlers and
			// installing the new receiver and logger one step for any other code that locks the
			// same object.
			synchronized(crashlytics) {
				for (handler in crashlytics.breadcrumbHandlers) {
					receiver.registerHandler(handler)
				}
				listener.breadcrumbReceiver = receiver
				listener.originReceiver = worker
				crashlytics.breadcrumbSource = receiver
				crashlytics.eventLogger = worker
			}
		} else {
			logger.warn("Could not register Firebase Analytics listener; a listener is already registered.")
		}
	}

	/**
	 * Handles one LiveData emission. Kind selects the screen: 9 dictionary, 10 image result, 11
	 * main, and any other kind translation.
	 */
	override fun onChanged(value: Any?) {
		when (kind) {
			// A null dictionary result is ignored, so the loading bar stays visible.
			9 -> {
				val dictionaryFragment = target as DictionaryFragment
				val list = value as DictionaryData?
				if (list != null) {
					dictionaryFragment.binding.loadingBar.setVisibility(View.GONE)
					// The earlier player is released before a new one is made, so only one player
					// holds audio resources at a time.
					if (dictionaryFragment.mediaPlayer != null) {
						dictionaryFragment.mediaPlayer!!.release()
						dictionaryFragment.mediaPlayer = null
					}
					dictionaryFragment.mediaPlayer = MediaPlayer()
					// Uses the audio of the first phonetic of the first entry; playback starts
					// from the shared prepared listener once async preparation ends.
					dictionaryFragment.searchQuery = "https:/" + (list.get(0)
						.phonetics.get(0) as Phonetic).audio
					dictionaryFragment.mediaPlayer!!.setDataSource(dictionaryFragment.searchQuery)
					dictionaryFragment.mediaPlayer!!.prepareAsync()
					dictionaryFragment.mediaPlayer!!.setOnPreparedListener(AudioPreparedListener.INSTANCE)
					dictionaryFragment.binding.detailsCard.setVisibility(View.VISIBLE)
					// Only entry 0, its first meaning and that meaning's first definition are
					// read, so each of those lists must be non-empty or indexing throws.
					dictionaryFragment.binding.wordText.setText(list.get(0).word)
					dictionaryFragment.binding.partofspeech1Title.setText(
						(list.get(0)
							.meanings.get(0) as Meaning).partOfSpeech
					)
					dictionaryFragment.binding.definition1.setText(
						((list.get(0)
							.meanings.get(0) as Meaning).definitions.get(0) as Definition).definition
					)
					dictionaryFragment.binding.exampleText.setText(
						((list.get(0)
							.meanings.get(0) as Meaning).definitions.get(0) as Definition).example
					)
					// The origin block shows only for a non-null, non-empty origin and is hidden
					// otherwise.
					val origin = list.get(0).origin
					if (origin != null && origin.length != 0) {
						dictionaryFragment.binding.orginBlock.setVisibility(View.VISIBLE)
						dictionaryFragment.binding.originText.setText(list.get(0).origin)
					} else {
						dictionaryFragment.binding.orginBlock.setVisibility(View.GONE)
					}
					if (!((list.get(0)
							.meanings.get(
								0
							) as Meaning).definitions.get(0) as Definition)
							.synonyms.isEmpty()
					) {
						// Each synonym is appended as "word ," and the final comma is dropped
						// after the loop. For example, big and large give "big ,large ".
						var count = 0
						var synonymText = ""
						dictionaryFragment.binding.synonymplaceholder.setVisibility(View.VISIBLE)
						for (k in ((list.get(0)
							.meanings.get(
								0
							) as Meaning).definitions.get(0) as Definition)
							.synonyms) {
							// At most ten synonyms are listed
							if (++count > 10) break
							synonymText += "$k ,"
						}
						// On an empty result dropLast leaves the empty string; the non-empty check
						// above means at least one word is present here.
						dictionaryFragment.binding.synonymsText.setText(synonymText.dropLast(1))
					} else {
						dictionaryFragment.binding.synonymplaceholder.setVisibility(View.GONE)
					}
					// At most two meanings are shown; a third or later meaning is ignored.
					if (list.get(0).meanings.size > 1) {
						dictionaryFragment.binding.secondPart.setVisibility(View.VISIBLE)
						dictionaryFragment.binding.pptitle2.setVisibility(View.VISIBLE)
						dictionaryFragment.binding.partofspeech2Title.setText(
							(list.get(0)
								.meanings.get(1) as Meaning).partOfSpeech
						)
						dictionaryFragment.binding.definition2.setText(
							((list.get(0)
								.meanings.get(1) as Meaning).definitions.get(0) as Definition).definition
						)
						// Same ten-item synonym join as the first meaning, using the second
						// meaning's first definition.
						if (!((list.get(0)
								.meanings.get(
									1
								) as Meaning).definitions.get(0) as Definition)
								.synonyms.isEmpty()
						) {
							var count = 0
							var secondSynonymText = ""
							dictionaryFragment.binding.synonymplaceholder2.setVisibility(View.VISIBLE)
							for (k in ((list.get(0)
								.meanings.get(
									1
								) as Meaning).definitions.get(0) as Definition)
								.synonyms) {
								if (++count > 10) break
								secondSynonymText += "$k ,"
							}
							dictionaryFragment.binding.synonymsText2.setText(secondSynonymText.dropLast(1))
						} else {
							dictionaryFragment.binding.synonymplaceholder2.setVisibility(View.GONE)
						}
					} else {
						dictionaryFragment.binding.secondPart.setVisibility(View.GONE)
						dictionaryFragment.binding.pptitle2.setVisibility(View.GONE)
					}
				}
			}

			// The OCR translation comes back as one string, with parts separated by the E_N_D
			// marker in four spacing variants.
			10 -> {
				val resultFragment = target as ResultFragment
				val text = value as String
				// At each position the first listed delimiter that matches wins, so a trailing
				// space stays on the next part. For example, "Hola E_N_D Adios" splits into "Hola"
				// and " Adios".
				val parts = text.split(" E_N_D", " E_N_D ", "E_N_D", "E_N_D ").toTypedArray()
				for (part in parts) {
					// Parts are appended with no separator, onto whatever fullTranslation already
					// holds.
					resultFragment.fullTranslation = resultFragment.fullTranslation + part
				}
				// Each translated part takes the place of the paragraph it came from
				val paired = parts.zip(resultFragment.detectedParagraphs)
				val blocks = paired.map { DetectedParagraph(it.second.boundingBox, it.first, it.second.horizontal) }
				Log.d("TRANS_SIZE", "onCreateView:" + blocks.size + " ")
				if (!resultFragment.overlayDisabled) {
					Log.e("FUNC_CALLED", "overLayResult: ")
					blocks.forEachIndexed { _, block ->
						Log.e("TEXT_TO", "overLayResult: it")
						// Each block becomes a layout sized to its bounding box and placed by top
						// and left margins inside layoutText.
						val layout = LinearLayout(resultFragment.requireContext())
						val params = LinearLayout.LayoutParams(
							block.boundingBox.width().toInt(),
							block.boundingBox.height().toInt()
						)
						layout.setGravity(Gravity.CENTER_VERTICAL)
						layout.setLayoutParams(params)
						// The margins are set on the params object already attached to the layout,
						// so they apply at the next layout pass.
						params.topMargin = block.boundingBox.top.toInt()
						params.leftMargin = block.boundingBox.left.toInt()
						// Blocks that are not horizontal get a text view at least 30 px high in
						// autosize terms, with a height tied to the box width.
						if (!block.horizontal) {
							val view: TextView = OverlayTextView(resultFragment.requireContext())
							view.requestLayout()
							view.setText(block.text)
							view.setTextColor(ColorLookup.getColor(resultFragment.requireContext(), R.color.white))
							// API 27 and up use the platform autosize; older versions get autosize
							// only if the view implements AutoSizeable, otherwise the text keeps a
							// fixed size.
							if (Build.VERSION.SDK_INT >= 27) {
								TextSizeCompat.Api27.setUniformAutoSize(view, 30, 1000, 1, 0)
							} else if (view is AutoSizeable) {
								(view as AutoSizeable).setAutoSizeTextTypeUniformWithConfiguration(30, 1000, 1, 0)
							}
							layout.setBackground(
								DrawableLookup.getDrawable(resultFragment.requireContext(), R.color.back_color)
							)
							layout.addView(view)
							// Text height is a third of the box width: a 300 px wide box gets a
							// 100 px tall text view.
							val textHeight = (block.boundingBox.width() / 3).toInt()
							view.setLayoutParams(
								LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, textHeight)
							)
							view.setOnLongClickListener(OverlayLongClickListener.INSTANCE)
						} else {
							// Horizontal blocks allow autosized text down to 13 px and fill the
							// whole layout.
							val view: TextView = OverlayTextView(resultFragment.requireContext())
							view.requestLayout()
							view.setText(block.text)
							view.setTextColor(ColorLookup.getColor(resultFragment.requireContext(), R.color.white))
							if (Build.VERSION.SDK_INT >= 27) {
								TextSizeCompat.Api27.setUniformAutoSize(view, 13, 1000, 1, 0)
							} else if (view is AutoSizeable) {
								(view as AutoSizeable).setAutoSizeTextTypeUniformWithConfiguration(13, 1000, 1, 0)
							}
							layout.setBackground(
								DrawableLookup.getDrawable(resultFragment.requireContext(), R.color.back_color)
							)
							layout.addView(view)
							view.setLayoutParams(
								LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT
								)
							)
							view.setOnLongClickListener(OverlayLongClickListener.INSTANCE)
						}
						// layoutText becomes visible once the first block is added; with no blocks
						// its visibility is left as it was.
						resultFragment.binding.layoutText.addView(layout)
						resultFragment.binding.layoutText.setVisibility(View.VISIBLE)
					}
				}
			}

			// Kind 11 shows the chosen target language's name on the main screen.
			11 -> {
				val mainFragment = target as MainFragment
				val language = value as Language
				mainFragment.binding.translateLabel.setText(language.langName)
			}

			else -> {
				// Any other kind receives a translation resource and handles its Success, Error
				// and Loading states.
				val translationFragment = target as TranslationFragment
				val result = value as TranslationResource<*>
				if (result is TranslationResource.Success<*>) {
					// The banner loads only while the TRANSLATION_INNER_BANNER preference is true,
					// which is the default.
					if (AppPreferences.getInstance().getBoolean("TRANSLATION_INNER_BANNER", true)) {
						val context: Context = translationFragment.requireContext()
						val nativeBannerHolder: FrameLayout = translationFragment.binding.nativeBannerHolder
						// API 30 and up read the display from the context; older versions use the
						// window manager's default display.
						val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
							translationFragment.context?.display
						} else {
							translationFragment.activity?.windowManager?.defaultDisplay
						}
						val metrics = DisplayMetrics()
						display?.getMetrics(metrics)
						val density = metrics.density
						// Width is zero before the holder's first layout, which the fallback below
						// handles. For example, 1080 px at density 2.75 gives a 392 dp ad.
						val holderWidth = translationFragment.binding.nativeBannerHolder.width.toFloat()
						// Falls back to the screen width while the holder is not laid out yet
						val adWidth =
							((if (holderWidth == 0.0F) metrics.widthPixels.toFloat() else holderWidth) / density).toInt()
						val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
							translationFragment.requireContext(),
							adWidth
						)
						com.onesignal.BannerAdLoader.loadAdaptiveBanner(context, nativeBannerHolder, adSize)
					}
					(translationFragment.binding.nativeTranslation.nativeAdParent as MaterialCardView)
						.setVisibility(View.GONE)
					translationFragment.binding.progressTranslation.setVisibility(View.GONE)
					translationFragment.binding.btnTranslate.setVisibility(View.VISIBLE)
					translationFragment.binding.translatedTextArea.setVisibility(View.VISIBLE)
					translationFragment.binding.tools2.setVisibility(View.VISIBLE)
					val data = result.data
					// The free response is a nested list: the first element lists segments, and
					// each segment's first item is its translated piece.
					if (data is List<*>) {
						Firebase.analytics.logEvent("FREE_TRANSLATION") {}
						var translated = ""
						// The pieces are joined as they are, so [["Hola ","Hello
						// "],["mundo","world"]] yields "Hola mundo".
						for (part in (result.data as List<*>)[0] as List<*>) {
							translated += (part as List<*>)[0] as String
						}
						translationFragment.binding.translatedText.setText(translated)
						Log.d("API_RESP", "onCreateView:Free ")
					} else if (data is TranslationModel) {
						Firebase.analytics.logEvent("PAID_TRANSLATION") {}
						translationFragment.binding.translatedText.setText(
							((result.data as TranslationModel).data.translations[0] as Translation).translatedText
						)
					}
					// The history entry reads both texts back from the views, so it stores exactly
					// what is displayed.
					val viewModel = translationFragment.translationViewModel
					val sourceText = translationFragment.binding.textTranslationsBox.text.toString()
					val translatedText = translationFragment.binding.translatedText.text.toString()
					// Language codes fall back to en and es when the preferences hold none.
					val sourceCode = AppPreferences.getInstance().getString("SRC_CODE", "en")
					val targetCode = AppPreferences.getInstance().getString("TAR_CODE", "es")
					val entry = HistoryItem(sourceText, translatedText, sourceCode, targetCode)
					// The insert runs in the ViewModel's scope, so it is cancelled if that
					// ViewModel is cleared first.
					viewModel.viewModelScope.launch {
						viewModel.insertHistory(entry)
					}
				} else if (result is TranslationResource.Error<*>) {
					translationFragment.binding.progressTranslation.setVisibility(View.GONE)
					translationFragment.binding.btnTranslate.setVisibility(View.VISIBLE)
					Toast.makeText(
						translationFragment.requireContext(),
						translationFragment.getString(R.string.check_internet),
						Toast.LENGTH_SHORT
					).show()
				} else if (result is TranslationResource.Loading<*>) {
					// Loading hides the button, so a second request cannot be started while one is
					// running.
					translationFragment.binding.progressTranslation.setVisibility(View.VISIBLE)
					translationFragment.binding.btnTranslate.setVisibility(View.GONE)
				}
			}
		}
	}

	/**
	 * Runs once the ad SDK finishes initializing and prepares the ads the app shows next.
	 */
	override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
		val activity: SplashActivity = target as SplashActivity
		Log.d("AppLovin", "SDK initialized")
		// Any native ad kept from before is dropped before new loading starts.
		if (MaxBannerAd.Companion.nativeAd != null) {
			MaxBannerAd.Companion.nativeAd = null
		}
		// Subscribers skip the native ad load entirely; a new loader replaces any previous one.
		if (!AppPreferences.getInstance().getBoolean("isSubscribed", false)) {
			MaxBannerAd.Companion.nativeAdLoader = MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity)
			MaxBannerAd.Companion.nativeAdLoader!!.setNativeAdListener(MaxBannerAd.Companion.MaxNativeAdListener())
			MaxBannerAd.Companion.nativeAdLoader!!.loadAd()
		}
		// Preloading runs for every user, subscribed or not.
		AdPreloader.preload(activity)
	}

	/**
	 * The reward item is ignored; target is the completion callback and always receives true.
	 */
	override fun onUserEarnedReward(item: RewardItem) {
		@Suppress("UNCHECKED_CAST")
		val onAdRewardComplete = target as (Boolean) -> Unit
		onAdRewardComplete(true)
	}

	/**
	 * Kind 18 only counts down a latch; any other kind finishes a remote config activation.
	 */
	override fun then(task: Task<Any?>): Any? {
		return when (kind) {
			// Counting down releases a thread waiting on the latch; the task's outcome is not
			// inspected.
			18 -> {
				val cancellationScheduled = target as CountDownLatch
				cancellationScheduled.countDown()
				null
			}
			else -> {
				// Returns true when the activation task succeeded and false otherwise.
				val remoteConfig = target as RemoteConfigClient
				if (task.isSuccessful) {
					val activatedConfigs = remoteConfig.activatedConfigs
					// The cached container is replaced by an already completed task holding null,
					// under the configs' lock.
					synchronized(activatedConfigs) {
						activatedConfigs.cachedContainerTask = Tasks.forResult<ConfigContainer?>(null)
					}
					// The stored file is deleted while holding the storage client's lock, so
					// another holder of that lock does not meet a half-removed file.
					val cacheClient = activatedConfigs.storage
					synchronized(cacheClient) { cacheClient.context.deleteFile(cacheClient.fileName) }
					// A null result is only logged, and the method still returns true.
					if (task.result != null) {
						val experimentsList: JSONArray = (task.result as ConfigContainer).experimentsArray
						// Experiments are replaced only when an experiments client exists; without
						// one, the array is not read.
						if (remoteConfig.experiments != null) {
							try {
								val experimentsJsonList: List<Map<String, String>> =
									RemoteConfigClient.toExperimentMaps(experimentsList)
								// Parse and update failures are logged and swallowed, so they do
								// not change the true result.
								remoteConfig.experiments.replaceAll(experimentsJsonList)
							} catch (e: JSONException) {
								Log.e(
									"FirebaseRemoteConfig",
									"Could not parse ABT experiments from the JSON response.", e
								)
							} catch (e: ExperimentException) {
								Log.w(
									"FirebaseRemoteConfig",
									"Could not update ABT experiments.", e
								)
							}
						}
					} else {
						Log.e(
							"FirebaseRemoteConfig",
							"Activated configs written to disk are null."
						)
					}
					// Success here reflects the task only, not whether the experiments were
					// updated.
					true
				} else {
					false
				}
			}
		}
	}
}
