/*
 * Binds lucky-package award rows from DailySignInLuckyGiftAward items. It loads the award image
 * and shows the title, description and coin amount, each only when its text is non-empty. Every
 * field sets its visibility in both branches, so a recycled row never keeps text or icons from an
 * earlier item.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer

class SignInLuckyPackageAwardAdapter(data: MutableList<DailySignInLuckyGiftAward?>) : BaseQuickAdapter<DailySignInLuckyGiftAward,
        BaseViewHolder>(R.layout.item_lucky_package_award, data) {


    override fun convert(helper: BaseViewHolder, item: DailySignInLuckyGiftAward?) {
        helper.getView<BaseImageView>(R.id.iv_award).apply {
            // A null item or null image loads an empty URL.
            ImagePipelineInitializer.createViewUrlRequest(this,item?.image?:"").load()
        }
         val ivCoin = helper.getView<ImageView>(R.id.iv_coin)
         val tvCoinCount = helper.getView<TextView>(R.id.tv_value)
         val tvAwardDesc = helper.getView<TextView>(R.id.tv_desc)
         val tvAwardTitle = helper.getView<TextView>(R.id.tv_type)

        // get award title
        if (item?.text != null && item.text.isNotEmpty()) {
            tvAwardTitle.visibility = View.VISIBLE
            tvAwardTitle.text = item.text
            tvAwardTitle.setTextSize(12.0f)
        } else {
            tvAwardTitle.visibility = View.GONE
        }

        // get award desc
        if (item?.desc != null && item.desc.isNotEmpty()) {
            tvAwardDesc.text = item.desc
            tvAwardDesc.visibility = View.VISIBLE
        } else {
            tvAwardDesc.visibility = View.GONE
        }

        // get award coin
        if (item?.coin != null && item.coin.isNotEmpty()) {
            ivCoin.visibility = View.VISIBLE
            tvCoinCount.visibility = View.VISIBLE
            tvCoinCount.text = item.coin
        } else {
            ivCoin.visibility = View.GONE
            tvCoinCount.visibility = View.GONE
        }
    }

}
