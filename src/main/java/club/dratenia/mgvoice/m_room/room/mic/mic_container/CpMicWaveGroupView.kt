/*
 * Builds a grid of mic wave placeholders. It inflates its layout into itself, then looks up four
 * row containers, a special row, four lists of five ViewStub placeholders (one list per row), a
 * special stub and four special columns. A second init block sets every row stub to two fifths of
 * the screen width, and any view later inflated from those stubs takes that width. The special
 * stub and the special columns keep the layout's own sizes.
 */
package club.dratenia.mgvoice.m_room.room.mic.mic_container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import com.blankj.utilcode.util.ScreenUtils

class CpMicWaveGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    // The layout must be inflated before the views below are looked up
    init {
        (context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_cp_mic_wave_group, this)
    }

    /**
     * Property initializers and init blocks run top to bottom, so these lookups see the views
     * inflated by the init block above; moved above it, they would find nothing.
     */
    val firstRow = findViewById<View>(R.id.cl_firstRow)

    val secondRow = findViewById<View>(R.id.cl_secondRow)

    val thirdRow = findViewById<View>(R.id.cl_thirdRow)

    val fourthRow = findViewById<View>(R.id.cl_fourthRow)

    val specialRow = findViewById<View>(R.id.cl_specialRow)

    //第一行
    var wave1Stubs = arrayListOf(
        findViewById<ViewStub?>(R.id.vs_micCPWave1),
        findViewById<ViewStub?>(R.id.vs_micCPWave2),
        findViewById<ViewStub?>(R.id.vs_micCPWave3),
        findViewById<ViewStub?>(R.id.vs_micCPWave4),
        findViewById<ViewStub?>(R.id.vs_micCPWave17)
    )

    //第二行
    var wave2Stubs = arrayListOf(
        findViewById<ViewStub?>(R.id.vs_micCPWave5),
        findViewById<ViewStub?>(R.id.vs_micCPWave6),
        findViewById<ViewStub?>(R.id.vs_micCPWave7),
        findViewById<ViewStub?>(R.id.vs_micCPWave8),
        findViewById<ViewStub?>(R.id.vs_micCPWave18)
    )

    //第三行
    var wave3Stubs = arrayListOf(
        findViewById<ViewStub?>(R.id.vs_micCPWave9),
        findViewById<ViewStub?>(R.id.vs_micCPWave10),
        findViewById<ViewStub?>(R.id.vs_micCPWave11),
        findViewById<ViewStub?>(R.id.vs_micCPWave12),
        findViewById<ViewStub?>(R.id.vs_micCPWave19)
    )

    //第四行
    var wave4Stubs = arrayListOf(
        findViewById<ViewStub?>(R.id.vs_micCPWave13),
        findViewById<ViewStub?>(R.id.vs_micCPWave14),
        findViewById<ViewStub?>(R.id.vs_micCPWave15),
        findViewById<ViewStub?>(R.id.vs_micCPWave16),
        findViewById<ViewStub?>(R.id.vs_micCPWave20)
    )

    //特殊行
    val specialWaveStub = findViewById<ViewStub>(R.id.vs_micCPWaveSpecial)
    /**
     * The four special column containers are kept both as separate fields and, in the same order,
     * in specialColumns.
     */
    val specialColumn1 = findViewById<View>(R.id.cl_specialColumn1)
    val specialColumn2 = findViewById<View>(R.id.cl_specialColumn2)
    val specialColumn3 = findViewById<View>(R.id.cl_specialColumn3)
    val specialColumn4 = findViewById<View>(R.id.cl_specialColumn4)
    var specialColumns = arrayListOf(
        specialColumn1,
        specialColumn2,
        specialColumn3,
        specialColumn4
    )

    val viewCache = hashMapOf<Int, View>()

    var contentView: View? = null
    init {
        // The screen width in pixels is read once, at construction, and the stub widths are not
        // recomputed afterwards.
        val width = ScreenUtils.getScreenWidth()

        // The same width goes to all five stubs in each of the four rows, twenty in total; a
        // ViewStub passes its layout params on to the view it inflates.
        wave1Stubs.forEach {
            // Integer division truncates before the doubling: a 1080 px screen gives 1080 / 5 =
            // 216, then 432, and a 1084 px screen also gives 432. The safe calls skip any stub
            // whose lookup returned null.
            it?.layoutParams?.width = width / 5 * 2
        }

        wave2Stubs.forEach {
            it?.layoutParams?.width = width / 5 * 2
        }

        wave3Stubs.forEach {
            it?.layoutParams?.width = width / 5 * 2
        }

        wave4Stubs.forEach {
            it?.layoutParams?.width = width / 5 * 2
        }
    }
}
