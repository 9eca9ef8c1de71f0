/*
 * Backs the "/me/redeem" screen, where an amount is typed in and turned into a coin figure.
 * initViews2 attaches a text watcher to the input field and click listeners to the redeem-all and
 * confirm views. It then requests the account detail on an IO thread and delivers the result on
 * the main thread to RedeemGoldsAccountCallback. AutoDispose ties that subscription to this
 * activity's lifecycle. updateCoinAmount is the shared step that turns an amount into coinAmount
 * and shows it.
 */
package club.dratenia.mgvoice.m_userhome.income;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import app.common.BaseToolbarActivity;
import app.income.RedeemGoldsAccountCallback;
import app.income.RedeemGoldsInputWatcher;
import app.medal.ActionClickListener;
import app.medal.ConfirmClickListener;
import app.net.ApiServices;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityRedeemGoldsBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Route(path = "/me/redeem")
public final class RedeemGoldsActivity extends BaseToolbarActivity {
    public static final int DEFAULT_AMOUNT = 0;

    /**
     * Assigned only in getViewBinding, so it is null before inflation; every use below checks it
     * first.
     */
    public ActivityRedeemGoldsBinding binding;
    /**
     * The last string produced by updateCoinAmount, or empty until the first call.
     */
    public String coinAmount = "";
    public String redeemRemark = "";
    public double diamondAmount;
    /**
     * Multiplier used by updateCoinAmount; it is public and non-final, so code outside this class
     * may replace it.
     */
    public double exchangeRate = 0.4D;

    @Override
    @SuppressLint({"CheckResult"})
    public final void initViews2() {
        setupToolbar(getString(R.string.title_redeem_golds),-1);
        ActivityRedeemGoldsBinding binding2 = this.binding;
        if (binding2 != null) {
            TextView textView = binding2.redeemGoldsInput;
            if (textView != null) {
                textView.addTextChangedListener(new RedeemGoldsInputWatcher(this));
            }
        }
        ActivityRedeemGoldsBinding binding3 = this.binding;
        if (binding3 != null) {
            View view = binding3.redeemGoldsRedeemAll;
            if (view != null) {
                view.setOnClickListener(new ActionClickListener(this, 1));
            }
        }
        ActivityRedeemGoldsBinding binding4 = this.binding;
        if (binding4 != null) {
            View view2 = binding4.redeemGoldsConfirm;
            if (view2 != null) {
                view2.setOnClickListener(new ConfirmClickListener(this, 1));
            }
        }
        //观察者
        ApiServices.getService().getMyAccountDetailRx().subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new RedeemGoldsAccountCallback(this));
    }

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_redeem_golds;
    }

    @Override
    public final androidx.viewbinding.ViewBinding getViewBinding() {
        ActivityRedeemGoldsBinding inflate = ActivityRedeemGoldsBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return inflate;
    }

    /**
     * Enables confirm only for a positive amount and never disables it, so zero or a negative
     * value leaves the button as it was. BigDecimal(double) throws NumberFormatException for NaN
     * or infinity.
     */
    public final void updateCoinAmount(double d) {
        if (d > 0.0d) {
            ActivityRedeemGoldsBinding binding2 = this.binding;
            if (!(binding2 == null || binding2.redeemGoldsConfirm == null)) {
                binding2.redeemGoldsConfirm.setEnabled(true);
            }
        }
        // FLOOR rounds toward negative infinity at two decimals. For d = 10 and rate 0.4, the
        // binary 0.4 is slightly above 0.4, so the product is about 4.0000000000000002, which
        // floors to "4.00". For d = -1, about -0.40000000000000002 floors to "-0.41".
        String plainString = new BigDecimal(d).multiply(new BigDecimal(this.exchangeRate)).setScale(2, RoundingMode.FLOOR).toString();
        this.coinAmount = plainString;
        ActivityRedeemGoldsBinding binding3 = this.binding;
        if (!(binding3 == null || binding3.redeemGoldsCoin == null)) {
            binding3.redeemGoldsCoin.setText(plainString);
        }
    }
}
