/*
 * Supplies one value chosen by id. Id 0 reads the "data" parcelable from the recall dialog's
 * arguments and unwraps it with Parceler. It gives null when the arguments or the key are missing.
 * Any other id builds a Fresco producer chain for network images. The chain fetches, goes through
 * the caching sequence, adds transform metadata and ends in a resize producer.
 */
package app.ui.recall

import android.os.Parcelable
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallModel
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallPostDialog
import com.facebook.imagepipeline.producers.NetworkFetchProducer
import com.facebook.imagepipeline.core.DownsampleMode
import pipeline.SequenceFactory
import trace.Tracing
import org.parceler.Parcels
import kotlin.jvm.functions.Function0

class ValueProvider(val owner: Any,val id:Int):Function0<Any?> {


    override fun invoke(): Any? {
        return when(id){
            0 ->{
                val bundle = (owner as FamilyRecallPostDialog).arguments
                Parcels.unwrap(
                    bundle?.getParcelable<Parcelable>(
                        "data"
                    )
                ) as FamilyRecallModel?
            }
            else -> {
                val factory = owner as SequenceFactory
                val networkFetcher = factory.networkFetcher
                Tracing.isTracing()
                // The chain is built while the factory is locked, so two callers cannot build it
                // at the same time.
                synchronized(factory) {
                    Tracing.isTracing()
                    val builder = factory.producerBuilder
                    val sequence = factory.newCacheSequence(
                        NetworkFetchProducer(builder.byteBufferFactory, builder.byteArrayPool, networkFetcher)
                    )
                    val producer = com.facebook.imagepipeline.producers.AddImageTransformMetaDataProducer(sequence)
                    // Resizing is switched on only when resizeEnabled is true and the downsample
                    // mode is not NEVER. For example, resizeEnabled true with NEVER passes false.
                    factory.producerBuilder.newResizeProducer(
                        producer,
                        factory.resizeEnabled && factory.downsampleMode != DownsampleMode.NEVER,
                        factory.transcoderFactory
                    )
                }
            }
        }
    }

}
