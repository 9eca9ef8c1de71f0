package app.family.chart

import animation.keyframes.IntegerAnimatableValue
import animation.keyframes.OpacityAnimatableValue
import animation.keyframes.PointAnimatableValue
import animation.keyframes.ShapeDataAnimatableValue
import animation.keyframes.Vector2AnimatableValue
import source.ChartBarSource
import source.ChartPointSource
import club.dratenia.mgvoice.family.model.TodayStarModel
import keyframe.Keyframe
import java.util.Arrays
import layer.LayerModel
import scale.SpanScale

object ChartSeriesFactory {

    fun createLineSeries(data: ChartPointSource, stats: LayerModel): IntegerAnimatableValue {
        val raw = SeriesBuilder.build(data, stats, 1f, LineValueMapper, false)
        return IntegerAnimatableValue(raw)
    }

    fun createBarSeries(
        data: ChartBarSource,
        stats: LayerModel,
        scaled: Boolean
    ): ShapeDataAnimatableValue {
        // The span scale is applied only when scaled is true. Otherwise the factor stays 1.
        val raw = SeriesBuilder.build(
            data, stats,
            if (scaled) SpanScale.scale() else 1f,
            BarValueMapper, false
        )
        return ShapeDataAnimatableValue(raw)
    }

    fun createAlignedSeries(
        data: ChartPointSource,
        stats: LayerModel,
        axisIndex: Int
    ): Vector2AnimatableValue {
        val mapper = AlignmentOption().also { it.alignment = axisIndex }
        val series = SeriesBuilder.build(data, stats, 1f, mapper, false)
        for (i in series.indices) {
            // Every frame must be non-null here, or this throws.
            var frame = series[i]!!
            val from = frame.startValue
            val to = frame.endValue
            // 起止两端的取值点数不同时，合并去重后的位置并对两端重新取样
            if (from != null && to != null
                && from.values.size != to.values.size
            ) {
                // Example: from positions [0, 0.5, 1] and to positions [0, 1] merge to [0, 0, 0.5,
                // 1, 1], then reduce to [0, 0.5, 1]. Both ends are then resampled to those 3
                // points.
                val total = from.values.size + to.values.size
                val merged = FloatArray(total)
                System.arraycopy(from.values, 0, merged, 0, from.values.size)
                System.arraycopy(to.values, 0, merged, from.values.size, to.values.size)
                Arrays.sort(merged)
                // Starting from NaN keeps the first value, because NaN never equals any float.
                var prev = Float.NaN
                var j = 0
                for (k in 0 until total) {
                    if (merged[k] != prev) {
                        merged[j++] = merged[k]
                        prev = merged[k]
                    }
                }
                val unified = Arrays.copyOfRange(merged, 0, j)
                frame = Keyframe(from.resample(unified), to.resample(unified))
            }
            // Frames with a null end or equal point counts are stored unchanged.
            series[i] = frame
        }
        return Vector2AnimatableValue(series)
    }

    fun createScatterSeries(
        data: ChartBarSource,
        stats: LayerModel
    ): OpacityAnimatableValue {
        val raw = SeriesBuilder.build(data, stats, 1f, ScatterValueMapper, false)
        return OpacityAnimatableValue(raw)
    }

    fun createAreaSeries(
        data: ChartPointSource,
        stats: LayerModel
    ): PointAnimatableValue {
        // The area series always uses the span scale and, unlike the other series, passes true as
        // the last flag.
        val raw = SeriesBuilder.build(
            data, stats, SpanScale.scale(),
            AreaValueMapper, true
        )
        return PointAnimatableValue(raw)
    }

    /**
     * 判定 viewedMember 是否可被 viewer 管理
     */
    fun canManageMember(
        familyId: String,
        viewer: TodayStarModel?,
        viewedMember: TodayStarModel
    ): Boolean {
        if (viewer == null) return false
        // A null viewer, or a viewer outside familyId, can never manage. The viewed member's
        // family is not checked.
        if (viewer.familyMember?.familyId != familyId) return false
        if (viewer.user?.id == viewedMember.user?.id) return true

        val viewerIsManager = viewer.familyMember?.isManager() ?: false
        val viewerIsLeader = viewer.familyMember?.isLeader() ?: false
        val viewerIsCreator = viewer.familyMember?.isCreator() ?: false
        val viewedIsManager = viewedMember.familyMember?.isManager() ?: false
        val viewedIsLeader = viewedMember.familyMember?.isLeader() ?: false
        viewedMember.familyMember?.isCreator()

        // A leader may manage anyone. A manager may manage only members who are neither manager
        // nor leader, and only if the manager is not also a creator. A missing familyMember makes
        // every flag false.
        if (viewerIsLeader || (viewerIsManager && !viewedIsManager && !viewedIsLeader && !viewerIsCreator)) return true
        return false
    }
}
