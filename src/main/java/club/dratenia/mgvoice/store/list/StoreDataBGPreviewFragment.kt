/*
 * Shows a full-screen dialog that previews a data-card background taken from the fragment
 * arguments. initViews reads a StoreGoodsDetail, through StoreGoodsBundles on API 33 and later or
 * the "data_bg" parcelable below that, and dismisses when none is found. For card types 1 and 2 it
 * loads the preview picture into either a static image or a Lottie view, resizes the top container
 * and loads the base picture with rounded corners. The close view's click then goes to a
 * DataBgPreviewDismissListener built with this fragment.
 */
package club.dratenia.mgvoice.store.list

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ImagePipelineInitializer
import app.image.DpConverter as DimensionUtils
import app.store.listing.DataBgPreviewDismissListener
import app.store.listing.StoreGoodsBundles
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView

class StoreDataBGPreviewFragment : BaseDialogFragment() {

    override fun isFullScreen(): Boolean = true

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutId(): Int = R.layout.store_fragment_data_bg_preview

    override fun initViews(view: View?) {
        // Both branches yield null when arguments are missing, so the null check below covers that
        // case as well as a missing detail.
        val goodsDetail: StoreGoodsDetail? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let {
                    StoreGoodsBundles.getGoodsDetail(it)
                }
            } else arguments?.getParcelable("data_bg")
        if (goodsDetail == null) {
            // Dismissing while allowing state loss lets this run even after state was saved; the
            // return stops all view setup.
            dismissAllowingStateLoss()
            return
        }
        val ivTop = this.view?.findViewById<BaseImageView>(R.id.iv_top)
        val lottieTop = this.view?.findViewById<AutoPauseLottieView>(R.id.lottie_top)
        val clTop = this.view?.findViewById<ConstraintLayout>(R.id.cl_top)
        val ivBottom = this.view?.findViewById<BaseImageView>(R.id.iv_cardBG)
        // Type 1 uses a fixed container height, and type 2 sizes it from the preview's own height.
        // Any other type leaves the views as laid out and only wires the close button.
        if (goodsDetail.dataCardType == 1) {
            goodsDetail.previewPic?.let { gpp ->
                if (gpp.isStatic) {
                    ivTop?.let {
                        it.visibility = View.VISIBLE
                        ImagePipelineInitializer.createViewUrlRequest(it, gpp.picUrl ?: "").load()
                    }
                } else {
                    lottieTop?.apply {
                        visibility = View.VISIBLE
                        setAnimationFromUrl(gpp.picUrl ?: "")
                    }
                }
                (clTop?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParam ->
                    layoutParam.height = DimensionUtils.dpToPx(331)
                    layoutParam.setMargins(0, 0, 0, DimensionUtils.dpToPx(-10))
                }
                ImagePipelineInitializer.createViewUrlRequest(
                    ivBottom!!,
                    url = gpp.basePicUrl ?: ""
                ).apply {
                    // The base image gets 10dp rounded corners and a center crop on failure, and
                    // load() runs only after both settings are applied.
                    setRadiusDp(10)
                    failureScaleType = ImageView.ScaleType.CENTER_CROP
                }.load()
            }
        } else if (goodsDetail.dataCardType == 2) {
            goodsDetail.previewPic?.let { gpp ->
                if (gpp.isStatic) {
                    ivTop?.let {
                        it.visibility = View.VISIBLE
                        ImagePipelineInitializer.createViewUrlRequest(it, gpp.picUrl ?: "").load()
                    }
                } else {
                    lottieTop?.apply {
                        visibility = View.VISIBLE
                        setAnimationFromUrl(gpp.picUrl ?: "")
                    }
                }
                (clTop?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParam ->
                    layoutParam.height = DimensionUtils.dpToPx(gpp.height)
                    // The margin is computed from the already converted pixel height. For example,
                    // height 200 at a density of 2 gives 400px and a bottom margin of -200px.
                    layoutParam.setMargins(0, 0, 0, -layoutParam.height / 2)
                }
                ivBottom?.let {
                    ImagePipelineInitializer.createViewUrlRequest(
                        it,
                        url = gpp.basePicUrl ?: ""
                    ).apply {
                        setRadiusDp(10)
                        failureScaleType = ImageView.ScaleType.CENTER_CROP
                    }.load()
                }
            }
        }
        // This is wired for every card type once a detail was found, including when previewPic is
        // null.
        this.view?.findViewById<View>(R.id.fl_close)
            ?.setOnClickListener(DataBgPreviewDismissListener(this))
    }
}
