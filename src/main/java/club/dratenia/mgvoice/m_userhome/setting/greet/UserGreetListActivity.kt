/*
 * Lists the greeting texts for the GreetArgs the screen was started with. handleIntent starts
 * loading through GreetViewModel, and the greetItems observer hands each list to setGreets. A
 * result from the request with code 16 also goes to setGreets. finish always returns RESULT_OK
 * with selectedId and selectedData, including when initViews2 closes the screen because the args
 * are missing.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.TitleBar

import com.alibaba.android.arouter.facade.annotation.Route

import app.common.resource.ResourceHelper


import app.common.BaseActivity

import kotlinx.coroutines.launch

import app.store.listing.StoreGoodsListClickListener

import greeting.GreetAddListener
import greeting.GreetBackListener
import greet.GreetItemClickListener
import greeting.GreetItemsObserver

import org.parceler.Parcels

@Route(path = "/me/user_greet_setting")
class UserGreetListActivity : BaseActivity() {

    /**
     * Starts at Long.MAX_VALUE and is returned unchanged under "id" unless other code sets it
     * before finish.
     */
    var selectedId: Long = 0x7fffffffffffffff
    var selectedData: String? = ""
    /**
     * Read from the intent once, on first access, and null when the extra is missing or isn't a
     * GreetArgs.
     */
    val args: GreetArgs? by lazy { GreetArgs.fromIntent(intent) }

    private var adapter: GreetTxtAdapter? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_settings_greet_text
    }

    override fun finish() {
        val data = Intent().apply {
            putExtra("id", selectedId)
            putExtra("data", selectedData)
        }
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    override fun handleIntent(intent: Intent?, newIntent: Boolean) {
        super.handleIntent(intent, newIntent)
        intent?.getBooleanExtra("update", false)
        showLoading()
        // ViewModelProvider(this) gives the same instance that UserGreetDeleteListener obtains, so
        // deletes and loads share its state.
        val viewModel = ViewModelProvider(this)[GreetViewModel::class.java]
        viewModel.viewModelScope.launch {
            viewModel.loadGreets(args)
        }
        viewModel.greetItems.observe(
            this,
            GreetItemsObserver(this)
        )
    }

    /**
     * The first call builds the adapter, registers view types and attaches listeners. Later calls
     * only swap the data, so that wiring is kept.
     */
    fun setGreets(greetTxts: List<GreetItem>) {
        if (adapter == null) {
            adapter = GreetTxtAdapter(greetTxts)
            adapter?.multiTypeDelegate = GreetTxtItemTypeDelegate()
            adapter?.multiTypeDelegate?.apply {
                // Types 1 and 2 must match the values that GreetTxtAdapter.convert switches on.
                registerItemType(
                    1,
                    R.layout.item_room_setting_greet_normal_layout
                )
                registerItemType(
                    2,
                    R.layout.item_room_setting_greet_hint_layout
                )
            }
            adapter!!.onItemClickListener = GreetItemClickListener(this)
            adapter!!.onItemChildClickListener = StoreGoodsListClickListener(this)
            findViewById<RecyclerView>(R.id.rv_room_greet_content).adapter = adapter
        } else {
            adapter!!.setNewData(greetTxts)
        }

    }


    override fun initViews2() {
        // Missing args end the screen before the title bar is set up, where args!! would otherwise
        // throw.
        if (args == null) {
            finish()
            return
        }
        findViewById<TitleBar>(R.id.title_bar).also {
            it.setTitle(args!!.getTitle(this))
            it.setStartBackArrow(GreetBackListener(this))
            it.setEndIcon(ResourceHelper.getDrawable(R.drawable.ic_room_greet_add), GreetAddListener(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == Activity.RESULT_OK && data != null) {
            // The "data" extra is unwrapped with Parceler and cast to a list of GreetItem, which
            // replaces the displayed rows.
            setGreets(Parcels.unwrap(data.getParcelableExtra<Parcelable>("data")) as List<GreetItem>)
        }
    }

    override fun isMainActivity(): Boolean {
        return false
    }

    companion object {
        /**
         * The fallback id that UserGreetDeleteListener sends when an item has no greetTxt.
         */
        const val DEFAULT_ID = 0
    }
}
