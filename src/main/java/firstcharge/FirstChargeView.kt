package firstcharge

import ui.presenter.BaseView

/**
 * The chat screen as the first-charge presenter's view (IMFirstChargePresenter): shows the
 * first-recharge discount text in its FirstChargeView.
 */
interface FirstChargeView : BaseView {
    fun showFirstChargeDiscount(amount: String?)
}
