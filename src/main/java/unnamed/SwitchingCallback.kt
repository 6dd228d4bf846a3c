/*
 * Adapts one object to many callback interfaces, including CameraX, Firebase, Volley, navigation
 * and Batch. Each interface method casts the stored `target` and `argument` to the types it needs
 * and forwards them, together with the callback's own parameter, to a static helper or a listener.
 * Several methods also switch on `kind`, and each of them sends any unmatched kind to its `else`
 * branch. The object is meant to be used through the interface it was built for. Calling a
 * different method makes the casts fail with `ClassCastException`.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.NoMetadataImageReader
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.OpenGlRenderer
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.core.streamsharing.VirtualCameraControl
import androidx.car.app.CarAppPermissionActivity
import androidx.car.app.IOnRequestPermissionsListener
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.work.WorkerKt
import com.android.volley.Response
import com.android.volley.VolleyError
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.service.repost.RepostWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.database.connection.ConnectionTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.AggregateQuery
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.model.mutation.MutationBatchResult
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import io.grpc.MethodDescriptor
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0

/**
 * `kind` only matters to methods that contain a `when`. `target` and `argument` are kept for the
 * life of the object and are cast again on every call.
 */
class SwitchingCallback(
    val kind: Int,
    val target: Any,
    val argument: Any,
) :
    Continuation<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, Config.OptionMatcher, ActivityResultCallback<Any?>, ConnectionTokenProvider, CancellationSignal.OnCancelListener, SurfaceRequest.TransformationInfoListener, Supplier<Any?>, NavigationView.OnNavigationItemSelectedListener, ImageReaderProxy.OnImageAvailableListener, Response.ErrorListener, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection<Any?>, AsyncFunction<Any?, Any?>, com.batch.android.r.a_2.b, com.batch.android.a1.c {
    override fun a(event: com.batch.android.a1.b?)
    {
        // Forwards the event, treating `argument` as a `Context`.
        com.batch.android.m0.j.i(target as com.batch.android.m0.j, argument as Context, event)
    }
    override fun a(state: com.batch.android.s.a_2?)
    {
        // Passes the stored value and the newly reported state to the static helper.
        com.batch.android.m0.g.j(target as com.batch.android.m0.g, argument as com.batch.android.s.a_2?, state)
    }
    /**
     * Sorts the permission result map into granted and denied names. For example, {CAMERA=true,
     * LOCATION=false, MIC=null} gives granted [CAMERA] and denied [LOCATION, MIC]. Every key must
     * be a `String`.
     */
    override fun onActivityResult(result: Any?)
{
        val listener = argument as IOnRequestPermissionsListener
        val map = result as Map<*, *>
        val activity: Activity = target as CarAppPermissionActivity
        val granted = java.util.ArrayList<String>()
        val denied = java.util.ArrayList<String>()
        for (entry in map.entries) {
            // A null value counts as denied, the same as false.
            val value = entry.value as Boolean?
            if (value != null && value) {
                granted.add(entry.key as String)
            } else {
                denied.add(entry.key as String)
            }
        }
        // A `RemoteException` from the listener is ignored, so the activity still finishes. Any
        // other exception skips `finish()`.
        try {
            listener.onRequestPermissionsResult(granted.toTypedArray(), denied.toTypedArray())
        } catch (ignored: RemoteException) {
        }
        activity.finish()
}
@Suppress("UNCHECKED_CAST")
override fun apply(input: Any?): ListenableFuture<Any?> {
    val control = target as VirtualCameraControl
    val configs = argument as java.util.ArrayList<*>
    val qualityOptions: OptionsBundle = (configs.get(0) as CaptureConfig).b
    var quality: Any? = 100
    try {
        quality = qualityOptions.a(CaptureConfig.j)
    } catch (ignored: IllegalArgumentException) {
    }
    // If the option is present but null, `requireNonNull` throws instead of using the default.
    val jpegQuality: Int = Objects.requireNonNull(quality as Int?)
    val rotationOptions: OptionsBundle = (configs.get(0) as CaptureConfig).b
    var rotation: Any? = 0
    try {
        rotation = rotationOptions.a(CaptureConfig.i)
    } catch (ignored: IllegalArgumentException) {
    }
    val rotationDegrees: Int = Objects.requireNonNull(rotation as Int?)
    val node: SurfaceProcessorNode? = control.c.a.t
    val result: ListenableFuture<*>
    // When there is no processor node, this returns an already failed future and does not throw.
    if (node != null) {
        val snapshotProcessor: DefaultSurfaceProcessor = node.a
        // Builds the snapshot future from the node's processor together with the quality and
        // rotation read above.
        result = Futures.h(
            CallbackToFutureAdapter
                .a(
                    androidx.camera.core.processing.a_2(
                        snapshotProcessor, jpegQuality, rotationDegrees
                    )
                )
        )
    } else {
        result = Futures.e<Any?>(Exception("Failed to take picture: pipeline is not ready."))
    }
    return result as ListenableFuture<Any?>
}
override fun onImageAvailable(imageReader: ImageReaderProxy?)
{
    // Kind 17 expects a `NoMetadataImageReader` as `target`, and every other kind expects a
    // `SafeCloseImageReaderProxy`. Both branches notify the stored listener with `target`, not
    // with the reader passed in.
    when (kind) {
        17 -> {
            val reader = target as NoMetadataImageReader
            (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
        }
        else -> {
            val reader = target as SafeCloseImageReaderProxy
            (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
        }
    }
}
@Suppress("UNCHECKED_CAST")
override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    // The returned string serves as the future's debug tag.
    return when (kind) {
    1 -> {
        val cameraX = target as CameraX
        // The time is read before the work is handed to the executor, so the recorded start is the
        // moment this method is called.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val context = argument as Context
        val executor: Executor = cameraX.d
        executor.execute(androidx.camera.core.b(1, elapsedRealtime, context, cameraX, completer, executor))
        "CameraX initInternal"
    }
    20 -> {
        val request = target as SurfaceRequest
        (argument as AtomicReference<Any?>).set(completer)
        "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
    }
    else -> WorkerKt.c(target as Executor,
        argument as Function0<*>, completer)
    }
}
override fun onTransformationInfoUpdated(transformationInfo: SurfaceRequest.TransformationInfo)
{
    val processor = target as DefaultSurfaceProcessor
    var format = GLUtils.InputFormat.DEFAULT
    // YUV is chosen only when both checks are true. Otherwise the format stays `DEFAULT`.
    if ((argument as SurfaceRequest).c.a() && transformationInfo.e()) {
        format = GLUtils.InputFormat.YUV
    }
    val renderer: OpenGlRenderer = processor.a
    GLUtils.d(renderer.a, true)
    GLUtils.c(renderer.c)
    // Only reconfigure the renderer when the input format actually changes.
    if (renderer.l != format) {
        // The new format is stored before `k` is called, so `k` runs with the updated value.
        renderer.l = format
        renderer.k(renderer.m)
    }
}
override fun execute(): Any? {
    return when (kind) {
    // Kind 22 expects an `Iterable` as `argument`. Every other kind expects a `HashMap` and calls
    // a different helper.
    22 -> Uploader.e(target as Uploader, argument as Iterable<*>)
    else -> Uploader.h(target as Uploader, argument as HashMap<*, *>)
    }
}
override fun get(): Any? {
    return when (kind) {
    // Kinds 12, 13 and 14 each have their own branch. Any other kind treats `argument` as
    // `BundleMetadata`.
    12 -> LocalStore.m(target as LocalStore, argument as String)
    13 -> LocalStore.l(target as LocalStore, argument as MutationBatchResult)
    14 -> LocalStore.s(target as LocalStore, argument as LruGarbageCollector)
    else -> LocalStore.f(target as LocalStore, argument as BundleMetadata)
    }
}
override fun getToken(
        forceRefresh: Boolean,
        callback: ConnectionTokenProvider.GetTokenCallback?
    ) {
    // Forwards the refresh flag and the callback unchanged, along with the token provider and the
    // scheduled executor.
    com.google.firebase.database.core.Context.a(target as TokenProvider,
                        argument as ScheduledExecutorService, forceRefresh, callback)
}
override fun measure(
        scope: TextRangeLayoutMeasureScope
    ): TextRangeLayoutMeasureResult
{
    // The measure result comes directly from the helper, which receives the link scope, the
    // annotated range and the layout scope.
    return TextLinkScope.a(
                target as TextLinkScope, argument as AnnotatedString.Range<*>, scope
            )
}
override fun onCancel() {
    val operation = argument as SpecialEffectsController.Operation
    (target as Animator).end()
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
    operation.toString()
    }
}
override fun onErrorResponse(error: VolleyError?)
{
    when (kind) {
    // Kind 18 passes a nullable `String` to `RepostWorker`. Every other kind treats `argument` as
    // a nullable error listener.
    18 -> RepostWorker.a(target as PostGeneric, argument as String?, error)
    else -> com.melnebex.drivekit.tripanalysis.networking.c.a(target as PostGeneric,
        argument as Response.ErrorListener?, error)
    }
}
override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // The returned boolean, which reports whether the selection was handled, comes directly from
    // `NavigationUI.a`.
    return NavigationUI.a(
            target as NavController,
            argument as NavigationView,
            item
        )
}
override fun then(task: Task<Any?>): Any? {
    // Only kinds 0, 4, 5, 6 and 8 have their own branches. Any other kind, for example 1 or 7,
    // reaches the `GrpcCallProvider` branch and needs a `MethodDescriptor` as `argument`.
    return when (kind) {
        0 -> AggregateQuery.a(target as AggregateQuery,
            argument as TaskCompletionSource<*>, task)
        // The `Date` may be null here, and the `HashMap` in the next branch may be null too.
        4 -> ConfigFetchHandler.c(target as ConfigFetchHandler, argument as Date?, task)
        5 -> ConfigFetchHandler.d(target as ConfigFetchHandler, argument as HashMap<*, *>?, task)
        6 -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, argument as Task<*>, task)
        8 -> Datastore.b(target as Datastore, argument as HashMap<*, *>?, task)
        else -> GrpcCallProvider.f(target as GrpcCallProvider, argument as MethodDescriptor<*, *>, task)
    }
}
}
