/*
 * An abstract base that joins several callback contracts, with the constructor's type choosing how
 * values are parceled. Subclasses do most of the work. The concrete methods derive crop scales for
 * getTransform, check buffers before decodeBuffer, post socket results to EventBus, and write or
 * read a Parcel using -1 as a null marker. The companion holds shared static state, a callback
 * slot and the application context. loadNativeLibrary fills that context and then tries up to
 * three ways to load a native library.
 */
package app.bridge

import android.app.Application
import android.app.Notification
import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import android.util.SparseArray
import android.view.InputEvent
import android.view.Window

import account.ChangePasswordInit
import app.image.EventBus
import app.paging.LifecycleOwnerProvider
import callback.CallbackRegistry
import com.google.android.exoplayer2.util.Assertions
import room.message.ResultTask

import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.FetchState
import com.facebook.imagepipeline.producers.ProducerContext

import service.ApiService

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.ByteBuffer

import linker.LibraryLoader

import measurement.DeletionRequest

import media.InputBuffer
import media.Metadata

import network.ShareGuideAction
import network.WebSocketConnection

import parceler.ParcelConverter
import org.parceler.Parcels

import websocket.ApiServiceHolder

/**
 * type is fixed at construction and is read only by toParcel and fromParcel. On write, 1 means a
 * collection, 2 a single value, and any other value a SparseArray.
 */
abstract class BaseAdapter2(@JvmField val type: Int) : ParcelConverter, ChangePasswordInit, LifecycleOwnerProvider {

    abstract fun notifyFailure(socket: WebSocketConnection, code: Int, message: String?)

    abstract fun notifyCompletion(socket: WebSocketConnection, action: ShareGuideAction)

    abstract fun applyTypeface(typeface: Typeface?, flag: Boolean)

    override fun getTransform(
        matrix: Matrix,
        imageRect: Rect,
        width: Int,
        height: Int,
        cropRectX: Float,
        cropRectY: Float
    ): Matrix {
        // Each scale is converted to float before dividing, so a rect 150 wide over a width of 100
        // gives 1.5, not 1. A 200x100 rect over 100x50 passes 2.0 and 2.0. A width or height of
        // zero gives an infinite or NaN scale rather than an exception. The subclass fills the
        // same matrix that is returned.
        transformMatrix(
            matrix,
            imageRect,
            width,
            height,
            cropRectX,
            cropRectY,
            imageRect.width().toFloat() / width,
            imageRect.height().toFloat() / height
        )
        return matrix
    }

    abstract fun transformMatrix(
        matrix: Matrix?,
        imageRect: Rect,
        width: Int,
        height: Int,
        cropRectX: Float,
        cropRectY: Float,
        scaleX: Float,
        scaleY: Float
    )

    abstract fun handleResult(state: FetchState)

    abstract fun addCallback(state: FetchState, callback: NetworkFetcher.Callback)

    abstract fun buildParameterMap(state: FetchState, byteSize: Int): HashMap<*, *>

    abstract suspend fun buildArguments(): Any?

    abstract fun createProducer(consumer: Consumer, context: ProducerContext): FetchState

    abstract fun shouldHandleWindow(window: Window?): Boolean

    abstract fun decodeBuffer(inputBuffer: InputBuffer, buffer: ByteBuffer): Metadata?

    open fun onWindowChanged(window: Window?){

    }

    abstract fun onFailure(api: ApiServiceHolder, e: Exception, action: ShareGuideAction)

    open fun getSummary():String?{
        return null
    }

    open fun decodeImage(inputBuffer: InputBuffer): Metadata? {
        val imageBuffer = inputBuffer.data
        // decodeBuffer gets the buffer only after this asserts that it starts at position 0 and is
        // backed by an array at offset 0, so array indices match buffer positions.
        Assertions.checkArgument(imageBuffer.position() == 0 && imageBuffer.hasArray() && imageBuffer.arrayOffset() == 0)
        // A buffer carrying the Int.MIN_VALUE flag, the sign bit, skips decoding and yields null.
        if (inputBuffer.hasFlag(Int.MIN_VALUE)) {
            return null
        }
        return decodeBuffer(inputBuffer, imageBuffer)
    }

    abstract fun onStatusChanged(status: Int)

    open fun dispatchWebSocketMessage(webSocket: ApiServiceHolder, code: Int, reason: String?) {
        // EventBus subscribers receive this adapter, the socket, the code and the reason wrapped
        // in a ResultTask; nothing is handled here.
        EventBus.post(ResultTask(this, webSocket, code, reason))
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun newInstance(clazz: Class<*>): Any?

    open fun getDescription():String?{
        return null
    }

    abstract fun getWindowBounds(window: Window): Rect

    abstract fun createPath(x0:Float, y0:Float, x1:Float, y1:Float): Path

    abstract fun getWindowFlags(window: Window): Int

    abstract suspend fun resolveUri(uri:Uri):Any?

    abstract suspend fun resolveRequest(request: DeletionRequest):Any?

    abstract suspend fun resolveUriEvent(uri:Uri, event:InputEvent):Any?

    override fun toParcel(value: Any?, parcel: Parcel) {
        // Every layout starts with one int: -1 for null, otherwise a count or, for type 2, the
        // marker 1, followed by the payload.
        when (type) {
            1 -> {
                val collection = value as Collection<*>?
                if (collection == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(collection.size)
                    for (item in collection) {
                        writeItem(item, parcel)
                    }
                }
            }
            2 -> {
                if (value == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    writeValue(value, parcel)
                }
            }
            else -> {
                val array = value as SparseArray<*>?
                if (array == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(array.size())
                    // Each entry is written as its int key followed by its Parcels-wrapped value,
                    // so {3→a, 7→b} becomes 2, 3, wrap(a), 7, wrap(b).
                    for (i in 0 until array.size()) {
                        parcel.writeInt(array.keyAt(i))
                        parcel.writeParcelable(Parcels.wrap(array.valueAt(i)), 0)
                    }
                }
            }
        }
    }

    // A size of -1 marks a null value
    open fun fromParcel(parcel: Parcel): Any? {
        when (type) {
            1 -> {
                // For type 1 the leading int is the item count. For example, 2 followed by two
                // items gives a two-element collection built by createCollection and readItem. A
                // count of 0 gives an empty collection, not null.
                val size = parcel.readInt()
                val collection: MutableCollection<Any?>?
                if (size == -1) {
                    collection = null
                } else {
                    collection = createCollection()
                    for (i in 0 until size) {
                        collection.add(readItem(parcel))
                    }
                }
                return collection
            }
            else -> return if (parcel.readInt() == -1) null else readValue(parcel)
        }
    }

    abstract fun writeItem(item: Any?, parcel: Parcel)

    abstract fun writeValue(value:Any?, parcel: Parcel)

    abstract fun readValue(parcel: Parcel):Any?

    abstract fun readItem(parcel: Parcel):Any?

    abstract fun createCollection():MutableCollection<Any?>

    abstract fun buildNotification(api:ApiService):Notification

    abstract fun filterList(key:String, list:List<*>):List<*>

    companion object{

        // Static, so all instances and Java callers share one callback.
        @JvmField
        var callback: CallbackRegistry.Callback? = null

        // Set by loadNativeLibrary; stays null if the reflective lookup there fails.
        @JvmField
        var appContext:Context? = null

        @JvmStatic
        fun checkInstantiable(c: Class<*>?) {
            // A null class throws NullPointerException through !!. Interfaces are checked first
            // because their modifiers also include ABSTRACT; otherwise they would get the
            // abstract-class message.
            val modifiers = c!!.modifiers
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.name)
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.name)
            }
        }

        @JvmStatic
        fun loadNativeLibrary(libName: String?) {
            // Resolve the application context through ActivityThread
            try {
                // Reflection reaches the running Application without a Context being passed in.
                // Any failure is swallowed and leaves the previous appContext in place.
                appContext = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Application).applicationContext
            } catch (e: Exception) {
            }
            val context = appContext
            // The first attempt uses the system library path. Success returns at once, and failure
            // falls through.
            if (!TextUtils.isEmpty(libName)) {
                try {
                    System.loadLibrary(libName)
                    return
                } catch (ex: Throwable) {
                    ex.message
                }
            }
            // Fall back to the app's lib directory, then to the loader
            if (context != null && !TextUtils.isEmpty(libName)) {
                try {
                    val appDir = context.applicationInfo.dataDir + "/lib"
                    // For libName foo and data dir /data/x, this loads /data/x/lib/libfoo.so.
                    System.load(appDir + File.separator + "lib" + libName + ".so")
                    return
                } catch (ex: Throwable) {
                    ex.message
                }
            }
            // The last attempt hands loading to LibraryLoader. Its errors are swallowed too, so
            // the caller gets no signal about whether any attempt succeeded.
            if (context != null && !TextUtils.isEmpty(libName)) {
                try {
                    val loader = LibraryLoader()
                    if (libName!!.isEmpty()) {
                        throw IllegalArgumentException("Given library is either null or empty")
                    }
                    LibraryLoader.log("Beginning load of %s...", libName)
                    loader.loadLibrary(context, libName)
                } catch (ex: Throwable) {
                }
            }
        }

    }
}
